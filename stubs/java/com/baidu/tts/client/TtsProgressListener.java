/*
 * Part of the stand-in for Baidu TTS (com.baidu.tts.client, the Baidu speech synthesis SDK, not
 * served by any reachable registry): passes the progress of Android's speech engine on to the
 * SpeechSynthesizerListener.
 */
package com.baidu.tts.client;

import android.speech.tts.UtteranceProgressListener;

class TtsProgressListener extends UtteranceProgressListener {
    private static final int ERROR_SPEAK = -2;
    final SpeechSynthesizer synthesizer;

    TtsProgressListener(SpeechSynthesizer synthesizer) {
        this.synthesizer = synthesizer;
    }

    @Override
    public void onStart(String utteranceId) {
        SpeechSynthesizerListener listener = synthesizer.listener;
        if (listener != null) {
            listener.onSynthesizeFinish(utteranceId);
            listener.onSpeechStart(utteranceId);
        }
    }

    @Override
    public void onDone(String utteranceId) {
        SpeechSynthesizerListener listener = synthesizer.listener;
        if (listener != null) {
            listener.onSpeechProgressChanged(utteranceId, 100);
            listener.onSpeechFinish(utteranceId);
        }
    }

    @Override
    @Deprecated
    public void onError(String utteranceId) {
        SpeechSynthesizerListener listener = synthesizer.listener;
        if (listener != null) {
            listener.onError(utteranceId, new SpeechError(ERROR_SPEAK, "朗读失败"));
        }
    }
}
