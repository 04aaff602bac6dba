/*
 * Lists the chat groups the user created and the ones they joined, lets them pick a group,
 * previews the ChatMessage passed in the extras, and sends it to that group. Loading is chained.
 * getCreateChatGroupList opens the loading dialog and, when it finishes, calls
 * getJoinChatGroupList, which closes it. Both append to the same adapter, so created groups come
 * first. Sending fills in the message and posts it as a sticky EventBus event for another
 * subscriber to deliver. The type extra ("type_zhuanfa" or any other value) sets the button text
 * and what happens after sending. shareType decides whether an image preview is shown, and name
 * labels the return button.
 */
package com.veltera.im.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.CommonUtil;
import com.veltera.im.Adapter.ChatGrouoListAdpter;
import com.veltera.im.Adapter.SelectedFriendListAdapter;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityShareGroupListBinding;
import com.veltera.im.model.ChatGroupList;
import com.veltera.im.utils.GlideLoader;
import com.veltera.im.utils.GsonUtils;
import com.veltera.im.utils.UnitUtils;
import com.veltera.im.view.RecycleViewDivider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class ShareGroupListActivity extends FitterBaseActivity implements ItemClickListener {

    private ActivityShareGroupListBinding mBinding;
    private ChatGrouoListAdpter groupAdpter;
    /**
     * Given to the adapter. loadMoreData appends to it, so the two group requests add to one list.
     */
    private List<ChatGroupList.DataBean> mList = new ArrayList<>();
    private ChatMessage chatMessage;
    /**
     * Empty defaults cover a start with no extras. When extras exist these take whatever getString
     * returns.
     */
    private String type = "", shareType = "",name= "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = getViewData(this, R.layout.activity_share_group_list);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            chatMessage = (ChatMessage) bundle.getSerializable("ChatMessage");
            type = bundle.getString("type");
            shareType = bundle.getString("shareType");
            name = bundle.getString("name");
        } else {
            // onCreate keeps going after this call, so the list setup and the group requests below
            // still run.
            onBackPressed();
        }

        groupAdpter = new ChatGrouoListAdpter(this, mList);
        groupAdpter.setOnItemClickListener(this);
        mBinding.groupChatList.setLayoutManager(new LinearLayoutManager(this));
        RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, UnitUtils.dip2px(this, 1), Color.parseColor("#fff6f6f6"));
        divider.setLeft(UnitUtils.dip2px(this, 20));
        mBinding.groupChatList.addItemDecoration(divider);
        mBinding.groupChatList.setNestedScrollingEnabled(false);
        mBinding.groupChatList.setAdapter(groupAdpter);

        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getCreateChatGroupList();

    }

    /**
     * Has no onBefore. Its onAfter closes the loading dialog opened by getCreateChatGroupList,
     * which ends the chained load.
     */
    private void getJoinChatGroupList() {
        SendRequest.getJoinChatGroupList(ImApplication.userInfo.token, ImApplication.userInfo.id, new StringCallback() {
            @Override
            public void onAfter(int id) {
                hideLoadingDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ShareGroupListActivity.this, "获取群组列表失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                ChatGroupList chatGroup = GsonUtils.parseJsonToBean(response, ChatGroupList.class);
                // Null or empty data adds nothing, so the list keeps whatever the other request
                // added.
                if (chatGroup.getData() != null && chatGroup.getData().size() > 0) {
                    groupAdpter.loadMoreData(chatGroup.getData());
                }
            }
        });
    }

    private void getCreateChatGroupList() {
        SendRequest.getCreateChatGroupList(ImApplication.userInfo.token, ImApplication.userInfo.id, new StringCallback() {

            @Override
            public void onBefore(Request request, int id) {
                showLoadingDialog();
            }

            @Override
            public void onAfter(int id) {
                // Chained from onAfter instead of onResponse, so joined groups are requested once
                // this call completes, whether or not it returned data.
                getJoinChatGroupList();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ShareGroupListActivity.this, "获取群组列表失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                ChatGroupList chatGroup = GsonUtils.parseJsonToBean(response, ChatGroupList.class);
                if (chatGroup.getData() != null && chatGroup.getData().size() > 0) {
                    groupAdpter.loadMoreData(chatGroup.getData());
                }
            }
        });
    }

    @Override
    public void onItemClick(Object item, int position) {
        // Wraps the group as a UserInfo with cgid as its id. sendMessageUsers later uses that id
        // as the message's touser.
        ChatGroupList.DataBean data = (ChatGroupList.DataBean) item;
        UserInfo user = new UserInfo();
        user.setName(data.getName());
        user.setIcon(data.getIcon());
        user.setId(String.valueOf(data.getCgid()));
        setShareMessageDialog(user,  chatMessage);
    }

    /**
     * Shows a confirm dialog for one recipient. It has a one-item grid for the group, an image
     * preview for image shares, and the message's content description. Only "type_zhuanfa" keeps
     * the layout's button text; every other type shows a share label. Send calls sendMessageUsers
     * and then cancels the dialog.
     */
    private void setShareMessageDialog(UserInfo userInfo, ChatMessage msg) {
        AlertDialog dialog = new AlertDialog.Builder(ShareGroupListActivity.this).create();
        dialog.setCancelable(true);
        dialog.show();

        Window window = dialog.getWindow();
        View view = window.getDecorView();
        // The window is styled and given its layout after show(), so this layout replaces the one
        // the AlertDialog sets up when shown.
        view.setBackgroundColor(getResources().getColor(R.color.transparent));
        window.setContentView(R.layout.view_share_messages_dialog_alert);
        RecyclerView recyclerView = window.findViewById(R.id.recyclerView);
        ImageView shareImage = window.findViewById(R.id.shareImage);
        if (shareType.equals("type_share_image")) {
            shareImage.setVisibility(View.VISIBLE);
            GlideLoader.LoderAvatar(getApplication(), msg.getUrl(), shareImage);
        }

        // Five columns, though the list only ever holds the single chosen group.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplication(), 5);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);

        List<UserInfo> userInfos = new ArrayList<>();
        userInfos.add(userInfo);

        recyclerView.setAdapter(new SelectedFriendListAdapter(this, userInfos));

        TextView content = window.findViewById(R.id.content);
        TextView cancel = window.findViewById(R.id.cancel);
        TextView sendMsg = window.findViewById(R.id.sendMsg);

        if (type.equals("type_zhuanfa")) {
            content.setText(msg.getContentDescr());
        } else {
            sendMsg.setText("分享");
            content.setText(msg.getContentDescr() + "");
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        sendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessageUsers(userInfo, msg);
                dialog.cancel();
            }
        });

    }

    /**
     * Changes the passed ChatMessage in place. The sender fields come from the current user and
     * the recipient fields from the chosen group. time is the current moment as "yyyy-MM-dd
     * HH:mm:ss". clientId is string concatenation of getStringToDate's result for that time and
     * the group id, so a result of 1000 with id "42" gives "100042". type is fixed to "group".
     */
    private void sendMessageUsers(UserInfo userInfo, ChatMessage cm) {
        showLoadingDialog("发送中...");
        cm.setMaster(getUserInfo().getId());
        cm.setFromuser(getUserInfo().getId());
        cm.setFromusernick(getUserInfo().getName());
        cm.setTouser(userInfo.id);
        cm.setTousernick(userInfo.name);
        cm.setAvatar(userInfo.icon);
        cm.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        cm.setClientId(CommonUtil.getStringToDate(cm.getTime()) + userInfo.id);
        cm.setType("group");
        cm.setUsername(getUserInfo().getId());
        cm.setNickname(getUserInfo().getName());
        cm.setUserIcon(getUserInfo().getIcon());
        cm.setMsgState("read");
        cm.setProgress("true");
        cm.setPrompt("false");
        cm.setSendMsgState("send_chatmessage");
        UniteUpdateDataModel model = new UniteUpdateDataModel();
        model.setKey("send_chatmessage");
        model.setValue(model.toJson(cm));
        // Sticky, so a subscriber that registers after this post still gets the send request.
        EventBus.getDefault().postSticky(model);

        // The loading dialog is closed right after posting, since the actual send happens wherever
        // the event is handled.
        finishActivity(ShareUserListActivity.class);
        hideLoadingDialog();
        UniteUpdateDataModel resultModel = new UniteUpdateDataModel();
        resultModel.setValue(resultModel.toJson(cm));
        // After the send event, a non-sticky result event is posted under a key chosen by type.
        // Forwards of "plugins" content and all non-forward shares show the success dialog; other
        // forwards just finish.
        if (type.equals("type_zhuanfa")) {
            resultModel.setKey("转发成功");
            EventBus.getDefault().post(resultModel);
            if (cm.getContentType().equals("plugins")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setShareSucceedDialog(userInfo);
                    }
                });
            } else {
                finish();
            }
        } else {
            resultModel.setKey("游戏分享成功");
            EventBus.getDefault().post(resultModel);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setShareSucceedDialog(userInfo);
                }
            });

        }

    }

    /**
     * Converts density to the 375 design width and shows a dialog that cannot be cancelled, so the
     * user must pick one of its two buttons. When name is not blank the game button reads "返回"
     * followed by name. That button finishes this screen. The app button opens MainActivity with
     * the group passed as userInfo, its type set to "group", and then finishes.
     */
    private void setShareSucceedDialog(UserInfo userInfo) {
        AutoSizeCompat.autoConvertDensity(getResources(), 375, true);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        View view = window.getDecorView();
        view.setBackgroundColor(getResources().getColor(R.color.transparent));
        window.setContentView(R.layout.view_share_succeed_dialog_alert);
        TextView game = window.findViewById(R.id.game);
        TextView app = window.findViewById(R.id.app);
        if (!CommonUtil.isBlank(name)){
            game.setText("返回"+name);
        }

        game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShareGroupListActivity.this, MainActivity.class);
                Bundle bundle = new Bundle();
                userInfo.setType("group");
                bundle.putSerializable("userInfo", userInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });
    }


    @Override
    public void onButtonClick(Object item, int position) {

    }
}
