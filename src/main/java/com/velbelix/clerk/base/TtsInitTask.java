/*
 * Sets up the app's speech synthesizer on whatever thread runs this task. It copies the model
 * assets and stores the shared SpeechSynthesizer instance on BaseApp. It then sets the model
 * files, speed, volume, speaker and mix mode, authorises in mixed mode, and initialises and
 * resumes it.
 */
package com.velbelix.clerk.base;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.velbelix.clerk.util.AssetCopier;

class TtsInitTask implements Runnable {
    final BaseApp app;

    TtsInitTask(BaseApp app) {
        this.app = app;
    }

    @Override
    public void run() {

        // The copy must finish first, because the two model file paths below point into
        // AssetCopier.dirPath.
        new AssetCopier(this.app).copy();

        this.app.speechSynthesizer = SpeechSynthesizer.getInstance();
        this.app.speechSynthesizer.setContext(this.app);
        this.app.speechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, AssetCopier.dirPath + "/bd_etts_text.dat");
        this.app.speechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, AssetCopier.dirPath + "/bd_etts_speech_female.dat");

        this.app.speechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED,"6");
        this.app.speechSynthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME,"9");
        this.app.speechSynthesizer.setAppId("YOUR_APP_ID");
        this.app.speechSynthesizer.setApiKey("YOUR_API_KEY", "YOUR_SECRET_KEY");
        this.app.speechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER,"0");
        this.app.speechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_HIGH_SPEED_SYNTHESIZE);
        AuthInfo authInfo = this.app.speechSynthesizer.auth(TtsMode.MIX);

        // The auth result is only printed; initTts and resume run afterwards whether it succeeded
        // or not.
        if (authInfo.isSuccess()) {
            System.out.println("auth success");
        } else {
            String errorMsg = authInfo.getTtsError().getDetailMessage();
            System.out.println("auth failed errorMsg=" + errorMsg);
        }
        this.app.speechSynthesizer.initTts(TtsMode.MIX);
        this.app.speechSynthesizer.resume();
    }
}
