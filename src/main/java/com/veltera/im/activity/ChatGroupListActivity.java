/*
 * Lists the user's group chats, built from two requests that run one after the other: created
 * groups first, then joined groups appended to the same adapter list. getCreateChatGroupList
 * clears the adapter list and shows the loading dialog before it sends, and its onAfter starts
 * getJoinChatGroupList, whose onAfter hides the dialog. A text watcher filters the loaded groups
 * by name prefix and swaps the adapter data. The group count label is rewritten after every load
 * or filter. Tapping a group opens IMChatActivity in group mode and closes this screen.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.UserInfo;
import com.baselibrary.utils.CommonUtil;
import com.veltera.im.Adapter.ChatGrouoListAdpter;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityChatGroupListLayoutBinding;
import com.veltera.im.model.ChatGroupList;
import com.veltera.im.utils.GsonUtils;
import com.veltera.im.utils.UnitUtils;
import com.veltera.im.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 聊天群组列表
 */
public class ChatGroupListActivity extends FitterBaseActivity implements ItemClickListener {

    private ActivityChatGroupListLayoutBinding mBinding;
    private ChatGrouoListAdpter mAdpter;
    /**
     * Full loaded list, handed to the adapter when it is built, and the source the search filter
     * reads from.
     */
    private List<ChatGroupList.DataBean> mList = new ArrayList<>();
    /**
     * Reused buffer for search matches, cleared at the start of each text change.
     */
    private List<ChatGroupList.DataBean> searchList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat_group_list_layout);
        mAdpter = new ChatGrouoListAdpter(this, mList);
        mAdpter.setOnItemClickListener(this);
        mBinding.groupChatList.setLayoutManager(new LinearLayoutManager(this));
        // Divider inset 20dp from the left and drawn in the divide color.
        RecycleViewDivider mDivider = new RecycleViewDivider(this, 1, 1, getResources().getColor(R.color.divide_color));
        mDivider.setLeft(UnitUtils.dip2px(this, 20));
        mBinding.groupChatList.addItemDecoration(mDivider);
        mBinding.groupChatList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mBinding.groupChatList.setNestedScrollingEnabled(false);
        mBinding.groupChatList.setAdapter(mAdpter);
        mBinding.groupChatsum.setText(mAdpter.getItemCount() + "个群组");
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

        // Tapping the search placeholder hides it and shows the edit box with focus and the
        // keyboard. This code never shows the placeholder again.
        mBinding.searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.etSearch.setVisibility(View.VISIBLE);
                mBinding.searchView.setVisibility(View.GONE);
                mBinding.etSearch.requestFocus();
                mBinding.etSearch.setFocusable(true);
                CommonUtil.showKeyboard(view);
            }
        });

        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering is a case-sensitive prefix match against mList, so typing "ab" keeps
                // "abc" but drops "Abc" and "xab". Emptying the box hands mList back to the
                // adapter. When mList is empty, a non-empty query leaves the adapter data as it
                // was, but the count label is still rewritten.
                searchList.clear();
                if (s != null) {
                    String seachString = s.toString();
                    if (s.toString().equals("")) {
                        mAdpter.refreshData(mList);
                    } else {
                        if (mList.size() > 0) {
                            for (ChatGroupList.DataBean temp : mList) {
                                if (temp.getName().startsWith(seachString)) {
                                    searchList.add(temp);
                                }
                            }
                            mAdpter.refreshData(searchList);
                        }
                    }
                    mBinding.groupChatsum.setText(mAdpter.getItemCount() + "个群组");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        getCreateChatGroupList();
    }


    /**
     * 获取加入的群组列表
     */
    private void getJoinChatGroupList() {
        // Second step of the load chain. Results are appended after the created groups already in
        // the adapter list, and only this step notifies the adapter and updates the count.
        SendRequest.getJoinChatGroupList(ImApplication.userInfo.token, ImApplication.userInfo.id, new StringCallback() {
            @Override
            public void onAfter(int id) {
                hideLoadingDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ChatGroupListActivity.this, "获取群组列表失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                ChatGroupList mData = GsonUtils.parseJsonToBean(response, ChatGroupList.class);
                if (mData.getData() != null && mData.getData().size() > 0) {
                    mAdpter.getmList().addAll(mData.getData());
                }
                mBinding.groupChatsum.setText(mAdpter.getItemCount() + "个群组");
                mAdpter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取建立的群组列表
     */
    private void getCreateChatGroupList() {
        SendRequest.getCreateChatGroupList(ImApplication.userInfo.token, ImApplication.userInfo.id, new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                // Both steps only append, so clearing here before the request keeps a reload from
                // listing groups twice.
                if (mAdpter != null && mAdpter.getItemCount() != 0) {
                    mAdpter.getmList().clear();
                }
                showLoadingDialog();
            }

            @Override
            public void onAfter(int id) {
                // Chaining from onAfter orders the two loads so that created groups come before
                // joined groups.
                getJoinChatGroupList();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ChatGroupListActivity.this, "获取群组列表失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                ChatGroupList mData = GsonUtils.parseJsonToBean(response, ChatGroupList.class);
                if (mData.getData() != null && mData.getData().size() > 0) {
                    // There is no notify here; the join step's notifyDataSetChanged shows both
                    // sets together.
                    mAdpter.getmList().addAll(mData.getData());
                }
            }
        });
    }

    @Override
    public void onItemClick(Object object, int position) {
        // Maps the group onto a UserInfo so the chat screen can open it like a contact: name, icon
        // and the numeric cgid as a string id, with chat_type "group" marking the difference.
        ChatGroupList.DataBean temp = (ChatGroupList.DataBean) object;
        UserInfo userInfo = new UserInfo();
        userInfo.setName(temp.getName());
        userInfo.setIcon(temp.getIcon());
        userInfo.setId(String.valueOf(temp.getCgid()));
        Intent intent = new Intent(this, IMChatActivity.class);
        intent.putExtra("userInfo", userInfo);
        intent.putExtra("chat_type", "group");
        startActivity(intent);
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when the adapter already holds items; with an empty adapter, resuming does
        // nothing here.
        if (mAdpter != null && mAdpter.getItemCount() != 0) {
            getCreateChatGroupList();
        }
    }


    @Override
    public void onButtonClick(Object object, int position) {

    }


}
