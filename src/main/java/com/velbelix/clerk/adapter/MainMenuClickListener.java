/*
 * Forwards a tap on a menu cell to the adapter's OnMenuClickListener, passing the cell view and
 * the MenuBean at the holder's layout position at the moment of the tap. It reads the adapter's
 * listener and list fields directly.
 */
package com.velbelix.clerk.adapter;

import android.view.View;

import com.velbelix.clerk.bean.normal.MenuBean;

class MainMenuClickListener implements View.OnClickListener {
    final MainMenuAdapter menuAdapter;
    final MainMenuAdapter.MenuViewHolder holder;

    MainMenuClickListener(MainMenuAdapter menuAdapter, MainMenuAdapter.MenuViewHolder holder) {
        this.menuAdapter = menuAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        menuAdapter.listener.onMenuClick(holder.itemView, menuAdapter.menuList.get(holder.getLayoutPosition()));
    }
}
