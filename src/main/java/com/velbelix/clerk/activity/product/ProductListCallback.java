/*
 * Adds one page of the user's own product list to the search screen and shows that list in place
 * of the tip and search results. A page of exactly 20 rows counts as full. An empty page shows the
 * empty view if it is page 1; on a later page it steps myProductPage back, as a failure above page
 * 1 also does.
 */
package com.velbelix.clerk.activity.product;

import android.view.View;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.MeProductListBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class ProductListCallback extends ApiCallback<MeProductListBean> {
    private final SearchProductActivity activity;

    ProductListCallback(SearchProductActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(MeProductListBean data, String message) {
        if (data.getList() != null && data.getList().size() != 0) {
            // The footer is inflated and added only while the list has none. Later pages only
            // change its text.
            if (activity.myProductListView.getFooterViewCount() == 0) {
                activity.footerView = activity.getLayoutInflater().inflate(R.layout.footview, null);
                activity.footerText = (TextView) activity.footerView.findViewById(R.id.footer_text);
                // Example: a page of 20 rows sets the footer to "swipe to load more". A page of 13
                // rows sets it to "no more data".
                if (data.getList().size() == 20) {
                    activity.footerText.setText("滑动加载更多...");
                    activity.myProductListView.addFooterView(activity.footerView);
                } else {
                    activity.footerText.setText("没有更多数据了...");
                    activity.myProductListView.addFooterView(activity.footerView);
                }
            } else {
                if (data.getList().size() == 20) {
                    activity.footerText.setText("滑动加载更多...");
                } else {
                    activity.footerText.setText("没有更多数据了...");
                }
            }
            activity.myProductTotal = data.getTotal();
            activity.tipView.setVisibility(View.GONE);
            activity.searchResultLayout.setVisibility(View.GONE);
            activity.myProductLayout.setVisibility(View.VISIBLE);
            activity.myProductListView.setVisibility(View.VISIBLE);
            // Rows are added after those of earlier pages in myProductList, the list the adapter
            // shows.
            activity.myProductList.addAll(data.getList());
            activity.myProductAdapter.notifyDataSetChanged();
        } else if (activity.myProductPage == 1) {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.myProductListView.setVisibility(View.GONE);
        } else {
            // The page counter is stepped back, so the next load asks for this page number again.
            activity.myProductPage--;
            activity.footerText.setText("没有更多数据了...");
        }
    }

    @Override
    public boolean onFailure(int code, String msg) {
        // Only pages above 1 are stepped back, so the counter never goes below 1.
        if (activity.myProductPage > 1) activity.myProductPage--;
        DialogHelper.showMessage("",msg,"确定",false);
        return super.onFailure(code, msg);
    }
}
