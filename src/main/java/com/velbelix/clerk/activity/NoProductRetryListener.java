/*
 * Confirm action of the search error dialog: the code field is left as typed, and message 1 is
 * posted only when scanning is on.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.DialogHelper;

class NoProductRetryListener implements DialogHelper.ActionCallback {
    final ProductSearchCallback owner;

    NoProductRetryListener(ProductSearchCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        if (owner.activity.scanEnabled) {
            owner.activity.refreshHandler.sendEmptyMessage(1);
        }
    }
}
