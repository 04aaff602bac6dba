/*
 * Adapts the JzvdStd player for a full-screen feed. The top and bottom control bars, the loading
 * spinner and the bottom progress bar stay hidden in every UI state. A tap on the video is
 * forwarded to the start button, and each progress report from the player is rebroadcast. init
 * hides the bars once, and the overridden UI-state callbacks hide them again whenever the library
 * would show them.
 */
package com.welvorio.video;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * 控制条的显示和隐藏 可调用dissmissControlView方法
 */
public class VideoPlayer extends JzvdStd {

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // 隐藏滑动进度条
        bottomContainer.setVisibility(GONE);
        topContainer.setVisibility(GONE);
        bottomProgressBar.setVisibility(GONE);


        Jzvd.setVideoImageDisplayType(0);

    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();

        bottomContainer.setVisibility(GONE);
        topContainer.setVisibility(GONE);

    }

    /**
     * Ignores the requested top, bottom, loading and bottom-progress values and keeps those views
     * hidden; only the start button, thumbnail and retry layout follow the library's choice.
     */
    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro, int retryLayout) {
        topContainer.setVisibility(INVISIBLE);
        bottomContainer.setVisibility(INVISIBLE);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(GONE);
        thumbImageView.setVisibility(thumbImg);
        bottomProgressBar.setVisibility(GONE);
        mRetryLayout.setVisibility(retryLayout);
    }

    @Override
    public void dissmissControlView() {
        // Hides controls only in states other than 0, 6 and 7, and posts the change to the view's
        // message queue so it runs on the UI thread.
        if (state != 0
                && state != 7
                && state != 6) {
            post(() -> {
                bottomContainer.setVisibility(INVISIBLE);
                topContainer.setVisibility(INVISIBLE);
                startButton.setVisibility(INVISIBLE);
                if (clarityPopWindow != null) {
                    clarityPopWindow.dismiss();
                }
                if (screen != 2) {
                    bottomProgressBar.setVisibility(GONE);
                }
            });

        }
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();

        // After the base toggle, clicking the start button makes a tap anywhere on the video act
        // like pressing start.
        startButton.performClick();
        bottomContainer.setVisibility(GONE);
        topContainer.setVisibility(GONE);
    }

    @Override
    public void startVideo() {
        super.startVideo();
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        Log.e("duration", duration + "---" + position / 1000.0);

        // Whole seconds, truncated toward zero: a position of 12750 ms gives 12.
        int videoTime = (int) (position / 1000);

        // Sends a broadcast with action currentTimeBroadcastReceiver carrying the progress value
        // and the whole-second time, for any receiver registered for that action.
        Intent intent = new Intent();
        intent.setAction("currentTimeBroadcastReceiver");
        intent.putExtra("progress", progress);
        intent.putExtra("videoTime", videoTime);
        getContext().sendBroadcast(intent);
    }


}
