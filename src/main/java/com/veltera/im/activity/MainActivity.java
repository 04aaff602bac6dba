/*
 * The IM main screen: home, conversations, contacts and "me" tabs over a bottom bar whose badges
 * count unread messages and show new friend requests. It starts the push service and the
 * friend-request polling of the logged-in user. A "userInfo" extra opens that chat; msgType
 * "friends_notice" (the friend-request notification) opens the contacts tab.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.baselibrary.MessageBus;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.service.gangtie.MsgPushService;
import com.baselibrary.utils.CommonUtil;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityMainLayoutBinding;
import com.veltera.im.fragment.MainFriendListFragment;
import com.veltera.im.fragment.MainHomeFragment;
import com.veltera.im.fragment.MainMessageFragment;
import com.veltera.im.fragment.MainMyFragement;
import com.veltera.im.view.CustomTextBadgeItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends FitterBaseActivity implements BottomNavigationBar.OnTabSelectedListener {
    private ActivityMainLayoutBinding mBinding;
    private MainMessageFragment messageFragment;
    private Fragment[] fragments;
    private int current = -1;
    private final CustomTextBadgeItem messageBadge = new CustomTextBadgeItem();
    private final CustomTextBadgeItem friendBadge = new CustomTextBadgeItem();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_layout);
        messageFragment = new MainMessageFragment();
        fragments = new Fragment[]{new MainHomeFragment(), messageFragment, new MainFriendListFragment(), new MainMyFragement()};
        mBinding.mianNavigetion.setMode(BottomNavigationBar.MODE_FIXED)
                .addItem(new BottomNavigationItem(android.R.drawable.ic_menu_compass, "首页"))
                .addItem(new BottomNavigationItem(android.R.drawable.ic_dialog_email, "消息").setBadgeItem(messageBadge))
                .addItem(new BottomNavigationItem(android.R.drawable.ic_menu_myplaces, "通讯录").setBadgeItem(friendBadge))
                .addItem(new BottomNavigationItem(android.R.drawable.ic_menu_manage, "我的"))
                .setFirstSelectedPosition(1)
                .initialise();
        // Hidden only once bound, without the animation a hidden badge starts on binding: that animation's end
        // would hide again a count shown while it runs.
        messageBadge.hide(false);
        friendBadge.hide(false);
        mBinding.mianNavigetion.setTabSelectedListener(this);
        showFragment(1);
        EventBus.getDefault().register(this);

        MsgPushService.startMsgPushService(getApplication());
        ImApplication.messageCenterManager.startPolling();
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void handleIntent(Intent intent) {
        if ("friends_notice".equals(intent.getStringExtra("msgType"))) {
            mBinding.mianNavigetion.selectTab(2);
        }
        UserInfo user = (UserInfo) intent.getSerializableExtra("userInfo");
        if (user != null) {
            Intent chat = new Intent(this, IMChatActivity.class);
            chat.putExtra("userInfo", user);
            chat.putExtra("chat_type", CommonUtil.isBlank(user.getType()) ? "friend" : user.getType());
            startActivity(chat);
        }
    }

    private void showFragment(int position) {
        if (position == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[position].isAdded()) {
            transaction.show(fragments[position]);
        } else {
            transaction.add(mBinding.mainFrame.getId(), fragments[position]);
        }
        transaction.commitAllowingStateLoss();
        current = position;
    }

    @Override
    public void onTabSelected(int position) {
        showFragment(position);
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
    }

    private void updateUnread() {
        messageBadge.setText(String.valueOf(messageFragment.getUnreadCount()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageBus event) {
        if ("unReadMessage".equals(event.getCodeType())) {
            updateUnread();
        }
    }

    @Subscribe(sticky = true, priority = 98, threadMode = ThreadMode.MAIN)
    public void MainMessage(MainMessage mainMessage) {
        switch (mainMessage.getKey()) {
            case "CHAT_NEW_MESSAGE":
                // posted before the conversation list raises the row's count: count once it has
                mBinding.getRoot().post(this::updateUnread);
                break;
            case "friend_request":
                friendBadge.setText("新");
                break;
            case "friend_request_read":
                friendBadge.setText("0");
                break;
        }
    }
}
