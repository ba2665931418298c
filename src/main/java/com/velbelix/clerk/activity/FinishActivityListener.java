/*
 * Confirm action of the back dialog that closes the goods screen held by the owning
 * BackClickListener.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.DialogHelper;

class FinishActivityListener implements DialogHelper.ActionCallback{
    final BackClickListener owner;

    FinishActivityListener(BackClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        owner.owner.finish();
    }
}
