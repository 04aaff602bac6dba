/*
 * Builds a small confirm/cancel dialog from a data-bound layout and passes the confirm tap to a
 * caller-supplied CustomClickEvents with the label "确认". The caller constructs it, adjusts the
 * title, colors and texts through the public TextViews and helpers, registers a callback with
 * setEvents, and then shows it.
 */
package com.veltera.im.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.veltera.im.databinding.DialogSettingLayoutBinding;
import com.veltera.im.utils.StatusBarUtil;
import com.veltera.im.utils.UnitUtils;

public class SettingsDialog extends Dialog {
    private CustomClickEvents events;
    private DialogSettingLayoutBinding mBinding;
    public TextView titleTextView, determineTextView, cancelTextView;
    private Context mContext;

    public SettingsDialog(Context context) {
        super(context);
        mContext = context;
        setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_setting_layout, null);
        mBinding = DataBindingUtil.bind(view);
        titleTextView = mBinding.title;
        determineTextView = mBinding.determine;
        cancelTextView = mBinding.cancel;
        // A transparent decor background means only the added content view's own background is
        // visible, not the default dialog frame.
        getWindow().getDecorView().setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        determineTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only acts once events has been set: without a callback the tap neither
                // reports nor dismisses, so the dialog stays open.
                if (events != null) {
                    events.Click(v, "确认");
                    dismiss();
                }
            }
        });
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel always closes the dialog and never notifies events.
                dismiss();
            }
        });
        StatusBarUtil.setWindowStatusBarColor(this);
        // The content view gets a fixed size of 248 by 104, passed through UnitUtils.dip2px before
        // it becomes the layout params.
        addContentView(mBinding.getRoot(), new LinearLayout.LayoutParams(UnitUtils.dip2px(mContext, 248), UnitUtils.dip2px(mContext, 104)));
    }

    public void setTitle(String title) {
        mBinding.title.setText(title);
    }

    public void setEvents(CustomClickEvents events) {
        this.events = events;
    }

    public void setTextViewTextColor(TextView tv, String color) {
        if (tv != null) {
            // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on a string it cannot parse; a null tv is skipped.
            tv.setTextColor(Color.parseColor(color));
        }
    }

    public void setTextViewText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }
}
