/*
 * Handles the response to one order-list page request for AllOrderFragment, writing straight into
 * the fragment's views, order list and adapter. A replacing request clears the kept orders first.
 * An empty page with no settle-date cursor swaps the list for the empty view, and any empty page
 * adds the footer with a no-more-data message. On failure it only stops the refresh spinner and
 * returns what the base callback returns.
 */
package com.velbelix.clerk.fragment;

import android.util.Log;
import android.view.View;

import com.velbelix.clerk.bean.normal.MyAllPayBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.StringUtils;

class AllOrderCallback  extends ApiCallback<MyAllPayBean> {
    final AllOrderFragment fragment;
    /**
     * False for a pull-to-refresh request, so the fragment's orders are cleared before the new
     * page is shown.
     */
    final boolean append;

    AllOrderCallback(AllOrderFragment fragment, boolean append) {
        this.fragment = fragment;
        this.append = append;
    }

    @Override
    public void onSuccess(MyAllPayBean data, String desc) {
        fragment.refreshLayout.setRefreshing(false);
        if (data == null)
            return;
        if (!append)
            fragment.orders.clear();
        // An empty page while lastSettleDate is still null means the very first page had no rows,
        // so the empty view replaces the list; when desc is non-empty the method stops here.
        if (data!=null && data.getList().size()==0 && fragment.lastSettleDate==null){
            fragment.listView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(desc))
                return;
        } else {
            fragment.listView.setVisibility(View.VISIBLE);
            fragment.emptyView.setVisibility(View.GONE);
        }
        // Any empty page, first or later, ends paging; getFooterViewsCount keeps the footer from
        // being added twice when several empty pages arrive.
        if (data != null && data.getList().size() == 0) {
            Log.e("aaaa","sdklfklsjdfklj");
            if (fragment.listView.getFooterViewsCount() == 0){
                fragment.listView.addFooterView(fragment.footerView, null, false);
            }

            fragment.footerText.setText("没有更多数据了...");
            if (StringUtils.isNotEmpty(desc))
                return;
        }
        fragment.adapter.setData(data.getList());
        fragment.adapter.notifyDataSetChanged();

        // Set again on every successful page; the listener reads the tapped row from the
        // fragment's adapter by position.
        fragment.listView.setOnItemClickListener(new AllOrderItemClickListener(this));
    }

    @Override
    public boolean onFailure(int errorNo, String strMsg) {
        fragment.refreshLayout.setRefreshing(false);
        System.out.println("运行到了=========================");
        return super.onFailure(errorNo, strMsg);
    }
}
