/*
 * Builds a horizontal row in code from three TextViews: a title, a hint and a " >" arrow. The
 * title has weight 1, which pushes the hint and arrow to the right edge. Title and hint come from
 * the standard android:text and android:hint attributes on the tag, read once in the constructor.
 * Only the hint can be changed afterwards.
 */
package com.veltera.im.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: its title (android:text) on the left, a hint (android:hint, or setHintText) and
 * an arrow on the right.
 */
public class MenuItemLayout extends LinearLayout {

    private final TextView hintView;

    public MenuItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        // 15dp of padding on every side, converted to px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        // Values are read by index in this array's order (0 text, 1 hint); an absent attribute
        // gives null, which leaves that TextView empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        CharSequence title = a.getText(0);
        CharSequence hint = a.getText(1);
        a.recycle();

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Width 0 with weight 1 gives the title all the width left after the hint and arrow.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        hintView = new TextView(context);
        hintView.setText(hint);
        hintView.setTextColor(Color.parseColor("#999999"));
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView arrowView = new TextView(context);
        arrowView.setText(" >");
        arrowView.setTextColor(Color.parseColor("#999999"));
        arrowView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHintText(String text) {
        hintView.setText(text);
    }
}
