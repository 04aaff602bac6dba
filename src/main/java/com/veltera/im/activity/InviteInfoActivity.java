/*
 * Shows a group invitation passed in the launching intent and lets the user accept it. onCreate
 * reads the invitation JSON, the group id, the message id and the originating ChatMessage from the
 * extras, and fills the header. It then starts two independent requests: one fills the inviter's
 * name and avatar, the other fills a five-column grid of invited users. The accept button sends
 * the raw invitation JSON back to the server. On success, the original message is marked as
 * confirmed and a group notice is broadcast through sticky EventBus events before the screen
 * closes. Every callback reads fields set in onCreate, so those fields must be filled before any
 * request is started.
 */
package com.veltera.im.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.Adapter.UserListAdapter;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityInviteInfoBinding;
import com.veltera.im.model.UserListEntity;
import com.veltera.im.utils.GlideLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on FitterBaseActivity for the data-binding helper getViewData and for the loading dialog
 * shown around each request.
 */
public class InviteInfoActivity extends FitterBaseActivity {

    private static final String TAG = "InviteInfoActivity";
    private ActivityInviteInfoBinding mBinding;

    /**
     * Raw invitation JSON from the "inviteInfo" extra. It is kept as a string because consentJoin
     * sends it to the server unchanged.
     */
    private String strInviteInfo;
    /**
     * Comma-separated uid list taken from the invitation's "OtherList". The number of pieces gives
     * the friend count, and the whole string is sent to getSimpleUserList.
     */
    private String uidStr;
    private String name;
    private String GMid;
    /**
     * cgid and messageId come straight from the extras and are only forwarded to
     * applyJoinChatGroup.
     */
    private String cgid;
    private String messageId;
    /**
     * Chat message that carried the invitation. When it is absent, accepting still succeeds but no
     * local update or notice events are posted.
     */
    private ChatMessage message;

