/*
 * Plays short call and message prompt sounds through one shared SoundPool, choosing a raw resource
 * and a loop flag for each RingerTypeEnum. play(type) maps the type to a resource, then
 * initSoundPool stops whatever is playing and registers a ringer-mode receiver again for looping
 * types. The sample is only loaded at that point, and the load-complete listener is what starts
 * it. soundId, streamId, loop and ringerTypeEnum are shared between these steps and the receiver,
 * which replays the last type when the ringer mode changes.
 */
package com.veltera.baseim.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.SoundPool;

import com.veltera.baseim.R;
import com.baselibrary.utils.LogUtil;

public class SoundPlayer {
    private static final String TAG = "SoundPlayer";

    /**
     * Set once by instance(Context) and kept afterwards; later calls ignore their context
     * argument.
     */
    private static SoundPlayer instance;

    private Context context;
    private AudioManager audioManager;

    private SoundPool soundPool;
    /**
     * Sample id returned by SoundPool.load; 0 means nothing is loaded, and stop() resets it to 0.
     */
    private int soundId;
    /**
     * Id of the stream returned by SoundPool.play; 0 means there is no stream for stop() to end.
     */
    private int streamId;
    /**
     * Set by play(type) before loading, so the listener knows whether to repeat the sample.
     */
    private boolean loop;

    /**
     * Last requested type, kept so the ringer-mode receiver can replay it.
     */
    private RingerTypeEnum ringerTypeEnum;

    public enum RingerTypeEnum {
        CONNECTING, // 音视频建立提示音
        NO_RESPONSE, // 对方无响应
        PEER_BUSY,  // 占线
        PEER_REJECT, // 被拒绝
        RING,
        MESSAGE,
        NOTIFICATION,
    }

    private boolean isRingModeRegister = false;
    private RingModeChangeReceiver ringModeChangeReceiver;
    /**
     * Last ringer mode seen; it stays -1 until the SoundPool is first created, and the receiver
     * ignores broadcasts until then.
     */
    private int ringMode = -1;

    public SoundPlayer(Context context) {
        this.context = context;
    }

    /**
     * Creates the instance on the first call under the class lock; the second null check stops two
     * threads that both passed the first check from each creating one.
     */
    public static SoundPlayer instance(Context context) {
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer(context);
                }
            }
        }
        return instance;
    }


    // 声音加载完成后开始播放
    SoundPool.OnLoadCompleteListener onLoadCompleteListener = new SoundPool.OnLoadCompleteListener() {
        @Override
        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            // Playback starts here rather than in play(int) because a SoundPool sample cannot play
            // until it has loaded; status 0 means success, and a soundId of 0 means nothing is
            // loaded, for example after stop().
            if (soundId != 0 && status == 0) {
                // The ringer mode is checked again because it may have changed while the sample
                // was loading.
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    float streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING)
                            / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
                    // A loop value of -1 repeats until stopped and 0 plays once, so CONNECTING and
                    // RING keep sounding until stop().
                    streamId = soundPool.play(soundId, streamVolume, streamVolume, 1, loop ? -1 : 0, 1.0f);
                }
            }
        }
    };

    // 执行播放音乐
    public synchronized void play(RingerTypeEnum type) {
        LogUtil.d(TAG, "play type->" + type.name());
        ringerTypeEnum = type;
        // Stays 0 for an unmatched type, and then nothing is stopped or loaded.
        int resId = 0;
        switch (type) {
            case NO_RESPONSE:
                resId = R.raw.strong_notification;
                loop = false;
                break;
            case PEER_BUSY:
                resId = R.raw.strong_notification;
                loop = false;
                break;
            case PEER_REJECT:
                resId = R.raw.strong_notification;
                loop = false;
                break;
            case CONNECTING:
                resId = R.raw.strong_notification;
                loop = true;
                break;
            case RING:
                resId = R.raw.strong_notification;
                loop = true;
                break;
            case MESSAGE:
                resId = R.raw.strong_message;
                loop = false;
                break;
            case NOTIFICATION:
                resId = R.raw.strong_notification;
                loop = false;
                break;
            default:
                break;
        }

        if (resId != 0) {
            play(resId);
        }
    }

    // 停止播放
    public void stop() {
        LogUtil.d(TAG, "stop");
        if (soundPool != null) {
            if (streamId != 0) {
                soundPool.stop(streamId);
                streamId = 0;
            }

            if (soundId != 0) {
                soundPool.unload(soundId);
                soundId = 0;
            }
        }

        // Unregisters only when registered, because unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        if (isRingModeRegister) {
            registerVolumeReceiver(false);
        }
    }

    // 用于播放声音
    private void play(int resId) {
        LogUtil.d(TAG, "play: ");
        initSoundPool();

        // 只加载声音，加载完成后在 onLoadComplete 中播放
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            soundId = soundPool.load(context, resId, 1);
        }
    }

    // 初始化SoundPool
    private void initSoundPool() {
        // Stopping first frees the stream and unregisters the receiver, so the registration below
        // never happens twice.
        stop();

        if (soundPool == null) {
            soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
            soundPool.setOnLoadCompleteListener(onLoadCompleteListener);

            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Capturing the mode here enables the receiver, which does nothing while ringMode is
            // -1.
            ringMode = audioManager.getRingerMode();
        }
        if (loop) {
            ringMode = audioManager.getRingerMode();
            registerVolumeReceiver(true);
        }
    }

    private void registerVolumeReceiver(boolean register) {
        if (ringModeChangeReceiver == null) {
            ringModeChangeReceiver = new RingModeChangeReceiver();
        }
        if (register) {
            isRingModeRegister = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
            context.registerReceiver(ringModeChangeReceiver, filter);

        } else {
            context.unregisterReceiver(ringModeChangeReceiver);
            isRingModeRegister = false;

        }
    }

    private class RingModeChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Example: RING is looping and the mode switches to vibrate; the mode differs, so
            // play(RING) runs, stop() ends the stream and nothing is loaded. Switching back to
            // normal loads the sample and loops it again.
            if (ringMode != -1 && ringMode != audioManager.getRingerMode() && intent.getAction().equals(AudioManager.RINGER_MODE_CHANGED_ACTION)) {
                ringMode = audioManager.getRingerMode();
                play(ringerTypeEnum);
            }
        }
    }
}
