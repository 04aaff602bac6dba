/*
 * Declares a text-to-speech contract: set up with a Context and app id, then speak text, with
 * pause, resume, release, pitch, rate and playback-state controls.
 */
package com.welvorio.voice;

import android.content.Context;

/**
 * 语音合成类
 */

public interface WhyTTS {
    void initVoice(final Context context, String appId);

    /**
     * 合成并播放文本
     *
     * @param text
     */
    boolean speak(final String text);

    boolean initSuccess();

    void pause();

    void resume();

    void release();

    /**
     * 设置音调
     *
     * @param pitch
     */
    void setSpeechPitch(float pitch);

    /**
     * 设置语速
     *
     * @param speechRate
     */
    void setSpeechRate(float speechRate);

    boolean isPlaying();
}
