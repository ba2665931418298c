/*
 * Opens one employee's collection screen when a list row is tapped, passing Navigator the current
 * start and end date texts plus that row's name and user id.
 */
package com.velbelix.clerk.activity.business;

import android.view.View;
import android.widget.AdapterView;

import com.velbelix.clerk.bean.normal.EmployeePerformanceBean;
import com.velbelix.clerk.image.Navigator;

class EmployeeItemClickListener implements AdapterView.OnItemClickListener {
    private final EmployeePerformanceFragment fragment;

    EmployeeItemClickListener(EmployeePerformanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no header views, a tap on the footer gives a position equal to employeeList.size()
        // (for example 5 with five rows), so get throws and the catch ends the click with no
        // navigation.
        try {
            EmployeePerformanceBean.EmployeeBean item = (EmployeePerformanceBean.EmployeeBean) fragment.employeeList.get(position);
            Navigator.getInstance().openPersonCollection(
                    fragment.tvStartTime.getText().toString(),
                    fragment.tvEndTime.getText().toString(),
                    item.getName(),
                    item.getUserId());
        } catch (IndexOutOfBoundsException e) {
            // 处理底部footer被点击的异常
        }
    }
}
