/*
 * Speaks one piece of text with the platform TextToSpeech engine through a lazily created
 * process-wide instance. initVoice stores the text and creates a new engine. The engine's
 * asynchronous onInit callback then sets pitch, rate and the Chinese locale and speaks the stored
 * text, so the text has to be stored before the engine is created. onStop halts speech and
 * onDestroy releases the engine; the utterance progress callbacks are empty.
 */
package com.welvorio.voice;

import android.content.Context;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;

public class TextToSpeechUtils extends UtteranceProgressListener implements TextToSpeech.OnInitListener {
    private Context context;
    private String text;
    private MediaPlayer mediaPlayer;
    private TextToSpeech textToSpeech;
    private MyMediaPlayerListener myMediaPlayerListener;

    private File check = new File("/sdcard/sdcard/steel/");
    private File file = new File("/sdcard/sdcard/steel/sound.mp3");


    private boolean speech;

    private volatile static TextToSpeechUtils textToSpeechUtils;

    private TextToSpeechUtils(Context context) {
        this.context = context;

    }

    /**
     * The double check relies on the volatile field. The Context from the first call is kept for
     * the life of the instance, and contexts passed later are ignored.
     */
    static TextToSpeechUtils getPushUtils(Context context) {
        //双重校验
        if (textToSpeechUtils == null) {
            synchronized (TextToSpeechUtils.class) {
                if (textToSpeechUtils == null) {
                    textToSpeechUtils = new TextToSpeechUtils(context);
                }
            }
        }
        return textToSpeechUtils;
    }

    void initVoice(String word) {
        this.text = word;
        // Each call shuts down the previous engine and creates a fresh one.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        textToSpeech = new TextToSpeech(context, this);//参数Context,TextToSpeech.OnInitListener
    }

    @Override
    public void onInit(int i) {
        // Pitch and rate are applied before the init status is checked.
        textToSpeech.setPitch(0.7f);//设置音调，值越大声音越尖（女生），值越小则变成男声
        textToSpeech.setSpeechRate(0.7f);//设置语速
        if (i == TextToSpeech.SUCCESS) {
            // Missing language data or an unsupported locale only shows a toast; the text is still
            // spoken.
            int result = textToSpeech.setLanguage(Locale.CHINA);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(context, "数据丢失或不支持该语言", Toast.LENGTH_SHORT).show();
            }
            if (textToSpeech != null && !textToSpeech.isSpeaking()) {
                // QUEUE_FLUSH drops anything already queued, and speech starts only if the engine
                // is not already speaking.
                textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
            }
        } else {
            Toast.makeText(context, "数据丢失或不支持该语言" + i, Toast.LENGTH_SHORT).show();
        }
    }

    void onStart() {
        textToSpeech.shutdown();
    }


    void onStop() {
        textToSpeech.stop();
    }

    void onDestroy() {
        // The null check makes repeated calls harmless, because the reference is cleared after
        // shutdown.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }


    @Override
    public void onStart(String s) {

    }

    @Override
    public void onDone(String s) {
    }

    @Override
    public void onError(String s) {

    }

    void setMyMediaPlayerListener(MyMediaPlayerListener listener) {
        this.myMediaPlayerListener = listener;
    }

    public interface MyMediaPlayerListener {
        void onCompletion();

        void getDuration(int duration);

        void getCurrentPosition(int currentPosition);
    }
}
