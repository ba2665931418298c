/*
 * Drives paging for InventoryActivity's product list. When scrolling stops with the last product
 * visible, it either loads the next page or, once the total is reached, shows an end footer.
 */
package com.velbelix.clerk.activity.inventory;

import android.widget.AbsListView;
import android.widget.TextView;

import com.velbelix.clerk.R;

class InventoryScrollListener implements AbsListView.OnScrollListener {

    final InventoryActivity activity;

    InventoryScrollListener(InventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        switch (scrollState) {
            // 当不滚动时
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:

                // Only a stop at the last product row counts, so a visible footer at position
                // size() does not match.
                if (activity.listView.getLastVisiblePosition() == activity.products.size() - 1) {
                    // If the adapter count plus one exceeds the total, everything is loaded. For
                    // example, a total of 20 with 20 rows gives 21 > 20, while 19 rows give 20,
                    // which is not above the total, so another page loads.
                    if (activity.adapter.getCount() + 1 > activity.total) {

                        // The footer is inflated only while none is attached, so repeated stops at
                        // the end add it once.
                        if (activity.listView.getFooterViewsCount() == 0) {
                            activity.footerView = activity.getLayoutInflater().inflate(R.layout.footview, null);
                            activity.emptyText = (TextView) activity.footerView.findViewById(R.id.footer_text);
                            activity.emptyText.setText(activity.getString(R.string.footer1));
                            activity.listView.addFooterView(activity.footerView);
                        }

                    } else {
                        // True marks this load as an append to the current list.
                        activity.refreshing = true;
                        activity.page++;
                        activity.loadProducts();
                    }
                }
        }
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

}
