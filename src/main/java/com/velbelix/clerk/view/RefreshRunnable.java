/*
 * Calls performRefresh on the SuperSwipeRefreshLayout, so that a refresh can be posted to a
 * message queue.
 */
package com.velbelix.clerk.view;

class RefreshRunnable implements Runnable {
    final SuperSwipeRefreshLayout layout;

    RefreshRunnable(SuperSwipeRefreshLayout superSwipeRefreshLayout) {
        layout = superSwipeRefreshLayout;
    }

    @Override
    public void run() {
        layout.performRefresh();
    }
}
