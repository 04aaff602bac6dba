/*
 * JzvdStd player trimmed for the feed. It hides the loading spinner and leaves the top and bottom
 * control bars unchanged. A tap on the video acts as a tap on the start button. On every progress
 * update it broadcasts the current progress and the elapsed whole seconds.
 */
package com.welvorio.video;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

public class FastVideoPlayer extends JzvdStd {
	public FastVideoPlayer(Context context) {
		super(context);
	}

	public FastVideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void init(Context context) {
		super.init(context);
		
		// The display type is a static Jzvd setting, so it applies to every player, not just this
		// one.
		Jzvd.setVideoImageDisplayType(2);
		thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
	}

	@Override
	public void changeUiToNormal() {
		super.changeUiToNormal();
	}

	@Override
	public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int posterImg, int bottomPro, int retryLayout) {
		startButton.setVisibility(startBtn);
		loadingProgressBar.setVisibility(View.GONE);
		thumbImageView.setVisibility(posterImg);
		mRetryLayout.setVisibility(retryLayout);
	}

	@Override
	public void dissmissControlView() {
		// Except in states 0, 6 and 7, only the clarity popup is dismissed, posted to the UI
		// thread; other controls are left as they are.
		if (state != 0
				&& state != 7
				&& state != 6) {
			post(() -> {
				if (clarityPopWindow != null) {
					clarityPopWindow.dismiss();
				}
			});
		}
	}

	@Override
	public void onClickUiToggle() {
		super.onClickUiToggle();
		// After the base toggle, the start button is clicked too, so a tap on the video acts as a
		// tap on the start button.
		startButton.performClick();
	}

	@Override
	public void startVideo() {
		super.startVideo();
	}

	/**
	 * Pauses a playing video; UIScrollVideo calls it when the page hides or stops the player.
	 */
	public void pause() {
		if (state == STATE_PLAYING) {
			mediaInterface.pause();
			onStatePause();
		}
	}

	/**
	 * Resumes a paused video.
	 */
	public void start() {
		if (state == STATE_PAUSE) {
			mediaInterface.start();
			onStatePlaying();
		}
	}

	@Override
	public void onProgress(int progress, long position, long duration) {
		super.onProgress(progress, position, duration);
		Log.e("duration",duration+"---"+((double)position/1000.0));
		// Elapsed time is truncated to whole seconds: 12,750 ms gives 12.
		int videoTime=(int)(position/1000);
		Intent inte=new Intent();
		// Sent as a broadcast with action "currentTimeBroadcastReceiver" to any receiver
		// registered for that action, once per progress callback.
		inte.setAction("currentTimeBroadcastReceiver");
		inte.putExtra("progress",progress);
		inte.putExtra("videoTime",videoTime);
		getContext().sendBroadcast(inte);
	}
}
