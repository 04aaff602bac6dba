/*
 * Test chat screen that logs keyboard, list and input-bar heights and pins the chat list's height
 * while the soft keyboard is open. onCreate applies a resize workaround, sets up the list and
 * registers a KeybordS listener. On show, the listener records first-seen heights, locks the list
 * to a fixed 294 dp through lockContentHeight, passes the keyboard height to the ChatEdittextView
 * panel and scrolls down. On hide, unlockContentHeightDelayed gives the list its weight back.
 */
package com.veltera.im.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.veltera.baseim.model.ChatMessage;
import com.veltera.im.Adapter.ChatListAdapter;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityTestMainBinding;
import com.veltera.im.utils.AndroidAdjustResizeBugFix;
import com.veltera.im.utils.KeybordS;
import com.veltera.im.utils.UnitUtils;
import com.veltera.im.view.ChatEdittextView;
import com.veltera.im.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class TestMainActivity extends FitterBaseActivity {

    private ActivityTestMainBinding mBinding;
    private ChatListAdapter mChatListAdapter;
    private List<ChatMessage> chatMessageList = new ArrayList<>();
    private String TAG = "TestMainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_test_main);
        AndroidAdjustResizeBugFix.assistActivity(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setStackFromEnd(false);
        mBinding.chatList.setLayoutManager(manager);
        int divicerColor = Color.parseColor("#eeefef");
        RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, UnitUtils.dip2px(this, 20), divicerColor);
        mBinding.chatList.addItemDecoration(divider);
        // No adapter has been created at this point, so the list starts without one.
        mBinding.chatList.setAdapter(mChatListAdapter);


        KeybordS keybordS = new KeybordS(this);
        // The navigation bar height is logged only on devices that report a navigation bar.
        if (KeybordS.checkDeviceHasNavigationBar(this)) {
            Log.e(TAG, "虚拟按键高度:" + KeybordS.getVirtualBarHeigh(this));
        }
        keybordS.setOnKeyboardChangeListener(new KeybordS.KeyboardChangeListener() {
            @Override
            public void onKeyboardShow(int keyboardHight) {
                Log.e(TAG, "键盘高度:" + keyboardHight);
                Log.e(TAG,"开启键盘时,控件高度:" + mBinding.ChatEdittextView.getHeight());
                // VH and jianpangaodu use -1 as not yet recorded, so only the first keyboard show
                // stores the input view height and the keyboard height.
                if(VH==-1){
                    VH=mBinding.ChatEdittextView.getHeight();
                }
                if(jianpangaodu==-1){
                    jianpangaodu=keyboardHight;
                }
                Log.e(TAG, "list的高度:" + mBinding.chatList.getHeight());
                Log.e(TAG, "屏幕高度:" + KeybordS.screenHeight);
                Log.d(TAG,"759-dp: "+UnitUtils.px2dip(TestMainActivity.this,759));
                Log.d(TAG,"64:-px"+UnitUtils.dip2px(TestMainActivity.this,64));
                Log.d(TAG,"60:-px"+UnitUtils.dip2px(TestMainActivity.this,60));
                Log.d(TAG,"925:-dp"+UnitUtils.px2dip(TestMainActivity.this,925));
                Log.d(TAG,"816:-dp"+UnitUtils.px2dip(TestMainActivity.this,816));
                // The list height is locked before the panel height is set in the same callback.
                lockContentHeight();
                // ImApplication.keyboardheight is written only while it is 0, so once it holds a
                // nonzero height later shows leave it alone.
                if (ImApplication.keyboardheight == 0) {
                    ImApplication.keyboardheight = keyboardHight;
                }
                if (mBinding.ChatEdittextView != null) {
                    // setPanlheight is skipped while the static ChatEdittextView.isSettingheight
                    // flag is set.
                    if(!ChatEdittextView.isSettingheight)
                    mBinding.ChatEdittextView.setPanlheight(keyboardHight, true);
                }
                mBinding.chatList.smoothScrollToPosition(chatMessageList.size());
            }

            @Override
            public void onKeyboardHide() {
                Log.e(TAG,"关闭键盘时,控件高度:" + mBinding.ChatEdittextView.getHeight());
                unlockContentHeightDelayed();
                mBinding.chatList.smoothScrollToPosition(chatMessageList.size());
            }
        });

    }


    /**
     * Height of the input view at the first keyboard show; -1 until then.
     */
    private int VH=-1;
    /**
     * Keyboard height from the first show; -1 until then.
     */
    private int jianpangaodu=-1;

    /**
     * 锁定内容区域的高度
     */
    private void lockContentHeight() {
        Log.e(TAG,"锁定内容的高度" +mBinding.chatList.getHeight());
        Log.e(TAG,"锁定内容的预定的高度" + UnitUtils.dip2px(ImApplication.mContext, 294));
        // Layout params are rewritten only when the current height differs from the 294 dp target,
        // so repeated shows do not request a new layout.
        if (mBinding.chatList.getHeight() != UnitUtils.dip2px(ImApplication.mContext, 294)) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.chatList.getLayoutParams();
            params.height = UnitUtils.dip2px(ImApplication.mContext, 294);
            // Weight is cleared because in a LinearLayout a nonzero weight adds a share of spare
            // space on top of the fixed height.
            params.weight = 0.0f;
            mBinding.chatList.setLayoutParams(params);
        }
    }

    /**
     * 释放被锁定的内容高度
     */
    private void unlockContentHeightDelayed() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.chatList.getLayoutParams();
        // Only the weight is restored; params.height keeps the pinned value, so the list's size
        // comes from that height plus its weighted share of spare space.
        params.weight = 1.0f;
        mBinding.chatList.setLayoutParams(params);

    }

}
