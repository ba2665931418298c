/*
 * Stand-in for Baidu TTS's com.baidu.tts.auth.AuthInfo (the Baidu speech synthesis SDK, not served
 * by any reachable registry): the outcome of SpeechSynthesizer.auth. The real check asks the
 * maker's licence server, which this stand-in cannot reach, so its AuthInfo is never a success.
 */
package com.baidu.tts.auth;

public class AuthInfo {
    private final TtsError ttsError;

    private AuthInfo(TtsError ttsError) {
        this.ttsError = ttsError;
    }

    /**
     * The refusal of a licence check that could not be made.
     */
    public static AuthInfo refused(String message) {
        return new AuthInfo(new TtsError(message));
    }

    public boolean isSuccess() {
        return ttsError == null;
    }

    public TtsError getTtsError() {
        return ttsError;
    }
}
