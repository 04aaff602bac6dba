/*
 * Rows of a chat window: the user's own messages on the right, received ones on the left and
 * notices (joins, red packet claims, settings changes) as centred lines. Each message row holds the
 * content layout of its contentType (text, picture, voice, video, location, sticker, red packet,
 * name card, mini-program or share). Taps and long presses on the content go to the
 * OnClickListener with the ChatMessage.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.CustomEvents.OnClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.InviteInfoActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ItemChatListComeLayoutBinding;
import com.veltera.im.databinding.ItemChatListNoticeLayoutBinding;
import com.veltera.im.databinding.ItemChatListOwnLayoutBinding;
import com.veltera.im.databinding.MessageAudioLayoutBinding;
import com.veltera.im.databinding.MessageEmotionLayoutBinding;
import com.veltera.im.databinding.MessageHongbaoLayoutBinding;
import com.veltera.im.databinding.MessageImageLayoutBinding;
import com.veltera.im.databinding.MessageLocationLayoutBinding;
import com.veltera.im.databinding.MessageNameCardLayoutBinding;
import com.veltera.im.databinding.MessagePluginLayoutBinding;
import com.veltera.im.databinding.MessageTextLayoutBinding;
import com.veltera.im.databinding.MessageVideoLayoutBinding;
import com.veltera.im.utils.GlideLoader;

import java.util.List;

import org.json.JSONObject;

public class ChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_OWN = 0;
    private static final int TYPE_COME = 1;
    private static final int TYPE_NOTICE = 2;

    private final Context mContext;
    /**
     * Held, not copied: the caller changes this list and must notify the adapter itself.
     */
    private final List<ChatMessage> mList;
    /**
     * The chat peer: a friend, or the group whose members' names come with each message.
     */
    private final UserInfo mFriend;
    /**
     * May stay null; taps and long presses are then ignored.
     */
    private OnClickListener mOnClickListener;

    public ChatListAdapter(Context context, List<ChatMessage> list, UserInfo friend) {
        this.mContext = context;
        this.mList = list;
        this.mFriend = friend;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessage message = mList.get(position);
        if ("notice".equals(message.getContentType())) {
            return TYPE_NOTICE;
        }
        // The row is the user's own when the sender id equals the logged-in user's id, e.g.
        // fromuser "1001" with user id "1001" gives TYPE_OWN; ImApplication.userInfo has to be set
        // before any bind, and a null sender gives TYPE_COME.
        return ImApplication.userInfo.getId().equals(message.getFromuser()) ? TYPE_OWN : TYPE_COME;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than own or come gets the notice layout.
        int layout = viewType == TYPE_OWN ? R.layout.item_chat_list_own_layout
                : viewType == TYPE_COME ? R.layout.item_chat_list_come_layout : R.layout.item_chat_list_notice_layout;
        // Not attached here because RecyclerView adds the view itself; the binding stays tied to
        // the root so DataBindingUtil.getBinding finds it again in onBindViewHolder.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), layout, parent, false);
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ChatMessage message = mList.get(position);
        // Holders are reused for other positions, so every bind resets each view it touches (text,
        // visibility, listeners) instead of relying on the inflated defaults.
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding instanceof ItemChatListNoticeLayoutBinding) {
            ItemChatListNoticeLayoutBinding notice = (ItemChatListNoticeLayoutBinding) binding;
            notice.time.setText(message.getTime());
            notice.body.setText(noticeText(message));
            notice.noticeIv.setVisibility(View.GONE);
            // A request to join the group (type 16, shown to the owner) opens its confirmation until confirmed.
            final JSONObject request = json(message.getExtra());
            // optString turns a numeric 16 into "16" too. Example: extra {"type":16} with content
            // ending in 已确认 shows no button; the same extra with any other content shows it.
            boolean open = "16".equals(request.optString("type")) && !message.getContent().endsWith("已确认");
            notice.details.setVisibility(open ? View.VISIBLE : View.GONE);
            // The listener is set even while the button is hidden; it captures this bind's request
            // and message and is replaced on the next bind.
            notice.details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, InviteInfoActivity.class);
                    intent.putExtra("inviteInfo", request.optString("extra"));
                    // The sender of this notice is passed on as the group id, with the server id
                    // of the message.
                    intent.putExtra("cgid", message.getFromuser());
                    intent.putExtra("messageId", message.getServeId());
                    intent.putExtra("message", message);
                    mContext.startActivity(intent);
                }
            });
            // Notice rows end here: they get no content view and never reach mOnClickListener.
            return;
        }
        // The binding class follows the viewType chosen in getItemViewType, so it tells own rows
        // from received ones.
        boolean own = binding instanceof ItemChatListOwnLayoutBinding;
        ViewGroup contentLayout;
        if (own) {
            ItemChatListOwnLayoutBinding row = (ItemChatListOwnLayoutBinding) binding;
            row.sendTime.setText(message.getTime());
            row.name.setVisibility(View.GONE);
            row.destroyStatus.setVisibility(View.GONE);
            // The failure marker shows only for exactly "send_chatmessage_fail"; any other state,
            // null included, hides it.
            row.sendStatus.setVisibility("send_chatmessage_fail".equals(message.getSendMsgState()) ? View.VISIBLE : View.GONE);
            GlideLoader.LoderAvatar(mContext, ImApplication.userInfo.getIcon(), row.messageIc, 100);
            contentLayout = row.messageContentLayout;
        } else {
            ItemChatListComeLayoutBinding row = (ItemChatListComeLayoutBinding) binding;
            row.sendTime.setText(message.getTime());
            // Only group messages show the sender's name, taken from the message itself.
            boolean group = "group".equals(message.getType());
            row.name.setVisibility(group ? View.VISIBLE : View.GONE);
            row.name.setText(message.getNickname());
            row.destroyStatus.setVisibility(View.GONE);
            row.sendStatus.setVisibility(View.GONE);
            // In a group the sender's avatar comes with the message; in a one-to-one chat it is
            // always the friend's icon.
            GlideLoader.LoderAvatar(mContext, group ? message.getAvatar() : mFriend.getIcon(), row.messageIc, 100);
            contentLayout = row.messageContentLayout;
        }
        // Clears the content of the row's previous message, since bindContent inflates a fresh
        // content view on every bind.
        contentLayout.removeAllViews();
        View content = bindContent(contentLayout, message, own);
        // Listeners go on the content view only, so taps on the avatar or time do not reach them.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    // The position is read at tap time, so it stays right after rows are inserted
                    // above; it is RecyclerView.NO_POSITION while the row is being removed.
                    mOnClickListener.onClick(message, holder.getAdapterPosition());
                }
            }
        });
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onLongClick(message, holder.getAdapterPosition());
                }
                // The long press is consumed even with no listener, so no click follows it.
                return true;
            }
        });
    }

    /**
     * Inflates the content layout of the message's contentType into the row and fills it.
     */
    private View bindContent(ViewGroup parent, ChatMessage message, boolean own) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Null becomes "" because a switch on a null string throws; "" falls to the default text
        // branch.
        String contentType = message.getContentType() == null ? "" : message.getContentType();
        // The picture source is the url when set, else the content, e.g. url "" and content
        // "a.jpg" give "a.jpg"; pictures, stickers and videos without a thumbnail share it.
        String image = TextUtils.isEmpty(message.getUrl()) ? message.getContent() : message.getUrl();
        // Parsed once for all branches; a bad extra gives an empty object, so optString yields ""
        // or the fallback given.
        JSONObject extra = json(message.getExtra());
        switch (contentType) {
            case "pic": {
                // Inflated with attachToParent true, so the content is added to the row's content
                // layout here and getRoot returns that content view.
                MessageImageLayoutBinding b = DataBindingUtil.inflate(inflater, R.layout.message_image_layout, parent, true);
                GlideLoader.LoderChatImage(mContext, image, b.mes);
                return b.getRoot();
            }
            case "audio": {
                MessageAudioLayoutBinding b = DataBindingUtil.inflate(inflater, R.layout.message_audio_layout, parent, true);
                // The extra of a voice message is its length, e.g. "5" shows as 5''.
                b.mes.setText(message.getExtra() + "''");
                // Only one of the two icons shows, chosen by which side the message is on.
                b.leftImg.setVisibility(own ? View.GONE : View.VISIBLE);
                b.rightImg.setVisibility(own ? View.VISIBLE : View.GONE);
                b.asrViewLayout.setVisibility(View.GONE);
                return b.getRoot();
            }
            case "video": {
                MessageVideoLayoutBinding b = DataBindingUtil.inflate(inflater, R.layout.message_video_layout, parent, true);
                // The video's own thumbnail is preferred; without one the picture source above is
                // used.
                GlideLoader.LoderVideoBg(mContext, TextUtils.isEmpty(message.getThumbnailUrl()) ? image : message.getThumbnailUrl(), b.mes);
                b.videoTime.setVisibility(View.GONE);
                return b.getRoot();
            }
            case "location": {
                MessageLocationLayoutBinding b = DataBindingUtil.inflate(inflater, R.layout.message_location_layout, parent, true);
                b.address.setText(message.getContent());
                b.aoiname.setText(extra.optString("aoiname"));
                // The location's url is its map picture, loaded with a corner value of 8.
                GlideLoader.LoderLocationImage(mContext, message.getUrl(), b.mes, 8);
                return b.getRoot();
            }
            case "emotion": {
                MessageEmotionLayoutBinding b = DataBindingUtil.inflate(inflater, R.layout.message_emotion_layout, parent, true);
                GlideLoader.LoderCustomEmotionImage(mContext, image, b.emotion);
                return b.getRoot();
            }
            case "red": {
                MessageHongbaoLayoutBinding b = DataBindingUtil.inflate(inflater, R.layout.message_hongbao_layout, parent, true);
                b.hongbaoDescription.setText(message.getContent());
                // Only the exact text "true" counts as claimed.
                boolean opened = "true".equals(message.getRedOpenState());
                b.hongbaoOpenState.setText(opened ? "已领取" : "领取红包");
                return b.getRoot();
            }
            case "nameCard": {
                MessageNameCardLayoutBinding b = DataBindingUtil.inflate(inflater, R.layout.message_name_card_layout, parent, true);
                // The fallback applies only when the key is missing or null, not when it holds an
                // empty string.
                b.nameCardNameTv.setText(extra.optString("content", message.getContent()));
                b.cardIdTv.setText("ID: " + extra.optString("uid"));
                GlideLoader.LoderAvatar(mContext, extra.optString("icon", message.getUrl()), b.nameCardAvatarImg, 100);
                return b.getRoot();
            }
            case "plugins": {
                MessagePluginLayoutBinding b = DataBindingUtil.inflate(inflater, R.layout.message_plugin_layout, parent, true);
                // Mini-programs and shares use the same layout but read different keys: name, info
                // and image here, title, desc and thumUrl below.
                b.pluginsName.setText(extra.optString("name"));
                b.pluginsInfo.setText(extra.optString("info"));
                b.gameName.setText(extra.optString("name"));
                GlideLoader.LoderImage(mContext, extra.optString("image"), b.pluginsImage);
                GlideLoader.LoderImage(mContext, extra.optString("icon"), b.pluginsIcon);
                GlideLoader.LoderImage(mContext, extra.optString("icon"), b.gameIcon);
                return b.getRoot();
            }
            case "share": {
                MessagePluginLayoutBinding b = DataBindingUtil.inflate(inflater, R.layout.message_plugin_layout, parent, true);
                b.pluginsName.setText(extra.optString("title"));
                b.pluginsInfo.setText(extra.optString("desc"));
                b.gameName.setText(extra.optString("name"));
                GlideLoader.LoderImage(mContext, extra.optString("thumUrl"), b.pluginsImage);
                GlideLoader.LoderImage(mContext, extra.optString("icon"), b.pluginsIcon);
                GlideLoader.LoderImage(mContext, extra.optString("icon"), b.gameIcon);
                return b.getRoot();
            }
            case "avchat_start":
            case "avchat_stop": {
                MessageTextLayoutBinding b = DataBindingUtil.inflate(inflater, R.layout.message_text_layout, parent, true);
                // Call events show the message content, else the content in extra, else [通话].
                b.mes.setText(TextUtils.isEmpty(message.getContent()) ? extra.optString("content", "[通话]") : message.getContent());
                return b.getRoot();
            }
            default: {
                // Covers plain text and any unlisted contentType, the empty one included.
                MessageTextLayoutBinding b = DataBindingUtil.inflate(inflater, R.layout.message_text_layout, parent, true);
                b.mes.setText(message.getContent());
                return b.getRoot();
            }
        }
    }

    /**
     * The line of a notice: the title or content of its inner extra, else the message content.
     */
    private static String noticeText(ChatMessage message) {
        // Two levels of JSON: the message extra holds an "extra" field that is itself JSON text,
        // e.g. {"extra":"{\"title\":\"A joined\"}"} gives "A joined".
        JSONObject inner = json(json(message.getExtra()).optString("extra"));
        // title wins over content; with neither, text is "" and the message content is used.
        String text = inner.optString("title", inner.optString("content"));
        return TextUtils.isEmpty(text) ? message.getContent() : text;
    }

    private static JSONObject json(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
