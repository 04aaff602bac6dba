/*
 * A plain AppCompatEditText subclass that adds nothing beyond the superclass constructor.
 */
package com.veltera.im.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The chat's text input.
 */
public class MsgEditText extends AppCompatEditText {

    public MsgEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
