package com.velbelix.clerk.sideslip;

import android.view.View;

/**
 * Hides the menu of a SlideItemView again once its content has slid back shut.
 */
class MenuVisibilityAction implements Runnable {
    final View menuView;
    final View contentView;

    MenuVisibilityAction(View menuView, View contentView) {
        this.menuView = menuView;
        this.contentView = contentView;
    }

    @Override
    public void run() {
        menuView.setVisibility(contentView.getTranslationX() == 0 ? View.INVISIBLE : View.VISIBLE);
    }
}
