/*
 * Posted with a one-second delay by OrderListActivity, it focuses that activity's search box and
 * then attaches SearchActionListener to it.
 */
package com.velbelix.clerk.activity.orderlist;

class FocusSearchRunnable implements Runnable{
    final OrderListActivity activity;

        FocusSearchRunnable(OrderListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.searchEditText.requestFocus();
            activity.searchEditText.setOnEditorActionListener(new SearchActionListener(this));
        }

}
