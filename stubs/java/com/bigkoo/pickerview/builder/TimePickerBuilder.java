/*
 * Stand-in for Android-PickerView's TimePickerBuilder (library not served): collects the options the app sets
 * and builds a TimePickerView. Wheel looks (type, labels, text size, divider, line spacing) have no wheels to
 * apply to in the stand-in and are accepted as they are.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private int mLayoutRes;
    private CustomListener mCustomListener;
    private Calendar mDate;
    private Calendar mStartDate;
    private Calendar mEndDate;
    private ViewGroup mDecorView;
    private int mOutSideColor = 0x80000000;
    private boolean mOutSideCancelable = true;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        mLayoutRes = res;
        mCustomListener = customListener;
        return this;
    }

    /**
     * The flags are ignored, so the built picker only ever offers year, month and day on a
     * DatePicker, and the time of day in the result comes from setDate (or the current time); the
     * library instead shows whichever year, month, day, hour, minute and second wheels the flags
     * switch on.
     */
    public TimePickerBuilder setType(boolean[] type) {
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        mDate = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        mDecorView = decorView;
        return this;
    }

    public TimePickerBuilder setOutSideColor(int color) {
        mOutSideColor = color;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        mOutSideCancelable = cancelable;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mContext, mListener, mLayoutRes, mCustomListener, mDate, mStartDate, mEndDate,
                mDecorView, mOutSideColor, mOutSideCancelable);
    }
}
