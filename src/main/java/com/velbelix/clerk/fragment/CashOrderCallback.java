/*
 * Handles one page response for CashOrderFragment: it stops the spinner, clears the orders on a
 * replacing request, and shows the empty view when the first page is empty. Any empty page adds
 * the footer. Unlike the all-orders callback, it makes the list visible only when the page has
 * rows, and it sets the footer text only when the footer is first added.
 */
package com.velbelix.clerk.fragment;

import android.view.View;

import com.velbelix.clerk.bean.normal.MyAllPayBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.StringUtils;

class CashOrderCallback extends ApiCallback<MyAllPayBean> {
    final CashOrderFragment fragment;
    final boolean append;

    CashOrderCallback(CashOrderFragment fragment, boolean append) {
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
        // A null cursor with no rows means the first page was empty; with a non-empty desc the
        // method stops before touching the adapter.
        if (data != null && data.getList().size() == 0 && fragment.lastSettleDate == null) {
            fragment.listView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(desc))
                return;
        }
        // An empty later page ends paging; the footer and its text are added only while no footer
        // is attached.
        if (data != null && data.getList().size() == 0) {
            if (fragment.listView.getFooterViewsCount() == 0) {
                fragment.listView.addFooterView(fragment.footerView, null, false);
                fragment.footerText.setText("没有更多数据了...");
            }
            if (StringUtils.isNotEmpty(desc))
                return;
        }
        // Only a page with rows brings the list back from the empty view, which a refresh that
        // returns data relies on.
        if (data.getList().size() > 0) {
            fragment.listView.setVisibility(View.VISIBLE);
            fragment.emptyView.setVisibility(View.GONE);
        }
        fragment.adapter.setData(data.getList());
        fragment.adapter.notifyDataSetChanged();

        fragment.listView.setOnItemClickListener(new CashOrderItemClickListener(this));
    }

    @Override
    public boolean onFailure(int errorNo, String strMsg) {
        System.out.println("运行到了=========================");
        fragment.refreshLayout.setRefreshing(false);
        return super.onFailure(errorNo, strMsg);
    }
}
