/*
 * Shows the signed-in account and one remembered account, and switches between them. onCreate
 * fills both rows from ImApplication.userInfo and the stored history user, then wires the history
 * row. With no history, tapping it tears down the message cache, the socket and call services,
 * Agora and message polling, then goes to LoginActivity. Otherwise it opens a SettingsDialog whose
 * button taps come back through Click. On confirm, Click does the same teardown, sets the Agora
 * engine up again and swaps the current and history users before restarting MainActivity in a
 * fresh task.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.hjq.bar.OnTitleBarListener;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.service.gangtie.ImSocketService;
import com.baselibrary.utils.MsgCache;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.IMSharedPreferences.ImSharedPreferences;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivitySwitchAccountLayoutBinding;
import com.veltera.im.service.AVChatService;
import com.veltera.im.utils.GlideLoader;
import com.veltera.im.view.SettingsDialog;

public class SwitchAccountActivity extends FitterBaseActivity implements CustomClickEvents {

    private ActivitySwitchAccountLayoutBinding mBinding;
    /**
     * Remembered account, read once in onCreate; null when none is stored, and that decides what
     * tapping the history row does.
     */
    private UserInfo history;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_switch_account_layout);
        history = ImSharedPreferences.getHistoryUserInfo();

        // Each row is filled only when its user exists, so a missing user leaves that row with its
        // layout defaults.
        if (ImApplication.userInfo != null) {
            GlideLoader.LoderAvatar(this, ImApplication.userInfo.getIcon(), mBinding.currentAccountIcon, 100);
            mBinding.currentAccount.setText(ImApplication.userInfo.getPhone());
        }
        if (history != null) {
            GlideLoader.LoderAvatar(this, history.getIcon(), mBinding.historyAccountIcon, 100);
            mBinding.historyAccount.setText(history.getPhone());
        }
        mBinding.historyAccountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no remembered account there is nothing to switch to, so session state is
                // torn down and the user is sent to sign in.
                if (history == null) {
                    MsgCache.get(ImApplication.mContext).clear();
                    stopService(new Intent(ImApplication.mContext, ImSocketService.class));
                    stopService(new Intent(ImApplication.mContext, AVChatService.class));
                    ImApplication.getmAgoraAPI().stop();
                    ImApplication.messageCenterManager.stopPolling();
                    Intent intent = new Intent(SwitchAccountActivity.this, LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK drops every activity of the task, so Back cannot
                    // return to screens of the old session.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                SettingsDialog dialog = new SettingsDialog(SwitchAccountActivity.this);
                dialog.setTitle("是否切换账户");
                // The dialog reports its button taps to Click with a text tag.
                dialog.setEvents(SwitchAccountActivity.this);
                dialog.show();
            }
        });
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
    }

    @Override
    public void Click(View view, String tag) {
        // Only the confirm tag acts; any other tag leaves the current account in place.
        if (tag.equals("确认")) {
            MsgCache.get(ImApplication.mContext).clear();
            stopService(new Intent(ImApplication.mContext, ImSocketService.class));
            stopService(new Intent(ImApplication.mContext, AVChatService.class));
            ImApplication.getmAgoraAPI().stop();
            // The engine is set up again right after stop, so the next account has one ready.
            ImApplication.setupAgoraEngine();
            // Order matters: the current user is saved as history before setUserInfo replaces it
            // with history, so the two accounts trade places.
            ImSharedPreferences.setHistoryUserInfo(ImApplication.userInfo.toString());
            ImApplication.setUserInfo(history);
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
