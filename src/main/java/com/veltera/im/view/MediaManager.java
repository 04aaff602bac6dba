package com.veltera.im.view;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.veltera.baseim.model.ChatMessage;

import java.io.IOException;

/**
 * Plays voice messages, one at a time: a new one stops the one playing.
 */
public final class MediaManager {

    private static MediaPlayer mMediaPlayer;

    private MediaManager() {
    }

    /**
     * Plays the message's audio: its url, or its local file while it is not uploaded yet.
     */
    public static void playSound(ChatMessage chatMessage, MediaPlayer.OnCompletionListener onCompletionListener) {
        String source = !TextUtils.isEmpty(chatMessage.getUrl()) ? chatMessage.getUrl() : chatMessage.getContent();
        release();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                release();
                return true;
            }
        });
        mMediaPlayer.setOnCompletionListener(onCompletionListener);
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mMediaPlayer.setDataSource(source);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mMediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
            release();
        }
    }

    /**
     * Stops the voice message that is playing.
     */
    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
