/*
 * Shows the current user's conversation list, one row per friend, group or notice chat, loaded
 * through IMChatManager and drawn by MainMessageAdapter from messageAdapterList, where index 0 is
 * the top row. Sticky EventBus events of type UniteUpdateDataModel change that list in place: the
 * row for the same conversation is replaced by the incoming ChatMessage and usually moved to index
 * 0, keeping its hint state and settings. MainMessage events with the "ChatSetting" key patch the
 * settings of matching rows. Tapping a friend or group row opens IMChatActivity and sets isUpdate,
 * so the next onResume reloads the list from IMChatManager and diffs it into the adapter. The
 * title bar and Click handle navigation, and the camera permission and QR-scan result flow all
 * share the RESULT_SCAN request code.
 */
package com.veltera.im.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baselibrary.MessageBus;
import com.hjq.bar.OnTitleBarListener;
import com.veltera.baseim.manager.ChatSettingManager;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.ChatSettingEntity;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.Adapter.MainMessageAdapter;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.CustomEvents.OnClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityChatMessageBinding;
import com.veltera.im.manager.AVChatManager;
import com.veltera.im.manager.DialogManager;
import com.baselibrary.utils.CommonUtil;
import com.veltera.im.utils.MainMessageRecycleviewDiffUtil;
import com.baselibrary.utils.PermissionUtils;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.utils.UnitUtils;
import com.veltera.im.view.RecycleViewDivider;
import com.zxing.CommonScanActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives title-bar callbacks through OnTitleBarListener and menu clicks through
 * CustomClickEvents.Click, which dispatches on the clicked view's id.
 */
