/*
 * A round press-and-hold control that draws a grey outer disc, a white inner disc and a progress
 * arc inside a square 100 dp wide. A touch-down sends a start message to the handler, which grows
 * the discs and then reschedules an update every upDataTime milliseconds, advancing the arc by
 * 0.36 degrees and redrawing. Releasing or cancelling the touch, or the arc passing 360 degrees,
 * drops pending updates and posts a stop that shrinks the discs back and clears the arc. All state
 * is changed on the handler's thread and read by onDraw, and updataProgress can also set the arc
 * directly.
 */
package com.veltera.im.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.baselibrary.utils.CommonUtil;
import com.veltera.im.R;

public class CircleProgressView extends View {

    private static final String TAG = "CircleProgressView";

    private Paint minPaint;
    private Paint maxPaint;
    private Paint arcPaint;
    private int width;
    private float maxRadius=0;
    private float minRadius=0;
    private Context context;

    private float maxTime=10;
    /**
     * Milliseconds between arc steps; at 0.36 degrees per step a full circle takes about a
     * thousand steps, roughly ten seconds, plus any handler lag.
     */
    private long upDataTime=10;//更新的时间间隔
    /**
     * Arc sweep in degrees, from 0 to just past 360.
     */
    private float progress=0;//总进度
    /**
     * Stroke width of the arc in pixels; the arc's box is inset by half of this so the stroke
     * stays inside the square.
     */
    private float borderWidth=20;//外环宽度


    private final int what_start=100;//开始动画
    private final int what_updata=200;//更新进度
    private final int what_stop=300;//结束动画
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            switch (what){
                case what_start:
                    // Pressed state: the outer disc fills the whole square and the inner disc
                    // shrinks to a quarter of the half-width; with integer math a width of 300 px
                    // gives 150 and 37.
                    maxRadius=width/2;
                    minRadius=(width/2)*1/4;
                    //progress 0~360
                    handler.sendEmptyMessageDelayed(what_updata,upDataTime);
                    break;
                case what_updata:
                    // Keeps stepping while progress is at most 360; the first value above 360 ends
                    // the loop and posts a stop.
                    if(progress<=360) {
                        progress += 0.36;
                        handler.sendEmptyMessageDelayed(what_updata, upDataTime);
                        invalidate();
                    }else {
                        // Clears any queued update so no further step runs after the stop.
                        handler.removeMessages(what_updata);
                        handler.sendEmptyMessage(what_stop);
                    }
                    break;
                case what_stop:
                    //结束
                    maxRadius=(width/2)*3/4;
                    minRadius=(width/2)*2/4;
                    progress=0;
                    invalidate();
                    break;
            }
        }
    };

    public CircleProgressView(Context context) {
        super(context);
        init(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context=context;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCircleProgress(canvas);
    }

    private void drawCircleProgress(Canvas canvas) {
        // The square size is always 100 dp in pixels here, whatever size the view is laid out at,
        // and the handler's radius steps read it.
        width= CommonUtil.dip2px(context,100);
        // A zero radius means no press has set one yet, so the idle sizes are used.
        if(maxRadius==0)
            maxRadius=((width/2)*3/4);//未按下的大圆
        if(minRadius==0)
            minRadius=(width/2)*2/4;//未按下的内小圆
        maxPaint = new Paint();
        maxPaint.setColor(context.getResources().getColor(R.color.grayDark));//设置画笔的颜色。
        maxPaint.setStyle(Paint.Style.FILL);//设置画笔的风格：FILL 填充
        maxPaint.setAntiAlias(true);//设置画笔的抗锯齿效果

        canvas.drawCircle(width/2,width/2, maxRadius, maxPaint);//通过canvas画出圆形。

        minPaint = new Paint();
        minPaint.setColor(context.getResources().getColor(R.color.grayDark));//设置画笔的颜色。
        minPaint.setStyle(Paint.Style.FILL);//设置画笔的风格：FILL 填充
        minPaint.setAntiAlias(true);//设置画笔的抗锯齿效果
        // This second colour replaces grayDark, so the inner disc is drawn white over the grey
        // outer disc.
        minPaint.setColor(context.getResources().getColor(R.color.white));//设置画笔的颜色。
        canvas.drawCircle(width/2,width/2, minRadius, minPaint);//通过canvas画出圆形。

        arcPaint = new Paint();
        arcPaint.setColor(context.getResources().getColor(R.color.progressColor));//设置画笔的颜色。
        arcPaint.setStyle(Paint.Style.STROKE);//设置画笔的风格：STROKE 描边
        arcPaint.setAntiAlias(true);//设置画笔的抗锯齿效果
        arcPaint.setStrokeWidth(borderWidth);
        arcPaint.setStrokeCap(Paint.Cap.SQUARE);
        //圆的矩形 float left, float top, float right, float bottom
        RectF arcFRectF=new RectF(borderWidth/2,borderWidth/2,
                width-borderWidth/2,width-borderWidth/2);
        // Starts at 0 degrees, the three o'clock position, and sweeps clockwise by progress
        // degrees; false draws an open arc without lines to the centre.
        canvas.drawArc(arcFRectF,0,progress,false,arcPaint);

    }

    public void maxTime(float maxTime){
        this.maxTime=maxTime;
    }

    /**
     * Sets the sweep directly and redraws; a running update loop will keep adding to this value.
     */
    public void updataProgress(float progress){
        this.progress=progress;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e(TAG, "onTouchEvent: "+event.getAction() );
        // Returning true for a down event makes the view receive the later up or cancel event for
        // the same gesture.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                handler.sendEmptyMessage(what_start);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Removes the pending update before stopping so the arc does not advance again
                // after release.
                handler.removeMessages(what_updata);
                handler.sendEmptyMessage(what_stop);
                return true;
        }
        return false;
    }
}
