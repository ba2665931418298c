/*
 * Dialog action that only stops the speech synthesizer when one exists; unlike the deposit
 * handlers, it has no try/catch around stop().
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.base.BaseApp;
import com.velbelix.clerk.view.DialogHelper;

class StopSpeechListener implements DialogHelper.ActionCallback {
    final CashieringActivity activity;

    StopSpeechListener(CashieringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        if(BaseApp.getInstance().getSpeechSynthesizer() != null){
            BaseApp.getInstance().getSpeechSynthesizer().stop();
        }
    }
}
