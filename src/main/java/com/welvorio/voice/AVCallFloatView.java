/*
 * Implements a draggable floating call window that lives in a WindowManager overlay. Touches move
 * it by rewriting the shared layout params, a tap toggles between an expanded panel and a compact
 * brief view, and a drag release snaps it toward a screen edge with a frame-by-frame animation.
 * setParams must be called before any touch arrives, because every position update mutates that
 * object and passes it to updateViewLayout. The isAnchoring flag blocks touch handling while the
 * snap runs, and isShowing decides whether animation frames are applied to the window.
 */
package com.welvorio.voice;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welvorio.R;

/**
 * 描述：悬浮框控件
 */
public class AVCallFloatView extends FrameLayout {
    //自定义控件布局的参数
    private WindowManager.LayoutParams mParams = null;
    //WindowManager
    private WindowManager windowManager;
    //控制动画
    private boolean isAnchoring = false;
    /**
     * Set from outside; while false, the snap animation stops applying its frames to the window.
     */
    private boolean isShowing = false;

    private BackgroundTextView tv_brief;
    private ImageView iv_rotate;
    private RelativeLayout rl_forever;
    private VoiceAnimatorView voice_animator_view;

    /**
     * 记录触摸点在屏幕内的X坐标
     */
    private float xInScreen;
    /**
     * 记录触摸点在屏幕内的Y坐标
     */
    private float yInScreen;
    /**
     * 记录触摸点在控件内的X坐标
     */
    private float xInView;
    /**
     * 记录触摸点在控件内的Y坐标
     */
    private float yInView;
    /**
     * 记录首次按下的在屏幕内的X坐标
     */
    private float xDownInScreen;
    /**
     * 记录首次按下的在屏幕内的Y坐标
     */
    private float yDownInScreen;

    /**
     * Inflation must run first, because initAnimation starts animations on views looked up during
     * inflation.
     */
    public AVCallFloatView(Context context) {
        super(context);
        initView();
        initAnimation(context);
    }

