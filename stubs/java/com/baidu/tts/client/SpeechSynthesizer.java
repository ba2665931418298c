/*
 * Stand-in for Baidu TTS's com.baidu.tts.client.SpeechSynthesizer (the Baidu speech synthesis SDK,
 * not served by any reachable registry). Speaking is handed on to Android's own TextToSpeech in
 * Chinese. auth() is the SDK's licence check against the maker's server; this stand-in cannot make
 * that check and always refuses it. Of the engine parameters only the speed is used; the model
 * files, app id and keys of the real SDK are kept but not needed.
 */
package com.baidu.tts.client;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.baidu.tts.auth.AuthInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_HIGH_SPEED_SYNTHESIZE = "HIGH_SPEED_SYNTHESIZE";

    private static final int OK = 0;
    private static final int ERROR_NOT_INITIALISED = -1;
    private static SpeechSynthesizer instance;

    private final Map<String, String> params = new HashMap<>();
    private final ArrayList<String> waitingTexts = new ArrayList<>();
    private Context context;
    private TextToSpeech textToSpeech;
    private boolean ready;
    private boolean paused;
    private int utteranceCount;
    SpeechSynthesizerListener listener;

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return OK;
    }

    public int setAppId(String appId) {
        params.put("appid", appId);
        return OK;
    }

    public int setApiKey(String apiKey, String secretKey) {
        params.put("apikey", apiKey);
        params.put("secretkey", secretKey);
        return OK;
    }

    /**
     * The licence check of the real SDK asks the maker's server; this stand-in always refuses it.
     */
    public AuthInfo auth(TtsMode mode) {
        return AuthInfo.refused("离线替身：无法连接授权服务器，授权未通过");
    }

    /**
     * Starts Android's speech engine; texts given to speak before it is ready are spoken once it
     * is.
     */
    public synchronized int initTts(TtsMode mode) {
        if (context == null) {
            return ERROR_NOT_INITIALISED;
        }
        if (textToSpeech == null) {
            textToSpeech = new TextToSpeech(context, new TtsInitListener(this));
            textToSpeech.setOnUtteranceProgressListener(new TtsProgressListener(this));
        }
        return OK;
    }

    synchronized void onEngineReady(boolean success) {
        ready = success;
        if (!success) {
            if (listener != null) {
                listener.onError("", new SpeechError(ERROR_NOT_INITIALISED, "语音引擎不可用"));
            }
            return;
        }
        textToSpeech.setLanguage(Locale.CHINA);
        textToSpeech.setSpeechRate(speechRate());
        for (String text : waitingTexts) {
            speakNow(text);
        }
        waitingTexts.clear();
    }

    /**
     * The SDK's speed runs from 0 to 9 with 5 as normal; Android's rate is 1.0 for normal.
     */
    private float speechRate() {
        try {
            return Integer.parseInt(params.get(PARAM_SPEED)) / 5f;
        } catch (RuntimeException e) {
            return 1f;
        }
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public synchronized int speak(String text) {
        if (text == null || text.length() == 0) {
            return ERROR_NOT_INITIALISED;
        }
        if (!ready || paused) {
            waitingTexts.add(text);
            return OK;
        }
        return speakNow(text);
    }

    private int speakNow(String text) {
        String utteranceId = String.valueOf(utteranceCount++);
        if (listener != null) {
            listener.onSynthesizeStart(utteranceId);
        }
        HashMap<String, String> speakParams = new HashMap<>();
        speakParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
        int result = textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, speakParams);
        return result == TextToSpeech.SUCCESS ? OK : ERROR_NOT_INITIALISED;
    }

    /**
     * Stops speaking; texts not yet spoken wait for resume.
     */
    public synchronized int pause() {
        paused = true;
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        return OK;
    }

    public synchronized int resume() {
        paused = false;
        if (ready) {
            for (String text : waitingTexts) {
                speakNow(text);
            }
            waitingTexts.clear();
        }
        return OK;
    }

    /**
     * Stops speaking and drops every text not yet spoken.
     */
    public synchronized int stop() {
        waitingTexts.clear();
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        return OK;
    }
}
