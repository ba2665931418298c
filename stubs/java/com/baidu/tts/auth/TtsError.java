/*
 * Stand-in for Baidu TTS's com.baidu.tts.auth.TtsError (the Baidu speech synthesis SDK, not served
 * by any reachable registry): the reason an authorisation failed.
 */
package com.baidu.tts.auth;

public class TtsError {
    private final String detailMessage;

    TtsError(String detailMessage) {
        this.detailMessage = detailMessage;
    }

    public String getDetailMessage() {
        return detailMessage;
    }
}
