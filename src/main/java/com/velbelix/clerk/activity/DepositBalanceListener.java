/*
 * Deposit handler of the change dialog: it announces the rounded change by speech, then applies
 * the balance step.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.base.BaseApp;
import com.velbelix.clerk.view.DialogHelper;

class DepositBalanceListener implements DialogHelper.ActionCallback {
    final ChangeDialogCallback owner;
    final double change;

    DepositBalanceListener(ChangeDialogCallback callback, double disChange) {
        this.owner = callback;
        this.change = disChange;
    }

    @Override
    public void onAction() {
        try {
            if (BaseApp.getInstance().getSpeechSynthesizer() != null) {
                BaseApp.getInstance().getSpeechSynthesizer().stop();
                BaseApp.getInstance().getSpeechSynthesizer().speak("存卡" + change + "元");
            }
        } catch (Exception e) {

        }
        // This passes total where ConfirmChangeListener passes paid. For example, with total 100
        // and paid 87.46, this sends 100 and the other sends 87.46.
        owner.activity.applyBalance(owner.firstText, owner.secondText, owner.total, 0);
    }
}
