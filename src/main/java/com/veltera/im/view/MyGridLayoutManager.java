/*
 * A GridLayoutManager whose vertical scrolling can be switched off at runtime through a flag.
 */
package com.veltera.im.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid whose vertical scrolling can be turned off.
 */
public class MyGridLayoutManager extends GridLayoutManager {

    private boolean isScrollEnabled = true;

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setVerticaScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // A false flag stops vertical scrolling while items still lay out; a grid that cannot
        // scroll vertically anyway stays unscrollable.
        return isScrollEnabled && super.canScrollVertically();
    }
}