    private UserListAdapter userListAdapter;
    private GridLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityInviteInfoBinding) getViewData(this,R.layout.activity_invite_info);

        // Fake bold is applied through the title's Paint object rather than through a typeface.
        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);
        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The title bar's back arrow behaves exactly like the system back key.
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the invitation is not valid JSON, the JSONException is only printed, so uidStr
            // and the header texts are never set.
            try {
                strInviteInfo =  bundle.getString("inviteInfo");
                Log.e(TAG, "onCreate: "+strInviteInfo );
                cgid = bundle.getString("cgid");
                messageId = bundle.getString("messageId");
                message = (ChatMessage) bundle.getSerializable("message");
                JSONObject jsonObject = new JSONObject(strInviteInfo);
                uidStr = jsonObject.optString("OtherList");
                name = jsonObject.optString("name");
                GMid = jsonObject.optString("GMid");

                // For example, "12,34,56" splits into three pieces, so the label reads 邀请3位好友进群
                // (invite 3 friends into the group).
                String[] uids = uidStr.split(",");
                mBinding.friendNum.setText("邀请"+uids.length+"位好友进群");

                mBinding.inviteInfo.setText(jsonObject.optString("info"));
                // The invitation's "uid" identifies the inviter. Their profile arrives
                // asynchronously and fills the name and avatar.
                loadOtherUserInfo(jsonObject.optString("uid"));


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            onBackPressed();
        }

        // Fetches the invited users' profiles. The loading dialog covers the request from onBefore
        // to onAfter.
        getUserList();

        mBinding.consentJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consentJoin();
            }
        });

    }

    /**
     * 获取其他用户基本信息
     */
    public void loadOtherUserInfo(String otherUid) {
        // Network errors are ignored, so only a parsed response changes the view.
        SendRequest.loadOtherUserInfo(ImApplication.userInfo.token,
                otherUid, null, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String result, int i) {
                try {
                    JSONObject resultObject = new JSONObject(result);
                    // Expects a body like {"success":true,"user":{...}}. A missing key makes
                    // getBoolean or getJSONObject throw, and the catch below only logs it.
                    if (resultObject.getBoolean("success")) {
                        JSONObject dataObject = resultObject.getJSONObject("user");
                        UserInfo userInfo = UserInfo.getInstanceFromJson(dataObject);
                        // View changes go through runOnUiThread, so they are safe whichever thread
                        // delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.userName.setText(""+userInfo.getName());
                                GlideLoader.LoderAvatar(getApplication(), userInfo.getIcon(), mBinding.userIcon);
                            }
                        });
                    } else {
                        // On failure the server's "msg" text is toasted. If "msg" is missing,
                        // getString throws and the catch swallows it.
                        String errorMsg = resultObject.getString("msg");
                        ToastUtils.showShort(getApplication(), "" + errorMsg);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Loads basic profiles for every uid in uidStr with one request. Gson maps the body onto
     * UserListEntity.
     */
    private void getUserList() {
        SendRequest.getSimpleUserList(ImApplication.userInfo.token, uidStr, new StringCallback() {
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
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                UserListEntity userList = gson.fromJson(response, UserListEntity.class);
                // The entity's success flag decides between building the grid and toasting the
                // server message.
                if (userList.isSuccess()) {
                    initUserList(userList);
                } else {
                    ToastUtils.showShort(getApplication(), "" + userList.getMsg());
                }

            }
        });

    }

    /**
     * Accepts the invitation by posting the unparsed invitation JSON together with cgid and
     * messageId.
     */
    private void consentJoin(){
        SendRequest.applyJoinChatGroup(ImApplication.userInfo.token, strInviteInfo, cgid, messageId, new StringCallback() {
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
                    JSONObject resultObject = new JSONObject(response);
                    if (resultObject.getBoolean("success")) {
                        // The server's "data" text becomes the content of the group notice built
                        // below.
                        String msg = resultObject.optString("data");
                        resultObject.optString("code");

                        if (message !=null){
                            // Appends 已确认 (confirmed) to the existing text, so the invitation
                            // bubble shows it was accepted.
                            message.setContent(message.getContent()+"已确认");
                            //消息修改
                            UniteUpdateDataModel messageDataModel = new UniteUpdateDataModel();
                            // Sticky event keyed "updata_Local_data" carries the edited message as
                            // JSON. Because it is sticky, a subscriber that registers later still
                            // receives it.
                            messageDataModel.setKey("updata_Local_data");
                            messageDataModel.setValue(messageDataModel.toJson(message));
                            EventBus.getDefault().postSticky(messageDataModel);

                            // Builds a group notice from the current user. The receiver is the
                            // invitation's sender id, with type "group".
                            ChatMessage chatMessage = new ChatMessage();
                            chatMessage.setSendMessagePersonnel(ImApplication.userInfo);
                            UserInfo userInfo = new UserInfo();
                            userInfo.setName(message.getFromusernick());
                            userInfo.setIcon(message.getUserIcon());
                            userInfo.setId(message.getFromuser());
                            userInfo.setType("group");
                            chatMessage.setReceiveMessagePersonnel(userInfo);
                            // The time is formatted to whole seconds, and the client id is derived
                            // from that same string by CommonUtil.getStringToDate.
                            chatMessage.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                            chatMessage.setClientId(CommonUtil.getStringToDate(chatMessage.getTime()));
                            chatMessage.setType("group");
                            chatMessage.setContentType("notice");
                            chatMessage.setMsgState("read");
                            chatMessage.setProgress("true");
                            chatMessage.setPrompt("false");
                            chatMessage.setContent(msg);
                            // Produces {"type":"9","extra":"{\"title\":...}"}. The inner object is
                            // stored as a string, so the title is JSON-encoded twice.
                            JSONObject entirObject  = new JSONObject();
                            JSONObject objectData  = new JSONObject();
                            objectData.put("title",chatMessage.getContent());
                            entirObject.put("type","9");
                            entirObject.put("extra",objectData.toString());
                            chatMessage.setExtra(entirObject.toString());
                            chatMessage.setSendMsgState("send_chatmessage");


                            // A second sticky event keyed "send_chatmessage", matching the
                            // notice's send state, hands the notice to whichever subscriber sends
                            // or stores chat messages.
                            UniteUpdateDataModel config = new UniteUpdateDataModel();
                            config.setKey("send_chatmessage");
                            config.setValue(config.toJson(chatMessage));
                            EventBus.getDefault().postSticky(config);
                        }

                        // Closes after any successful response, whether or not a message was
                        // passed in. A failure keeps the screen open and shows the toast.
                        finish();
                    } else {
                        String errorMsg = resultObject.getString("msg");
                        ToastUtils.showShort(getApplication(), "" + errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The grid is only built for a non-empty list. With no users, the RecyclerView gets neither a
     * layout manager nor an adapter.
     */
    private void initUserList(UserListEntity data) {

        if (data.getData().size() > 0) {

            // Five columns laid out vertically, with the overscroll glow turned off.
            layoutManager = new GridLayoutManager(getApplication(), 5);

            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            mBinding.recyclerView.setLayoutManager(layoutManager);
            mBinding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

            userListAdapter = new UserListAdapter(this);
            mBinding.recyclerView.setAdapter(userListAdapter);

            userListAdapter.refreshData(data.getData());

        }

    }


}
