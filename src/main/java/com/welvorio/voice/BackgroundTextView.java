/*
 * TextView on a rounded, half-transparent dark background (the follow button and hints of the
 * video feed, the brief text of the floating call window).
 */
package com.welvorio.voice;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BackgroundTextView extends AppCompatTextView {

    public BackgroundTextView(Context context) {
        this(context, null);
    }

    public BackgroundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(0x66000000);
            background.setCornerRadius(context.getResources().getDisplayMetrics().density * 4);
            setBackground(background);
        }
    }
}
