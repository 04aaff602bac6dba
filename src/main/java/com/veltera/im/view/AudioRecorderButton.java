/*
 * Records microphone audio to an AAC .m4a file while the button is held, driven entirely by
 * onTouchEvent. ACTION_DOWN starts a MediaRecorder, ACTION_MOVE switches cancel mode on and off,
 * and ACTION_UP or ACTION_CANCEL stops recording. startRecord sets the recorder, file and
 * start-time fields and stopRecord clears the recorder, so a non-null mRecorder means a recording
 * is in progress. A take that is cancelled, fails to stop or lasts under a second has its file
 * deleted; any other take goes to the listener.
 */
package com.veltera.im.view;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import java.io.File;
import java.io.IOException;

/**
 * Press and hold to record a voice message, release to send it, slide up to cancel. A finished
 * recording of at least a second goes to the listener with its length and file.
 */
public class AudioRecorderButton extends AppCompatButton {

    private static final String TEXT_NORMAL = "按住 说话";
    private static final String TEXT_RECORDING = "松开 结束";
    private static final String TEXT_CANCEL = "松开手指，取消发送";

    /**
     * 50dp converted to pixels once, at construction.
     */
    private final int cancelDistance;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;
    private boolean isCancel;
    private AudioFinishRecorderListener mListener;

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        cancelDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        setText(TEXT_NORMAL);
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mRecorder != null) {
                    // getY is relative to the button's top, so values below zero are above it; at
                    // density 3 the finger must pass y = -150px to enter cancel mode.
                    isCancel = event.getY() < -cancelDistance;
                    setText(isCancel ? TEXT_CANCEL : TEXT_RECORDING);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A system ACTION_CANCEL discards the take whatever the finger position.
                stopRecord(event.getAction() == MotionEvent.ACTION_CANCEL || isCancel);
                break;
        }
        // Returning true for every event keeps the rest of the gesture's MOVE and UP events coming
        // to this view.
        return true;
    }

    private void startRecord() {
        // Prefers app-specific external storage and falls back to the internal files dir when that
        // is unavailable; the millisecond timestamp names each take.
        File dir = getContext().getExternalFilesDir("voice");
        if (dir == null) {
            dir = new File(getContext().getFilesDir(), "voice");
        }
        dir.mkdirs();
        mFile = new File(dir, System.currentTimeMillis() + ".m4a");
        mRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, output format, encoder, output file, then
            // prepare and start.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
            mFile.delete();
            Toast.makeText(getContext(), "无法录音", Toast.LENGTH_SHORT).show();
            return;
        }
        // The start time is taken only after start succeeded, so the measured length leaves out
        // setup.
        mStartTime = System.currentTimeMillis();
        isCancel = false;
        setText(TEXT_RECORDING);
    }

    private void stopRecord(boolean cancel) {
        setText(TEXT_NORMAL);
        if (mRecorder == null) {
            return;
        }
        // Wall-clock length, e.g. 1500 ms gives 1.5 seconds.
        float seconds = (System.currentTimeMillis() - mStartTime) / 1000f;
        boolean stopped = true;
        try {
            // stop throws RuntimeException when no valid audio was captured, as on a very short
            // take; that case is handled like a too-short one.
            mRecorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        mRecorder.release();
        mRecorder = null;
        if (cancel || !stopped || seconds < 1) {
            mFile.delete();
            // The too-short message is shown only when the user did not cancel.
            if (!cancel) {
                Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (mListener != null) {
            mListener.onFinish(seconds, mFile.getAbsolutePath());
        }
    }

    public interface AudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);
    }
}
