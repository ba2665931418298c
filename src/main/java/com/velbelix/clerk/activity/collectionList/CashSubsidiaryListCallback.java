/*
 * Applies one page of cash detail records to ListDetailsActivity. The refresh flag decides whether
 * the page is appended to cashList or replaces it. The cursor the request was sent with tells an
 * empty first page apart from an exhausted later one. After a non-empty page, the activity's
 * cursor moves to the creation time of the last record the adapter reports, and the next load-more
 * request sends that value.
 */
package com.velbelix.clerk.activity.collectionList;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.bean.normal.CashSubsidiaryBean;

import java.util.List;

class CashSubsidiaryListCallback extends ApiCallback<List<CashSubsidiaryBean>> {
    final ListDetailsActivity activity;
    final boolean refresh;
    final String cursor;

    CashSubsidiaryListCallback(ListDetailsActivity activity, boolean refresh, String cursor) {
        this.activity = activity;
        this.refresh = refresh;
        this.cursor = cursor;
    }

    @Override
    public void onSuccess(List<CashSubsidiaryBean> result, String message) {
        if (!refresh) activity.cashList.clear();
        activity.refreshLayout.setRefreshing(false);
        if (result != null && result.size() != 0) {
            activity.cashList.addAll(result);
            activity.cashAdapter.notifyDataSetChanged();
            activity.cursor = activity.cashAdapter.getRecords()
                    .get(activity.cashAdapter.getRecords().size() - 1).getCreateTime();

            // An image footer left by an earlier empty reply is removed, so the text footer can
            // take its place.
            activity.detailListView.removeFooterView(activity.noMoreFooterView);
            if (activity.detailListView.getFooterViewsCount() == 0) {
                activity.footerText.setText("滑动加载更多...");
                activity.detailListView.addFooterView(activity.footerView);
            } else {
                activity.footerText.setText("滑动加载更多...");
            }

        } else {
            // An empty reply to a request sent without a cursor adds the image footer if no footer
            // is present yet. After a cursor, only the text footer changes to the no-more message.
            if (cursor == null) {
                if (activity.detailListView.getFooterViewsCount() == 0) {
                    activity.detailListView.addFooterView(activity.noMoreFooterView);
                }
            } else {
                activity.footerText.setText("没有更多数据了...");
            }
        }
    }

    @Override
    public boolean onFailure(int pReturnCode, String pErrorMsg) {
        activity.refreshLayout.setRefreshing(false);
        return super.onFailure(pReturnCode, pErrorMsg);
    }
}
