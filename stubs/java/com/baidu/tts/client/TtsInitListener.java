/*
 * Part of the stand-in for Baidu TTS (com.baidu.tts.client, the Baidu speech synthesis SDK, not
 * served by any reachable registry): tells the synthesizer whether Android's speech engine
 * started.
 */
package com.baidu.tts.client;

import android.speech.tts.TextToSpeech;

class TtsInitListener implements TextToSpeech.OnInitListener {
    final SpeechSynthesizer synthesizer;

    TtsInitListener(SpeechSynthesizer synthesizer) {
        this.synthesizer = synthesizer;
    }

    @Override
    public void onInit(int status) {
        synthesizer.onEngineReady(status == TextToSpeech.SUCCESS);
    }
}
