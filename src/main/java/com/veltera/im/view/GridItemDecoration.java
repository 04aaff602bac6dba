/*
 * Gives every item half the spacing on each side, so neighbouring items end up a full size apart.
 * onDraw paints those margins in the chosen colour beneath the items. Size and colour come from
 * the Builder, which defaults to transparent and to the display density in px, truncated.
 */
package com.veltera.im.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a given size and colour around the tiles of a grid.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint;
    private final int mSize;

    public GridItemDecoration(Builder builder) {
        mSize = builder.size;
        mPaint = new Paint();
        mPaint.setColor(builder.color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Integer halving drops an odd pixel: size 3 gives 1px per side, so neighbours are 2px
        // apart.
        outRect.set(mSize / 2, mSize / 2, mSize / 2, mSize / 2);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int half = mSize / 2;
        // Per child, top and bottom bands span the full width including side margins, while the
        // left and right bands cover only the child's height, so corners are painted once.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int left = child.getLeft() - half;
            int top = child.getTop() - half;
            int right = child.getRight() + half;
            int bottom = child.getBottom() + half;
            c.drawRect(left, top, right, child.getTop(), mPaint);
            c.drawRect(left, child.getBottom(), right, bottom, mPaint);
            c.drawRect(left, child.getTop(), child.getLeft(), child.getBottom(), mPaint);
            c.drawRect(child.getRight(), child.getTop(), right, child.getBottom(), mPaint);
        }
    }

    public static class Builder {

        private final Context context;
        private int color;
        private int size;

        public Builder(Context context) {
            this.context = context;
            this.color = android.graphics.Color.TRANSPARENT;
            // Default size is the density cast to int, e.g. 2px at density 2.75.
            this.size = (int) context.getResources().getDisplayMetrics().density;
        }

        /**
         * @param colorRes a colour resource
         */
        public Builder color(int colorRes) {
            // The resource is resolved here, so the decoration stores a colour value, not a
            // resource id.
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /**
         * @param size in px
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
