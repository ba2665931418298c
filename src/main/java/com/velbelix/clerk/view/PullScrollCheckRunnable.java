/*
 * Calls refresh() on the pull-refresh scroll view only when shouldRefresh() returns true. Any
 * exception from either call is printed and stays inside run().
 */
package com.velbelix.clerk.view;

class PullScrollCheckRunnable implements Runnable {
    final PullRefreshBaseScrollView scrollView;

    PullScrollCheckRunnable(PullRefreshBaseScrollView pullRefreshBaseScrollView) {
        scrollView = pullRefreshBaseScrollView;
    }

    @Override
    public void run() {
        try {
            if (scrollView.shouldRefresh()) {
                scrollView.refresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
