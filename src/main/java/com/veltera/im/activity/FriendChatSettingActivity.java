/*
 * A settings screen for one friend chat. It keys three per-pair flags by the signed-in user's id
 * and the friend's id: muting notifications, burn-after-reading and screenshot notification. On
 * create it reads each flag from ChatSettingManager and shows it on a switch, and each tap flips
 * the switch and writes the new value back. Toggling burn-after-reading or screenshot notification
 * also builds a "notice" ChatMessage and posts it to EventBus as a sticky UniteUpdateDataModel. A
 * bottom popup asks before deleting the chat history, which then posts a sticky "type_delete"
 * event.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.hjq.bar.OnTitleBarListener;
import com.veltera.baseim.manager.ChatSettingManager;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.CommonUtil;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityFriendChatSettingBinding;
import com.veltera.im.utils.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendChatSettingActivity extends FitterBaseActivity implements View.OnClickListener{

    private ActivityFriendChatSettingBinding mBinding;
    private static final String TAG = "FriendChatSettingActivi";
    /**
     * The signed-in user's id as a string; it is the first half of the key for every
     * ChatSettingManager read and write and the sender side of the history deletion.
     */
    private String username;
    /**
     * The peer's id as a string; it is the second half of the settings key and the receiver side
     * of the history deletion.
     */
    private String friend;
    /**
     * The peer taken from the intent; notice messages are addressed to this user.
     */
    private UserInfo userInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_friend_chat_setting);
        if (getIntent().hasExtra("userInfo")) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
            // Appending "" turns the id into a String, so both key parts have the same type.
            username = ImApplication.userInfo.id+"";
            friend = userInfo.getId()+"";
        }

        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);
        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        //屏蔽通知
        if (ChatSettingManager.getInstance().query(username, friend).getShield()) {
            mBinding.chatShield.mBinding.itemSwitch.setSelected(true);
        }
        //阅后即焚
        if (ChatSettingManager.getInstance().query(username, friend).getDestroy()) {
            mBinding.chatDestroy.mBinding.itemSwitch.setSelected(true);
        }
        //截屏通知
        if (ChatSettingManager.getInstance().query(username, friend).getScreenshot()) {
            mBinding.chatScreen.mBinding.itemSwitch.setSelected(true);
        }
        //屏蔽通知点击事件
        mBinding.chatShield.mBinding.itemSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The switch's selected state is the only record of the current value: a tap
                // inverts it and persists the inverted value. Muting sends no notice to the peer.
                if (mBinding.chatShield.mBinding.itemSwitch.isSelected()) {
                    mBinding.chatShield.mBinding.itemSwitch.setSelected(false);
                    ChatSettingManager.getInstance().updateShieldMsg(username, friend, false);
                } else {
                    mBinding.chatShield.mBinding.itemSwitch.setSelected(true);
                    ChatSettingManager.getInstance().updateShieldMsg(username, friend, true);
                }
            }
        });
        //阅后即焚点击事件
        mBinding.chatDestroy.mBinding.itemSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBinding.chatDestroy.mBinding.itemSwitch.isSelected()) {
                    mBinding.chatDestroy.mBinding.itemSwitch.setSelected(false);
                    ChatSettingManager.getInstance().updateDestroyMsg(username, friend, false);
                    // Type 1 selects the burn-after-reading notice; the state passed is the value
                    // just stored.
                    sendChatSettingNotice(1,false);
                } else {
                    mBinding.chatDestroy.mBinding.itemSwitch.setSelected(true);
                    ChatSettingManager.getInstance().updateDestroyMsg(username, friend, true);
                    sendChatSettingNotice(1,true);
                }
            }
        });
        //截屏通知点击事件
        mBinding.chatScreen.mBinding.itemSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBinding.chatScreen.mBinding.itemSwitch.isSelected()) {
                    mBinding.chatScreen.mBinding.itemSwitch.setSelected(false);
                    ChatSettingManager.getInstance().updateScreenShot(username, friend, false);
                    // Type 2 selects the screenshot notice.
                    sendChatSettingNotice(2,false);
                } else {
                    mBinding.chatScreen.mBinding.itemSwitch.setSelected(true);
                    ChatSettingManager.getInstance().updateScreenShot(username, friend, true);
                    sendChatSettingNotice(2,true);
                }
            }
        });
    }

    /**
     * 阅后即焚、截屏消息提示
     * state true处于开启 false 处于关闭
     * type 标识，1代表阅后即焚，2代表截屏消息
     */
    public void sendChatSettingNotice(int type,boolean state){
        ChatMessage m = new ChatMessage();
        if (type == 0){
            return;
        }else if (type == 1){//阅后即焚
            if (state){//开启了阅后即焚
                m.setContent("开启了阅后即焚");
            }else {//关闭了
                m.setContent("关闭了阅后即焚");
            }
            // For type 1 with state true, the content is set first, then wrapped twice: the inner
            // object {"content": ...} is serialised to a string and stored as the "extra" value
            // beside "type":"4". The whole object then becomes the message extra, so readers must
            // parse the inner "extra" a second time.
            JSONObject object = new JSONObject();
            try {
                JSONObject nJsons = new JSONObject();
                nJsons.put("content", m.content);
                object.put("type","4");
                object.put("extra",nJsons.toString());
                m.setExtra(object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (type == 2){//截屏消息
            if (state){//开启了截屏消息
                m.setContent("开启了截屏通知");
            }else {//关闭了
                m.setContent("关闭了截屏通知");
            }
            JSONObject object = new JSONObject();
            try {
                JSONObject nJsons = new JSONObject();
                nJsons.put("content", m.content);
                // Same nesting as type 1, but the outer type is "2".
                object.put("type","2");
                object.put("extra",nJsons.toString());
                m.setExtra(object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // These fields are shared by both notice kinds: the sender is the signed-in user and the
        // receiver is the peer from the intent.
        m.setContentType("notice");
        m.setSendMessagePersonnel(ImApplication.userInfo);
        m.setReceiveMessagePersonnel(userInfo);
        // The send time has second precision; the same string is reused to derive the client id.
        m.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // Adds a random integer from 0 to 999 to the value derived from the timestamp, so two
        // notices made in the same second are unlikely to share an id.
        m.setClientId(CommonUtil.getStringToDate(m.getTime()) + (int) (Math.random() * 1000));
        m.setMsgState("read");
        m.setProgress("true");
        m.setPrompt("false");
        m.setSendMsgState("send_chatmessage");
        // The message is serialised into the model under "send_chatmessage" and posted sticky, so
        // a subscriber that registers later still receives the latest one.
        UniteUpdateDataModel model1 = new UniteUpdateDataModel();
        model1.setKey("send_chatmessage");
        model1.setValue(model1.toJson(m));
        EventBus.getDefault().postSticky(model1);
    }

    @Override
    public void onClick(View view) {
        // Clicks are dispatched by view id. Ids other than the delete and complaint entries are
        // ignored.
        int id = view.getId();
        if (id == R.id.deleteChat) {
            createMenuPopup();
        } else if (id == R.id.complaint) {
            Intent intent = new Intent(FriendChatSettingActivity.this, ComplaintsActivity.class);
            intent.putExtra("ChatFriend", userInfo);
            startActivity(intent);
        }

    }

    /**
     * Shows a full-width confirmation sheet at the bottom of the window. Confirm dismisses it and
     * then deletes the history; cancel only dismisses it. The PopupWindow is local, so each call
     * builds and shows a new one.
     */
    private void createMenuPopup() {
        /**
         * 先定义一个弹窗
         */
        PopupWindow popupWindow = new PopupWindow(FriendChatSettingActivity.this);
        /**
         * 加载布局
         */
        View view = getLayoutInflater().inflate(R.layout.view_delete_friend_chatmsg_menu_layout, null);

        TextView confirm = view.findViewById(R.id.confirm);
        TextView cancel = view.findViewById(R.id.cancel);

        /**
         * 设置监听器
         */
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                deleteChatMessage();

            }
        });

        /**
         * 设置监听器
         */
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        /**
         * 设置弹窗内容
         */
        popupWindow.setContentView(view);
        /**
         * 设置动画
         */
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        /**
         * 设置宽度
         */
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        /**
         *设置高度
         */
        popupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        /**
         * 设置弹窗可点击
         */
        popupWindow.setFocusable(true);
        // Being focusable and outside-touchable with a background set, the popup closes when the
        // user touches outside it or presses back.
        popupWindow.setOutsideTouchable(true);
        /**
         * 设置透明背景
         */
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        /**
         * 设置pop窗口显示的位置
         */
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        /**
         * 注册popup消失的监听器
         */
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    //删除与好友的聊天记录
    private void deleteChatMessage() {
        ChatMessage entity = new ChatMessage();
        entity.setType("friend");
        entity.setFromuser(username);
        entity.setTouser(friend);
        IMChatManager.getInstance(getApplication()).deleteChat(getUserInfo().getId(), entity);
        UniteUpdateDataModel model = new UniteUpdateDataModel();
        model.setKey("type_delete");
        EventBus.getDefault().postSticky(model);
    }


    @Override
    protected void onResume() {
        // The status bar colour is applied again on every resume, not just once on create.
        super.onResume();
        //处理状态栏与导航栏颜色
        StatusBarUtil.setStatusBarColor(this, R.color.bar_text_color);
    }
}
