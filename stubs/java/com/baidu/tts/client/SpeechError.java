/*
 * Stand-in for Baidu TTS's com.baidu.tts.client.SpeechError (the Baidu speech synthesis SDK, not
 * served by any reachable registry): what went wrong with an utterance.
 */
package com.baidu.tts.client;

public class SpeechError {
    public int code;
    public String description;

    public SpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
