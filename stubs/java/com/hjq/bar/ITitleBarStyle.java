/*
 * Stand-in for com.hjq:titlebar's ITitleBarStyle (library not served): the look every TitleBar takes by default.
 */
package com.hjq.bar;

import android.graphics.drawable.Drawable;

public interface ITitleBarStyle {

    Drawable getBackground();

    Drawable getBackIcon();

    int getTextColor();

    /** Title text size in sp; the side texts use 0.85 of it. */
    float getTitleSize();

    /** Bar height in pixels. */
    int getTitleBarHeight();

    /** Left/right padding of the side views in pixels. */
    int getHorizontalPadding();
}
