/*
 * Dialog action that announces the deposit by speech, then passes its stored title, message and
 * amount to applyBalance.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.base.BaseApp;
import com.velbelix.clerk.view.DialogHelper;

class DepositCardListener implements DialogHelper.ActionCallback {
    final CashieringActivity activity;
    final double change;
    final String title;
    final String message;
    final double amount;

    DepositCardListener(CashieringActivity activity, double disChange, String first, String second, double amount) {
        this.activity = activity;
        this.change = disChange;
        this.title = first;
        this.message = second;
        this.amount = amount;
    }

    @Override
    public void onAction() {
        // Stopping first cuts off any announcement still playing; exceptions are swallowed so the
        // balance step is reached.
        try {
            if (BaseApp.getInstance().getSpeechSynthesizer() != null) {
                BaseApp.getInstance().getSpeechSynthesizer().stop();
                BaseApp.getInstance().getSpeechSynthesizer().speak("存卡" + change + "元");
            }
        } catch (Exception e) {

        }
        // The spoken change and the applied amount are independent constructor values.
        activity.applyBalance(title, message, amount, 0);
    }
}