    private void initView() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.float_window_layout, null);
        tv_brief = root.findViewById(R.id.tv_brief);
        iv_rotate = root.findViewById(R.id.iv_rotate);
        rl_forever = root.findViewById(R.id.rl_forever);
        voice_animator_view = root.findViewById(R.id.voice_animator_view);
        addView(root);
    }

    private void initAnimation(Context context) {
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        // The rotation starts once here, and nothing in this class ever stops it.
        iv_rotate.startAnimation(operatingAnim);

        voice_animator_view.start();
    }

    public void setParams(WindowManager.LayoutParams params) {
        mParams = params;
    }

    public void setIsShowing(boolean isShowing) {
        this.isShowing = isShowing;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isAnchoring) {
            //如果正在执行回到边缘的动画，则不处理事件
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 手指按下时记录必要数据
                xInView = event.getX();
                // The touch point's offset inside the view; subtracting it while moving keeps the
                // same spot of the view under the finger.
                yInView = event.getY();
                xInScreen = event.getRawX();
                yInScreen = event.getRawY();
                // The down point is kept apart from the moving point so ACTION_UP can tell a tap
                // from a drag.
                xDownInScreen = event.getRawX();
                yDownInScreen = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                xInScreen = event.getRawX();
                yInScreen = event.getRawY();
                // 手指移动的时候更新悬浮球位置
                updateViewPosition();
                break;
            // A release is a tap only if the finger stayed within the system touch slop of the
            // down point on both axes. For example, with a 24 px slop a 10 px wobble is a tap,
            // while a 30 px horizontal move triggers anchorToSide.
            case MotionEvent.ACTION_UP:
                //手指抬起时判断是拖动还是点击
                if (Math.abs(xDownInScreen - xInScreen) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && Math.abs(yDownInScreen - yInScreen) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    //点击时切换展开与收起状态
                    if (rl_forever.getVisibility() == View.VISIBLE) {
                        rl_forever.setVisibility(View.GONE);
                        tv_brief.setVisibility(View.VISIBLE);
                        voice_animator_view.setVisibility(View.VISIBLE);
                        // When collapsing, a window whose left x is past mid-screen is moved to
                        // 50dp from the right edge. For example, with width 1080 and density 3, x
                        // = 900 > 540 becomes 1080 - 150 = 930.
                        Point realSize = new Point();
                        windowManager.getDefaultDisplay().getSize(realSize);
                        int screenWidth = realSize.x;
                        if (mParams.x > screenWidth / 2) {
                            mParams.x = screenWidth - dp2px(50);
                            windowManager.updateViewLayout(AVCallFloatView.this, mParams);
                        }
                    } else {
                        rl_forever.setVisibility(View.VISIBLE);
                        tv_brief.setVisibility(View.GONE);
                        voice_animator_view.setVisibility(View.GONE);
                    }
                } else {
                    anchorToSide();
                }
                break;
            default:
                break;
        }
        // Every event is consumed, including those ignored during anchoring.
        return true;
    }

    /**
     * 描述：更新控件位置
     */
    private void updateViewPosition() {
        // The new top-left is the finger's screen position minus the grab offset. For example, raw
        // (600, 800) grabbed at (40, 30) gives (560, 770).
        mParams.x = (int) (xInScreen - xInView);
        mParams.y = (int) (yInScreen - yInView);
        windowManager.updateViewLayout(AVCallFloatView.this, mParams);
    }

    /**
     * 描述：贴边动画
     */
    private void anchorToSide() {
        // Set before posting so that touches are ignored until the final animation frame clears
        // it.
        isAnchoring = true;
        Point realSize = new Point();
        windowManager.getDefaultDisplay().getSize(realSize);
        int screenWidth = realSize.x;
        int screenHeight = realSize.y;
        // finalX and finalY are offsets from the current position, not absolute coordinates.
        int finalX;
        int finalY;
        //中间点
        int centerX = mParams.x + getWidth() / 2;
        int leftGap = dp2px(5);
        // A window whose center lies right of mid-screen goes to the right edge minus the gap;
        // every other case goes to the left gap. For example, with screen 1080, view width 200,
        // density 3 (gap 15) and x = 700, the center is 800 > 540, so finalX = 1080 - 700 - 200 -
        // 15 = 165.
        if (centerX <= getWidth() / 2 + leftGap) {
            //靠左吸附
            finalX = leftGap - mParams.x;
        } else if (centerX > screenWidth / 2) {
            //靠右吸附
            finalX = (centerX >= screenWidth - getWidth() / 2 - leftGap) ? screenWidth - mParams.x - getWidth() - leftGap : screenWidth - mParams.x - getWidth() - leftGap;
        } else {
            finalX = leftGap - mParams.x;
        }
        // Vertically, a window above 70dp is pushed down to 70dp, and one within 70dp of the
        // bottom is pushed up; otherwise y stays put.
        int topGap = dp2px(70);
        if (mParams.y < topGap) {
            //靠上吸附
            finalY = topGap - mParams.y;
        } else if (mParams.y + getHeight() + topGap >= screenHeight) {
            //靠下吸附
            finalY = (screenHeight - topGap) - mParams.y - getHeight();
        } else {
            finalY = 0;
        }

        // Duration scales with the larger offset: 600 ms for a full screen width, 900 ms for a
        // full height. For example, finalX = -540 on 1080 gives -300, which Math.abs turns into
        // 300 ms. Zero offsets give 0 ms, so the first run jumps straight to the end.
        int animTime;
        //选择滑动动画的时间,用最大偏移值处理，以保持滑动速率近似
        if (Math.abs(finalX) > Math.abs(finalY)) {
            animTime = (int) ((float) finalX / screenWidth * 600f);
        } else {
            animTime = (int) ((float) finalY / screenHeight * 900f);
        }
        //启动动画
        post(new AnchorAnimRunnable(Math.abs(animTime), finalX, finalY, System.currentTimeMillis()));
    }

    /**
     * Captures the start position at construction. Each run eases the elapsed fraction, writes the
     * params and reposts itself until the time is up, then sets the exact endpoint and clears
     * isAnchoring.
     */
    private class AnchorAnimRunnable implements Runnable {
        //动画效果
        private Interpolator interpolator;
        //起始位置
        private int startX = AVCallFloatView.this.mParams.x;
        private int startY = AVCallFloatView.this.mParams.y;
        //要移动的距离，正负表示方向
        private int xDistance;
        private int yDistance;
        //动画总时间
        private int animTime;
        //动画起始时间
        private long currentStartTime;

        AnchorAnimRunnable(int animTime, int xDistance, int yDistance, long currentStartTime) {
            this.animTime = animTime;
            this.xDistance = xDistance;
            this.yDistance = yDistance;
            this.currentStartTime = currentStartTime;
            interpolator = new AccelerateDecelerateInterpolator();
        }

        @Override
        public void run() {
            // The final frame sets the endpoint exactly, since truncating distance * percent can
            // leave earlier frames short.
            if (System.currentTimeMillis() >= currentStartTime + animTime) {
                //动画时间已到,保证最后结果准确
                if (AVCallFloatView.this.mParams.x != startX + xDistance || AVCallFloatView.this.mParams.y != startY + yDistance) {
                    AVCallFloatView.this.mParams.x = startX + xDistance;
                    AVCallFloatView.this.mParams.y = startY + yDistance;
                    windowManager.updateViewLayout(AVCallFloatView.this, mParams);
                }
                //完成关闭动画
                isAnchoring = false;
                return;
            } else {
                //正在执行动画
                float percent = interpolator.getInterpolation((System.currentTimeMillis() - currentStartTime) / (float) animTime);
                // For example, with animTime 300 and 150 ms elapsed, the fraction is 0.5, the
                // easing also gives 0.5, and an xDistance of 165 yields 82.
                int xCurrent = (int) (xDistance * percent);
                int yCurrent = (int) (yDistance * percent);
                AVCallFloatView.this.mParams.x = startX + xCurrent;
                AVCallFloatView.this.mParams.y = startY + yCurrent;
                // When hidden, the params are still advanced, but no layout update or repost
                // happens, so the run ends here.
                if (!isShowing) {
                    isAnchoring = false;
                    return;
                }
                windowManager.updateViewLayout(AVCallFloatView.this, mParams);
                // A 16 ms delay gives roughly 60 frames per second.
                AVCallFloatView.this.postDelayed(this, 16);
            }
        }
    }

    /**
     * dp转px
     *
     * @param dp 大小
     * @return px值
     */
    private int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 50dp at density 3
        // gives 150.5, which becomes 150.
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
