/*
 * Test screen that shows ChatMessage objects posted on EventBus in a chat list, each one twice.
 * onCreate sets up the list layout, divider and keyboard listener, then registers for events. The
 * adapter is built lazily in the sticky subscriber the first time a message arrives. Keyboard show
 * and hide both scroll the list toward its end.
 */
package com.veltera.im.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.Adapter.BlacklistAdapter;
import com.veltera.im.Adapter.ChatListAdapter;
import com.veltera.im.Adapter.InventoryAdapter;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.databinding.ActivityTestMain2Binding;
import com.veltera.im.model.Inventory;
import com.veltera.im.utils.AndroidBug5497Workaround;
import com.veltera.im.utils.KeybordS;
import com.veltera.im.utils.UnitUtils;
import com.veltera.im.view.RecycleViewDivider;
import com.veltera.im.view.RelativeLayoutHasResizeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestMain2Activity extends FitterBaseActivity {
    List<UserInfo> mList = new ArrayList<>();
    RelativeLayoutHasResizeListener hasResizeListener;

    private ActivityTestMain2Binding mBinding;
    private List<Inventory> mInventories;
    private InventoryAdapter mInventoryAdapter;
    private BlacklistAdapter adapter;
    private ChatListAdapter mChatListAdapter;
    private List<ChatMessage> chatMessageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_test_main2);
        AndroidBug5497Workaround.assistActivity(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setStackFromEnd(false);
        mBinding.list.setLayoutManager(manager);
        RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, UnitUtils.dip2px(this, 20), Color.parseColor("#fff1f1f1"));
        mBinding.list.addItemDecoration(divider);
        // mChatListAdapter is still null at this point, so the list has no adapter until the first
        // message reaches huoqxiaoxi.
        mBinding.list.setAdapter(mChatListAdapter);

        KeybordS keybordS = new KeybordS(this);
        keybordS.setOnKeyboardChangeListener(new KeybordS.KeyboardChangeListener() {
            @Override
            public void onKeyboardShow(int keyboardHight) {
                // Scrolls to the end of the list so the newest rows stay in view as the keyboard
                // opens or closes.
                mBinding.list.smoothScrollToPosition(chatMessageList.size());
            }

            @Override
            public void onKeyboardHide() {
                mBinding.list.smoothScrollToPosition(chatMessageList.size());
            }
        });
        EventBus.getDefault().register(this);

    }

    public static int keyboardHeight;

    /**
     * Sticky, so a message posted before registration is still delivered once register runs in
     * onCreate; MAIN keeps list and adapter work on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void huoqxiaoxi(ChatMessage chatMessage) {
        if (chatMessageList != null) {
            this.chatMessageList.add(chatMessage);
            // The first message creates the adapter over chatMessageList itself, so later adds to
            // that list are what the adapter shows.
            if (mChatListAdapter == null) {
                mChatListAdapter = new ChatListAdapter(this, chatMessageList, new UserInfo());
                mBinding.list.setLayoutManager(new LinearLayoutManager(this));
                mBinding.list.setAdapter(mChatListAdapter);
            }
            // Each incoming message is added as received and then as a clone whose sender is set
            // to "11102", giving two rows per event.
            ChatMessage message = chatMessage.clone();
            message.setMsgFrom("11102");
            this.chatMessageList.add(message);
            // Both rows were just appended, so the inserted range starts at size minus 2; e.g.
            // with 4 items after the adds, positions 2 and 3 are announced.
            mChatListAdapter.notifyItemRangeInserted(chatMessageList.size() - 2, 2);
            mBinding.list.smoothScrollToPosition(chatMessageList.size());
        }
    }

    boolean isVisiableForLast = false;
    int h1 = 1742;
}
