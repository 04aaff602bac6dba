/*
 * Forward or share to one friend picked from the whole friend list ("更多好友" of the share
 * screen); "选择群聊" goes on to the group list with the same extras. After the confirm dialog the
 * message is sent to the friend and the share screens are told "转发成功" (forwards) or
 * "游戏分享成功" (shares from another app).
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.CommonUtil;
import com.veltera.im.Adapter.MainFriendListAdapter;
import com.veltera.im.CustomEvents.AdapterEvents;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityShareUserListBinding;
import com.veltera.im.manager.DialogManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareUserListActivity extends FitterBaseActivity {

    private ActivityShareUserListBinding mBinding;
    /**
     * Friends shown in the list, filled only by the getFriendsList answer and sorted before the
     * adapter is refreshed.
     */
    private final List<UserInfo> list = new ArrayList<>();
    private MainFriendListAdapter adapter;
    /**
     * Template message taken from the extras. send clones it, so the object passed in is never
     * changed.
     */
    private ChatMessage chatMessage;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_share_user_list);
        final Bundle bundle = getIntent().getExtras();
        // Without extras there is no message to send, so the screen closes before any view is set
        // up.
        if (bundle == null) {
            finish();
            return;
        }
        chatMessage = (ChatMessage) bundle.getSerializable("ChatMessage");
        type = bundle.getString("type");
        mBinding.titlebar.getTitleView().setText("选择好友");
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
        // The same bundle is passed on, so the group list receives the same ChatMessage and type.
        mBinding.groupChat.setOnClickListener(v -> {
            Intent intent = new Intent(this, ShareGroupListActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        mBinding.friendList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MainFriendListAdapter(this, list);
        mBinding.friendList.setAdapter(adapter);
        // The adapter hands back the tapped UserInfo. Only the dialog's right button sends, and
        // the left button does nothing.
        adapter.setEvents(new AdapterEvents() {
            @Override
            public void Click(Object object) {
                final UserInfo friend = (UserInfo) object;
                DialogManager.ShowConfirmDialog(ShareUserListActivity.this, "发送给 " + friend.getName() + "？", new DialogManager.Listener() {
                    @Override
                    public void onItemLeft() {
                    }

                    @Override
                    public void onItemRight() {
                        send(friend);
                    }
                });
            }
        });
        // The request uses the token of ImApplication.userInfo, so a user must already be logged
        // in when this screen opens.
        SendRequest.getFriendsList(ImApplication.userInfo.getToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ShareUserListActivity.this, "获取好友列表失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    // Both the outer and inner success flags must be true. For example,
                    // {"success":true,"data":{"success":false}} leaves the list unchanged and
                    // shows no toast.
                    if (json.getBoolean("success") && json.getJSONObject("data").getBoolean("success")) {
                        JSONArray data = json.getJSONObject("data").getJSONArray("data");
                        // The list is cleared before refilling, so a repeated answer does not
                        // duplicate entries.
                        list.clear();
                        for (int i = 0; i < data.length(); i++) {
                            list.add(UserInfo.getInstanceFromJson(data.optJSONObject(i)));
                        }
                        // A fresh UserInfo serves as the Comparator for the sort order.
                        Collections.sort(list, new UserInfo());
                        adapter.refreshData(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void send(UserInfo friend) {
        // This changes the friend object held in the list itself, not a copy.
        friend.setType("friend");
        ChatMessage cm = chatMessage.clone();
        cm.setSendMessagePersonnel(ImApplication.userInfo);
        cm.setReceiveMessagePersonnel(friend);
        cm.setMaster(ImApplication.userInfo.getId());
        cm.setType("friend");
        // The time is formatted as yyyy-MM-dd HH:mm:ss on the local clock. The client id is the
        // value CommonUtil.getStringToDate gives for that string, followed by the friend id.
        cm.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        cm.setClientId(CommonUtil.getStringToDate(cm.getTime()) + friend.getId());
        cm.setMsgState("read");
        cm.setProgress("true");
        cm.setPrompt("false");
        cm.setSendMsgState("send_chatmessage");
        UniteUpdateDataModel model = new UniteUpdateDataModel();
        model.setKey("send_chatmessage");
        model.setValue(model.toJson(cm));
        // The event is posted sticky, so a subscriber that registers after this screen closes
        // still receives the message to send.
        EventBus.getDefault().postSticky(model);

        UniteUpdateDataModel result = new UniteUpdateDataModel();
        // "type_zhuanfa" selects "转发成功". Any other type, including null, gives "游戏分享成功", because
        // equals is called on the literal.
        result.setKey("type_zhuanfa".equals(type) ? "转发成功" : "游戏分享成功");
        // The result event carries the same JSON that was posted for sending.
        result.setValue(model.getValue());
        // This is a plain post, so only subscribers registered at this moment receive it.
        EventBus.getDefault().post(result);
        // One send ends the screen, so at most one friend receives the message per visit.
        finish();
    }
}
