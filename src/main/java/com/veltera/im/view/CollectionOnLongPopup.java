/*
 * Shows a full-width popup of actions for a long-pressed collected item while dimming the host
 * activity's window. show and dismiss both change the window alpha first and then act only when
 * the activity is the top activity of the most recent task. setCustomClickEvents wires the delete,
 * forward and cancel buttons to report a fixed label to the listener; those buttons do not close
 * the popup, while tapping the menu area does. On Android N and later the popup's height is set to
 * the space from the anchor's bottom edge to the bottom of the screen.
 */
package com.veltera.im.view;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.veltera.im.databinding.ViewCollectionOnlongPopupBinding;

public class CollectionOnLongPopup extends PopupWindow {

    private Activity mContext;
    View mainView;
    private ViewCollectionOnlongPopupBinding mBinding;
    public CollectionOnLongPopup(Activity context) {
        // The empty super constructor is used, so focus, outside touch, background, size and
        // content are all set explicitly below.
        super();

        mContext = context;

        mainView = LayoutInflater.from(context).inflate(R.layout.view_collection_onlong_popup, null);
        mBinding = DataBindingUtil.bind(mainView);
        setFocusable(true);
        setOutsideTouchable(true);
        // Gives the popup a background drawable so outside touches can close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mBinding.menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(mainView);
    }

    @Override
    public void dismiss() {
        backgroundAlpha(1f);
        if (mContext == null) return;
        super.dismiss();
    }

    public void show(View anchor) {
        backgroundAlpha(0.5f);
        if (mContext == null) return;
        if (!isForeground(mContext, mContext.getClass().getSimpleName()))
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Space below the anchor: with a 2000 px tall display and an anchor whose visible
            // bottom is at 1500, the popup is 500 px tall.
            final int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
            // Calls the superclass directly with the height just set; the older-version branch
            // keeps the WRAP_CONTENT height from the constructor.
            super.showAsDropDown(anchor);
        } else {
            showAsDropDown(anchor, 0, 0);
        }
    }

    /**
     * Acts only on exactly 0.5 or 1; any other value leaves the window unchanged.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        if (bgAlpha == 0.5f) {
            // Dimming behind is turned on for the half-alpha state and is not cleared here when
            // alpha returns to 1.
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            lp.alpha = bgAlpha; //0.0-1.0

            mContext.getWindow().setAttributes(lp);
        } else if (bgAlpha == 1f) {
            lp.alpha = bgAlpha; //0.0-1.0
            mContext.getWindow().setAttributes(lp);
        }
    }

    CustomClickEvents mCustomClickEvents;
    public void setCustomClickEvents(CustomClickEvents customClickEvents) {
        mCustomClickEvents = customClickEvents;

        // The buttons are wired only here, so until this is called taps on them do nothing, and
        // the listener must not be null.
        mBinding.deleteCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCustomClickEvents.Click(view,"删除收藏");
            }
        });
        mBinding.forwardCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCustomClickEvents.Click(view,"转发好友");
            }
        });
        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCustomClickEvents.Click(view,"取消");
            }
        });
    }

    /**
     * 当前activity是否正在前台
     */
    @SuppressWarnings("deprecation")
    public static boolean isForeground(Context context, String className) {
        // A null context or empty name always reports not in foreground, which blocks both show
        // and dismiss.
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Checks only the top activity of the most recent task, matching by substring: a short
        // class name such as ".ui.CollectionActivity" contains "CollectionActivity".
        for (ActivityManager.RunningTaskInfo info : am.getRunningTasks(1)) {
            if (info.topActivity.getShortClassName().contains(className)) {
                return true;
            }
        }
        return false;
    }
}
