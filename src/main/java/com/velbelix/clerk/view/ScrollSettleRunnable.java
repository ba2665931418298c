/*
 * Sets the pager's scroll state to 0 and then completes its pending scroll, in that order.
 */
package com.velbelix.clerk.view;

class ScrollSettleRunnable implements Runnable {
    final LazyViewPager pager;

    ScrollSettleRunnable(LazyViewPager pager) {
        this.pager = pager;
    }

    public void run() {
        pager.setScrollState(0);
        pager.completeScroll();
    }
}
