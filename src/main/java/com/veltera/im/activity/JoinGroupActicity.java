/*
 * Lets the user join the chat group named by the "cgid" extra. onCreate loads the group info. The
 * response fills the header and, if the current user is already in the member list, opens the
 * group chat and closes this screen. The join button branches on the group's check flag. A value
 * of 0 joins directly and broadcasts a join notice through EventBus. Any other value opens a
 * dialog whose text is sent as an application to the group creator. groupInfo is set only by a
 * successful load and is read by the button, the join callback and the dialog.
 */
package com.veltera.im.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.asynchttp.APIUrls;
import com.misarex.callbacks.GenericsCallback;
import com.misarex.callbacks.StringCallback;
import com.misarex.sample_okhttp.JsonGenericsSerializator;
import com.misarex.utils.OkHttpUtils;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityJoinGroupActicityBinding;
import com.veltera.im.model.GroupInfoEntity;
import com.veltera.im.utils.GlideLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, and only configJoin is registered to it.
 */
public class JoinGroupActicity extends FitterBaseActivity implements View.OnClickListener {

    private ActivityJoinGroupActicityBinding mBinding;
    private String cgid;
    /**
     * Last successful group info response. It stays null until getGroupInfo succeeds.
     */
    private GroupInfoEntity groupInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityJoinGroupActicityBinding) getViewData(JoinGroupActicity.this,R.layout.activity_join_group_acticity);
        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        mBinding.configJoin.setOnClickListener(this);

        // Without extras the screen asks to close. Otherwise cgid drives both the initial load and
        // a direct join.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cgid = bundle.getString("cgid");
        } else {
            onBackPressed();
            return;
        }


        getGroupInfo();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.configJoin) {
            // A check value of 0 joins at once. Any other value requires an application through
            // the dialog.
            if (groupInfo.getData().getCheck() == 0) {
                // The current user's own id is passed as the uids argument, so the user adds
                // themself to the group.
                joinChatGroup(cgid, getUserInfo().getId());
            } else {
                setCheckJoinDialog();
            }
        }
    }


    private void getGroupInfo() {
        // GenericsCallback with JsonGenericsSerializator parses the body into GroupInfoEntity
        // before onResponse runs.
        SendRequest.loadChatGroupInfo(ImApplication.userInfo.token, cgid, new GenericsCallback<GroupInfoEntity>(new JsonGenericsSerializator()) {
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
                if (response.isSuccess()) {
                    mBinding.viewLayout.setVisibility(View.VISIBLE);
                    groupInfo = response;
                    GlideLoader.LoderAvatar(JoinGroupActicity.this, groupInfo.getData().getIcon(), mBinding.userIcon, 6);
                    mBinding.userName.setText(groupInfo.getData().getName());
                    // For example, eight members display as "(共8人)" (8 people in total).
                    mBinding.friendNum.setText("(共" + groupInfo.getData().getUserList().size() + "人)");
                    if (groupInfo.getData().getUserList().size() > 0) {
                        // Member ids are numeric and are compared as strings with the current
                        // user's id. On a match the user is already in the group: the chat screen
                        // opens with the group as its peer, this screen finishes, and return skips
                        // the rest.
                        for (GroupInfoEntity.DataBean.UserListBean userList : groupInfo.getData().getUserList()) {
                            if (String.valueOf(userList.getId()).equals(getUserInfo().getId())) {
                                UserInfo userInfo = new UserInfo();
                                userInfo.setName(groupInfo.getData().getName());
                                userInfo.setIcon(groupInfo.getData().getIcon());
                                userInfo.setId(String.valueOf(groupInfo.getData().getCgid()));
                                Intent intent = new Intent(JoinGroupActicity.this, IMChatActivity.class);
                                intent.putExtra("userInfo", userInfo);
                                // IMChatActivity learns that this is a group chat from the
                                // "chat_type" extra, because this UserInfo carries no type.
                                intent.putExtra("chat_type", "group");
                                startActivity(intent);
                                finish();
                                return;
                            }
                        }
                    }
                    mBinding.viewLayout.setVisibility(View.VISIBLE);
                } else {
                    // On failure groupInfo stays unset, so the join button has no group data to
                    // read.
                    ToastUtils.showShort(getApplication(), "" + response.getMsg());
                }

            }
        });
    }

    /**
     * Asks the server to add the given uids to cgid. On success it builds and broadcasts a local
     * join notice, then closes.
     */
    private void joinChatGroup(String cgid, String uids) {
        SendRequest.joinChatGroup(ImApplication.userInfo.token, cgid, uids, new StringCallback() {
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
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success")) {

                        // The notice's receiver is the group itself, built from groupInfo, so the
                        // group load must have succeeded first.
                        UserInfo userInfo = new UserInfo();
                        userInfo.setName(groupInfo.getData().getName());
                        userInfo.setIcon(groupInfo.getData().getIcon());
                        userInfo.setId("" + groupInfo.getData().getCgid());
                        userInfo.setType("group");
                        ChatMessage chatMessage = new ChatMessage();

                        String useName = getUserInfo().getName();

                        chatMessage.setSendMessagePersonnel(ImApplication.userInfo);
                        chatMessage.setReceiveMessagePersonnel(userInfo);
                        // As in the invitation flow, the client id is derived from the same
                        // second-resolution time string.
                        chatMessage.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                        chatMessage.setClientId(CommonUtil.getStringToDate(chatMessage.getTime()));
                        chatMessage.setType("group");
                        chatMessage.setContentType("notice");
                        chatMessage.setMsgState("read");
                        chatMessage.setProgress("true");
                        chatMessage.setPrompt("false");
                        // With the user name "A", the content reads "A邀请A加入了群聊" ("A invited A to
                        // join the group chat").
                        chatMessage.setContent(getUserInfo().getName() + "邀请" + useName + "加入了群聊");
                        // Produces {"type":9,"extra":"{\"title\":...}"}, with type as a number and
                        // the inner object stored as a string.
                        JSONObject entirObject = new JSONObject();
                        JSONObject objectData = new JSONObject();
                        objectData.put("title", chatMessage.getContent());
                        entirObject.put("type", 9);
                        entirObject.put("extra", objectData.toString());
                        chatMessage.setExtra(entirObject.toString());


                        UniteUpdateDataModel messageDataModel = new UniteUpdateDataModel();
                        messageDataModel.setKey("send_chatmessage");
                        messageDataModel.setValue(messageDataModel.toJson(chatMessage));
                        // Posted sticky under "send_chatmessage" so a subscriber that registers
                        // later can still send or store the notice.
                        EventBus.getDefault().postSticky(messageDataModel);

                        // A separate model with the same value is keyed "type_join" and posted as an
                        // ordinary event, which reaches only subscribers registered right now.
                        UniteUpdateDataModel joinDataModel = new UniteUpdateDataModel();
                        joinDataModel.setKey("type_join");
                        joinDataModel.setValue(joinDataModel.toJson(chatMessage));
                        EventBus.getDefault().post(joinDataModel);

                        finish();

                    } else {
                        String errorMsg = jsonObject.getString("msg");
                        // Errors here go through com.baselibrary.utils.ToastUtils, unlike the other
                        // toasts, which use baseim's ToastUtils.
                        com.baselibrary.utils.ToastUtils.show("" + errorMsg);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends a join application straight through OkHttpUtils. It posts the token, cgid, a fresh
     * clientId, the typed text as "info" and the creator's uid as "createrId".
     */
    private void joinCheckChatGroup(String cgid, String cgname, String cgicon, String cguid, String content) {


        // The clientId comes from the current time, formatted to seconds and converted by
        // CommonUtil.getStringToDate.
        String clientId = CommonUtil.getStringToDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date()));

        OkHttpUtils.post().url(APIUrls.URL_POST_CHAT_GROUP_JOINCHECK)
                .addParams("token", getUserInfo().getToken())
                .addParams("cgid", cgid)
                .addParams("clientId", clientId)
                .addParams("info", content)
                .addParams("createrId", cguid)
                .build().execute(new StringCallback() {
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
                    JSONObject json = new JSONObject(response);
                    if (json.getBoolean("success")) {
                        // On success it toasts 发送成功 (sent successfully) and closes. On failure it
                        // stays open and shows the server's message.
                        ToastUtils.showShort(getApplication(), "发送成功");
                        finish();
                    } else {
                        String errorMsg = json.getString("msg");
                        ToastUtils.showShort(getApplication(), "" + errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    private void setCheckJoinDialog() {

        // The dialog is shown before its window is customized. window.setContentView then replaces
        // the standard AlertDialog content with the custom layout.
        final AlertDialog dialog2 = new AlertDialog.Builder(this).create();
        dialog2.setCancelable(true);
        dialog2.show();
        Window window = dialog2.getWindow();
        // A transparent decor background lets the custom layout's own shape show without the
        // default dialog frame.
        window.getDecorView().setBackgroundColor(getResources().getColor(R.color.transparent));

        // Clearing these flags lets the text field take focus and receive the keyboard, which
        // SOFT_INPUT_STATE_VISIBLE then asks to show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        window.setContentView(R.layout.view_group_checkjoin_dialog_alert);

        // Views are looked up on the dialog window because the layout was installed there, not in
        // the activity.
        final TextView content = window.findViewById(R.id.content);
        final TextView cancel = window.findViewById(R.id.cancel);
        final TextView sendMsg = window.findViewById(R.id.sendMsg);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.cancel();
            }
        });

        sendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request is sent. The trimmed text becomes the
                // application message, and the group id and creator uid come from groupInfo.
                dialog2.cancel();
                joinCheckChatGroup(String.valueOf(groupInfo.getData().getCgid()), groupInfo.getData().getName(),
                        groupInfo.getData().getIcon(), String.valueOf(groupInfo.getData().getUid()), content.getText().toString().trim());
            }
        });


    }



}
