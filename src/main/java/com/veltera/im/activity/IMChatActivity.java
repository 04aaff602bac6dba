/*
 * The chat window with one friend or one group (extras userInfo and chat_type "friend"|"group").
 * It lists the saved history of the chat and keeps it current from the chat events: messages the
 * user sends ("send_chatmessage", and "proceed" for media that is uploaded first), their acks and
 * failures, incoming messages and recalls. The input bar sends text (with @mentions in groups),
 * voice and custom stickers (sticker panel); its "+" panel opens the picture and video picker,
 * location, red packets, name cards and calls. A tap on a message opens it (picture viewer, video, location, red packet, card, link);
 * a long press offers copy, forward, delete, recall, collect and add-to-stickers.
 */
package com.veltera.im.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.RedEnvelopeEntity;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.ChatDBHelper;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.Adapter.BaseRecyclerAdapter;
import com.veltera.im.Adapter.ChatListAdapter;
import com.veltera.im.Adapter.IocnAdpter;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.CustomEvents.OnClickEvents;
import com.veltera.im.CustomEvents.OnClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.activity.share.ShareChatListAvtivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityImchatLayoutBinding;
import com.veltera.im.databinding.ChatBottomLayoutBinding;
import com.veltera.im.databinding.ChatEdittextLayoutBinding;
import com.veltera.im.databinding.ItemChatBottomEmotionLayoutBinding;
import com.veltera.im.model.ChatBottomIocnModel;
import com.veltera.im.model.EmotionEntity;
import com.veltera.im.utils.GlideLoader;
import com.veltera.im.view.AudioRecorderButton;
import com.veltera.im.view.ChatOnLongDialog;
import com.veltera.im.view.MediaManager;
import com.veltera.im.view.OpenHongbaoDialog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is both the title-bar listener and the click listener for every input-bar and panel
 * button; onClick tells them apart by view id.
 */
public class IMChatActivity extends FitterBaseActivity implements OnTitleBarListener, View.OnClickListener {

    /**
     * Request code that onActivityResult matches to handle the picked location.
     */
    private static final int REQUEST_LOCATION = 101;