public class ChatMessageActivity extends FitterBaseActivity implements OnTitleBarListener, CustomClickEvents {
    private ActivityChatMessageBinding mBinding;
    private String TAG = "MainMessageFragment";
    /**
     * Handed to the adapter in onCreate and reassigned in onResume; the event handlers edit it by
     * index and then notify the adapter, with index 0 as the top row.
     */
    private List<ChatMessage> messageAdapterList; //主页消息
    /**
     * Created lazily from the application context; several methods repeat the null check before
     * use.
     */
    private IMChatManager imChatManager; //聊天管理数据库操作
    private MainMessageAdapter adapter; // 主页消息
    /**
     * Used as both the startActivityForResult request code and the runtime-permission request
     * code, so onActivityResult and onRequestPermissionsResult both test for it.
     */
    private static final int RESULT_SCAN = 100; //请求扫码的标识

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register call in onCreate; otherwise the bus would
        // keep this destroyed activity as a subscriber and keep delivering events to it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat_message);
        //初始化聊天数据库操作
        if (imChatManager == null) {
            imChatManager = IMChatManager.getInstance(getApplication());
        }
        messageAdapterList = new ArrayList<>();
        // Rows are read for the logged-in user's id from ImApplication.userInfo, which must
        // already be set when this activity is created.
        messageAdapterList = imChatManager.getMainChatList(ImApplication.userInfo.getId());
        //MainMessageAdapter初始化
        adapter = new MainMessageAdapter(getApplication(), messageAdapterList);
        mBinding.ChatList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mBinding.ChatList.setLayoutManager(new LinearLayoutManager(getApplication()));
        mBinding.ChatList.setAdapter(adapter);
        // Both subscriber methods are sticky, so registering also delivers the most recent cached
        // UniteUpdateDataModel and MainMessage events, not only those posted later.
        EventBus.getDefault().register(this);
        RecycleViewDivider divider = new RecycleViewDivider(getApplication(), LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.divide_color));
        // The divider's left inset is given in dp and turned into pixels by UnitUtils.dip2px, so
        // it scales with screen density.
        divider.setLeft(UnitUtils.dip2px(getApplication(), 71));
        mBinding.ChatList.addItemDecoration(divider);
        mBinding.titlebar.setOnTitleBarListener(this);
        mBinding.titlebar.getLeftView().getPaint().setFakeBoldText(true);
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(Object o, int position) {
                // The adapter reports the item as Object; anything that is not a ChatMessage only
                // shows a toast.
                if (o instanceof ChatMessage) {
                    ChatMessage item = (ChatMessage) o;
                    // Only "friend" and "group" rows open IMChatActivity and "notice" rows open
                    // ImNoticeActivity; a row of any other type does nothing on tap.
                    if (item.getType().equals("friend") || item.getType().equals("group")) {  //普通聊天类型
                        // The unread count is read before it is reset below, so the opened chat
                        // still receives the original value as the "unreadCount" extra.
                        int unread = item.getUnreadCount();
                        //清除未读信息
                        if (imChatManager == null)
                            imChatManager = IMChatManager.getInstance(getApplication());
                        // These two calls change only the in-memory row; the list is reloaded from
                        // IMChatManager in onResume because isUpdate is set below.
                        item.setUnreadCount(0);
                        item.setHintState("read");
                        //定义聊天中的好友信息用户实体
                        UserInfo user = chatUser(item);
                        // Remembers which peer's chat is open; CHAT_NEW_MESSAGE handling uses this
                        // together with isUpdate to keep that row's unread count at zero.
                        IMChatID = user.getId();
                        Intent intent = new Intent(getApplication(), IMChatActivity.class);
                        intent.putExtra("userInfo", user);
                        intent.putExtra("chat_type", item.getType());
                        intent.putExtra("unreadCount", unread);
                        // Makes the next onResume reload the list and post the unread-badge sync.
                        isUpdate = true;
                        startActivity(intent);
                    } else if (item.getType().equals("notice")) { //通知聊天
                        ImNoticeActivity.startChat(ChatMessageActivity.this, ImApplication.userInfo.getId(), item.getType(), item.getFromuser());
                        // Notice rows are marked read through IMChatManager as well as opened,
                        // unlike friend and group rows.
                        imChatManager.read(ImApplication.userInfo.getId(), item);
                    }
                } else {
                    ToastUtils.show("回调参数有问题,请检查");
                }
            }

            @Override
            public void onLongClick(Object o, int position) {
                // A long press asks for confirmation first; the left button closes the dialog with
                // no effect, and only the right button deletes.
                ChatMessage item = (ChatMessage) o;
                DialogManager.ShowConfirmDialog(ChatMessageActivity.this, "删除后，将清空改聊天的消息记录", "取消", "删除", new DialogManager.Listener() {
                    @Override
                    public void onItemLeft() {
                    }

                    @Override
                    public void onItemRight() {

                        // The conversation is deleted through IMChatManager first, then the same
                        // object is removed from the in-memory list and the adapter gets the
                        // updated list.
                        IMChatManager.getInstance(getApplication()).deleteChatFriend(ImApplication.userInfo.getId(), item);
                        messageAdapterList.remove(item);
                        adapter.refreshData(messageAdapterList);

                    }
                });
            }
        });


        mBinding.txtChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each of these buttons calls AVChatManager with a fixed integer argument; the
                // text button uses sendTxtMessage and the others use sendAVMessage with this
                // activity as context.
                AVChatManager.getInstance().sendTxtMessage(199);
            }
        });

        mBinding.avChat7560.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AVChatManager.getInstance().sendAVMessage(ChatMessageActivity.this, 7560);
            }
        });

        mBinding.avChat224.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AVChatManager.getInstance().sendAVMessage(ChatMessageActivity.this, 224);

            }
        });

        mBinding.avChat229.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AVChatManager.getInstance().sendAVMessage(ChatMessageActivity.this, 229);

            }
        });

        mBinding.avChat199.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AVChatManager.getInstance().sendAVMessage(ChatMessageActivity.this, 199);

            }
        });

        mBinding.avChat21296.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AVChatManager.getInstance().sendAVMessage(ChatMessageActivity.this, 21296);

            }
        });
    }

    /**
     * The chat peer of a conversation row, as IMChatActivity expects it in "userInfo"; shared with
     * MainMessageFragment.
     */
    public static UserInfo chatUser(ChatMessage item) {
        UserInfo user = new UserInfo();
        // 判定自己发送的好友或者群聊
        if (item.getFromuser().equals(item.getMaster())) {
            // When the row's last message was sent by the account owner (fromuser
            // equals master), the peer is touser; otherwise the peer is fromuser.
            // For example, master "A", fromuser "A", touser "B" gives peer id "B"
            // with the icon from getUserIcon. In either case a non-empty remark
            // takes priority over the nickname.
            user.setId(item.getTouser());
            user.setIcon(item.getUserIcon());
            if (item.getTouserremark() != null && !item.getTouserremark().equals("")) {
                user.setName(item.getTouserremark());
            } else {
                user.setName(item.getTousernick());
            }
        } else {
            user.setId(item.getFromuser());
            user.setIcon(item.getAvatar());
            if (item.getFromuserremark() != null && !item.getFromuserremark().equals("")) {
                user.setName(item.getFromuserremark());
            } else {
                user.setName(item.getFromusernick());
            }
        }
        return user;
    }

    @Override
    public void onLeftClick(View v) {
        // The left title-bar item closes this screen.
        finish();
    }

    @Override
    public void onRightClick(View v) {

        // The right title-bar item opens BlacklistActivity.
        startActivity(new Intent(this, BlacklistActivity.class));
    }

    @Override
    public void Click(View v, String text) {
        // A null view is ignored; the three ids open group creation, add-friend, or the scanner,
        // and any other id does nothing.
        if (v != null) {
            int id = v.getId();
            if (id == R.id.openGroupChat) {
                //创建群聊
                startActivity(new Intent(getApplication(), CreateChatGroupActivity.class));
            } else if (id == R.id.addFriend) {
                //添加好友
                startActivity(new Intent(getApplication(), AddFriendActivity.class));
            } else if (id == R.id.openScan) {
                //打开扫一扫
                if (checkPermissions(PermissionUtils.CAMERA, RESULT_SCAN)) {
                    // Reached only when checkPermissions returns true, meaning the camera
                    // permission is already granted or the device is below Android M. Otherwise a
                    // request is made, and onRequestPermissionsResult starts the scanner if it is
                    // granted.
                    Intent intent = new Intent(getApplication(), CommonScanActivity.class);
                    startActivityForResult(intent, RESULT_SCAN);
                }
            }
        }
    }

    /**
     * 处理二维码扫描结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handled only when resultCode is RESULT_OK, the request code is RESULT_SCAN
        // and data is non-null; cancelled scans and other requests are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (resultCode == RESULT_OK) {
            if (requestCode == RESULT_SCAN) {
                if (data != null) {
                    String content = data.getStringExtra("ScanningResult");
                    openScanResult(this, content);
                }
            }
        }
    }

    /**
     * Opens what a scanned QR text names: a user card, a group to join, or any other link; shared
     * with MainMessageFragment.
     */
    public static void openScanResult(Context context, String content) {
        // Blank scan text is ignored. Text that starts with "userId:" uses everything
        // after the first colon as a user id, so "userId:123" opens UserInfoActivity
        // with friendId "123".
        if (!CommonUtil.isBlank(content))
            if (content.startsWith("userId:")) {
                //说明是用户  userId:number
                String userId = content.substring(content.indexOf(":") + 1);
                Intent intent = new Intent(context, UserInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("friendId", userId);
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else {
                // Otherwise the text may contain "userId=" anywhere, and the id is
                // whatever follows its last occurrence: "card?userId=42" gives "42".
                // This check runs before the groupId check, so text containing both
                // opens the user page.
                if (content.indexOf("userId=") != -1) {
                    String userId = content.substring(content.lastIndexOf("userId=") + "userId=".length());
                    // "userId=" at the very end leaves an empty id; a toast is shown
                    // and nothing is opened.
                    if (CommonUtil.isBlank(userId)) {
                        ToastUtils.show("名片不存在");
                        return;
                    }
                    Intent intent = new Intent(context, UserInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("friendId", userId);
                    intent.putExtras(bundle);
                    context.startActivity(intent);


                } else if (content.indexOf("groupId=") != -1) {
                    // Same extraction for "groupId=", taking the text after its last
                    // occurrence; the id is passed to JoinGroupActicity under the key
                    // "cgid".
                    String groupId = content.substring(content.lastIndexOf("groupId=") + "groupId=".length());
                    if (CommonUtil.isBlank(groupId)) {
                        ToastUtils.show("名片不存在");
                        return;
                    }
                    Intent intent = new Intent(context, JoinGroupActicity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("cgid", groupId);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    // Scan text matching none of the patterns is parsed as a URI and
                    // opened with a generic VIEW intent, leaving the choice of handler
                    // to the system.
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(content));
                    intent.setAction("android.intent.action.VIEW");
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        // Handles only the scanner's permission request; other request codes fall through to the
        // superclass.
        if (requestCode == RESULT_SCAN) {
            boolean flag = grantResults.length > 0;   //授权结果标志
            // Every returned entry of grantResults must be PERMISSION_GRANTED; an empty result or
            // one denial sets flag false and the scan is not started.
            for (int i = 0; i < grantResults.length; i++) { //权限判断
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                Intent intent = new Intent(getApplication(), CommonScanActivity.class);
                startActivityForResult(intent, RESULT_SCAN);
            } else {
                // On denial the user is sent to the app's details screen through
                // PermissionUtils.openAppDetails.
                PermissionUtils.openAppDetails(getApplication(), "储存和相机");
            }
        }
    }


    /**
     * 权限申请处理
     *
     * @param needPermission
     * @param requestCode
     */
    @Override
    public boolean checkPermissions(String needPermission, int requestCode) {
        // Runtime permissions exist only from Android M; below that the permission counts as
        // granted and true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.checkPermissionAllGranted(getApplication(), needPermission)) {
                //没有该权限则重新申请权限
                PermissionUtils.requestPermissions(ChatMessageActivity.this, needPermission, requestCode);
                // Returning false tells the caller to stop; the action is resumed, if at all, in
                // onRequestPermissionsResult with the same request code.
                return false;
            }
        }
        return true;
    }

    /**
     * Null until a friend or group row is first tapped; it is set at the same time as isUpdate.
     */
    private String IMChatID;
    /**
     * Set when a chat is opened and cleared in onResume after the reload; while true, new messages
     * from the open peer do not raise the unread count.
     */
    boolean isUpdate = false;

    /**
     * 收到消息MAIN线程处理
     *
     * @param model
     */
    @Subscribe(sticky = true, priority = 97, threadMode = ThreadMode.MAIN)
    public void getMessage(UniteUpdateDataModel model) {
        // Sticky subscriber on the main thread with priority 97, which orders it among other
        // UniteUpdateDataModel subscribers. The key selects the action and the value is JSON for a
        // ChatMessage; most branches find the row for the same conversation, copy that row's hint
        // state and settings onto the new message, and put the message at index 0.
        if (imChatManager == null) {
            imChatManager = IMChatManager.getInstance(getApplication());
        }
        updateMessageList(model, messageAdapterList, adapter, isUpdate, IMChatID);
    }

    /**
     * Applies one UniteUpdateDataModel to a conversation list and its adapter; shared with
     * MainMessageFragment.
     */
    public static void updateMessageList(UniteUpdateDataModel model, List<ChatMessage> messageAdapterList, MainMessageAdapter adapter, boolean isUpdate, String IMChatID) {
        // Events with this key are left to other subscribers and cause no change here.
        if (model.getKey().equals("群管理")) {
            //群管理消息不在此处理
        } else {
            // An empty key or value is ignored before any JSON parsing happens.
            if (!model.getKey().isEmpty() && !model.getValue().isEmpty()) {
                ChatMessage message = model.Json_Model(ChatMessage.class);
                //发送普通消息
                if (model.getKey().equals("send_chatmessage")) { //消息发送
                    // Scans from the bottom of the list up, and the first row found for the same
                    // conversation is replaced. For a message the user sent, a row matches if its
                    // last message went the same way (same fromuser and touser) or the opposite
                    // way; the received case is checked the same way. For example, with rows [X:
                    // B→A, Y: A→C], user A sending A→B skips Y and matches X in reverse, so X is
                    // removed and the message becomes row 0.
                    for (int index = messageAdapterList.size() - 1; index >= 0; index--) {
                        ChatMessage item = messageAdapterList.get(index);
                        if (message.getFromuser().equals(ImApplication.userInfo.getId())) {   //自己发送消息
                            if (item.getFromuser().equals(message.getFromuser()) && item.getTouser().equals(message.getTouser())) {  //先找有没有自己发过的,进行移动
                                message.setHintState(item.getHintState());
                                message.setSettingEntity(item.getSettingEntity());
                                messageAdapterList.remove(index);
                                messageAdapterList.add(0, message);
                                adapter.notifyDataSetChanged();
                                return;
                            } else if (item.getFromuser().equals(message.getTouser()) && item.getTouser().equals(message.getFromuser())) { //再找自己是否有收到的
                                message.setHintState(item.getHintState());
                                message.setSettingEntity(item.getSettingEntity());
                                messageAdapterList.remove(index);
                                messageAdapterList.add(0, message);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        } else if (message.getTouser().equals(ImApplication.userInfo.getId())) {  //接收到消息
                            if (item.getFromuser().equals(message.getFromuser()) && item.getTouser().equals(message.getTouser())) {  //先找自己有没有发过的，进行移动
                                message.setHintState(item.getHintState());
                                message.setSettingEntity(item.getSettingEntity());
                                messageAdapterList.remove(index);
                                messageAdapterList.add(0, message);
                                adapter.notifyDataSetChanged();
                                return;
                            } else if (item.getFromuser().equals(message.getTouser()) && item.getTouser().equals(message.getFromuser())) {  //再找自己是否有收到的
                                message.setHintState(item.getHintState());
                                message.setSettingEntity(item.getSettingEntity());
                                messageAdapterList.remove(index);
                                messageAdapterList.add(0, message);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                    // No row matched, for instance when neither fromuser nor touser is the current
                    // user id, so the message becomes a new conversation at the top.
                    messageAdapterList.add(0, message);
                    adapter.notifyDataSetChanged();
                } else if (model.getKey().equals("send_chatmessage_success")) { //消息发送成功,拿自己发送的进行移动
                    //透传指令判断
                    if (!message.getExtra().isEmpty()) {
                        try {
                            // A non-empty extra is read as JSON. When its type is "16", the nested
                            // extra JSON must carry this user's id as GMid, otherwise the event is
                            // dropped. A JSON parse failure is only printed, and processing goes
                            // on.
                            JSONObject object = new JSONObject(message.getExtra());
                            if (object.optString("type").equals("16")) {
                                JSONObject requestExtra = new JSONObject(object.optString("extra"));
                                if (!requestExtra.optString("GMid").equals(ImApplication.userInfo.getId())) {
                                    return;
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Same move-to-top matching as send_chatmessage, but with no fallback: if no
                    // row matches, the list is left unchanged.
                    for (int index = messageAdapterList.size() - 1; index >= 0; index--) {
                        ChatMessage item = messageAdapterList.get(index);
                        if (message.getFromuser().equals(ImApplication.userInfo.getId())) {   //自己发送消息
                            if (item.getFromuser().equals(message.getFromuser()) && item.getTouser().equals(message.getTouser())) {  //先找有没有自己发过的,进行移动
                                message.setHintState(item.getHintState());
                                message.setSettingEntity(item.getSettingEntity());
                                messageAdapterList.remove(index);
                                messageAdapterList.add(0, message);
                                adapter.notifyDataSetChanged();
                                return;
                            } else if (item.getFromuser().equals(message.getTouser()) && item.getTouser().equals(message.getFromuser())) { //再找自己是否有收到的
                                message.setHintState(item.getHintState());
                                message.setSettingEntity(item.getSettingEntity());
                                messageAdapterList.remove(index);
                                messageAdapterList.add(0, message);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        } else if (message.getTouser().equals(ImApplication.userInfo.getId())) {  //接收到消息
                            if (item.getFromuser().equals(message.getFromuser()) && item.getTouser().equals(message.getTouser())) {  //先找自己有没有发过的，进行移动
                                message.setHintState(item.getHintState());
                                message.setSettingEntity(item.getSettingEntity());
                                messageAdapterList.remove(index);
                                messageAdapterList.add(0, message);
                                adapter.notifyDataSetChanged();
                                return;
                            } else if (item.getFromuser().equals(message.getTouser()) && item.getTouser().equals(message.getFromuser())) {  //再找自己是否有收到的
                                message.setHintState(item.getHintState());
                                message.setSettingEntity(item.getSettingEntity());
                                messageAdapterList.remove(index);
                                messageAdapterList.add(0, message);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                } else if (model.getKey().equals("send_chatmessage_fail")) {  //消息发送失败
                    // Rows are matched by clientId and replaced in place without reordering. The
                    // loop does not stop at the first hit, so every row with that clientId is
                    // replaced.
                    for (int i = messageAdapterList.size() - 1; i >= 0; i--) {
                        ChatMessage item = messageAdapterList.get(i);
                        if (item.getClientId().equals(message.getClientId())) {
                            message.setHintState(item.getHintState());
                            message.setSettingEntity(item.getSettingEntity());
                            messageAdapterList.set(i, message);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Removing the sticky event stops it from being delivered again when this or
                    // another subscriber next registers.
                    EventBus.getDefault().removeStickyEvent(model);//移出事件
                } else if (model.getKey().equals("send_deletemsg_success")) { //删除成功
                } else if (model.getKey().equals("recall_chatmessage_success")) {
                    String peer = message.getFromuser().equals(ImApplication.userInfo.getId()) ? message.getTouser() : message.getFromuser();
                    for (int index = messageAdapterList.size() - 1; index >= 0; index--) {
                        ChatMessage item = messageAdapterList.get(index);
                        // Matching is looser here: any row whose fromuser or touser equals the
                        // recalled message's peer (its touser when the current user sent it,
                        // otherwise its sender), so the first such row from the bottom is taken.
                        if (item.getFromuser().equals(peer) || item.getTouser().equals(peer)) {
                            // The unread count becomes the matched row's count plus one; for
                            // example, a row showing 2 becomes 3 when moved to the top.
                            message.setUnreadCount(item.getUnreadCount() + 1);
                            message.setHintState(item.getHintState());
                            message.setSettingEntity(item.getSettingEntity());
                            messageAdapterList.remove(index);
                            messageAdapterList.add(0, message);  //收到消息置顶
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    //撤回消息没有找到聊天窗口
                    if (message.getUnreadCount() == 0) {
                        // When there is no existing row, the count is raised to at least 1 and the
                        // settings are loaded from ChatSettingManager for the peer. The peer is
                        // touser when master is the sender, otherwise fromuser.
                        message.setUnreadCount(1);
                    }
                    message.setSettingEntity(ChatSettingManager.getInstance().query(ImApplication.userInfo.getId(), message.getMaster().equals(message.getFromuser()) ? message.getTouser() : message.getFromuser()));
                    // Unlike the other new-row paths, this appends at the end of the list rather
                    // than at index 0.
                    messageAdapterList.add(message);
                    adapter.notifyDataSetChanged();
                } else if (model.getKey().equals("SOCKET_USER_LOGOUT")) {
                } else if (model.getKey().equals("CHAT_NEW_MESSAGE")) {  // 这里是对未读消息的一些处理
                    //红点操作 是否屏蔽消息
                    if (message.getFromuser().equals(ImApplication.userInfo.getId()) ||
                            !(ImApplication.ChatSettingMap.containsKey(message.getFromuser()) && ImApplication.ChatSettingMap.get(message.getFromuser()).getShield())) {
                        // The message is forwarded as a sticky MainMessage for the unread badge
                        // when the user sent it, or when ChatSettingMap does not mark its sender
                        // as shielded. The MainMessage subscriber in this class acts only on the
                        // "ChatSetting" key, so this copy is ignored here.
                        MainMessage msg = new MainMessage();
                        msg.setKey(model.getKey());
                        msg.setValue(model.getValue());
                        EventBus.getDefault().postSticky(msg);
                    }
                    for (int index = messageAdapterList.size() - 1; index >= 0; index--) {
                        ChatMessage item = messageAdapterList.get(index);
                        // Matches the first row from the bottom whose fromuser or touser equals
                        // the incoming sender.
                        if (item.getFromuser().equals(message.getFromuser()) || item.getTouser().equals(message.getFromuser())) {
                            int pos = messageAdapterList.indexOf(item);
                            //群消息@消息
                            if (message.getContent().indexOf("@") != -1) {
                                // For content containing "@", extra is read as a comma-separated
                                // id list; if the current user id is in it, the existing row's
                                // hint state becomes "unread" and is copied to the message below.
                                // For example, extra "12,34" with user id "34" marks the row.
                                String[] extra = message.getExtra().split(",");
                                for (String item1 : extra) {
                                    if (item1.equals(ImApplication.userInfo.getId())) {
                                        item.setHintState("unread");
                                    }
                                }
                            }
                            // The new count is the previous one plus one, for example 2 becomes 3.
                            // It is forced to 0 when a chat was opened from here (isUpdate) and
                            // IMChatID equals the message's friend id, so the chat being viewed
                            // gets no badge.
                            message.setUnreadCount(item.getUnreadCount() + 1);
                            if (isUpdate && IMChatID.equals(message.getFriendID())) {
                                message.setUnreadCount(0);
                            }
                            message.setHintState(item.getHintState());
                            message.setSettingEntity(item.getSettingEntity());
                            // Removed by the position found with indexOf and then reinserted at 0,
                            // so the conversation moves to the top.
                            messageAdapterList.remove(pos);
                            messageAdapterList.add(0, message);  //收到消息置顶
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    //有新聊天
                    if (message.getUnreadCount() == 0) {
                        // A conversation with no row starts with at least one unread message.
                        message.setUnreadCount(1);
                    }
                    //群消息@消息
                    if (message.getContent().indexOf("@") != -1) {
                        // Same "@" check as above, but the hint state is set on the new message
                        // itself because there is no older row to copy it from.
                        String[] extra = message.getExtra().split(",");
                        for (String item : extra) {
                            if (item.equals(ImApplication.userInfo.getId())) {
                                message.setHintState("unread");
                            }
                        }
                    }
                    // A new conversation is inserted as the top row.
                    messageAdapterList.add(0, message);
                    adapter.notifyDataSetChanged();
                } else if (model.getKey().equals("send_chatmessage_fail")) {  //消息发送失败
                    for (int i = messageAdapterList.size() - 1; i >= 0; i--) {
                        ChatMessage item = messageAdapterList.get(i);
                        if (message.getFromuser().equals(ImApplication.userInfo.getId())) {   //自己发送消息
                            if (item.getFromuser().equals(message.getFromuser()) && item.getTouser().equals(message.getTouser())) {  //先找有没有自己发过的,进行移动
                                message.setHintState(item.getHintState());
                                message.setSettingEntity(item.getSettingEntity());
                                messageAdapterList.remove(i);
                                messageAdapterList.add(0, message);
                                adapter.notifyDataSetChanged();
                                return;
                            } else if (item.getFromuser().equals(message.getTouser()) && item.getTouser().equals(message.getFromuser())) { //再找自己是否有收到的
                                message.setHintState(item.getHintState());
                                message.setSettingEntity(item.getSettingEntity());
                                messageAdapterList.remove(i);
                                messageAdapterList.add(0, message);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        } else if (message.getTouser().equals(ImApplication.userInfo.getId())) {  //接收到消息
                            if (item.getFromuser().equals(message.getFromuser()) && item.getTouser().equals(message.getTouser())) {  //先找自己有没有发过的，进行移动
                                message.setHintState(item.getHintState());
                                message.setSettingEntity(item.getSettingEntity());
                                messageAdapterList.remove(i);
                                messageAdapterList.add(0, message);
                                adapter.notifyDataSetChanged();
                                return;
                            } else if (item.getFromuser().equals(message.getTouser()) && item.getTouser().equals(message.getFromuser())) {  //再找自己是否有收到的
                                message.setHintState(item.getHintState());
                                message.setSettingEntity(item.getSettingEntity());
                                messageAdapterList.remove(i);
                                messageAdapterList.add(0, message);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        }

                    }
                    message.setSettingEntity(ChatSettingManager.getInstance().query(ImApplication.userInfo.getId(), message.getMaster().equals(message.getFromuser()) ? message.getTouser() : message.getFromuser()));
                    messageAdapterList.add(message);
                    adapter.notifyDataSetChanged();
                } else if (model.getKey().equals("hide")) {    //隐藏消息处理
                    for (int i = messageAdapterList.size() - 1; i >= 0; i--) {
                        ChatMessage item = messageAdapterList.get(i);
                        // Same conversation matching as send_chatmessage, but only the hint state
                        // is carried over; the settings entity is not copied, so the row keeps
                        // whatever the incoming message holds.
                        if (message.getFromuser().equals(ImApplication.userInfo.getId())) {   //自己发送消息
                            if (item.getFromuser().equals(message.getFromuser()) && item.getTouser().equals(message.getTouser())) {  //先找有没有自己发过的,进行移动
                                message.setHintState(item.getHintState());
                                messageAdapterList.remove(i);
                                messageAdapterList.add(0, message);
                                adapter.notifyDataSetChanged();
                                return;
                            } else if (item.getFromuser().equals(message.getTouser()) && item.getTouser().equals(message.getFromuser())) { //再找自己是否有收到的
                                message.setHintState(item.getHintState());
                                messageAdapterList.remove(i);
                                messageAdapterList.add(0, message);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        } else if (message.getTouser().equals(ImApplication.userInfo.getId())) {  //接收到消息
                            if (item.getFromuser().equals(message.getFromuser()) && item.getTouser().equals(message.getTouser())) {  //先找自己有没有发过的，进行移动
                                message.setHintState(item.getHintState());
                                messageAdapterList.remove(i);
                                messageAdapterList.add(0, message);
                                adapter.notifyDataSetChanged();
                                return;
                            } else if (item.getFromuser().equals(message.getTouser()) && item.getTouser().equals(message.getFromuser())) {  //再找自己是否有收到的
                                message.setHintState(item.getHintState());
                                messageAdapterList.remove(i);
                                messageAdapterList.add(0, message);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                    // Clears this sticky event from the bus so it is not delivered again on a
                    // later registration.
                    EventBus.getDefault().removeStickyEvent(model);//移出事件
                }
            }
        }
    }

    /**
     * Sticky main-thread subscriber for MainMessage; only the "ChatSetting" key is handled, and
     * its value is parsed as a ChatSettingEntity.
     */
    @Subscribe(sticky = true, priority = 99, threadMode = ThreadMode.MAIN)
    public void MainMessage(MainMessage mainMessage) {
        updateChatSetting(mainMessage, messageAdapterList, adapter);
    }

    /**
     * Gives the rows of the friend named by a "ChatSetting" event its new settings; shared with
     * MainMessageFragment.
     */
    public static void updateChatSetting(MainMessage mainMessage, List<ChatMessage> messageAdapterList, MainMessageAdapter adapter) {
        if (mainMessage.getKey().equals("ChatSetting")) {
            ChatSettingEntity entity = mainMessage.Json_Model(ChatSettingEntity.class);
            for (int i = messageAdapterList.size() - 1; i >= 0; i--) {
                ChatMessage item = messageAdapterList.get(i);
                // A row's peer is touser when master sent its last message, otherwise fromuser.
                // Every row whose peer equals the entity's friend gets the new settings, and the
                // adapter is notified for each match.
                if (item.getMaster().equals(item.getFromuser())) {//自己发送消息
                    if (item.getTouser().equals(entity.getFriend())) {
                        item.setSettingEntity(entity);
                        messageAdapterList.set(i, item);
                        adapter.notifyDataSetChanged();
                    }
                } else {  //接收到消息
                    if (item.getFromuser().equals(entity.getFriend())) {
                        item.setSettingEntity(entity);
                        messageAdapterList.set(i, item);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload runs only after a chat was opened from this screen, and the flag is cleared
        // first so a later resume does not reload again.
        if (isUpdate) {
            isUpdate = false;
            List<ChatMessage> messages = imChatManager.getMainChatList(ImApplication.userInfo.getId());
            // The diff is computed from the fresh list and the current list before the current
            // list is cleared, because clearing first would leave the diff callback comparing
            // against an empty list.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MainMessageRecycleviewDiffUtil(messages, messageAdapterList));
            diffResult.dispatchUpdatesTo(adapter);
            messageAdapterList.clear();
            // From here on the field refers to the freshly loaded list, which later events edit.
            messageAdapterList = messages;
            // After the adapter gets the new rows, a non-sticky MessageBus event with codeType
            // "unReadMessage" is posted so other subscribers can resync the unread badge.
            adapter.refreshData(messages);
            //同步红点
            EventBus.getDefault().post(new MessageBus.Builder().codeType("unReadMessage").build());
        }
    }
}
