/*
 * Applies one page of the staff list response to StaffManagerActivity. Depending on the activity's
 * refresh flag, it either replaces staffList or appends to it. It decides from the row count
 * whether more pages exist and adds the "no more" footer or hides the content when nothing came
 * back. On failure it steps the page counter back, so the next load-more asks for the same page
 * again.
 */
package com.velbelix.clerk.activity.Staff;

import android.util.Log;
import android.view.View;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.StaffBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

import java.util.List;

class StaffListCallback extends ApiCallback<List<StaffBean>> {
    final StaffManagerActivity activity;
    /**
     * The page this request asked for; activity.page is shared and can be changed by later loads
     * before this response arrives.
     */
    final int pageIndex;

    StaffListCallback(StaffManagerActivity activity, int pageIndex) {

        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSuccess(List<StaffBean> staffBeanList, String s) {

        // refresh is false only after onRestart, so that reload replaces the list; search and
        // load-more set it true and append.
        if (!activity.refresh) {
            activity.staffList.clear();
        }
        if (staffBeanList == null && pageIndex == 1) {
            activity.contentLayout.setVisibility(View.GONE);
        }
        // Only a non-empty list is shown. Exactly 10 rows, matching PAGE_SIZE, sets hasMore so the
        // next page can be requested. Fewer rows, say 7, marks the last page: hasMore is cleared
        // and the footer is added, non-selectable, if it is not already there.
        if (staffBeanList != null && staffBeanList.size() > 0) {
            // 满一页时还有更多数据
            if (staffBeanList.size() == 10)
                activity.hasMore = true;
            else {
                activity.hasMore = false;
                if (activity.staffListView.getFooterViewsCount() == 0) {
                    activity.staffListView.addFooterView(activity.footerView, null, false);
                }
            }
            Log.i("3333", staffBeanList.toString());
            activity.contentLayout.setVisibility(View.VISIBLE);
            activity.emptyImage.setVisibility(View.GONE);
            activity.staffListView.setVisibility(View.VISIBLE);
            activity.staffList.addAll(staffBeanList);
            activity.staffAdapter.notifyDataSetChanged();
        } else {
            // An empty or null response on page 1 hides the whole content area; on later pages it
            // only ensures the footer is shown, leaving hasMore as it was.
            if (activity.page == 1) {
                activity.contentLayout.setVisibility(View.GONE);
            } else {
                if (activity.staffListView.getFooterViewsCount() == 0) {
                    activity.staffListView.addFooterView(activity.footerView, null, false);
                }
            }
        }
    }

    @Override
    public boolean onFailure(int i, String s) {
        // If page 3 fails, page drops to 2 and the next onLoadMore requests 3 again; page 1 is
        // never decremented.
        if (activity.page > 1) activity.page--;
        DialogHelper.showMessage("", activity.getString(R.string.check_net), "确定", false);
        return super.onFailure(i, s);
    }
}
