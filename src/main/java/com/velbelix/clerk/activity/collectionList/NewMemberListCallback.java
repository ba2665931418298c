/*
 * Applies one page of new member records to ListDetailsActivity's newMemberList, clearing it first
 * when refresh is false. The cursor this request carried decides how an empty reply is shown: as
 * the image footer for a first page, or as the no-more text after later pages. A non-empty page
 * sets the activity's cursor to the createTime of the adapter's last member, and the next
 * load-more request sends that value.
 */
package com.velbelix.clerk.activity.collectionList;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.bean.normal.NewmenberBean;

import java.util.List;

class NewMemberListCallback extends ApiCallback<List<NewmenberBean>> {

    final ListDetailsActivity activity;
    final boolean refresh;
    final String cursor;

    NewMemberListCallback(ListDetailsActivity activity, boolean refresh, String cursor) {
        this.activity = activity;
        this.refresh = refresh;
        this.cursor = cursor;
    }

    @Override
    public void onSuccess(List<NewmenberBean> result, String message) {
        if (!refresh) activity.newMemberList.clear();
        activity.refreshLayout.setRefreshing(false);
        if (result != null && result.size() != 0) {
            activity.newMemberList.addAll(result);
            activity.newMemberAdapter.notifyDataSetChanged();
            activity.cursor = activity.newMemberAdapter.getMembers()
                    .get(activity.newMemberAdapter.getMembers().size() - 1).getCreateTime();

            // A list that was empty before swaps its image footer for the text footer here,
            // because the text footer is added only when no footer remains.
            activity.detailListView.removeFooterView(activity.noMoreFooterView);
            if (activity.detailListView.getFooterViewsCount() == 0) {
                activity.footerText.setText("滑动加载更多...");
                activity.detailListView.addFooterView(activity.footerView);
            } else {
                activity.footerText.setText("滑动加载更多...");
            }

        } else {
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
