/*
 * Stand-in for the legacy Aliyun player SDK's AliVcMediaPlayer (SDK not served): plays through Android's own
 * MediaPlayer on the given SurfaceView. States as the app reads them: 0 idle, 1 prepared, 2 started,
 * 3 stopped/completed, 4 paused. There is no play cache, PCM output or native log; the first frame is reported
 * through the frame-info listener when playback starts.
 */
package com.alivc.player;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceView;

import java.util.HashMap;
import java.util.Map;

/**
 * In this stub the referrer, scaling mode, surface-change call, native log and debug info have no
 * effect.
 */
public class AliVcMediaPlayer implements MediaPlayer {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARED = 1;
    private static final int STATE_STARTED = 2;
    private static final int STATE_STOPPED = 3;
    private static final int STATE_PAUSED = 4;

    private final Context mContext;
    private final SurfaceView mSurfaceView;
    private android.media.MediaPlayer mPlayer;
    private int mState = STATE_IDLE;
    private int mBufferPercent;
    private boolean mCirclePlay;
    private boolean mPlayWhenPrepared;

    private MediaPlayerPreparedListener mPreparedListener;
    private MediaPlayerCompletedListener mCompletedListener;
    private MediaPlayerErrorListener mErrorListener;
    private MediaPlayerFrameInfoListener mFrameInfoListener;
    private MediaPlayerSeekCompleteListener mSeekCompleteListener;
    private MediaPlayerStoppedListener mStoppedListener;
    private MediaPlayerCircleStartListener mCircleStartListener;

    public AliVcMediaPlayer(Context context, SurfaceView surfaceView) {
        mContext = context;
        mSurfaceView = surfaceView;
    }

    public void prepareToPlay(String url) {
        release();
        mPlayer = new android.media.MediaPlayer();
        mPlayer.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(android.media.MediaPlayer mp) {
                mState = STATE_PREPARED;
                if (mPreparedListener != null) mPreparedListener.onPrepared();
                if (mPlayWhenPrepared) play();
            }
        });
        mPlayer.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(android.media.MediaPlayer mp) {
                if (mCirclePlay) {
                    mp.seekTo(0);
                    mp.start();
                    if (mCircleStartListener != null) mCircleStartListener.onCircleStart();
                    return;
                }
                mState = STATE_STOPPED;
                if (mCompletedListener != null) mCompletedListener.onCompleted();
            }
        });
        mPlayer.setOnErrorListener(new android.media.MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(android.media.MediaPlayer mp, int what, int extra) {
                mState = STATE_STOPPED;
                if (mErrorListener != null) mErrorListener.onError(what, "播放出错(" + what + "," + extra + ")");
                return true;
            }
        });
        mPlayer.setOnSeekCompleteListener(new android.media.MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(android.media.MediaPlayer mp) {
                if (mSeekCompleteListener != null) mSeekCompleteListener.onSeekCompleted();
            }
        });
        mPlayer.setOnBufferingUpdateListener(new android.media.MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(android.media.MediaPlayer mp, int percent) {
                mBufferPercent = percent;
            }
        });
        try {
            mPlayer.setDataSource(mContext, android.net.Uri.parse(url));
            if (mSurfaceView != null && mSurfaceView.getHolder().getSurface().isValid()) {
                mPlayer.setDisplay(mSurfaceView.getHolder());
            }
            mPlayer.prepareAsync();
        } catch (Exception e) {
            mState = STATE_STOPPED;
            if (mErrorListener != null) mErrorListener.onError(-1, String.valueOf(e.getMessage()));
        }
    }

    public void play() {
        if (mPlayer == null) {
            return;
        }
        if (mState == STATE_PREPARED || mState == STATE_PAUSED || mState == STATE_STARTED) {
            boolean first = mState == STATE_PREPARED;
            mPlayer.start();
            mState = STATE_STARTED;
            mPlayWhenPrepared = false;
            if (first && mFrameInfoListener != null) mFrameInfoListener.onFrameInfoListener();
        } else {
            mPlayWhenPrepared = true;
        }
    }

    public void pause() {
        if (mPlayer != null && mState == STATE_STARTED) {
            mPlayer.pause();
            mState = STATE_PAUSED;
        }
    }

    public void stop() {
        if (mPlayer != null && (mState == STATE_STARTED || mState == STATE_PAUSED || mState == STATE_PREPARED)) {
            mPlayer.stop();
        }
        mState = STATE_STOPPED;
        if (mStoppedListener != null) mStoppedListener.onStopped();
    }

    public void destroy() {
        release();
    }

    private void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mState = STATE_IDLE;
        mBufferPercent = 0;
    }

    public void seekTo(int msec) {
        if (mPlayer != null && mState != STATE_IDLE && mState != STATE_STOPPED) {
            mPlayer.seekTo(msec);
        }
    }

    public boolean isPlaying() {
        return mState == STATE_STARTED;
    }

    public int getPlayerState() {
        return mState;
    }

    public int getDuration() {
        return mPlayer != null && mState != STATE_IDLE ? mPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return mPlayer != null && mState != STATE_IDLE ? mPlayer.getCurrentPosition() : 0;
    }

    public int getBufferPosition() {
        return getDuration() * mBufferPercent / 100;
    }

    /**
     * Always an empty map in this stub, where the Aliyun SDK reports the player's debug values.
     */
    public Map<String, String> getAllDebugInfo() {
        return new HashMap<>();
    }

    /**
     * Does nothing in this stub, where the Aliyun SDK turns on its native player log.
     */
    public void enableNativeLog() {
    }

    public void setCirclePlay(boolean circlePlay) {
        mCirclePlay = circlePlay;
    }

    /** Playback is streamed without a local cache. */
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
    }

    /**
     * The referrer is ignored in this stub, so Android's MediaPlayer fetches the URL without it,
     * unlike the Aliyun SDK, which passes it with the request.
     */
    public void setRefer(String referrer) {
    }

    /**
     * Ignored in this stub, so the picture is not scaled to fit or cropped as the Aliyun SDK does.
     */
    public void setVideoScalingMode(VideoScalingMode mode) {
    }

    public void setVideoSurface(Surface surface) {
        if (mPlayer != null) {
            mPlayer.setSurface(surface);
        }
    }

    /**
     * Empty in this stub, where the Aliyun SDK passes the new surface to its renderer; here only
     * setVideoSurface or a new prepareToPlay attaches output.
     */
    public void setSurfaceChanged() {
    }

    public void setPreparedListener(MediaPlayerPreparedListener l) {
        mPreparedListener = l;
    }

    public void setCompletedListener(MediaPlayerCompletedListener l) {
        mCompletedListener = l;
    }

    public void setErrorListener(MediaPlayerErrorListener l) {
        mErrorListener = l;
    }

    public void setFrameInfoListener(MediaPlayerFrameInfoListener l) {
        mFrameInfoListener = l;
    }

    public void setSeekCompleteListener(MediaPlayerSeekCompleteListener l) {
        mSeekCompleteListener = l;
    }

    public void setStoppedListener(MediaPlayerStoppedListener l) {
        mStoppedListener = l;
    }

    public void setCircleStartListener(MediaPlayerCircleStartListener l) {
        mCircleStartListener = l;
    }

    /** No decoded PCM is handed out. */
    public void setPcmDataListener(MediaPlayerPcmDataListener l) {
    }
}
