/*
 * Applies one page of employee performance results to the fragment's shared list, footer and
 * hasMore flag. EmployeeLoadMoreListener passes reset true, and with true the rows are appended,
 * while false clears the list first. When a request with reset true fails, pageIndex is stepped
 * back, so the next scroll asks for the same page again.
 */
package com.velbelix.clerk.activity.business;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.EmployeePerformanceBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class EmployeePerformanceCallback extends ApiCallback<EmployeePerformanceBean> {
    private final EmployeePerformanceFragment fragment;
    private final boolean reset;
    private final int pageSize;

    EmployeePerformanceCallback(EmployeePerformanceFragment fragment, boolean reset, int pageSize) {
        this.fragment = fragment;
        this.reset = reset;
        this.pageSize = pageSize;
    }

    @Override
    public void onSuccess(EmployeePerformanceBean data, String errorDesc) {
        if (!reset) {
            fragment.employeeList.clear();
        }
        // A page counts as full only when its size equals pageSize. With pageSize 20, 20 rows set
        // hasMore true and show the load-more hint, while 13 rows set it false and show the
        // no-more text.
        if(data.getList()!=null&&data.getList().size()>0) {
            // 加载更多，判断是否有更多数据
            if (data.getList().size() == pageSize) {
                fragment.hasMore = true;
                // 确保footer仅存在一个
                if (fragment.lvPerformance.getFooterViewsCount() == 0) {
                    fragment.lvPerformance.addFooterView(fragment.footView);
                }
                fragment.footerText.setText("滑动加载更多");
            } else {
                fragment.hasMore = false;
                // 确保footer仅存在一个
                if (fragment.lvPerformance.getFooterViewsCount() == 0) {
                    fragment.lvPerformance.addFooterView(fragment.footView);
                }
                fragment.footerText.setText(R.string.staff_nomore_data);
            }
            fragment.employeeList.addAll(data.getList());
            fragment.adapter.notifyDataSetChanged();
        }else {
            // An empty or null list leaves hasMore and the adapter untouched and only makes sure
            // the no-more footer is present.
            if (fragment.lvPerformance.getFooterViewsCount() == 0) {
                fragment.lvPerformance.addFooterView(fragment.footView);
                fragment.footerText.setText(R.string.staff_nomore_data);
            }
        }
    }

    @Override
    public boolean onFailure(int status, String errorDesc) {
        if (reset) fragment.pageIndex--;
        DialogHelper.showMessageButton("", errorDesc, "确定", null);
        return super.onFailure(status, errorDesc);
    }
}
