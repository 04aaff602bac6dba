/*
 * Shows a group's members in a five-column grid, taken from the GroupInfoEntity passed in the
 * intent, and closes at once if none is passed. A tap on a member item is routed by its id. Id -1
 * opens the friend chooser in "type_exit" mode and id 0 opens it in "type_join" mode; both pass
 * the group along and close this list. Any other id opens that user's profile.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.hjq.bar.OnTitleBarListener;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.Adapter.ChatGroupUserListAdapter;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.databinding.ActivityGroupUserListBinding;
import com.veltera.im.model.GroupInfoEntity;
import com.veltera.im.model.User;
import com.baselibrary.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupUserListActivity extends FitterBaseActivity implements ItemClickListener {
    private ActivityGroupUserListBinding mBinding;
    private List<User> mList = new ArrayList<>();
    private ChatGroupUserListAdapter mAdapter;
    private GroupInfoEntity groupInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_group_user_list);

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

        // The list does not take part in nested scrolling.
        mBinding.groupUserList.setNestedScrollingEnabled(false);
        mBinding.groupUserList.setLayoutManager(new GridLayoutManager(GroupUserListActivity.this, 5));
        mAdapter = new ChatGroupUserListAdapter(GroupUserListActivity.this);
        mAdapter.setOnItemClickListener(this);
        mBinding.groupUserList.setAdapter(mAdapter);
        // finish() does not return from onCreate, so the else is what keeps groupInfo from being
        // read when the extra is blank.
        if (CommonUtil.isBlank(getIntent().getSerializableExtra("groupInfo"))) {
            finish();
        } else {
            groupInfo = (GroupInfoEntity) getIntent().getSerializableExtra("groupInfo");
            mAdapter.refreshData(groupInfo.getData().getUserList());
        }

    }

    @Override
    public void onItemClick(Object object, int i) {
        // Items of any other class are ignored.
        if (object instanceof GroupInfoEntity.DataBean.UserListBean) {
            GroupInfoEntity.DataBean.UserListBean user = (GroupInfoEntity.DataBean.UserListBean) object;
            // Ids -1 and 0 are treated as special entries rather than users. Both hand the whole
            // groupInfo to the chooser and finish this screen, so returning does not come back to
            // this list.
            if (user.getId() == -1) {
                Intent intent = new Intent(GroupUserListActivity.this, ChoiceFriendListActivity.class);
                intent.putExtra("type", "type_exit");
                intent.putExtra("groupInfo", groupInfo);
                startActivity(intent);
                finish();
            } else if (user.getId() == 0) {
                Intent intent = new Intent(GroupUserListActivity.this, ChoiceFriendListActivity.class);
                intent.putExtra("type", "type_join");
                intent.putExtra("groupInfo", groupInfo);
                startActivity(intent);
                finish();
            } else {
                // Only icon, name, id and sex are copied; the numeric id becomes a String to match
                // UserInfo.
                UserInfo userInfo = new UserInfo();
                userInfo.setIcon(user.getIcon());
                userInfo.setName(user.getName());
                userInfo.setId(String.valueOf(user.getId()));
                userInfo.setSex(user.getSex());
                Intent intent = new Intent(GroupUserListActivity.this, UserInfoActivity.class);
                intent.putExtra("user", userInfo);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onButtonClick(Object object, int i) {

    }
}
