/*
 * Stand-in for Android-PickerView's TimePickerView (library not served): an overlay added to the decor view
 * holding the custom layout and an android DatePicker; returnData() hands the chosen date to the listener.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    private final OnTimeSelectListener mListener;
    private final ViewGroup mDecorView;
    private final FrameLayout mOverlay;
    private final DatePicker mDatePicker;
    private final Calendar mDate;
    private View mClickView;

    public TimePickerView(Context context, OnTimeSelectListener listener, int layoutRes, CustomListener customListener,
                          Calendar date, Calendar startDate, Calendar endDate, ViewGroup decorView,
                          int outSideColor, final boolean outSideCancelable) {
        mListener = listener;
        mDecorView = decorView != null ? decorView
                : (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        mDate = date != null ? (Calendar) date.clone() : Calendar.getInstance();

        mOverlay = new FrameLayout(context);
        mOverlay.setBackgroundColor(outSideColor);
        mOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outSideCancelable) {
                    dismiss();
                }
            }
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, content, false);
            content.addView(custom);
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        }
        mDatePicker = new DatePicker(context);
        if (startDate != null) {
            mDatePicker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            mDatePicker.setMaxDate(endDate.getTimeInMillis());
        }
        mDatePicker.updateDate(mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH), mDate.get(Calendar.DAY_OF_MONTH));
        content.addView(mDatePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mOverlay.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * withAnim is ignored, so the overlay appears at once; the library plays its enter animation
     * when this is true.
     */
    public void show(View v, boolean withAnim) {
        mClickView = v;
        if (mOverlay.getParent() == null) {
            mDecorView.addView(mOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * The overlay is removed at once, with no exit animation, unlike the library's dismiss when
     * the picker was shown with animation.
     */
    public void dismiss() {
        if (mOverlay.getParent() != null) {
            ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
        }
    }

    /**
     * Only the year, month and day come from the picker; hour, minute and second stay as they were
     * in the set date. The library takes all of these from its wheels.
     */
    public void returnData() {
        if (mListener != null) {
            Calendar chosen = (Calendar) mDate.clone();
            chosen.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
            Date date = chosen.getTime();
            mListener.onTimeSelect(date, mClickView);
        }
    }
}
