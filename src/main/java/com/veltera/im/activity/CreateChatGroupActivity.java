/*
 * Lets the user pick friends and name a new group chat, then asks the server to create it.
 * onCreate loads the friend list over the network into the shared list, which backs both the
 * alphabetic sidebar and the friend adapter, while the search box shows a name-prefix filtered
 * copy held in searchList. Each item click rebuilds selectedFriends from the checked entries in
 * list and shows them in a horizontal strip. The title bar's right button sends the member ids and
 * the name; on success it opens the new group's chat and posts a sticky notice message saying who
 * was invited.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.Adapter.ChoiceFriendListAdpter;
import com.veltera.im.Adapter.SelectedFriendListAdapter;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityCreateChatGroupBinding;
import com.veltera.im.manager.RecycleViewManager;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.view.SidebarTemp;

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

public class CreateChatGroupActivity extends FitterBaseActivity implements SidebarTemp.OnTouchingLetterChangedListener, ItemClickListener, View.OnClickListener {
    private static final String TAG = "CreateChatGroupActivity";
    private ActivityCreateChatGroupBinding mBinding;
    private ChoiceFriendListAdpter friendsAdapter;
    private SelectedFriendListAdapter selectedAdapter;
    /**
     * Every friend loaded from the server, sorted with UserInfo as comparator; its indexes are the
     * positions the sidebar scroll uses while the search box is empty.
     */
    private List<UserInfo> list = new ArrayList<>();
    /**
     * Friends whose name starts with the current search text, rebuilt on every keystroke.
     */
    private List<UserInfo> searchList = new ArrayList<>();
    /**
     * Checked friends, shared by reference with selectedAdapter and rebuilt from list on each item
     * click.
     */
    private List<UserInfo> selectedFriends = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_chat_group);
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
                // Creation needs at least one picked friend and a non-blank name; otherwise a
                // prompt toast is shown and no request is sent.
                if (selectedFriends.size() > 0) {
                    String groupName = mBinding.groupName.getText().toString().trim();
                    if (!CommonUtil.isBlank(groupName)) {
                        // Member ids are comma-joined with the current user first, e.g. own id u1
                        // and friends f2, f3 give "u1,f2,f3".
                        String constraint = ImApplication.userInfo.id;
                        for (UserInfo friend : selectedFriends) {
                            constraint += ("," + friend.id);
                        }
                        SendRequest.createChatGroup(ImApplication.userInfo.token, groupName, constraint, new StringCallback() {
                            @Override
                            public void onBefore(Request request, int id) {
                                showLoadingDialog();

                            }

                            @Override
                            public void onAfter(int id) {
                                hideLoadingDialog();
                            }

                            // Failures show nothing beyond the loading dialog being hidden in
                            // onAfter.
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    JSONObject json = new JSONObject(response);
                                    // The reply's name, icon and groupId are wrapped in a UserInfo
                                    // so the chat screen receives the group in the same form as a
                                    // contact.
                                    UserInfo userInfo = new UserInfo();
                                    userInfo.setName(json.optString("name"));
                                    userInfo.setIcon(json.optString("icon"));
                                    userInfo.setId(json.optString("groupId"));
                                    Intent intent = new Intent(CreateChatGroupActivity.this, IMChatActivity.class);
                                    intent.putExtra("userInfo", userInfo);
                                    intent.putExtra("chat_type", "group");
                                    startActivity(intent);
                                    ToastUtils.show("创建成功");
                                    // finish() only schedules closing, so the notice below is
                                    // still built and posted after the chat screen has been
                                    // started.
                                    finish();

                                    ChatMessage message = new ChatMessage();
                                    String name = "";
                                    // Picked names are joined with a trailing comma that the
                                    // substring then drops, e.g. "A,B," becomes "A,B";
                                    // selectedFriends was non-empty when the request was sent.
                                    for (UserInfo info : selectedFriends) {
                                        name += (info.getName() + ",");
                                    }
                                    name = name.substring(0, name.length() - 1);
                                    message.setSendMessagePersonnel(ImApplication.userInfo);
                                    message.setReceiveMessagePersonnel(userInfo);
                                    // The client id is derived from this same formatted time
                                    // string.
                                    message.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                                    message.setClientId(com.baselibrary.utils.CommonUtil.getStringToDate(message.getTime()));
                                    message.setType("group");
                                    message.setContentType("notice");
                                    message.setMsgState("read");
                                    message.setProgress("true");
                                    message.setPrompt("false");
                                    message.setContent(getUserInfo().getName() + "邀请" + name + "加入了群聊");
                                    // The extra is nested JSON stored as a string:
                                    // {"type":"9","extra":"{\"title\":<content>}"}.
                                    JSONObject ext = new JSONObject();
                                    JSONObject compat = new JSONObject();
                                    compat.put("title", message.getContent());
                                    ext.put("type", "9");
                                    ext.put("extra", compat.toString());
                                    message.setExtra(ext.toString());
                                    message.setSendMsgState("send_chatmessage");
                                    UniteUpdateDataModel updateDataModel = new UniteUpdateDataModel();
                                    updateDataModel.setKey("send_chatmessage");
                                    updateDataModel.setValue(updateDataModel.toJson(message));
                                    // Posted sticky, so a subscriber that registers after this
                                    // point still receives it under the key send_chatmessage.
                                    EventBus.getDefault().postSticky(updateDataModel);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    } else {
                        ToastUtils.show("输入群聊名称");
                    }

                } else {
                    ToastUtils.show("选择好友");
                }

            }
        });
        // Letter touches on the sidebar call onTouchingLetterChanged, and the touched letter is
        // shown in floatingHeader.
        mBinding.sidebar.setOnTouchingLetterChangedListener(this);
        mBinding.sidebar.setTextView(mBinding.floatingHeader);
        mBinding.sidebar.isSearch(true);

        mBinding.friendList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given list itself, so the appends made later in the friends response show
        // up once refreshData is called.
        friendsAdapter = new ChoiceFriendListAdpter(this, list);
        mBinding.friendList.setAdapter(friendsAdapter);
        friendsAdapter.setOnItemClickListener(this);

        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // searchList is cleared first so each keystroke filters the full list again
                // instead of narrowing earlier results.
                searchList.clear();
                if (s != null) {
                    String constraint = s.toString();
                    // An empty box restores the full list; a non-empty one keeps only
                    // case-sensitive name-prefix matches, re-sorted with UserInfo as comparator.
                    // While list is still empty, nothing is refreshed.
                    if (s.toString().equals("")) {
                        friendsAdapter.refreshData(list);
                    } else {
                        if (list.size() > 0) {
                            for (UserInfo info : list) {
                                if (info.getName().startsWith(constraint)) {
                                    searchList.add(info);
                                }
                            }
                            Collections.sort(searchList, new UserInfo());
                            friendsAdapter.refreshData(searchList);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.groupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the name has non-blank text.
                if (CommonUtil.isBlank(s.toString())) {
                    mBinding.delete.setVisibility(View.GONE);
                } else {
                    mBinding.delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The selected strip scrolls horizontally and shares selectedFriends with this adapter.
        selectedAdapter = new SelectedFriendListAdapter(this, selectedFriends);
        LinearLayoutManager dynamicManager = new LinearLayoutManager(this.getApplication());
        dynamicManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.selectedListView.setLayoutManager(dynamicManager);
        mBinding.selectedListView.setAdapter(selectedAdapter);
        SendRequest.getFriendsList(ImApplication.userInfo.token, new StringCallback() {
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
                ToastUtils.show("获取好友列表失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    // Friends are added only when both the outer success and the nested
                    // data.success are true; an outer failure shows the server's msg.
                    boolean isSuccess = json.getBoolean("success");
                    if (isSuccess) {
                        if (isSuccess) {
                            JSONObject data = json.getJSONObject("data");
                            boolean flag = data.getBoolean("success");
                            if (flag) {
                                JSONArray array = data.getJSONArray("data");
                                int size = array.length();
                                if (size > 0) {
                                    for (int i = 0; i < size; i++) {
                                        JSONObject object = array.optJSONObject(i);
                                        // Each friend gets its initial letter set before sorting,
                                        // which the sidebar and onTouchingLetterChanged rely on.
                                        UserInfo info = UserInfo.getInstanceFromJson(object);
                                        CommonUtil.setUserInitialLetter(info);
                                        list.add(info);
                                    }
                                    // Sorting happens once after all rows are added, then the same
                                    // sorted list feeds the sidebar and the adapter.
                                    Collections.sort(list, new UserInfo());
                                    mBinding.sidebar.setdataUseList(list);
                                    friendsAdapter.refreshData(list);
                                }
                            }
                        } else {
                            ToastUtils.show(json.getString("msg"));
                        }
                    } else {
                        ToastUtils.show(json.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        if (list != null) {
            if (list.size() > 0) {
                // Scanning from the end calls the scroll for every match, so the final call
                // targets the lowest index: with letters A, A, B, B and s = B it scrolls to 3,
                // then 2, ending on the first B friend.
                List<UserInfo> shown = mBinding.etSearch.getText().toString().equals("") ? list : searchList;
                for (int index = shown.size() - 1; index >= 0; index--) {
                    if (shown.get(index).getInitialLetter().equals(s)) {
                        RecycleViewManager.smoothMoveToPosition1(mBinding.friendList, index);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // groupLiset opens the group list; delete empties the name field, and the name watcher
        // then hides the clear button.
        switch (view.getId()) {
            case R.id.groupLiset:
                startActivity(new Intent(CreateChatGroupActivity.this, ChatGroupListActivity.class));
                break;
            case R.id.delete:
                mBinding.groupName.setText("");
                break;
        }
    }

    @Override
    public void onItemClick(Object data, int postion) {
        // The selection is rebuilt from scratch from every entry in list whose check value is 2,
        // so it follows list order rather than click order.
        selectedFriends.clear();
        for (UserInfo info : list) {
            if (info.getCheck() == 2) {
                //选中
                selectedFriends.add(info);
            }
        }
        // The right title shows the count, e.g. three picks give 完成(3); with none it goes back to
        // plain 完成.
        mBinding.titlebar.setRightTitle(selectedFriends.size() > 0 ? ("完成(" + selectedFriends.size() + ")") : "完成");
        selectedAdapter.refreshData(selectedFriends);
        // Scrolls the strip toward its end so the latest entries come into view.
        RecycleViewManager.smoothMoveToPosition(mBinding.selectedListView, selectedAdapter.getItemCount());
    }

    @Override
    public void onButtonClick(Object data, int postion) {

    }
}
