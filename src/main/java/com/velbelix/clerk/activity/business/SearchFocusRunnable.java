/*
 * Runnable that moves focus to OrderListFragment's search box and installs the listener that
 * starts a search when editing is confirmed.
 */
package com.velbelix.clerk.activity.business;

class SearchFocusRunnable implements Runnable {

    final OrderListFragment fragment;

    SearchFocusRunnable(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.searchEditText.requestFocus();
        fragment.searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
    }
}
