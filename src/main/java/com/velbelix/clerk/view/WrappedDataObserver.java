package com.velbelix.clerk.view;

import android.database.DataSetObserver;

/**
 * Passes the wrapped adapter's changes on to the grid through its footer wrapper.
 */
class WrappedDataObserver extends DataSetObserver {
    final FooterViewGridAdapter adapter;

    WrappedDataObserver(FooterViewGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        adapter.notifyDataSetInvalidated();
    }
}
