/*
 * RecyclerView that lets a touched row be dragged sideways by scrolling the row's own content,
 * which brings its last child, the menu, into view. onInterceptTouchEvent records the down point,
 * picks the row under it, and takes over the gesture once a move is mostly horizontal and beyond
 * the touch slop. onTouchEvent then scrolls that row, clamped between 0 and the menu width. On
 * release it animates the row fully open or shut with mScroller, which computeScroll advances
 * frame by frame. A down on another row closes the row opened before.
 */
package com.veltera.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows slide left to uncover a menu: a row's root is a horizontal layout whose last
 * child (e.g. a delete button) lies past the right edge. One row is open at a time.
 */
public class SlideRecyclerView extends RecyclerView {

    /**
     * Release speed in px per second above which the fling direction decides the outcome,
     * regardless of how far the row was dragged.
     */
    private static final int SNAP_VELOCITY = 600;

    private final Scroller mScroller;
    private final int mTouchSlop;
    private VelocityTracker mVelocityTracker;
    private ViewGroup mFlingView;
    private int mMenuViewWidth;
    private float mFirstX, mFirstY, mLastX;
    private boolean mIsSlide;

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        obtainVelocity(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mFirstX = mLastX = x;
                mFirstY = y;
                View touched = findChildViewUnder(x, y);
                if (mFlingView != null && mFlingView != touched && mFlingView.getScrollX() != 0) {
                    closeMenu();
                }
                if (touched instanceof ViewGroup && ((ViewGroup) touched).getChildCount() >= 2) {
                    mFlingView = (ViewGroup) touched;
                    // The menu width is read on every down, so each row uses its own menu's width;
                    // a width of 0, as before layout, blocks sliding.
                    mMenuViewWidth = mFlingView.getChildAt(mFlingView.getChildCount() - 1).getWidth();
                } else {
                    mFlingView = null;
                    mMenuViewWidth = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - mFirstX);
                float dy = Math.abs(y - mFirstY);
                // Only a drag that is mostly horizontal and beyond the slop is taken from the
                // children; otherwise list scrolling and child clicks go on as usual.
                if (mFlingView != null && mMenuViewWidth > 0 && dx > mTouchSlop && dx > dy) {
                    mIsSlide = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseVelocity();
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mIsSlide || mFlingView == null) {
            return super.onTouchEvent(e);
        }
        float x = e.getX();
        obtainVelocity(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left lowers x and raises scrollX, which reveals the menu. For
                // example, scrollX 40, mLastX 300 and x 280 give 60, which is then clamped to the
                // range 0 to mMenuViewWidth.
                int scrollX = mFlingView.getScrollX() + (int) (mLastX - x);
                scrollX = Math.max(0, Math.min(mMenuViewWidth, scrollX));
                mFlingView.scrollTo(scrollX, 0);
                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getXVelocity();
                int current = mFlingView.getScrollX();
                boolean open;
                // Velocity is negative when moving left, so -900 px/s opens and +900 closes.
                // Slower releases open when at least half the menu shows; with width 200, a
                // scrollX of 100 opens.
                if (Math.abs(velocity) > SNAP_VELOCITY) {
                    open = velocity < 0;
                } else {
                    open = current >= mMenuViewWidth / 2;
                }
                // Animates from the current position to 0 or the full width, using Scroller's
                // default duration.
                mScroller.startScroll(current, 0, (open ? mMenuViewWidth : 0) - current, 0);
                invalidate();
                mIsSlide = false;
                releaseVelocity();
                break;
        }
        // Every event is consumed while a slide is active, so the list itself does not scroll.
        return true;
    }

    @Override
    public void computeScroll() {
        // Moves only mFlingView; a new down aborts any running animation before mFlingView can
        // change.
        if (mScroller.computeScrollOffset() && mFlingView != null) {
            mFlingView.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    /**
     * Slides the open row back.
     */
    public void closeMenu() {
        if (mFlingView != null && mFlingView.getScrollX() != 0) {
            // Snaps the row shut with no animation.
            mFlingView.scrollTo(0, 0);
        }
    }

    private void obtainVelocity(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    private void releaseVelocity() {
        if (mVelocityTracker != null) {
            mVelocityTracker.clear();
            // The recycled tracker is dropped so that obtainVelocity creates a fresh one for the
            // next gesture.
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
