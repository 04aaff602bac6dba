/*
 * Stand-in for YCBanner's BannerView (library not served): a RelativeLayout holding a ViewPager that turns
 * pages every play delay, a row of dots as the hint, and tap/page callbacks.
 */
package com.yc.cn.ycbannerlib.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class BannerView extends RelativeLayout {

    public interface OnBannerClickListener {
        void onItemClick(int position);
    }

    public interface OnPageListener {
        void onPageChange(int position);
    }

    private final ViewPager mViewPager;
    private final LinearLayout mHintView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final GestureDetector mGestureDetector;
    private PagerAdapter mAdapter;
    private OnBannerClickListener mClickListener;
    private OnPageListener mPageListener;
    private int mDelay = 3000;
    private boolean mPlaying;

    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getCount();
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
                mHandler.postDelayed(this, mDelay);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mHintView = new LinearLayout(context);
        mHintView.setGravity(Gravity.CENTER);
        LayoutParams hintLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        hintLp.addRule(ALIGN_PARENT_BOTTOM);
        addView(mHintView, hintLp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showHint(position);
                if (mPageListener != null) {
                    mPageListener.onPageChange(position);
                }
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mClickListener != null && mAdapter != null && mAdapter.getCount() > 0) {
                    mClickListener.onItemClick(mViewPager.getCurrentItem());
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mPlayTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mPlaying) {
            mHandler.removeCallbacks(mPlayTask);
            mHandler.postDelayed(mPlayTask, mDelay);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setPlayDelay(int delay) {
        mDelay = delay;
    }

    /** The ViewPager's own scroll speed is kept, so the duration is not used. */
    public void setAnimationDuration(int duration) {
    }

    public void setAdapter(PagerAdapter adapter) {
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        mHintView.removeAllViews();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            mHintView.addView(dot, lp);
        }
        showHint(mViewPager.getCurrentItem());
        resume();
    }

    private void showHint(int position) {
        for (int i = 0; i < mHintView.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            mHintView.getChildAt(i).setBackground(dot);
        }
    }

    /** 0 puts the dots at the left, 1 in the centre, 2 at the right. */
    public void setHintGravity(int gravity) {
        mHintView.setGravity(gravity == 0 ? Gravity.START : gravity == 2 ? Gravity.END : Gravity.CENTER);
    }

    public void setHintPadding(int left, int top, int right, int bottom) {
        mHintView.setPadding(left, top, right, bottom);
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void pause() {
        mPlaying = false;
        mHandler.removeCallbacks(mPlayTask);
    }

    public void resume() {
        mHandler.removeCallbacks(mPlayTask);
        mPlaying = mAdapter != null && mAdapter.getCount() > 1;
        if (mPlaying) {
            mHandler.postDelayed(mPlayTask, mDelay);
        }
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        mClickListener = listener;
    }

    public void setOnPageListener(OnPageListener listener) {
        mPageListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mPlayTask);
        super.onDetachedFromWindow();
    }
}
