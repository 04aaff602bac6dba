/*
 * Rows of the conversation list: the peer's avatar and name, a one-line summary of the last
 * message, its time, the unread count (a plain dot for muted chats) and the "@me" hint. Taps and
 * long presses go to the OnClickListener with the row's ChatMessage.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.CustomEvents.OnClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.ChatMessageActivity;
import com.veltera.im.databinding.ItemMainMessageLayoutBinding;
import com.veltera.im.utils.GlideLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * BaseRecyclerAdapter supplies the list and mContext; this subclass only names the row layout and
 * fills one row per ChatMessage in onBindItem.
 */
public class MainMessageAdapter extends BaseRecyclerAdapter<ChatMessage, ItemMainMessageLayoutBinding> {

    /**
     * Receives row taps and long presses. It stays null until setOnClickListener is called; until
     * then taps do nothing, and a long press is still consumed.
     */
    private OnClickListener mOnClickListener;

    public MainMessageAdapter(Context context, List<ChatMessage> list) {
        super(context, list);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_main_message_layout;
    }

    @Override
    protected void onBindItem(ItemMainMessageLayoutBinding binding, final ChatMessage item, final int position) {
        binding.setChatMessage(item);
        // ChatMessageActivity.chatUser gives the UserInfo whose icon and name label this row.
        UserInfo user = ChatMessageActivity.chatUser(item);
        GlideLoader.LoderAvatar(mContext, user.getIcon(), binding.avatar, 100);
        binding.nickname.setText(user.getName());
        binding.mes.setText(summary(item));
        binding.sendtime.setText(showTime(item.getTime()));
        // A chat counts as muted only when the message carries a setting entity with shield on; a
        // null setting counts as not muted.
        boolean shield = item.getSettingEntity() != null && item.getSettingEntity().getShield();
        binding.noMsgTip.setVisibility(shield ? View.VISIBLE : View.GONE);
        // The number badge shows only for unmuted chats with unread messages, and unreadCount1
        // only for muted ones, so at most one of them is visible.
        binding.unreadCount.setVisibility(!shield && item.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 are capped in the text: 150 shows "99+", while 7 shows "7".
        binding.unreadCount.setText(item.getUnreadCount() > 99 ? "99+" : String.valueOf(item.getUnreadCount()));
        binding.unreadCount1.setVisibility(shield && item.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        // Both the hint and the failed-send marker depend on exact state strings; any other or
        // null state hides them.
        binding.chatHint.setVisibility("unread".equals(item.getHintState()) ? View.VISIBLE : View.GONE);
        binding.progress.setVisibility("send_chatmessage_fail".equals(item.getSendMsgState()) ? View.VISIBLE : View.GONE);
        // Set to GONE on every bind, so a recycled row never keeps these views visible.
        binding.draft.setVisibility(View.GONE);
        binding.remarks.setVisibility(View.GONE);
        // item and position are captured per bind, so a click reports the values from the row's
        // latest bind.
        binding.viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(item, position);
                }
            }
        });
        binding.viewLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onLongClick(item, position);
                }
                // Returning true consumes the long press, so no plain click follows it, even when
                // no listener is set.
                return true;
            }
        });
        // Applies the pending chatMessage binding now instead of on the next frame, so the row is
        // measured with current data.
        binding.executePendingBindings();
    }

    /**
     * One line for the last message: the text itself, or its kind in brackets.
     */
    private static String summary(ChatMessage item) {
        // A null content type becomes "", because a switch on a null String throws; "" then falls
        // to default and shows the raw content.
        String contentType = item.getContentType() == null ? "" : item.getContentType();
        switch (contentType) {
            case "txt":
                return item.getContent();
            case "pic":
                return "[图片]";
            case "audio":
                return "[语音]";
            case "video":
                return "[视频]";
            case "location":
                return "[位置]";
            case "emotion":
                return "[表情]";
            case "red":
                return "[红包]";
            case "nameCard":
                return "[名片]";
            case "share":
                return "[链接]";
            case "plugins":
                return "[小程序]";
            // Starting and ending a call share one label.
            case "avchat_start":
            case "avchat_stop":
                return "[通话]";
            // Unknown types show their raw content, the same as text.
            default:
                return item.getContent();
        }
    }

    /**
     * "HH:mm" for a message of today, "MM-dd" for an older one.
     */
    private static String showTime(String time) {
        // The time is expected as "yyyy-MM-dd HH:mm:ss". Anything shorter than 16 characters,
        // which would not reach the minutes, gives an empty label.
        if (time == null || time.length() < 16) {
            return "";
        }
        // Today's date in the same yyyy-MM-dd form, so startsWith compares only the date part. It
        // is recomputed on every bind.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // Characters 11 to 15 are HH:mm and 5 to 9 are MM-dd. For example, "yyyy-MM-dd 14:05:33"
        // shows "14:05" if it is today and its "MM-dd" otherwise.
        return time.startsWith(today) ? time.substring(11, 16) : time.substring(5, 10);
    }
}
