/*
 * Title-bar click handler that closes the screen by calling finish() on the activity hosting the
 * inventory cost fragment.
 */
package com.velbelix.clerk.activity.business;

import android.view.View;

class InventoryBackListener implements View.OnClickListener {
    private final InventoryCostFragment fragment;

    InventoryBackListener(InventoryCostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
