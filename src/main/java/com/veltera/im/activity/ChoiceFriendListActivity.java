/*
 * Lets the user pick contacts from a friend list or a group's member list for one of several modes
 * chosen by the "type" intent extra: removing group members, inviting friends into a group,
 * sending a name card, choosing a red-packet target, starting a group audio or video call,
 * mentioning members, or handing over group ownership. onCreate reads the mode, fills the shared
 * list from the friends endpoint or from group member data, and wires up search, sidebar letter
 * jumps and item clicks. onItemClick rebuilds selectedFriends from the check flags held in list.
 * The title bar's right button then acts on that selection through a network call, an EventBus
 * post or a new activity, and most branches end with finish().
 */
package com.veltera.im.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.veltera.im.Adapter.ChoiceFriendListAdpter;
import com.veltera.im.Adapter.SelectedFriendListAdapter;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityChoiceFriendListBinding;
import com.veltera.im.manager.DialogManager;
import com.veltera.im.manager.RecycleViewManager;
import com.veltera.im.model.GroupInfoEntity;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.view.FriendCardDialog;
import com.veltera.im.view.SidebarTemp;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceFriendListActivity extends FitterBaseActivity implements SidebarTemp.OnTouchingLetterChangedListener, ItemClickListener, CustomClickEvents {
    private static final String TAG = "ChoiceFriendListActivit";
    private ActivityChoiceFriendListBinding mBinding;
    private ChoiceFriendListAdpter friendsAdapter;
    /**
     * Backing list shown by friendsAdapter and handed to the sidebar for letter lookup; the load
     * methods append to it, sort it with the UserInfo comparator and then refresh the views.
     */
    private List<UserInfo> list = new ArrayList<>();
    /**
     * Prefix-match results, cleared and rebuilt on every change to the search text so earlier
     * matches never linger.
     */
    private List<UserInfo> searchList = new ArrayList<>();
    /**
     * Current selection, rebuilt from scratch by onItemClick on each click; in group audio and
     * video modes the current user is always its first entry.
     */
    private List<UserInfo> selectedFriends = new ArrayList<>();
    private SelectedFriendListAdapter selectedAdapter;
    /**
     * Group data, taken from the "groupInfo" extra or loaded from the server; joining, removal,
     * ownership transfer and the approval dialog all read its cgid and uid, so those actions need
     * it to be set first.
     */
    private GroupInfoEntity groupInfo;
    /**
     * Mode string from the intent; onCreate, the right-button handler, onItemClick and the success
     * callbacks all branch on it.
     */
    private String type;
    /**
     * Created on the first name-card confirm and reused after that; this activity is registered as
     * its click handler, so its send action comes back through Click.
     */
    private FriendCardDialog friendCardDialog;
    /**
     * Recipient of the name card, read from the "userInfo" extra in namecard mode.
     */
    private UserInfo mUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityChoiceFriendListBinding) getViewData(this, R.layout.activity_choice_friend_list);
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
                // This listener only runs after the user taps, so type has been assigned by then;
                // each branch checks the selection size it needs before acting.
                if (ChoiceFriendListActivity.this.type.equals("type_exit")) {
                    if (selectedFriends.size() > 0) {
                        exitUserList();

                    } else {
                        // Removal needs at least one picked member; with none, the user is
                        // prompted and no request is sent.
                        ToastUtils.show("选择好友");
                    }

                } else if (ChoiceFriendListActivity.this.type.equals("type_join")) {
                    if (selectedFriends.size() > 0) {
                        //验证开关 只验证非群主
                        if (getUserInfo().getId().equals(String.valueOf(groupInfo.getData().getUid()))) {
                            joinChatGroup();
                        } else {
                            // For a non-owner, a check value of 0 lets the join request go
                            // straight to the server; any other value opens setCheckJoinDialog,
                            // which posts a notice instead of calling the join endpoint.
                            if (groupInfo.getData().getCheck() == 0) {
                                joinChatGroup();
                            } else {
                                setCheckJoinDialog();
                            }
                        }
                    } else {
                        ToastUtils.show("选择好友");
                    }
                } else if (ChoiceFriendListActivity.this.type.equals("namecard")) {
                    if (selectedFriends.size() == 0) {
                        ToastUtils.show("请选择");
                        return;
                    }
                    // Single-select modes keep at most one friend in selectedFriends, so the first
                    // entry is the chosen one.
                    UserInfo userInfo = selectedFriends.get(0);

                    if (friendCardDialog == null) {
                        friendCardDialog = new FriendCardDialog(ChoiceFriendListActivity.this, mUserInfo);
                        friendCardDialog.setCustomClickEvents(ChoiceFriendListActivity.this);
                    }
                    // updata swaps the newly chosen friend into the reused dialog before it is
                    // shown again.
                    friendCardDialog.updata(userInfo);
                    friendCardDialog.show();
                } else if (ChoiceFriendListActivity.this.type.equals("red")) {
                    if (selectedFriends.size() == 0) {
                        ToastUtils.show("请选择");
                        return;
                    }
                    UserInfo userInfo = selectedFriends.get(0);
                    UniteUpdateDataModel model = new UniteUpdateDataModel();
                    model.setKey("red");
                    // The chosen user reaches subscribers under the "red" key as its toString()
                    // form, not as an object.
                    model.setValue(userInfo.toString());
                    EventBus.getDefault().post(model);
                    finish();
                } else if (ChoiceFriendListActivity.this.type.equals("group_audio")) {
                    // The current user is already in selectedFriends in this mode, so a size of 1
                    // means nobody else was picked; two entries is the minimum for a call.
                    if (selectedFriends.size() <= 1) {
                        ToastUtils.show("请选择");
                        return;
                    }
                    Intent intent1 = new Intent(ChoiceFriendListActivity.this, VoiceChatActivity.class);
                    // The list goes out as a Serializable extra and still holds the current user
                    // along with the picked friends.
                    intent1.putExtra("userList", (Serializable) selectedFriends);
                    intent1.putExtra("type", ChoiceFriendListActivity.this.type);
                    startActivity(intent1);
                    finish();
                } else if (ChoiceFriendListActivity.this.type.equals("group_video")) {
                    if (selectedFriends.size() <= 1) {
                        ToastUtils.show("请选择");
                        return;
                    }
                    Intent intent = new Intent(ChoiceFriendListActivity.this, VideoGroupActivity.class);
                    intent.putExtra("userList", (Serializable) selectedFriends);
                    // The video screen is started with the fixed type "group_voice_send", while
                    // the audio branch passes this mode's own type string.
                    intent.putExtra("type", "group_voice_send");
                    startActivity(intent);
                    finish();
                } else if (ChoiceFriendListActivity.this.type.equals("@friend")) {
                    if (selectedFriends.size() == 0) {
                        ToastUtils.show("请选择");
                        return;
                    }
                    UniteUpdateDataModel model = new UniteUpdateDataModel();
                    model.setKey("@friend");
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("userList", selectedFriends);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    model.setValue(jsonObject.toString());
                    // Posted as a sticky event, so a subscriber that registers after this activity
                    // finishes still receives the mention list.
                    EventBus.getDefault().postSticky(model);
                    finish();
                } else if (ChoiceFriendListActivity.this.type.equals("type_group_creater")) {
                    if (selectedFriends.size() == 0) {
                        ToastUtils.show("请选择");
                        return;
                    }
                    final UserInfo userInfo = selectedFriends.get(0);

                    // Ownership transfer needs an explicit confirm; only the right button calls
                    // gainCreaterToOther, passing the group's cgid and the chosen user's id.
                    DialogManager.ShowConfirmDialog(ChoiceFriendListActivity.this, "确定选择 " + userInfo.getName() + " 为新群主,你将自动放弃群主身份", "取消", "确认", new DialogManager.Listener() {
                        @Override
                        public void onItemLeft() {

                        }

                        @Override
                        public void onItemRight() {

                            gainCreaterToOther(String.valueOf(groupInfo.getData().getCgid()), userInfo.getId());
                        }
                    });
                }


            }
        });


        // The sidebar writes the touched letter into floatingHeader and reports it back through
        // onTouchingLetterChanged.
        mBinding.sidebar.setOnTouchingLetterChangedListener(this);
        mBinding.sidebar.setTextView(mBinding.floatingHeader);
        mBinding.friendList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.friendList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter is built over the same list instance that the load methods fill later, so
        // they change list in place and then refresh.
        friendsAdapter = new ChoiceFriendListAdpter(this, list);
        mBinding.friendList.setAdapter(friendsAdapter);
        friendsAdapter.setOnItemClickListener(this);
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each keystroke rebuilds the results. An empty query shows the full list again. A
                // non-empty query keeps the names that begin with it, case-sensitively, and sorts
                // them again; typing "Li" keeps "Lisa" and "Lin" but drops "Ali".
                searchList.clear();
                if (charSequence != null) {
                    String reg = charSequence.toString();
                    if (charSequence.toString().equals("")) {
                        friendsAdapter.refreshData(list);
                    } else {
                        // With an empty list nothing is refreshed, so the adapter keeps whatever
                        // it showed before.
                        if (list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                UserInfo userInfo = list.get(i);
                                if (userInfo.getName().startsWith(reg)) {
                                    searchList.add(userInfo);
                                }
                            }
                            // A fresh UserInfo serves as the Comparator, the same one the load
                            // methods use, so search results follow the same order as the full
                            // list.
                            Collections.sort(searchList, new UserInfo());
                            friendsAdapter.refreshData(searchList);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The horizontal strip shares the selectedFriends instance; onItemClick refreshes it after
        // each change.
        selectedAdapter = new SelectedFriendListAdapter(this, selectedFriends);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplication());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.selectedList.setLayoutManager(layoutManager);
        mBinding.selectedList.setAdapter(selectedAdapter);
        if (CommonUtil.isBlank(getIntent().getStringExtra("type"))) {
            finish();
            return;
        }
        type = getIntent().getStringExtra("type");
        // Removal mode lists the group's own members from the "groupInfo" extra and hides the
        // letter sidebar.
        if (type.equals("type_exit")) {
            mBinding.titlebar.getTitleView().setText("删除成员");
            friendsAdapter.setivStateRight("type_exit");
            if (!CommonUtil.isBlank(getIntent().getSerializableExtra("groupInfo"))) {
                groupInfo = (GroupInfoEntity) getIntent().getSerializableExtra("groupInfo");
                getGroupUserList(groupInfo.getData().getUserList());
                mBinding.sidebar.setVisibility(View.GONE);
            } else {
                finish();
            }
        } else if (type.equals("type_join")) {
            // Join mode shows the full friend list; groupInfo is stored first so that
            // getFriendsList can mark friends who are already members with check 3.
            mBinding.titlebar.getTitleView().setText("选择联系人");
            if (!CommonUtil.isBlank(getIntent().getSerializableExtra("groupInfo"))) {
                groupInfo = (GroupInfoEntity) getIntent().getSerializableExtra("groupInfo");
            } else {
                finish();
            }
            getFriendsList();
        } else if (type.equals("namecard")) {
            // Name-card mode turns on the sidebar's search flag and keeps the "userInfo" extra as
            // the card's recipient.
            mBinding.sidebar.isSearch(true);
            mBinding.titlebar.getTitleView().setText("选择朋友");
            mUserInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
            getFriendsList();
        } else if (type.equals("red")) {
            mBinding.titlebar.getTitleView().setText("选择朋友");
            // The "userInfo" extra's id is used as the group id to load the chat's members from
            // the server, and those members then fill the list.
            UserInfo ChatFriend = (UserInfo) getIntent().getSerializableExtra("userInfo");
            SendRequest.loadChatGroupInfo(ImApplication.userInfo.token, ChatFriend.getId(), new GenericsCallback<GroupInfoEntity>(new JsonGenericsSerializator()) {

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
                public void onResponse(GroupInfoEntity response, int id) {
                    // On success the members fill the picker through getGroupUserList, which
                    // leaves out the current user; on failure the response's msg is shown.
                    if (response.isSuccess()) {
                        groupInfo = response;
                        if (groupInfo != null && groupInfo.getData().getUserList() != null) {
                            getGroupUserList(groupInfo.getData().getUserList());
                        }

                    } else {
                        ToastUtils.showShort(ChoiceFriendListActivity.this.getApplication(), "" + response.getMsg());
                    }

                }
            });
        } else if (type.equals("group_audio") || type.equals("group_video")) {
            // Audio and video modes read the "ChatFriend" extra, not "userInfo", and fill list
            // directly instead of going through getGroupUserList.
            UserInfo ChatFriend = (UserInfo) getIntent().getSerializableExtra("ChatFriend");
            list.clear();

            SendRequest.loadChatGroupInfo(ImApplication.userInfo.getToken(), ChatFriend.getId(), new GenericsCallback<GroupInfoEntity>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(GroupInfoEntity response, int id) {
                    if (response.isSuccess()) {
                        groupInfo = response;
                        if (groupInfo != null && groupInfo.getData().getUserList() != null) {
                            for (int i = 0; i < groupInfo.getData().getUserList().size(); i++) {
                                GroupInfoEntity.DataBean.UserListBean UserListBean = groupInfo.getData().getUserList().get(i);
                                UserInfo userInfo = new UserInfo();
                                userInfo.setId(UserListBean.getId() + "");
                                userInfo.setName(UserListBean.getName());
                                userInfo.setIcon(UserListBean.getIcon());
                                // The current user stays in this list but is marked check 3, the
                                // same value join mode gives existing members.
                                if (userInfo.getId().equals(ImApplication.userInfo.getId())) {
                                    userInfo.setCheck(3);
                                }
                                list.add(userInfo);
                            }
                            // Entries added here are not sorted and get no initial letter before
                            // they are handed to the sidebar.
                            mBinding.sidebar.setdataUseList(list);
                            friendsAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
            // Puts the current user into the selection right away, before the response arrives;
            // onItemClick adds them again on every rebuild.
            selectedFriends.add(ImApplication.userInfo);
        } else if (type.equals("@friend")) {
            // Mention mode loads the chat's members the same way red mode does, with the same
            // callback body.
            UserInfo ChatFriend = (UserInfo) getIntent().getSerializableExtra("userInfo");
            SendRequest.loadChatGroupInfo(ImApplication.userInfo.token, ChatFriend.getId(), new GenericsCallback<GroupInfoEntity>(new JsonGenericsSerializator()) {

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
                public void onResponse(GroupInfoEntity response, int id) {
                    if (response.isSuccess()) {
                        groupInfo = response;
                        if (groupInfo != null && groupInfo.getData().getUserList() != null) {
                            getGroupUserList(groupInfo.getData().getUserList());

                        }

                    } else {
                        ToastUtils.showShort(ChoiceFriendListActivity.this.getApplication(), "" + response.getMsg());
                    }

                }
            });
        } else if (type.equals("type_group_creater")) {
            // Ownership transfer lists members from the passed-in groupInfo; getGroupUserList
            // leaves out the current user, so they cannot be picked.
            mBinding.titlebar.getTitleView().setText("选择联系人");
            if (!CommonUtil.isBlank(getIntent().getSerializableExtra("groupInfo"))) {
                groupInfo = (GroupInfoEntity) getIntent().getSerializableExtra("groupInfo");
                getGroupUserList(groupInfo.getData().getUserList());
            } else {
                finish();
            }
        }
    }

    /**
     * Posts the token, the group id and the new owner's id to the transfer endpoint. On success it
     * returns RESULT_OK to the launching activity and finishes; on failure it shows the server's
     * msg. A network error only hides the loading dialog, through onAfter.
     */
    private void gainCreaterToOther(String chatGroupID, String uid) {
        OkHttpUtils.post()
                .url(APIUrls.URL_POST_CHAT_GROUP_GAINCREATER)
                .addParams("token", getUserInfo().getToken())
                .addParams("cgid", chatGroupID)
                .addParams("uid", uid)
                .build()
                .execute(new StringCallback() {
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
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getBoolean throws JSONException when "success" is missing; that
                            // lands in the catch and leaves the screen open.
                            boolean success = jsonObject.getBoolean("success");
                            if (success) {
                                ToastUtils.showShort(getApplication(), "转让成功");
                                setResult(RESULT_OK);
                                finish();

                            } else {
                                String msg = jsonObject.getString("msg");
                                ToastUtils.showShort(getApplication(), "" + msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Used when the group requires approval. Confirming builds a group notice that carries the
     * inviter, the comma-joined ids of the picked friends, the owner's uid and the text from the
     * content view. It hands the notice to the chat layer as a sticky "send_notice" event and does
     * not call the join endpoint.
     */
    private void setCheckJoinDialog() {
        Log.e(TAG, "setCheckJoinDialog: " );
        final AlertDialog dialog = new AlertDialog.Builder(ChoiceFriendListActivity.this).create();
        dialog.setCancelable(true);
        // The window is configured after show(); setContentView here replaces the dialog's whole
        // layout with the custom view.
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setBackgroundColor(getResources().getColor(R.color.transparent));
        // Clearing these flags lets the custom layout's views take focus and bring up the soft
        // keyboard, which an AlertDialog without its own text field blocks.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.view_group_checkjoin_dialog_alert);
        // Read when the user confirms, so the notice carries the text the view holds at that
        // moment.
        final TextView dialog_title = window.findViewById(R.id.content);
        TextView cancel = window.findViewById(R.id.cancel);
        TextView sendMsg = window.findViewById(R.id.sendMsg);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();

            }
        });

        sendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the message is built; any exception while building it
                // is swallowed and the activity stays open.
                dialog.cancel();

                try {
                    // The receiver is the group itself, modelled as a UserInfo whose id is the
                    // group's cgid and whose type is "group".
                    UserInfo userInfo = new UserInfo();
                    userInfo.setName(groupInfo.getData().getName());
                    userInfo.setIcon(groupInfo.getData().getIcon());
                    userInfo.setId(groupInfo.getData().getCgid() + "");
                    userInfo.setType("group");

                    ChatMessage message = new ChatMessage();
                    String selectedId = "";
                    // Ids are joined with a trailing comma, which the next step drops: ids 7 and
                    // 12 give "7,12". This dialog is opened only when selectedFriends is
                    // non-empty, so there is always a comma to remove.
                    for (UserInfo info : selectedFriends) {
                        selectedId = selectedId + info.getId() + ",";
                    }
                    selectedId = selectedId.substring(0, selectedId.length() - 1);

                    message.setSendMessagePersonnel(ImApplication.userInfo);//发送人
                    message.setReceiveMessagePersonnel(userInfo);//接受信息的人
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    message.setTime(dateFormat.format(new Date()));
                    // The client id is derived from the formatted send time through
                    // getStringToDate.
                    message.setClientId(com.baselibrary.utils.CommonUtil.getStringToDate(message.getTime()));
                    message.setType("group");
                    message.setContentType("notice");
                    message.setMsgState("read");
                    message.setProgress("true");
                    message.setPrompt("false");


                    // The content line counts the invitees; with three picked friends it reads
                    // "<name>想邀请3位朋友加入了群聊".
                    message.setContent(getUserInfo().getName() + "想邀请" + selectedFriends.size() + "位朋友加入了群聊");

                    JSONObject jsonObject = new JSONObject();
                    JSONObject extra = new JSONObject();
                    extra.put("uid", getUserInfo().getId() );
                    extra.put("name", getUserInfo().getName());
                    extra.put("OtherList", selectedId);
                    extra.put("GMid", groupInfo.getData().getUid());
                    extra.put("info", dialog_title.getText().toString().trim());
                    extra.put("state", "0");

                    jsonObject.put("type", 16);
                    // extra is stored as a JSON string inside the outer object rather than as a
                    // nested object, so readers must parse it a second time.
                    jsonObject.put("extra", extra.toString());

                    message.setExtra(jsonObject.toString());

                    UniteUpdateDataModel modelsticky = new UniteUpdateDataModel();
                    modelsticky.setKey("send_notice");
                    modelsticky.setValue(modelsticky.toJson(message));

                    EventBus.getDefault().postSticky(modelsticky);
                    finish();
                } catch (Exception e) {
                    e.getMessage();
                }



            }
        });
    }

    //加群
    private void joinChatGroup() {
        // The id string starts with the current user's id and then adds each picked friend: own id
        // 5 with friends 7 and 12 gives "5,7,12". This string goes to the join endpoint together
        // with the group's cgid.
        String join_users = ImApplication.userInfo.id;
        for (UserInfo info : selectedFriends) {
            join_users = join_users + "," + info.id;
        }
        SendRequest.joinChatGroup(ImApplication.userInfo.token, String.valueOf(groupInfo.getData().getCgid()), join_users, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                showLoadingDialog();
            }

            @Override
            public void onAfter(int id) {
                ChoiceFriendListActivity.this.hideLoadingDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(getApplication(), R.string.str_request_error);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.getBoolean("success");
                    // On success a group notice naming the invited friends is built and posted as
                    // a sticky "send_chatmessage" event. The same model object is then re-keyed
                    // with type and posted again as a normal event before the activity finishes.
                    if (success) {
                        UserInfo userInfo = new UserInfo();
                        userInfo.setName(groupInfo.getData().getName());
                        userInfo.setIcon(groupInfo.getData().getIcon());
                        userInfo.setId(groupInfo.getData().getCgid() + "");
                        userInfo.setType("group");

                        ChatMessage message = new ChatMessage();
                        String selectedId = "";
                        // Names are joined here instead of ids, for example "Ann,Bob", to form the
                        // readable content line; the caller guarantees at least one entry, so the
                        // trailing comma is always there to cut.
                        for (UserInfo info : selectedFriends) {
                            selectedId = selectedId + info.getName() + ",";
                        }
                        selectedId = selectedId.substring(0, selectedId.length() - 1);
                        message.setSendMessagePersonnel(ImApplication.userInfo);//发送人
                        message.setReceiveMessagePersonnel(userInfo);//接受信息的人
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        message.setTime(dateFormat.format(new Date()));
                        message.setClientId(com.baselibrary.utils.CommonUtil.getStringToDate(message.getTime()));
                        message.setType("group");
                        message.setContentType("notice");
                        message.setMsgState("read");
                        message.setProgress("true");
                        message.setPrompt("false");


                        message.setContent(getUserInfo().getName() + "邀请" + selectedId + "加入了群聊");

                        JSONObject jsonObject1 = new JSONObject();
                        JSONObject extra = new JSONObject();
                        // The notice's extra holds only a title, equal to the message content.
                        extra.put("title", message.getContent());

                        jsonObject1.put("type", 9);
                        jsonObject1.put("extra", extra.toString());

                        message.setExtra(jsonObject1.toString());

                        UniteUpdateDataModel modelsticky = new UniteUpdateDataModel();
                        modelsticky.setKey("send_chatmessage");
                        modelsticky.setValue(modelsticky.toJson(message));

                        EventBus.getDefault().postSticky(modelsticky);
                        UniteUpdateDataModel model = new UniteUpdateDataModel();
                        model.setKey(type);
                        model.setValue(modelsticky.getValue());
                        EventBus.getDefault().post(model);
                        finish();
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.show("" + msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //删除群人
    private void exitUserList() {
        // Each id is prefixed with a comma and the leading comma is cut off, so friends 7 and 12
        // give ",7,12" and then "7,12". The right-button handler calls this only with a non-empty
        // selection.
        String exit_users = "";
        for (UserInfo info : selectedFriends) {
            exit_users = exit_users + "," + info.id;
        }
        exit_users = exit_users.substring(1, exit_users.length());
        SendRequest.exitUserList(ImApplication.userInfo.token, String.valueOf(groupInfo.getData().getCgid()), exit_users, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                ChoiceFriendListActivity.this.showLoadingDialog();
            }

            @Override
            public void onAfter(int id) {
                ChoiceFriendListActivity.this.hideLoadingDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        UniteUpdateDataModel model = new UniteUpdateDataModel();
                        // On success subscribers get an event keyed by the mode with no value set,
                        // followed by a toast and finish.
                        model.setKey(type);
                        EventBus.getDefault().post(model);
                        ToastUtils.show("删除成功");
                        finish();
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.show("" + msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Turns server member beans into UserInfo entries and gives each an initial letter for the
     * sidebar. Entries whose id is -1 or 0, and the current user, are skipped. It appends without
     * clearing list, then sorts with the UserInfo comparator and refreshes both the sidebar and
     * the adapter.
     */
    private void getGroupUserList(List<GroupInfoEntity.DataBean.UserListBean> userList) {
        for (GroupInfoEntity.DataBean.UserListBean userInfo : userList) {
            UserInfo user = new UserInfo();
            user.setId(String.valueOf(userInfo.getId()));
            user.setName(userInfo.getName());
            user.setIcon(userInfo.getIcon());
            CommonUtil.setUserInitialLetter(user);
            if (userInfo.getId() != -1 && userInfo.getId() != 0 && !String.valueOf(userInfo.getId()).equals(ImApplication.userInfo.id)) {
                list.add(user);
            }
        }
        Collections.sort(list, new UserInfo());
        mBinding.sidebar.setdataUseList(list);
        friendsAdapter.refreshData(list);
    }


    /**
     * The friends response is wrapped twice: an outer success flag, then a data object with its
     * own success flag and a data array of friends. Each friend is parsed, given its initial
     * letter and appended to list. The list is then sorted and pushed to the sidebar and the
     * adapter.
     */
    private void getFriendsList() {
        SendRequest.getFriendsList(ImApplication.userInfo.token, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                showLoadingDialog();
            }

            @Override
            public void onAfter(int id) {
                ChoiceFriendListActivity.this.hideLoadingDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        if (success) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            boolean success1 = object.getBoolean("success");
                            if (success1) {
                                JSONArray array = object.getJSONArray("data");
                                int length = array.length();
                                // An empty array leaves list, the sidebar and the adapter
                                // untouched.
                                if (length > 0) {
                                    for (int i = 0; i < length; i++) {
                                        JSONObject jb = array.optJSONObject(i);
                                        UserInfo instance = UserInfo.getInstanceFromJson(jb);
                                        CommonUtil.setUserInitialLetter(instance);
                                        list.add(instance);

                                        // groupInfo is set in join mode but not in namecard mode,
                                        // so only join mode marks friends who are already in the
                                        // group with check 3.
                                        if (groupInfo != null && groupInfo.getData().getUserList().size() > 0) {
                                            for (GroupInfoEntity.DataBean.UserListBean usetInfo : groupInfo.getData().getUserList()) {
                                                if (String.valueOf(usetInfo.getId()).equals(instance.id)) {
                                                    instance.setCheck(3);
                                                }
                                            }

                                        }
                                    }
                                    Collections.sort(list, new UserInfo());
                                    mBinding.sidebar.setdataUseList(list);
                                    friendsAdapter.refreshData(list);
                                }
                            }
                        } else {
                            ToastUtils.show(jsonObject.getString("msg"));
                        }
                    } else {
                        ToastUtils.show(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A missing key or malformed body ends here; the list stays as it was and the
                    // loading dialog is still hidden by onAfter.
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onTouchingLetterChanged(String s) {
        // Scans the adapter's shown list (the full list or the search results) from the end and
        // scrolls on every match, so in a sorted list the last scroll goes to the first entry with
        // that letter; "B" entries at 3, 4 and 5 scroll to 5, then 4, then 3.
        List<UserInfo> shown = friendsAdapter.getmList();
        if (shown != null && shown.size() > 0) {
            for (int i = shown.size() - 1; i >= 0; i--) {
                UserInfo listBean = shown.get(i);
                if (listBean.getInitialLetter().equals(s)) {
                    RecycleViewManager.smoothMoveToPosition1(mBinding.friendList, i);
                }
            }
        }
    }


    /**
     * Callback registered on FriendCardDialog. For the "名片发送" tag it sends the selected friend's
     * name card to mUserInfo as a sticky "send_chatmessage" event. If the clicked view's tag holds
     * text, it sends that text as a second plain message. Then it finishes.
     */
    @Override
    public void Click(View view, String tag) {
        if (tag.equals("名片发送")) {
            UserInfo userInfo = selectedFriends.get(0);
            ChatMessage chatMessage = new ChatMessage();
            chatMessage.setContent(userInfo.getName());
            chatMessage.setUrl(userInfo.getIcon());
            // The card's extra carries the friend's name, icon and user id as JSON, next to the
            // "nameCard" content type.
            JSONObject json = new JSONObject();
            try {
                json.put("content", chatMessage.content);
                json.put("icon", chatMessage.getUrl());
                json.put("uid", userInfo.getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            chatMessage.setExtra(json.toString());
            chatMessage.setContentType("nameCard");
            chatMessage.setSendMessagePersonnel(ImApplication.userInfo);//发送人
            chatMessage.setReceiveMessagePersonnel(mUserInfo);//接受信息的人
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            chatMessage.setTime(dateFormat.format(new Date()));
            // The random 0–999 suffix is joined to the time-based id as text, not added to it: a
            // base "T" and a draw of 42 give "T42".
            String clientid = com.baselibrary.utils.CommonUtil.getStringToDate(chatMessage.getTime()) + (int) (Math.random() * 1000);
            chatMessage.setMsgState("read");
            chatMessage.setProgress("true");
            chatMessage.setPrompt("false");
            chatMessage.setClientId(clientid);
            chatMessage.setSendMsgState("proceed");
            UniteUpdateDataModel modelsticky = new UniteUpdateDataModel();
            modelsticky.setKey("send_chatmessage");
            modelsticky.setValue(modelsticky.toJson(chatMessage));
            EventBus.getDefault().postSticky(modelsticky);

            String sendContent = "";
            // The view's tag holds the optional note; a missing or empty tag sends the card alone.
            if (view.getTag() != null) {
                sendContent = view.getTag().toString();
            }
            if (sendContent.equals("") || sendContent.isEmpty()) {
            } else {
                ChatMessage chatMessage1 = new ChatMessage();
                chatMessage1.setContent(sendContent);
                chatMessage1.setContentType("txt");
                chatMessage1.setSendMessagePersonnel(ImApplication.userInfo);//发送人
                chatMessage1.setReceiveMessagePersonnel(mUserInfo);//接受信息的人
                SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                chatMessage1.setTime(dateFormat1.format(new Date()));
                // This id is built from the card message's time, not chatMessage1's own, plus a
                // new random suffix.
                String clientid1 = com.baselibrary.utils.CommonUtil.getStringToDate(chatMessage.getTime()) + (int) (Math.random() * 1000);
                chatMessage1.setMsgState("read");
                chatMessage1.setProgress("true");
                chatMessage1.setPrompt("false");
                chatMessage1.setClientId(clientid1);
                /**
                 * 文本消息
                 */
                UniteUpdateDataModel modelsticky1 = new UniteUpdateDataModel();
                modelsticky1.setKey("send_chatmessage");
                modelsticky1.setValue(modelsticky.toJson(chatMessage1));
                EventBus.getDefault().postSticky(modelsticky1);
            }

            finish();

        }
    }

    /**
     * Rebuilds selectedFriends from the check flags in list on every click instead of toggling a
     * single entry. Single-select modes (namecard, red, type_group_creater) set every other row to
     * check 1 and keep the clicked row only if it is at check 2. Other modes collect every row at
     * check 2.
     */
    @Override
    public void onItemClick(Object o, int position) {
        // The cap is tested against the selection from before this click: with 9 already selected,
        // a click on a row outside the selection is refused and nothing is rebuilt.
        UserInfo clicked = (UserInfo) o;
        if (selectedFriends.size() >= 9 && !selectedFriends.contains(clicked)) {
            clicked.setCheck(1);
            friendsAdapter.notifyDataSetChanged();
            ToastUtils.show("您最多只能选择9个好友");
            return;
        }
        selectedFriends.clear();
        if (type.equals("group_audio") || type.equals("group_video")) {
            // Audio and video modes put the current user back at the front on each rebuild,
            // matching onCreate.
            selectedFriends.add(ImApplication.userInfo);
        }

        for (int i = 0; i < list.size(); i++) {
            UserInfo info = list.get(i);
            if (type.equals("namecard") || type.equals("red") || type.equals("type_group_creater")) {
                if (info == clicked) {
                    if (info.getCheck() == 1) {
                        selectedFriends.remove(info);
                        continue;
                    } else if (info.getCheck() == 2) {
                        selectedFriends.add(info);
                        continue;
                    }
                } else {
                    // Every row other than the clicked one ends at check 1; the adapter is
                    // notified only when one of those rows was at check 2, which clears an earlier
                    // single selection.
                    if ((info != clicked) && info.getCheck() == 2) {
                        info.setCheck(1);
                        friendsAdapter.notifyDataSetChanged();
                    }
                    info.setCheck(1);
                }

            } else {
                if (info.getCheck() == 2) {
                    selectedFriends.add(info);
                }
            }
        }
        // The right button shows the count once anything is selected; three picks give "完成(3)".
        String selectedSize = "完成";
        if (selectedFriends.size() > 0) {
            selectedSize = "完成(" + selectedFriends.size() + ")";
        }
        mBinding.titlebar.getRightView().setText(selectedSize);
        selectedAdapter.refreshData(selectedFriends);
        // Scrolls the selected strip to getItemCount(), one past its last index, through
        // RecycleViewManager.
        RecycleViewManager.smoothMoveToPosition(mBinding.selectedList, selectedAdapter.getItemCount());
    }

    @Override
    public void onButtonClick(Object o, int position) {

    }
}
