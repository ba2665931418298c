/*
 * Stand-in for Baidu TTS's com.baidu.tts.client.TtsMode (the Baidu speech synthesis SDK, not
 * served by any reachable registry): the engine modes.
 */
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE, OFFLINE, MIX
}
