/*
 * Applies one page of an order-list reply to IntegralOrderFragment, writing straight into that
 * fragment's package-visible list, adapter and views. The refresh flag decides whether the
 * fragment's orders are emptied first. The page then decides between the empty view, the "no more
 * data" footer and appending rows, and a row click listener is installed.
 */
package com.velbelix.clerk.fragment;

import android.view.View;

import com.velbelix.clerk.bean.normal.MyAllPayBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.StringUtils;

class AllPayCallback extends ApiCallback<MyAllPayBean> {
    /**
     * True when the page is added after what is shown; false clears the fragment's orders before
     * anything else.
     */
    final boolean refresh;
    final IntegralOrderFragment outerFragment;

    AllPayCallback(IntegralOrderFragment fragment, boolean refresh) {
        this.outerFragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(MyAllPayBean data, String msg) {
        // The refresh indicator stops first, so it also stops on every early return below.
        outerFragment.refreshLayout.setRefreshing(false);
        //清除旧的数据
        if (!refresh)
            outerFragment.orders.clear();
        //第一页没有数据时显示空视图
        if (null != data && data.getList().size() == 0 && outerFragment.lastSettleDate == null) {
            outerFragment.listView.setVisibility(View.GONE);
            outerFragment.emptyView.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(msg)) {
                return;
            }
        }
        if (data != null && data.getList().size() == 0) {
            //如果已经显示了没有更多数据就不再显示
            if (outerFragment.listView.getFooterViewsCount() == 0) {
                outerFragment.listView.addFooterView(outerFragment.footerView, null, false);
                outerFragment.footerText.setText("没有更多数据了...");
            }
            if (StringUtils.isEmpty(msg)) {
                return;
            }
        }
        if (data == null) {
            return;
        }
        if (data.getList().size() > 0) {
            outerFragment.listView.setVisibility(View.VISIBLE);
            outerFragment.emptyView.setVisibility(View.GONE);
        }
        //加载完成
        outerFragment.adapter.appendList(data.getList());
        outerFragment.adapter.notifyDataSetChanged();
        //listview点击特意方法
        outerFragment.listView.setOnItemClickListener(new AllPayItemClickListener(this));
    }

    @Override
    public boolean onFailure(int errorNo, String strMsg) {
        System.out.println("运行到了=========================");
        outerFragment.refreshLayout.setRefreshing(false);
        // Only the refresh indicator is handled here; the rest of the failure is left to the base
        // class.
        return super.onFailure(errorNo, strMsg);
    }
}
