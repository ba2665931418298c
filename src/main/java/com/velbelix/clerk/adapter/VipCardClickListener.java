/*
 * Forwards a tap on a collection row's member card cell to the adapter's listener as action code 2
 * with the row position, and does nothing when no listener is set.
 */
package com.velbelix.clerk.adapter;

import android.view.View;

class VipCardClickListener implements View.OnClickListener {
    final CollectionAdapter owner;
    final int position;

    VipCardClickListener(CollectionAdapter collection, int position) {
        owner = collection;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onAction(2, position);
        }
    }
}
