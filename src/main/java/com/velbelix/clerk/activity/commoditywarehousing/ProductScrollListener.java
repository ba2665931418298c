/*
 * Drives paging on the warehousing list. When scrolling stops with the last product row visible,
 * it either attaches an end-of-list footer or requests the next page.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

import android.widget.AbsListView;
import android.widget.TextView;

import com.velbelix.clerk.R;

/**
 * Item滑动加载事件
 */
class ProductScrollListener implements AbsListView.OnScrollListener {
    final CommoditywarehousingActivity activity;

    ProductScrollListener(CommoditywarehousingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only when the list is idle and the last visible position is exactly the last
        // product index. Once the footer is showing, the last visible position is one past that
        // index.
        if (scrollState == SCROLL_STATE_IDLE && activity.listView.getLastVisiblePosition() == activity.products.size() - 1) {
            // Example with totalCount 25: after 10 rows, 11 is not above 25, so page 2 is
            // requested; after 25 rows, 26 exceeds 25, so the footer is shown instead.
            if (activity.adapter.getCount() + 1 > activity.totalCount) {
                // The new footer is stored on the activity so that refresh and inbound reloads can
                // remove it, and it is attached only when the list has no footer.
                activity.footerView = activity.getLayoutInflater().inflate(R.layout.footview, null);
                activity.footerText = (TextView) activity.footerView.findViewById(R.id.footer_text);
                activity.footerText.setText(activity.getString(R.string.footer1));
                if (activity.listView.getFooterViewsCount() == 0)
                    activity.listView.addFooterView(activity.footerView);
            } else {
                activity.loadingMore = true;
                ++activity.page;
                activity.loadProducts();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
