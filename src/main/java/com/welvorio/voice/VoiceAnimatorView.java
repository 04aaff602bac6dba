/*
 * Four bars that rise and fall while a voice call is running; start() sets them moving.
 */
package com.welvorio.voice;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VoiceAnimatorView extends View {

    private static final int BARS = 4;
    /**
     * White fill, set in the constructor.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * Current angle in radians, from 0 to 2π, advanced by the animator.
     */
    private float phase;

    public VoiceAnimatorView(Context context) {
        this(context, null);
    }

    public VoiceAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    public void start() {
        // Repeated start calls keep the running animator instead of adding a second one.
        if (animator != null) {
            return;
        }
        // One full sine cycle per second, repeated until the view is detached.
        animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops a removed view from being invalidated. animator becomes null,
        // so start must be called again after reattaching.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The width is split into 7 equal slots, with bars in slots 0, 2, 4 and 6 and gaps
        // between. A width of 70 gives 10 px bars at x 0, 20, 40 and 60.
        float barWidth = getWidth() / (BARS * 2f - 1);
        for (int i = 0; i < BARS; i++) {
            // Each bar is offset by 0.8 rad so the bars move out of step. level runs from 0.3 to
            // 1.0, so a bar never drops below 30% of the view height.
            float level = 0.3f + 0.7f * (float) Math.abs(Math.sin(phase + i * 0.8));
            float top = getHeight() * (1 - level);
            canvas.drawRect(i * 2 * barWidth, top, i * 2 * barWidth + barWidth, getHeight(), paint);
        }
    }
}