    private ActivityImchatLayoutBinding mBinding;
    private ChatEdittextLayoutBinding mEdit;
    /**
     * The friend, or the group (id = cgid) with type "group".
     */
    private UserInfo friend;
    /**
     * Either "friend" or "group". It is copied into friend's type and into every new message's
     * type, and it switches on the group-only behaviour.
     */
    private String chatType;
    /**
     * The list shown on screen, owned here and shared with ChatListAdapter. loadHistory fills it
     * once; after that, getMessage and deleteMessage change it in place.
     */
    private final List<ChatMessage> chatMessageList = new ArrayList<>();
    private ChatListAdapter adapter;
    /**
     * Holds the user's custom stickers for the sticker page. It is refilled in onResume and when
     * the sticker set icon is tapped.
     */
    private BaseRecyclerAdapter<EmotionEntity.DataBean, ItemChatBottomEmotionLayoutBinding> emotionAdapter;
    /**
     * Ids of the members picked with "@" in the text being written, comma-separated on sending.
     */
    private final List<String> mentionIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_imchat_layout);
        mEdit = mBinding.editPanel;
        friend = (UserInfo) getIntent().getSerializableExtra("userInfo");
        chatType = getIntent().getStringExtra("chat_type");
        // Without a peer or a chat type the screen can neither query nor send, so it closes at
        // once. onDestroy still runs, which is why it checks isRegistered first.
        if (friend == null || CommonUtil.isBlank(chatType)) {
            finish();
            return;
        }
        // The chat type is stamped on the peer, so it travels with friend as the receiver of new
        // messages and into the extras of screens opened from here.
        friend.setType(chatType);

        mBinding.titlebar.getTitleView().setText(friend.getName());
        mBinding.titlebar.getRightView().setText("···");
        mBinding.titlebar.setOnTitleBarListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest message at the bottom, next to the input bar.
        manager.setStackFromEnd(true);
        mBinding.chatList.setLayoutManager(manager);
        adapter = new ChatListAdapter(this, chatMessageList, friend);
        mBinding.chatList.setAdapter(adapter);
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(Object object, int position) {
                openMessage((ChatMessage) object);
            }

            @Override
            public void onLongClick(Object object, int position) {
                showLongMenu((ChatMessage) object);
            }
        });
        // History is loaded synchronously, before the input bar is set up and before any event can
        // arrive.
        loadHistory();

        // Starting state of the input: the text box and the + button. The panels, voice button,
        // keyboard toggle and send button are hidden.
        mEdit.paneLayout.setVisibility(View.GONE);
        mEdit.voiceText.setVisibility(View.GONE);
        mEdit.editJianpan2.setVisibility(View.GONE);
        mEdit.sendText.setVisibility(View.GONE);
        mEdit.editYuyin.setOnClickListener(this);
        mEdit.editJianpan2.setOnClickListener(this);
        mEdit.otherMessage.setOnClickListener(this);
        mEdit.sendText.setOnClickListener(this);
        mEdit.pane2.photo.setOnClickListener(this);
        mEdit.pane2.camera.setOnClickListener(this);
        mEdit.pane2.video.setOnClickListener(this);
        mEdit.pane2.location.setOnClickListener(this);
        mEdit.pane2.hongbao.setOnClickListener(this);
        mEdit.pane2.icUser.setOnClickListener(this);
        mEdit.pane2.icVoicechat.setOnClickListener(this);
        mEdit.pane2.icVideochat.setOnClickListener(this);
        mEdit.editEmotion.setOnClickListener(this);
        initEmotionPanel();
        mEdit.editTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // "@" typed in a group opens the member picker.
                if ("group".equals(chatType) && count == 1 && s.charAt(start) == '@') {
                    Intent intent = new Intent(IMChatActivity.this, ChoiceFriendListActivity.class);
                    intent.putExtra("type", "@friend");
                    intent.putExtra("userInfo", friend);
                    startActivity(intent);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button replaces + only while the text is not blank. Emptying the text
                // also forgets the picked mentions.
                boolean empty = s.toString().trim().isEmpty();
                mEdit.sendText.setVisibility(empty ? View.GONE : View.VISIBLE);
                mEdit.otherMessage.setVisibility(empty ? View.VISIBLE : View.GONE);
                if (empty) {
                    mentionIds.clear();
                }
            }
        });
        mEdit.voiceText.setAudioFinishRecorderListener(new AudioRecorderButton.AudioFinishRecorderListener() {
            @Override
            public void onFinish(float seconds, String filePath) {
                // A voice message keeps the local file path in both content and url, and its
                // length rounded to whole seconds in extra, so 3.6 s becomes "4". The "proceed"
                // key marks it as media to upload first.
                ChatMessage message = newMessage("audio");
                message.setContent(filePath);
                message.setUrl(filePath);
                message.setExtra(String.valueOf(Math.round(seconds)));
                post("proceed", message);
            }
        });

        // Registered last, so events arrive only once the list, adapter and panel exist. Sticky
        // events already posted are delivered right at registration.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check is needed because onCreate can finish early, before it registers.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Releases the player that openMessage uses for voice messages.
        MediaManager.release();
    }

    /**
     * The latest 100 messages of this chat, oldest first; the chat is marked read.
     */
    private void loadHistory() {
        // The parameters are the owner, the chat type, and then the pair in both directions, so
        // messages both sent to and received from the peer match.
        String me = ImApplication.userInfo.getId();
        SQLiteDatabase db = new ChatDBHelper(getApplicationContext()).getReadableDatabase();
        // The inner query takes the 100 rows with the highest _id, and the outer one sorts them
        // ascending, so the list runs from oldest to newest among the latest 100.
        Cursor c = db.rawQuery("SELECT * FROM (SELECT * FROM chat_history WHERE username=? AND msg_type=?"
                        + " AND ((msg_from=? AND msg_to=?) OR (msg_from=? AND msg_to=?))"
                        + " ORDER BY _id DESC LIMIT 100) ORDER BY _id",
                new String[]{me, chatType, me, friend.getId(), friend.getId(), me});
        IMChatManager imChatManager = IMChatManager.getInstance(getApplication());
        while (c.moveToNext()) {
            chatMessageList.add(imChatManager.cursorToChatMessage(c));
        }
        c.close();
        // The database is closed here; the messages are already copied out of the cursor.
        db.close();
        adapter.notifyDataSetChanged();
        markRead();
    }

    private void markRead() {
        // A template for this conversation: from the peer to the user, with the chat type, owned
        // by the user. IMChatManager.read uses it to mark the chat as read.
        ChatMessage conversation = new ChatMessage();
        conversation.setMaster(ImApplication.userInfo.getId());
        conversation.setType(chatType);
        conversation.setFromuser(friend.getId());
        conversation.setTouser(ImApplication.userInfo.getId());
        IMChatManager.getInstance(getApplication()).read(ImApplication.userInfo.getId(), conversation);
    }

    /**
     * A message from the user to this chat, as the chat events carry it (see ChatMessage's
     * invariants): sender and receiver, time, a client id from the time plus a random number.
     */
    private ChatMessage newMessage(String contentType) {
        ChatMessage message = new ChatMessage();
        message.setContentType(contentType);
        message.setContent("");
        message.setUrl("");
        message.setExtra("");
        message.setSendMessagePersonnel(ImApplication.userInfo);
        message.setReceiveMessagePersonnel(friend);
        message.setMaster(ImApplication.userInfo.getId());
        message.setType(chatType);
        // The same "yyyy-MM-dd HH:mm:ss" form that MainMessageAdapter.showTime cuts into pieces.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        message.setTime(time);
        // The client id is CommonUtil.getStringToDate(time) followed by a random number from 0 to
        // 999; a time value T and random 42 give "T42". Together with the sender, it finds this
        // row again in getMessage and in deleteMessage.
        message.setClientId(CommonUtil.getStringToDate(time) + "" + (int) (Math.random() * 1000.0));
        // The user's own message counts as read. It starts in state "send_chatmessage" until a
        // success or failure event replaces the row.
        message.setMsgState("read");
        message.setProgress("true");
        message.setPrompt("false");
        message.setSendMsgState("send_chatmessage");
        return message;
    }

    private void post(String key, ChatMessage message) {
        // For "proceed", the message's own send state is set to the key as well, so its state
        // matches the event it travels in.
        if ("proceed".equals(key)) {
            message.setSendMsgState("proceed");
        }
        UniteUpdateDataModel model = new UniteUpdateDataModel();
        model.setKey(key);
        model.setValue(model.toJson(message));
        // Posted sticky, so a subscriber that registers later still gets the latest one. This
        // screen's getMessage also handles these keys and adds the row.
        EventBus.getDefault().postSticky(model);
    }

    /**
     * The sticker panel: one page holding the user's custom stickers (5 per row, the first entry
     * "add" opens CustomEmotionActivity) over the row of sticker sets; a tapped sticker is sent.
     */
    private void initEmotionPanel() {
        final ChatBottomLayoutBinding page = DataBindingUtil.inflate(getLayoutInflater(), R.layout.chat_bottom_layout, null, false);
        // Five stickers per row.
        page.emotionList.setLayoutManager(new GridLayoutManager(this, 5));
        emotionAdapter = new BaseRecyclerAdapter<EmotionEntity.DataBean, ItemChatBottomEmotionLayoutBinding>(this) {
            @Override
            protected int getLayoutResId(int viewType) {
                return R.layout.item_chat_bottom_emotion_layout;
            }

            @Override
            protected void onBindItem(ItemChatBottomEmotionLayoutBinding binding, final EmotionEntity.DataBean data, int position) {
                // The entry whose url is "add" is the add button, not a sticker, in both the image
                // and the click handler.
                if (data.getUrl().equals("add")) {
                    GlideLoader.LoderDrawable(IMChatActivity.this, R.drawable.ic_group_user_add, binding.emotion);
                } else {
                    GlideLoader.LoderCustomEmotionImage(IMChatActivity.this, data.getUrl(), binding.emotion);
                }
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.getUrl().equals("add")) {
                            startActivity(new Intent(IMChatActivity.this, CustomEmotionActivity.class));
                        } else {
                            // A sticker message carries the same URL as both url and thumbnail.
                            ChatMessage message = newMessage("emotion");
                            message.setUrl(data.getUrl());
                            message.setThumbnailUrl(data.getUrl());
                            post("send_chatmessage", message);
                        }
                    }
                });
            }
        };
        page.emotionList.setAdapter(emotionAdapter);
        page.iconList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        List<ChatBottomIocnModel> sets = new ArrayList<>();
        // There is only one set, the custom stickers; tapping its icon reloads them.
        sets.add(new ChatBottomIocnModel("自定义表情", BitmapFactory.decodeResource(getResources(), R.drawable.ic_group_user_add)));
        IocnAdpter iocnAdpter = new IocnAdpter(this, sets);
        iocnAdpter.setEvents(new CustomClickEvents() {
            @Override
            public void Click(View view, String str) {
                emotionAdapter.refreshData(getEmotionList().getEmotionList());
            }
        });
        page.iconList.setAdapter(iocnAdpter);
        // A single page that always returns the same root view. It is added in instantiateItem and
        // removed in destroyItem.
        mEdit.pane1.emotionViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(page.getRoot());
                return page.getRoot();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // faceContainer starts hidden; only the custom sticker page is set up here.
        mEdit.pane1.faceContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so stickers added in CustomEmotionActivity or by addEmotion
        // show up when the user comes back.
        emotionAdapter.refreshData(getEmotionList().getEmotionList());
    }

    private void sendText() {
        String text = mEdit.editTextInput.getText().toString();
        // Blank text is not sent; text that is sent keeps its surrounding spaces.
        if (text.trim().isEmpty()) {
            return;
        }
        ChatMessage message = newMessage("txt");
        message.setContent(text);
        // Mention ids are joined with commas into extra: ids a and b give "a,b", and no mentions
        // give "".
        StringBuilder ids = new StringBuilder();
        for (String id : mentionIds) {
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        message.setExtra(ids.toString());
        post("send_chatmessage", message);
        // Clearing the box fires afterTextChanged, which empties mentionIds for the next message.
        mEdit.editTextInput.setText("");
    }

    /**
     * True when the message belongs to this chat: its peer is this friend or group.
     */
    private boolean isThisChat(ChatMessage message) {
        String me = ImApplication.userInfo.getId();
        // For the user's own message the peer is the receiver; for any other it is the sender. The
        // peer id and the chat type must both match, so a friend and a group with the same id stay
        // apart.
        String peer = me.equals(message.getFromuser()) ? message.getTouser() : message.getFromuser();
        return friend.getId().equals(peer) && chatType.equals(message.getType());
    }

    /**
     * A sticky subscriber, so on registration it also gets the last sticky event posted. It runs
     * on the main thread, which lets it change the adapter directly.
     */
    @Subscribe(sticky = true, priority = 98, threadMode = ThreadMode.MAIN)
    public void getMessage(UniteUpdateDataModel model) {
        switch (model.getKey()) {
            case "send_chatmessage":
            case "proceed":
            case "send_chatmessage_success":
            case "send_chatmessage_fail":
            case "recall_chatmessage_success":
            case "updata_Local_data":
            case "CHAT_NEW_MESSAGE": {
                ChatMessage message = model.Json_Model(ChatMessage.class);
                if (!isThisChat(message)) {
                    return;
                }
                int index = -1;
                // Searched from the newest end. A match needs both the client id and the sender,
                // because two senders can produce the same client id.
                for (int i = chatMessageList.size() - 1; i >= 0; i--) {
                    ChatMessage item = chatMessageList.get(i);
                    if (item.getClientId().equals(message.getClientId()) && item.getFromuser().equals(message.getFromuser())) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    // A known message is replaced in place, for example when it changes from
                    // sending to success, fail or recalled. An unknown one is appended and the
                    // list scrolls to it.
                    chatMessageList.set(index, message);
                    adapter.notifyItemChanged(index);
                } else {
                    chatMessageList.add(message);
                    adapter.notifyItemInserted(chatMessageList.size() - 1);
                    mBinding.chatList.scrollToPosition(chatMessageList.size() - 1);
                }
                // Only incoming messages mark the chat as read again while the screen is open.
                if (model.getKey().equals("CHAT_NEW_MESSAGE")) {
                    markRead();
                }
                break;
            }
            case "type_delete":
                // Empties the shown list of whichever chat is open, without checking which chat
                // the event is for.
                chatMessageList.clear();
                adapter.notifyDataSetChanged();
                break;
            case "@friend":
                // The sticky event is removed once handled, so a later registration does not
                // insert the same mentions again.
                EventBus.getDefault().removeStickyEvent(model);
                addMentions(model.getValue());
                break;
        }
    }

    /**
     * Writes the picked members' names after the typed "@" and remembers their ids.
     */
    private void addMentions(String value) {
        try {
            // userList may arrive as a JSON array or as a string that holds one; both become a
            // JSONArray.
            Object list = new JSONObject(value).get("userList");
            JSONArray users = list instanceof JSONArray ? (JSONArray) list : new JSONArray(list.toString());
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < users.length(); i++) {
                UserInfo user = UserInfo.getInstanceFromJson(users.getJSONObject(i));
                mentionIds.add(user.getId());
                // Names follow the typed '@'. The first name has no prefix, later ones get " @",
                // and each ends with a space, so users A and B give "A @B ".
                names.append(i == 0 ? "" : " @").append(user.getName()).append(" ");
            }
            // The text is appended only after every name is read, so a parse failure leaves the
            // box unchanged.
            mEdit.editTextInput.getText().append(names);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Voice mode: the recorder button replaces the text box and the keyboard toggle replaces
        // the voice button. The panels and the keyboard are closed.
        if (id == R.id.edit_yuyin) {
            mEdit.editInputLayout.setVisibility(View.GONE);
            mEdit.voiceText.setVisibility(View.VISIBLE);
            mEdit.editYuyin.setVisibility(View.GONE);
            mEdit.editJianpan2.setVisibility(View.VISIBLE);
            mEdit.paneLayout.setVisibility(View.GONE);
            hideKeyboard();
        } else if (id == R.id.edit_jianpan2) {
            mEdit.editInputLayout.setVisibility(View.VISIBLE);
            mEdit.voiceText.setVisibility(View.GONE);
            mEdit.editYuyin.setVisibility(View.VISIBLE);
            mEdit.editJianpan2.setVisibility(View.GONE);
        } else if (id == R.id.edit_emotion || id == R.id.other_message) {
            hideKeyboard();
            View pane = id == R.id.edit_emotion ? mEdit.emotionPanelLayout : mEdit.otherPane2Layout;
            // Tapping the button of the pane that is already open closes the pane area. Tapping
            // the other button switches panes and keeps the area open.
            boolean open = mEdit.paneLayout.getVisibility() == View.VISIBLE && pane.getVisibility() == View.VISIBLE;
            mEdit.emotionPanelLayout.setVisibility(id == R.id.edit_emotion ? View.VISIBLE : View.GONE);
            mEdit.otherPane2Layout.setVisibility(id == R.id.other_message ? View.VISIBLE : View.GONE);
            mEdit.paneLayout.setVisibility(open ? View.GONE : View.VISIBLE);
        } else if (id == R.id.sendText) {
            sendText();
        } else if (id == R.id.photo || id == R.id.camera || id == R.id.video) {
            Intent intent = new Intent(this, ImMediaActivity.class);
            intent.putExtra("userInfo", friend);
            startActivity(intent);
        } else if (id == R.id.location) {
            startActivityForResult(new Intent(this, MapLocationActivity.class), REQUEST_LOCATION);
        } else if (id == R.id.hongbao) {
            // Groups use the group red-packet screen. A friend chat also passes the receiver's id
            // as getUid.
            Intent intent = new Intent(this, "group".equals(chatType) ? SendRedGroupctivity.class : SendRedActivity.class);
            intent.putExtra("type", chatType);
            if (!"group".equals(chatType)) {
                intent.putExtra("getUid", friend.getId());
            }
            intent.putExtra("userInfo", friend);
            startActivity(intent);
        } else if (id == R.id.ic_user) {
            Intent intent = new Intent(this, ChoiceFriendListActivity.class);
            intent.putExtra("type", "namecard");
            intent.putExtra("userInfo", friend);
            startActivity(intent);
        } else if (id == R.id.ic_voicechat || id == R.id.ic_videochat) {
            boolean voice = id == R.id.ic_voicechat;
            Intent intent;
            // Group calls start by picking members; one-to-one calls go straight to the call
            // screen in sending mode.
            if ("group".equals(chatType)) {
                intent = new Intent(this, ChoiceFriendListActivity.class);
                intent.putExtra("type", voice ? "group_audio" : "group_video");
            } else {
                intent = new Intent(this, voice ? VoiceChatActivity.class : VideoAChatctivity.class);
                intent.putExtra("type", voice ? "voice_send" : "video_send");
            }
            intent.putExtra("ChatFriend", friend);
            startActivity(intent);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEdit.editTextInput.getWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A location is sent only for an OK result that carries data; cancelling does nothing.
        if (requestCode == REQUEST_LOCATION && resultCode == RESULT_OK && data != null) {
            ChatMessage message = newMessage("location");
            message.setContent(data.getStringExtra("address"));
            JSONObject extra = new JSONObject();
            try {
                extra.put("address", data.getStringExtra("address"));
                extra.put("aoiname", data.getStringExtra("aoiname"));
                // Missing coordinates fall back to 0.
                extra.put("latitude", data.getDoubleExtra("latitude", 0));
                extra.put("longitude", data.getDoubleExtra("longitude", 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
            message.setExtra(extra.toString());
            post("send_chatmessage", message);
        }
    }

    /**
     * Opens what a tapped message shows.
     */
    private void openMessage(ChatMessage message) {
        // extra is parsed once. Text that is not JSON gives an empty object, so the optString
        // calls below return "".
        JSONObject extra = json(message.getExtra());
        // Types not listed here, such as text and stickers, do nothing on tap.
        switch (message.getContentType()) {
            case "pic": {
                Intent intent = new Intent(this, ImImageViewDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("message", message);
                ArrayList<Object> data = new ArrayList<>();
                // The viewer gets a copy of the whole current list, wrapped as the single element
                // of "data", together with the tapped message.
                data.add(new ArrayList<>(chatMessageList));
                bundle.putSerializable("data", data);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case "audio":
                MediaManager.playSound(message, null);
                break;
            case "video":
                // Uses url when it is set and falls back to content when url is blank.
                startActivity(new Intent(this, VideoPlayActivity.class).putExtra("attachVideo", CommonUtil.isBlank(message.getUrl()) ? message.getContent() : message.getUrl()));
                break;
            case "location":
                startActivity(new Intent(this, MapPositionActivity.class).putExtra("extra", message.getExtra()));
                break;
            case "nameCard":
                startActivity(new Intent(this, UserInfoActivity.class).putExtra("friendId", extra.optString("uid")));
                break;
            case "share":
                // Only links that start with "http" are opened, in whatever app handles
                // ACTION_VIEW.
                if (extra.optString("url").startsWith("http")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(extra.optString("url"))));
                }
                break;
            case "red":
                openRed(message);
                break;
        }
    }

    /**
     * Loads the red packet of a red message and shows it; an opened one shows its details.
     */
    private void openRed(final ChatMessage message) {
        // The red-packet id defaults to the raw extra. If extra is JSON whose own "extra" field is
        // JSON with redId, that redId is used instead: {"extra":"{\"redId\":\"r1\"}"} gives r1.
        String redId = message.getExtra();
        JSONObject inner = json(json(message.getExtra()).optString("extra"));
        if (inner.has("redId")) {
            redId = inner.optString("redId");
        }
        SendRequest.loadRedRecord(ImApplication.userInfo.getToken(), redId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(getApplication(), "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                // json never returns null: an answer that cannot be parsed reads as not successful
                // and shows an empty msg.
                JSONObject object = json(response);
                if (object.optBoolean("success")) {
                    RedEnvelopeEntity entity = RedEnvelopeEntity.getInstanceFromJson(object.optJSONObject("data"));
                    new OpenHongbaoDialog(IMChatActivity.this, message, entity).show();
                } else {
                    ToastUtils.showShort(getApplication(), object.optString("msg"));
                }
            }
        });
    }

    private void showLongMenu(ChatMessage chatMessage) {
        ChatOnLongDialog dialog = new ChatOnLongDialog(this, chatMessage);
        dialog.setmEvents(new OnClickEvents() {
            @Override
            public void onClick(View view, ChatMessage message) {
                int id = view.getId();
                if (id == R.id.content_clipboard) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the content field, which holds the text of a text message and a path
                    // or address for other types.
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", message.getContent()));
                    ToastUtils.showShort(getApplication(), "已复制");
                } else if (id == R.id.send_message) {
                    Intent intent = new Intent(IMChatActivity.this, ShareChatListAvtivity.class);
                    intent.putExtra("type", "type_zhuanfa");
                    intent.putExtra("ChatMessage", message);
                    startActivity(intent);
                } else if (id == R.id.delete_tv) {
                    deleteMessage(message);
                } else if (id == R.id.recall_message) {
                    // A recall goes out as a sticky event; the row changes when
                    // "recall_chatmessage_success" comes back to getMessage.
                    post("recall_chatmessage", message);
                } else if (id == R.id.collection_tv) {
                    IMChatManager.getInstance(getApplication()).saveChatCollect(ImApplication.userInfo.getId(), message);
                    ToastUtils.showShort(getApplication(), "已收藏");
                } else if (id == R.id.add_emotion) {
                    addEmotion(message);
                } else if (id == R.id.conversion_text_tv) {
                    ToastUtils.showShort(getApplication(), "暂不支持语音转文字");
                }
            }
        });
        dialog.show();
    }

    /**
     * Removes one message from this device's history.
     */
    private void deleteMessage(ChatMessage message) {
        SQLiteDatabase db = new ChatDBHelper(getApplicationContext()).getWritableDatabase();
        // Deleted by owner, sender and client id, the same pair getMessage uses to match rows;
        // only this device's table changes.
        db.delete("chat_history", "username=? AND msg_from=? AND msg_client_id=?",
                new String[]{ImApplication.userInfo.getId(), message.getFromuser(), message.getClientId()});
        db.close();
        // indexOf relies on ChatMessage.equals. When nothing matches, only the database row is
        // removed.
        int index = chatMessageList.indexOf(message);
        if (index >= 0) {
            chatMessageList.remove(index);
            adapter.notifyItemRemoved(index);
        }
    }

    /**
     * Adds a received sticker to the user's own stickers.
     */
    private void addEmotion(ChatMessage message) {
        // Appends to the stored sticker list and saves it all; a sticker that is already there is
        // added again.
        EmotionEntity emotions = getEmotionList();
        EmotionEntity.DataBean bean = new EmotionEntity.DataBean();
        bean.setUrl(message.getUrl());
        emotions.getEmotionList().add(bean);
        setEmotionList(emotions);
        ToastUtils.showShort(getApplication(), "已添加到表情");
    }

    private static JSONObject json(String text) {
        // Any parse problem, null input included, gives an empty object, so callers never need a
        // null check.
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
        // A group opens the group info screen and a friend opens the chat settings; both receive
        // the peer.
        Intent intent = new Intent(this, "group".equals(chatType) ? ChatGroupInfoActivity.class : FriendChatSettingActivity.class);
        intent.putExtra("userInfo", friend);
        startActivity(intent);
    }
}
