/*
 * Sends a tap on a menu cell to MenuAdapter's listener, along with the MenuBean found at the
 * stored position in the adapter's current list. Taps are ignored while no listener is set.
 */
package com.velbelix.clerk.adapter;

import android.view.View;

class MenuClickListener implements View.OnClickListener {

    final MenuAdapter adapter;
    final int position;

    MenuClickListener(MenuAdapter adapter, int position ) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onMenuClick(view, adapter.menus.get(position));
        }
    }

}
