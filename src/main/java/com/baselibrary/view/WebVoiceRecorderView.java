/*
 * Recording indicator for the web page's voice input: a microphone panel whose level bars follow
 * the recorder's volume (startRecorder(0..7)).
 */
package com.baselibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a recording panel by hand. startRecorder clamps a volume level into 0..MAX_LEVEL and
 * requests a redraw. onDraw paints a translucent rounded background, a white microphone shape, one
 * bar per level and a caption. Every shape is a fraction of the current width and height, so the
 * drawing scales to whatever size the layout grants. onMeasure only asks for 150dp square.
 */
public class WebVoiceRecorderView extends View {

    /**
     * Upper bound for level, and so the largest number of bars drawn.
     */
    private static final int MAX_LEVEL = 7;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * Number of volume bars onDraw paints. It changes only through startRecorder.
     */
    private int level;

    public WebVoiceRecorderView(Context context) {
        this(context, null);
    }

    public WebVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * @param voiceLevel 音量等级 0..7
     */
    public void startRecorder(int voiceLevel) {
        // Out-of-range input is clamped: -3 becomes 0 (no bars) and 12 becomes 7.
        level = Math.max(0, Math.min(MAX_LEVEL, voiceLevel));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (150 * density);
        // resolveSize keeps 150dp unless the parent's spec is EXACTLY, or AT_MOST with a smaller
        // limit.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xAA000000);
        canvas.drawRoundRect(new RectF(0, 0, w, h), 10 * density, 10 * density, paint);
        // 话筒
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(w * 0.25f, h * 0.2f, w * 0.42f, h * 0.6f), w * 0.1f, w * 0.1f, paint);
        // 音量条
        float barHeight = h * 0.05f;
        for (int i = 0; i < level; i++) {
            // Bars stack upward from 62% of the height, each step 1.4 bar heights. With h = 300,
            // barHeight is 15, bar 0 spans 171..186 and bar 1 ends at 165.
            float bottom = h * 0.62f - i * barHeight * 1.4f;
            // Each bar is wider than the one below: w·0.06·(i+2). With w = 300, bar 0 runs from
            // 156 to 192, and bar 6 is 144 px wide, ending exactly at the right edge, 300.
            canvas.drawRect(w * 0.52f, bottom - barHeight, w * 0.52f + w * 0.06f * (i + 2), bottom, paint);
        }
        // The paint is still white from the microphone step, so the caption is white. Size and
        // alignment are set again on every draw because the same Paint is reused.
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("正在录音", w / 2, h * 0.85f, paint);
    }
}
