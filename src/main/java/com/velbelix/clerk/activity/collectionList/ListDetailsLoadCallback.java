/*
 * Handles one page of the member list for ListDetailsActivity. It stops the pull-to-refresh
 * spinner, merges the returned members into the activity's shared list, records a paging cursor
 * and switches the list footer between the load-more view and the no-more view. The isRefresh flag
 * decides whether the old rows are kept, and keyword decides how an empty page is shown.
 */
package com.velbelix.clerk.activity.collectionList;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.bean.normal.MemberSubsidiaryBean;

import java.util.List;

/**
 * 会员清单加载回调类
 */
class ListDetailsLoadCallback extends ApiCallback<List<MemberSubsidiaryBean>> {
    final ListDetailsActivity activity;
    final boolean isRefresh;
    final String keyword;

    ListDetailsLoadCallback(ListDetailsActivity activity, boolean isRefresh, String keyword) {
        this.activity = activity;
        this.isRefresh = isRefresh;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(List<MemberSubsidiaryBean> list, String msg) {
        if (!isRefresh) activity.memberSubsidiaryList.clear(); // 为false时清空原有记录
        activity.refreshLayout.setRefreshing(false); // 刷新停止
        if (list != null && list.size() != 0) {
            activity.memberSubsidiaryList.addAll(list); // 添加数据到集合中
            activity.memberSubsidiaryAdapter.notifyDataSetChanged(); // 刷新会员清单界面
            // The cursor is the createTime of the last entry in the adapter's list, so the next
            // request continues after the rows just appended. This line runs only for a non-empty
            // page, which keeps get(size - 1) in range.
            activity.cursor = activity.memberSubsidiaryAdapter.getSubsidiaries().get(activity.memberSubsidiaryAdapter.getSubsidiaries().size() - 1).getCreateTime();
            activity.detailListView.removeFooterView(activity.noMoreFooterView);
            // The no-more footer was dropped just above, so a count of zero means no load-more
            // footer is attached yet. Adding it only then avoids stacking duplicate footers.
            if (activity.detailListView.getFooterViewsCount() == 0) {
                activity.footerText.setText("滑动加载更多...");
                activity.detailListView.addFooterView(activity.footerView);
            } else {
                activity.footerText.setText("滑动加载更多...");
            }
        } else {
            // Without a keyword, an empty page attaches the no-more footer only when the list has
            // no footer at all. During a keyword search only the footer text changes.
            if (keyword == null) {
                if (activity.detailListView.getFooterViewsCount() == 0) {
                    activity.detailListView.addFooterView(activity.noMoreFooterView);
                }
            } else {
                activity.footerText.setText("没有更多数据了...");
            }
        }
    }

    @Override
    public boolean onFailure(int code, String msg) {
        activity.refreshLayout.setRefreshing(false);
        return super.onFailure(code, msg);
    }
}
