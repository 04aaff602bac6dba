/*
 * Reserves space to the right of and below each item, as wide and tall as the theme's
 * android:listDivider drawable, and draws that drawable in those strips. When the theme gives no
 * divider, both methods return at once, so items get no offset and nothing is drawn.
 */
package com.veltera.im.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The theme's list divider drawn to the right of and below every tile of a grid.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public DividerItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        // Intrinsic sizes of -1, returned by drawables with no fixed size, are clamped to 0.
        outRect.set(0, 0, Math.max(mDivider.getIntrinsicWidth(), 0), Math.max(mDivider.getIntrinsicHeight(), 0));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int right = child.getRight() + Math.max(mDivider.getIntrinsicWidth(), 0);
            int bottom = child.getBottom() + Math.max(mDivider.getIntrinsicHeight(), 0);
            // The bottom strip spans from the child's left edge to its right edge plus the divider
            // width, so it also fills the corner under the right strip.
            mDivider.setBounds(child.getLeft(), child.getBottom(), right, bottom);
            mDivider.draw(c);
            // The right strip covers only the child's own height.
            mDivider.setBounds(child.getRight(), child.getTop(), right, child.getBottom());
            mDivider.draw(c);
        }
    }
}
