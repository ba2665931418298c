/*
 * Stand-in for Baidu TTS's com.baidu.tts.client.SpeechSynthesizeBag (the Baidu speech synthesis
 * SDK, not served by any reachable registry): one text to speak, with its utterance id.
 */
package com.baidu.tts.client;

public class SpeechSynthesizeBag {
    private String text;
    private String utteranceId;

    public void setText(String text) {
        this.text = text;
    }

    public void setUtteranceId(String utteranceId) {
        this.utteranceId = utteranceId;
    }
}
