package com.veltera.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The root layout of the keyboard test screen.
 */
public class RelativeLayoutHasResizeListener extends RelativeLayout {

    public RelativeLayoutHasResizeListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
