/*
 * Applies one page of VIP orders to VipOrderListFragment. The refresh flag keeps or clears items.
 * filterKeyword decides whether an empty page may show the empty view. The footer count decides
 * between the empty view and the "no more data" footer, and non-empty pages are appended to the
 * adapter.
 */
package com.velbelix.clerk.fragment;

import android.view.View;

import com.velbelix.clerk.bean.normal.MyAllPayBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.StringUtils;

class VipAllPayCallback extends ApiCallback<MyAllPayBean> {
    final VipOrderListFragment outerFragment;
    /**
     * True keeps existing items; false clears them before the page is applied.
     */
    final boolean refresh;
    final String filterKeyword;

    VipAllPayCallback(VipOrderListFragment fragment, boolean refresh, String filterKeyword) {
        this.outerFragment = fragment;
        this.refresh = refresh;
        this.filterKeyword = filterKeyword;
    }

    @Override
    public void onSuccess(MyAllPayBean data, String message) {
        outerFragment.refreshLayout.setRefreshing(false);
        //清除旧的数据
        if (!refresh)
            outerFragment.items.clear();
        //没有数据时显示空视图
        if (null != data && data.getList().size() == 0
                && filterKeyword == null) {
            if (outerFragment.listView.getFooterViewsCount() == 0) {
                outerFragment.listView.setVisibility(View.GONE);
                outerFragment.emptyView.setVisibility(View.VISIBLE);
            }
            // Example: an unfiltered empty page with an empty message swaps the views and returns.
            // With a message, the method goes on to add the footer and append an empty list.
            if (StringUtils.isEmpty(message)) {
                return;
            }
        }
        if (data != null && data.getList().size() == 0) {
            //如果已经显示了没有更多数据就不再显示
            if (outerFragment.listView.getFooterViewsCount() == 0) {
                outerFragment.listView.addFooterView(outerFragment.footerView, null, false);
                outerFragment.footerText.setText("没有更多数据了...");
            }
            if (StringUtils.isEmpty(message)) {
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
        outerFragment.listView.setOnItemClickListener(new VipItemClickListener(this));
    }

    @Override
    public boolean onFailure(int errorNo, String strMsg) {
        System.out.println("运行到了=========================");
        outerFragment.refreshLayout.setRefreshing(false);
        return super.onFailure(errorNo, strMsg);
    }
}
