/*
 * Reserves a strip of mDividerHeight px after each row and paints it in one colour. getItemOffsets
 * adds the strip below each child (vertical) or to its right (horizontal). onDraw, which
 * RecyclerView calls before drawing the children, fills each reserved strip with mPaint.
 * mOrientation picks the branch in both methods, so they agree on where the gap lies, and any
 * value other than LinearLayoutManager.VERTICAL is treated as horizontal. setLeft only narrows
 * vertical dividers.
 */
package com.veltera.im.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Coloured divider lines between the rows of a list, optionally inset from the left.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint;
    private final int mOrientation;
    private final int mDividerHeight;
    /**
     * Extra left inset used only for vertical dividers; it starts at 0 and is read on every draw,
     * so a change appears on the next redraw.
     */
    private int mLeft;

    /**
     * @param orientation   LinearLayoutManager.VERTICAL or HORIZONTAL
     * @param dividerHeight in px
     * @param dividerColor  a colour value
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param left inset from the left edge, in px
     */
    public void setLeft(int left) {
        mLeft = left;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item gets the gap, the last one included, so the list also ends with a divider
        // strip.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // The divider spans the parent's content width minus the inset; for example,
            // paddingLeft 0, mLeft 72, width 1080 and paddingRight 0 give a rect from x 72 to
            // 1080.
            int left = parent.getPaddingLeft() + mLeft;
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The strip starts below the child's bottom margin because the offset from
                // getItemOffsets is laid out outside the margin, so the drawn rect covers exactly
                // that offset.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(left, top, right, top + mDividerHeight, mPaint);
            }
        } else {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Same as the vertical case, turned sideways: the strip starts after the right
                // margin and runs the full padded height of the parent.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, top, left + mDividerHeight, bottom, mPaint);
            }
        }
    }
}
