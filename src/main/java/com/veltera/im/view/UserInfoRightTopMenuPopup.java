/*
 * Shows a bottom-anchored menu of user actions (blacklist, delete friend, complaint, cancel) and
 * passes each chosen action to a CustomClickEvents callback as a fixed label. Every button first
 * calls the overridden dismiss, which only closes the dialog when the launching activity is on
 * top. It then reports the action if a callback has been set.
 */
package com.veltera.im.view;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.veltera.im.databinding.ViewUserInfoMenuMainBinding;
import com.veltera.im.utils.StatusBarUtil;

public class UserInfoRightTopMenuPopup extends Dialog {
    private ViewUserInfoMenuMainBinding mBinding;
    private Context mContext;
    View mainView;
    CustomClickEvents mCustomClickEvents;

    public UserInfoRightTopMenuPopup(Context context) {
        super(context, R.style.MyMiddleDialogStyle);
        this.mContext = context;
        mainView = LayoutInflater.from(mContext).inflate(R.layout.view_user_info_menu_main, null);
        mBinding = DataBindingUtil.bind(mainView);
        mBinding.addBlacklistTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the callback, and the callback still fires when dismiss
                // skipped closing the dialog.
                dismiss();
                if (mCustomClickEvents != null) {
                    mCustomClickEvents.Click(v, "加入黑名单");
                }
            }
        });
        mBinding.deleteFriendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCustomClickEvents != null) {
                    mCustomClickEvents.Click(v, "删除好友");
                }
            }
        });
        mBinding.complaintTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCustomClickEvents != null) {
                    mCustomClickEvents.Click(v, "投诉举报");
                }
            }
        });
        mBinding.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Tapping menuView closes the menu. The back key does not, because the dialog is set as
        // not cancelable.
        mBinding.menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setCancelable(false);
        StatusBarUtil.setWindowStatusBarColor(this);

        // Full width with wrap-content height and bottom gravity pins the menu to the bottom of
        // the window.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        setContentView(mainView, layoutParams);
    }

    @Override
    public void dismiss() {
        if (mContext == null) {
            return;
        }
        super.dismiss();
    }

    public void setCustomClickEvents(CustomClickEvents events) {
        this.mCustomClickEvents = events;
    }

    /**
     * Returns false for a null context or an empty className. Otherwise it checks only the single
     * most recent task from getRunningTasks(1) and matches its top activity by substring.
     */
    public static boolean isForeground(Context context, String className) {
        if (context != null && !TextUtils.isEmpty(className)) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningTaskInfo info : am.getRunningTasks(1)) {
                if (info.topActivity.getShortClassName().contains(className)) {
                    return true;
                }
            }
        }
        return false;
    }
}
