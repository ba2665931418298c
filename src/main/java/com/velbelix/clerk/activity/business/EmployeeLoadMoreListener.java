/*
 * Scroll-to-bottom handler for the employee performance list. While the fragment's hasMore flag is
 * set it requests the next page with reset true; otherwise it makes sure the no-more-data footer
 * is showing.
 */
package com.velbelix.clerk.activity.business;

import com.velbelix.clerk.R;
import com.velbelix.clerk.view.NormalListView;

class EmployeeLoadMoreListener implements NormalListView.LoadMoreListener {
    private final EmployeePerformanceFragment fragment;

    EmployeeLoadMoreListener(EmployeePerformanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // pageIndex is advanced before the request; the callback steps it back when it fails.
        if (fragment.hasMore) {
            fragment.pageIndex++;
            fragment.loadPerformance(fragment.pageIndex, fragment.pageSize, true);
        } else {
            // The footer is added only when none exists, so repeated scrolls at the end do not
            // stack copies of it.
            if (fragment.lvPerformance.getFooterViewsCount() == 0) {
                fragment.lvPerformance.addFooterView(fragment.footView);
                fragment.footerText.setText(R.string.staff_nomore_data);
            }
        }
    }

    @Override
    public void onScrollUp() {

    }

    @Override
    public void onScrollDown() {

    }
}
