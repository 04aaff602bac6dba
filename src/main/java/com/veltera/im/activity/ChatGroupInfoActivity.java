/*
 * An Android screen that shows the members and settings of one group chat. The group is identified
 * by the UserInfo passed in the launching intent. onCreate restores three per-conversation
 * switches from ChatSettingManager and then fetches the group from the server through
 * loadChatGroupInfo. The fetched GroupInfoEntity is kept in groupInfo and passed to every
 * follow-up screen. Those screens report changes back through sticky EventBus events, handled in
 * onEvent, or through onActivityResult, both of which may reload the group. Toggling the
 * burn-after-reading or screenshot switches also posts a sticky "send_chatmessage" event carrying
 * a notice message for the chat.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.GenericsCallback;
import com.misarex.callbacks.StringCallback;
import com.misarex.sample_okhttp.JsonGenericsSerializator;
import com.veltera.baseim.manager.ChatSettingManager;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.CommonUtil;
import com.veltera.im.Adapter.ChatGroupUserListAdapter;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.BaseActivity;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityChatGroupInfoBinding;
import com.veltera.im.manager.DialogManager;
import com.veltera.im.model.GroupInfoEntity;
import com.baselibrary.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天群组信息
 */
public class ChatGroupInfoActivity extends FitterBaseActivity implements View.OnClickListener, ItemClickListener {
    private static final String TAG = "ChatGroupInfoActivity";
    /**
     * Request code used only for the group-transfer picker; a RESULT_OK reply with this code
     * triggers a fresh loadChatGroupInfo.
     */
    private static final int REQUEST_CODE = 100;
    private ActivityChatGroupInfoBinding mBinding;
    private ChatGroupUserListAdapter mAdapter;
    private UserInfo userInfo;
    /**
     * Keys for ChatSettingManager and IMChatManager: username is the logged-in user's id and
     * friend is the group's id, both turned into strings by prefixing "".
     */
    private String username, friend;
    /**
     * Last successful server response, or null until the first load succeeds; its user list also
     * receives the add and remove placeholder entries appended in onResponse.
     */
    private GroupInfoEntity groupInfo;
    /**
     * Backing list for the member grid; it is rebuilt on every successful load and may hold at
     * most 28 real members plus the placeholders.
     */
    private List<GroupInfoEntity.DataBean.UserListBean> userList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must happen before any sticky event is delivered so onEvent can receive
        // updates posted by child screens.
        EventBus.getDefault().register(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat_group_info);
        // The intent must carry "userInfo"; otherwise userInfo, username and friend stay null and
        // the later query and load calls receive nulls.
        if (getIntent().hasExtra("userInfo")) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
            username = "" + ImApplication.userInfo.id;
            friend = "" + userInfo.getId();
        }

        // Five columns per row, so the 28-member cap below fills five full rows once the add and
        // remove tiles are counted (28 + 2 = 30 = 6 rows of 5, or 29 with only the add tile).
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        // Nested scrolling is turned off so the grid scrolls with its parent layout instead of on
        // its own.
        mBinding.groupUserList.setNestedScrollingEnabled(false);
        mBinding.groupUserList.setLayoutManager(manager);
        mAdapter = new ChatGroupUserListAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mBinding.groupUserList.setAdapter(mAdapter);
        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);
        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
        // Restores each switch from the stored settings for this user and group pair; a switch is
        // only set selected here, never cleared, so its default state must be unselected.
        if (ChatSettingManager.getInstance().query(username, friend).getShield()) {
            mBinding.chatShield.mBinding.itemSwitch.setSelected(true);
        }

        if (ChatSettingManager.getInstance().query(username, friend).getDestroy()) {
            mBinding.chatDestroy.mBinding.itemSwitch.setSelected(true);
        }

        if (ChatSettingManager.getInstance().query(username, friend).getScreenshot()) {
            mBinding.chatScreen.mBinding.itemSwitch.setSelected(true);
        }

        /**
         * 免打扰
         */
        mBinding.chatShield.mBinding.itemSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state of the switch view is the only record of its current value;
                // each click flips it and writes the new value through ChatSettingManager.
                // Do-not-disturb sends no notice to the chat.
                if (mBinding.chatShield.mBinding.itemSwitch.isSelected()) {
                    mBinding.chatShield.mBinding.itemSwitch.setSelected(false);
                    ChatSettingManager.getInstance().updateShieldMsg(username, friend, false);
                } else {
                    mBinding.chatShield.mBinding.itemSwitch.setSelected(true);
                    ChatSettingManager.getInstance().updateShieldMsg(username, friend, true);
                }
            }
        });

        /**
         * 阅后即焚
         */
        mBinding.chatDestroy.mBinding.itemSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flip-and-store pattern as above, followed by a type 1 notice so the chat
                // shows that burn-after-reading was turned on or off.
                if (mBinding.chatDestroy.mBinding.itemSwitch.isSelected()) {
                    mBinding.chatDestroy.mBinding.itemSwitch.setSelected(false);
                    ChatSettingManager.getInstance().updateDestroyMsg(username, friend, false);
                    sendChatSettingNotice(1, false);
                } else {
                    mBinding.chatDestroy.mBinding.itemSwitch.setSelected(true);
                    ChatSettingManager.getInstance().updateDestroyMsg(username, friend, true);
                    sendChatSettingNotice(1, true);
                }
            }
        });


        /**
         * 截屏通知
         */
        mBinding.chatScreen.mBinding.itemSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern with a type 2 notice, reporting that screenshot notification was
                // turned on or off.
                if (mBinding.chatScreen.mBinding.itemSwitch.isSelected()) {
                    mBinding.chatScreen.mBinding.itemSwitch.setSelected(false);
                    ChatSettingManager.getInstance().updateScreenShot(username, friend, false);
                    sendChatSettingNotice(2, false);
                } else {
                    mBinding.chatScreen.mBinding.itemSwitch.setSelected(true);
                    ChatSettingManager.getInstance().updateScreenShot(username, friend, true);
                    sendChatSettingNotice(2, true);
                }
            }
        });

        // Runs last so every view and the adapter are ready before the asynchronous response can
        // fill them.
        loadChatGroupInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: " + requestCode);
        // Only a successful return from the picker started with REQUEST_CODE reloads the group;
        // cancelled or other results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                loadChatGroupInfo();
            }
        }
    }


    /**
     * 发送聊天设置变更通知
     */
    public void sendChatSettingNotice(int type, boolean state) {
        // Builds a local notice message and hands it off as a sticky event; type 0 returns before
        // anything is posted, and any type other than 1 or 2 posts a message with no content or
        // extra.
        ChatMessage message = new ChatMessage();
        if (type == 0) {//免打扰
            return;
        } else if (type == 1) {//阅后即焚
            if (state) {
                message.setContent("开启了阅后即焚");
            } else {
                message.setContent("关闭了阅后即焚");
            }
            // The extra is a JSON string whose "extra" field is itself a JSON string, not a nested
            // object. For example, turning the switch on yields
            // {"type":"4","extra":"{\"content\":\"开启了阅后即焚\"}"}.
            JSONObject notice = new JSONObject();
            try {
                JSONObject extraObject = new JSONObject();
                extraObject.put("content", message.content);
                notice.put("type", "4");
                notice.put("extra", extraObject.toString());
                message.setExtra(notice.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 2) {//截屏通知
            if (state) {
                message.setContent("开启了截屏通知");
            } else {
                message.setContent("关闭了截屏通知");
            }
            JSONObject notice = new JSONObject();
            try {
                JSONObject extraObject = new JSONObject();
                extraObject.put("content", message.content);
                // Screenshot notices use type "2", whereas burn-after-reading notices use "4"; the
                // receiving side tells the two apart by this value.
                notice.put("type", "2");
                notice.put("extra", extraObject.toString());
                message.setExtra(notice.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The logged-in user is the sender and the group is the receiver, so the notice is filed
        // under this conversation.
        message.setContentType("notice");
        message.setSendMessagePersonnel(ImApplication.userInfo);
        message.setReceiveMessagePersonnel(userInfo);
        // The send time is formatted with the device's local time zone and then reused to derive
        // the client id.
        String sendTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        message.setTime(sendTime);
        // The client id combines the value CommonUtil derives from the send time with a random
        // integer from 0 to 999, which gives some spread to notices created within the same
        // second.
        message.setClientId(CommonUtil.getStringToDate(message.getTime()) + (int) ((Math.random() * 1000)));
        // The notice is marked read and already sent so it does not count as unread and is not
        // shown as pending.
        message.setMsgState("read");
        message.setProgress("true");
        message.setPrompt("false");
        message.setSendMsgState("send_chatmessage");

        // The message travels as JSON inside a sticky event keyed "send_chatmessage"; being
        // sticky, it still reaches a subscriber that registers after the post.
        UniteUpdateDataModel model = new UniteUpdateDataModel();
        model.setKey("send_chatmessage");
        model.setValue(model.toJson(message));
        EventBus.getDefault().postSticky(model);
    }

    /**
     * 加载群聊信息
     */
    private void loadChatGroupInfo() {
        // Uses the logged-in user's token and the group id from the intent; the loading dialog
        // spans the whole request through onBefore and onAfter.
        SendRequest.loadChatGroupInfo(ImApplication.userInfo.token, userInfo.getId(), new GenericsCallback<GroupInfoEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onBefore(Request request, int id) {
                showLoadingDialog();
            }

            @Override
            public void onAfter(int id) {
                hideLoadingDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(getApplication(), R.string.str_request_error);
            }

            @Override
            public void onResponse(GroupInfoEntity response, int id) {
                // An unsuccessful response only shows its msg in a toast and leaves the previous
                // groupInfo and grid untouched.
                if (response.isSuccess()) {
                    mBinding.viewLayout.setVisibility(View.VISIBLE);
                    groupInfo = response;
                    // The grid list is rebuilt from scratch on every load, so a reload after joins
                    // or exits replaces the old members rather than adding to them.
                    userList.clear();
                    if (groupInfo != null && groupInfo.getData().getUserList() != null) {
                        // Large groups show only the first 28 members and reveal userListLayout as
                        // the entry to the full list. Example: 30 members with the current user as
                        // creator gives 28 members, an add tile and a remove tile in the grid,
                        // while groupInfo's list grows to 32.
                        if (groupInfo.getData().getUserList().size() > 28) {
                            for (int i = 0; i < 28; i++) {
                                userList.add(groupInfo.getData().getUserList().get(i));
                            }
                            // Placeholder beans: id 0 is drawn as the add-member tile and id -1 as
                            // the remove-member tile; onItemClick dispatches on these ids.
                            GroupInfoEntity.DataBean.UserListBean bean = new GroupInfoEntity.DataBean.UserListBean();
                            bean.setId(0);

                            GroupInfoEntity.DataBean.UserListBean exitBean = new GroupInfoEntity.DataBean.UserListBean();
                            exitBean.setId(-1);

                            userList.add(bean);
                            // The placeholders are appended to groupInfo's own list as well, so
                            // screens that later receive groupInfo see them too.
                            groupInfo.getData().getUserList().add(bean);
                            // Only the group creator gets the remove tile. The creator id is
                            // turned into a string to compare with the logged-in user's string id.
                            if (String.valueOf(groupInfo.getData().getCreatUser().getId()).equals(ImApplication.userInfo.id)) {
                                userList.add(exitBean);
                                groupInfo.getData().getUserList().add(exitBean);
                            }
                            mAdapter.refreshData(userList);
                            mBinding.userListLayout.setVisibility(View.VISIBLE);
                        } else {
                            GroupInfoEntity.DataBean.UserListBean bean = new GroupInfoEntity.DataBean.UserListBean();
                            bean.setId(0);

                            GroupInfoEntity.DataBean.UserListBean exitBean = new GroupInfoEntity.DataBean.UserListBean();
                            exitBean.setId(-1);

                            // Small groups show every member, so the placeholders are appended to
                            // groupInfo's list first and then the whole list is copied. Example:
                            // 10 members for a non-creator gives 11 tiles and hides
                            // userListLayout.
                            groupInfo.getData().getUserList().add(bean);
                            if (String.valueOf(groupInfo.getData().getCreatUser().getId()).equals(ImApplication.userInfo.id)) {
                                groupInfo.getData().getUserList().add(exitBean);
                            }
                            userList.addAll(groupInfo.getData().getUserList());
                            mAdapter.refreshData(userList);
                            mBinding.userListLayout.setVisibility(View.GONE);
                        }

                        // Walks the full server list, placeholders included, to find the current
                        // user's group nickname and to move the creator's bean to the front of the
                        // grid.
                        for (GroupInfoEntity.DataBean.UserListBean bean : groupInfo.getData().getUserList()) {
                            if (ImApplication.userInfo.getId().equals("" + bean.getId())) {
                                mBinding.userName.setItemContent(bean.getName());
                            }

                            // Removal is by object identity with a bean already in userList, so
                            // the creator ends up at index 0. If the creator lies beyond the first
                            // 28, remove finds nothing and add(0, bean) inserts the creator as an
                            // extra tile.
                            if (bean.getId() == groupInfo.getData().getCreatUser().getId()) {
                                userList.remove(bean);
                                userList.add(0, bean);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        // Group management and transfer rows are hidden for anyone but the
                        // creator; they are never shown again from here, so their layout default
                        // must be visible.
                        if (!String.valueOf(groupInfo.getData().getCreatUser().getId()).equals(ImApplication.userInfo.id)) {
                            mBinding.groupManager.setVisibility(View.GONE);
                            mBinding.groupMakeOver.setVisibility(View.GONE);
                        }
                        mBinding.groupName.setItemContent(groupInfo.getData().getName());
                        mBinding.groupaAnnoun.setItemContent(groupInfo.getData().getNotice());

                    }
                } else {
                    ToastUtils.showShort(getApplication(), "" + response.getMsg());
                }
            }

        });
    }


    /**
     * 退出群组
     */
    private void exitGroup() {
        // Leaves the group on the server; the local conversation is removed only after the server
        // reports success.
        SendRequest.exitGroup(ImApplication.userInfo.token, userInfo.getId(), new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                showLoadingDialog();
            }

            @Override
            public void onAfter(int id) {
                hideLoadingDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(getApplication(), R.string.str_request_error);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject result = new JSONObject(response);
                    // Expects a JSON body with a boolean "success" and, on failure, a string
                    // "msg"; a missing key throws JSONException, which is only printed.
                    boolean success = result.getBoolean("success");
                    if (success) {
                        ChatMessage message = new ChatMessage();
                        message.setType("group");
                        message.setFromuser(username);
                        message.setTouser(friend);
                        // Deletes this conversation locally and closes any open IMChatActivity
                        // before this screen finishes, so the user does not return to a chat for a
                        // group they have left.
                        IMChatManager.getInstance(getApplication()).deleteChatFriend(getUserInfo().getId(), message);
                        BaseActivity.finishActivity(IMChatActivity.class);
                        ToastUtils.showShort(getApplication(), "删除成功");
                        finish();
                    } else {
                        String msg = result.getString("msg");
                        ToastUtils.showShort(getApplication(), "" + msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; most branches pass groupInfo along, so they assume a load has
        // already succeeded and groupInfo is not null.
        int i = v.getId();
        if (i == R.id.userList_layout) {     //群用户列表
            Intent intent = new Intent(this, GroupUserListActivity.class);
            intent.putExtra("groupInfo", groupInfo);
            startActivity(intent);
        } else if (i == R.id.groupName) {     //群聊名称
            Intent intent = new Intent(this, PersonalEditActivity.class);
            intent.putExtra("type", "群聊名称");
            intent.putExtra("user", userInfo);
            startActivity(intent);
        } else if (i == R.id.groupCode) {    //群二维码
            Intent intent = new Intent(this, QRCodeActivity.class);
            intent.putExtra("group", groupInfo);
            startActivity(intent);
        } else if (i == R.id.groupaAnnoun) {     //群公告
            // The owner check uses the group's uid field rather than creatUser; the owner can
            // always edit the notice, while others may only view it and only when it is not blank.
            if (ImApplication.userInfo.id.equals("" + groupInfo.getData().getUid())) {   //群主
                Intent intent = new Intent(this, SettingChatGroupaAnnounActivity.class);
                intent.putExtra("groupInfo", groupInfo);
                startActivity(intent);
            } else {      //非群主
                if (CommonUtil.isBlank(groupInfo.getData().getNotice())) {    //群公告为空
                    DialogManager.ShowConfirmDialog(this, "只有群主可编辑群公告", "", "知道了"
                            , new DialogManager.Listener() {
                                @Override
                                public void onItemLeft() {
                                }

                                @Override
                                public void onItemRight() {
                                }
                            });
                } else {     //群公告不为空
                    Intent intent = new Intent(this, SettingChatGroupaAnnounActivity.class);
                    intent.putExtra("groupInfo", groupInfo);
                    startActivity(intent);
                }
            }
        } else if (i == R.id.userName) { //昵称
            Intent intent = new Intent(this, PersonalEditActivity.class);
            intent.putExtra("type", "群聊昵称");
            intent.putExtra("user", ImApplication.userInfo);
            startActivity(intent);
        } else if (i == R.id.groupManager) {// 群管理

            Intent intent = new Intent(this, ChatGroupManagerActivity.class);
            intent.putExtra("groupInfo", groupInfo);
            startActivity(intent);

        } else if (i == R.id.groupMakeOver) { //转让群
            Intent intent = new Intent(this, ChoiceFriendListActivity.class);
            intent.putExtra("type", "type_group_creater");
            intent.putExtra("groupInfo", groupInfo);
            // Started for a result so the group can be reloaded with the new creator once the
            // transfer completes.
            startActivityForResult(intent, REQUEST_CODE);
        } else if (i == R.id.deleteChat) {//删除
            // The left button confirms deletion and the right one cancels; the labels are passed
            // in that order.
            DialogManager.ShowConfirmDialog(this, "确定删除聊天记录？", "确认", "取消"
                    , new DialogManager.Listener() {
                        @Override
                        public void onItemLeft() {
                            // 删除聊天记录
                            deleteChatMessage();
                        }

                        @Override
                        public void onItemRight() {

                        }
                    });

        } else if (i == R.id.complaint) {// 投诉
            startActivity(new Intent(this, ComplaintsActivity.class).putExtra("ChatFriend", userInfo));
        } else if (i == R.id.exit_group) {     //退出群
            // Leaving the group goes through a bottom popup that asks for confirmation first.
            createMenuPopup();
        }
    }

    /**
     * 删除聊天记录
     */
    private void deleteChatMessage() {
        // Clears the stored messages for this group conversation, then posts a sticky
        // "type_delete" event with no value so other screens can refresh.
        ChatMessage message = new ChatMessage();
        message.setType("group");
        message.setFromuser(username);
        message.setTouser(friend);
        IMChatManager.getInstance(getApplication()).deleteChat(getUserInfo().getId(), message);
        UniteUpdateDataModel model = new UniteUpdateDataModel();
        model.setKey("type_delete");
        EventBus.getDefault().postSticky(model);
    }

    /**
     * 更改群聊名称
     *
     * @param strGroupName 群聊名称
     */
    private void updateGroupName(String strGroupName) {
        // Unlike the other helpers, the group id is the sender and the logged-in user's id is the
        // receiver, with the new name carried in fromusernick.
        ChatMessage message = new ChatMessage();
        message.setType("group");
        message.setFromuser(friend);
        message.setFromusernick(strGroupName);
        message.setTouser(getUserInfo().getId());
        IMChatManager.getInstance(getApplication()).updateGroupName(getUserInfo().getId(),
                message);
    }

    private void createMenuPopup() {
        // Dims the window before showing the popup; the dismiss listener restores full alpha, so
        // every dismissal path, including outside touches, undoes the dimming.
        backgroundAlpha(0.5f);
        PopupWindow popupWindow = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.view_exit_group_menu_layout, null);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView cancel = view.findViewById(R.id.cancel);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                exitGroup();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a non-null background lets a tap outside or the
        // back key dismiss the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 此方法用于改变屏幕透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Lowering alpha fades the whole activity window; FLAG_DIM_BEHIND is added on each call
        // and stays set even after alpha returns to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 处理群信息更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UniteUpdateDataModel notice) {
        // Runs on the main thread because it updates views. A renamed group updates the row and
        // also the locally stored conversation name.
        if (notice.getKey().equals("update_groupinfo")) {
            mBinding.groupName.setItemContent(notice.getValue());
            updateGroupName(notice.getValue());
        } else if (notice.getKey().equals("群聊昵称")) {
            mBinding.userName.setItemContent(notice.getValue());
            // This sticky event is removed once handled so it is not delivered again on the next
            // registration.
            EventBus.getDefault().removeStickyEvent(notice);
        } else if (notice.getKey().equals("type_exit") ||
                notice.getKey().equals("type_join")) {     //添加或删除群成员
            // Members joining or leaving change the grid and the placeholders, so the whole group
            // is reloaded rather than patched.
            loadChatGroupInfo();
        } else if (notice.getKey().equals("群管理")) {
            // The value must be a decimal integer string; parseInt throws NumberFormatException
            // otherwise. Only the cached groupInfo changes, not the views.
            if (groupInfo != null) {
                groupInfo.getData().setCheck(Integer.parseInt(notice.getValue()));
            }
        } else if (notice.getKey().equals("群公告")) {      //群公告
            if (groupInfo != null) {
                groupInfo.getData().setNotice(notice.getValue());
            }
            mBinding.groupaAnnoun.setItemContent(notice.getValue());
        }
    }

    @Override
    public void onItemClick(Object object, int position) {
        if (object instanceof GroupInfoEntity.DataBean.UserListBean) {
            GroupInfoEntity.DataBean.UserListBean bean = (GroupInfoEntity.DataBean.UserListBean) object;
            // Negative id -1 marks the remove tile and 0 the add tile; both open the same picker,
            // told apart by the "type" extra.
            if (bean.getId() == -1) {    //移除群成员
                Intent intent = new Intent(this, ChoiceFriendListActivity.class);
                intent.putExtra("type", "type_exit");
                intent.putExtra("groupInfo", groupInfo);
                startActivity(intent);
            } else if (bean.getId() == 0) {     //添加群成员
                Intent intent = new Intent(this, ChoiceFriendListActivity.class);
                intent.putExtra("type", "type_join");
                intent.putExtra("groupInfo", groupInfo);
                startActivity(intent);
            } else {    //查看用户信息
                // Member beans are turned into a minimal UserInfo holding icon, name, id and sex
                // for the profile screen.
                UserInfo userInfo = new UserInfo();
                userInfo.setIcon(bean.getIcon());
                userInfo.setName(bean.getName());
                userInfo.setId(String.valueOf(bean.getId()));
                userInfo.setSex(bean.getSex());
                Intent intent = new Intent(this, UserInfoActivity.class);
                intent.putExtra("user", userInfo);
                // Only the owner, again checked by uid, passes the group id as "cgid" to the
                // profile screen.
                if (ImApplication.userInfo.id.equals("" + groupInfo.getData().getUid())) {
                    intent.putExtra("cgid", String.valueOf(groupInfo.getData().getCgid()));
                }
                startActivity(intent);
            }
        }
    }

    /**
     * Required by ItemClickListener; the grid's button clicks are not handled here.
     */
    @Override
    public void onButtonClick(Object object, int position) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
