/*
 * Stand-in for com.hjq:titlebar's TitleBar (library not served): a bar with a left (back) text, a centred title
 * and a right text, built in code so it inflates from any layout. The optional res-auto attributes title,
 * leftTitle, rightTitle, leftIcon, rightIcon and backButton are read by name when a layout sets them.
 */
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.bar.style.TitleBarLightStyle;

public class TitleBar extends FrameLayout implements View.OnClickListener {

    private static final String NS = "http://schemas.android.com/apk/res-auto";

    private static ITitleBarStyle sGlobalStyle;

    private final ITitleBarStyle mStyle;
    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStyle = sGlobalStyle != null ? sGlobalStyle : new TitleBarLightStyle(context);
        if (getBackground() == null) {
            setBackground(mStyle.getBackground());
        }
        int padding = mStyle.getHorizontalPadding();
        mLeftView = newText(context, Gravity.START | Gravity.CENTER_VERTICAL, mStyle.getTitleSize() * 0.85f, padding);
        mTitleView = newText(context, Gravity.CENTER, mStyle.getTitleSize(), padding);
        mRightView = newText(context, Gravity.END | Gravity.CENTER_VERTICAL, mStyle.getTitleSize() * 0.85f, padding);
        mTitleView.setSingleLine();
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);

        boolean backButton = attrs == null || attrs.getAttributeBooleanValue(NS, "backButton", true);
        Drawable leftIcon = attrDrawable(context, attrs, "leftIcon");
        if (leftIcon == null && backButton) {
            leftIcon = mStyle.getBackIcon();
        }
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
        mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, attrDrawable(context, attrs, "rightIcon"), null);
        mLeftView.setText(attrText(context, attrs, "leftTitle"));
        mTitleView.setText(attrText(context, attrs, "title"));
        mRightView.setText(attrText(context, attrs, "rightTitle"));

        addView(mTitleView);
        addView(mLeftView);
        addView(mRightView);
        mLeftView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
    }

    private TextView newText(Context context, int gravity, float sizeSp, int padding) {
        TextView view = new TextView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity);
        view.setLayoutParams(lp);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(padding, 0, padding, 0);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(mStyle.getTextColor());
        return view;
    }

    private static CharSequence attrText(Context context, AttributeSet attrs, String name) {
        if (attrs == null) {
            return "";
        }
        int id = attrs.getAttributeResourceValue(NS, name, 0);
        if (id != 0) {
            return context.getText(id);
        }
        String value = attrs.getAttributeValue(NS, name);
        return value == null ? "" : value;
    }

    private static Drawable attrDrawable(Context context, AttributeSet attrs, String name) {
        int id = attrs == null ? 0 : attrs.getAttributeResourceValue(NS, name, 0);
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    public static void initStyle(ITitleBarStyle style) {
        sGlobalStyle = style;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mStyle.getTitleBarHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        }
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener l) {
        mListener = l;
        return this;
    }

    public TitleBar setTitle(CharSequence text) {
        mTitleView.setText(text);
        return this;
    }

    public TitleBar setLeftTitle(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }

    public TitleBar setRightTitle(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    public TitleBar setRightIcon(int id) {
        mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), id), null);
        return this;
    }

    public TitleBar setDrawablePadding(int px) {
        mLeftView.setCompoundDrawablePadding(px);
        mTitleView.setCompoundDrawablePadding(px);
        mRightView.setCompoundDrawablePadding(px);
        return this;
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getRightView() {
        return mRightView;
    }
}
