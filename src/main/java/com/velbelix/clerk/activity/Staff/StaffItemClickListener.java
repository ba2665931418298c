/*
 * Opens the edit screen for the tapped staff row: the adapter's item at that position is cast to
 * StaffBean and its id is passed to Navigator.openStaffRedact.
 */
package com.velbelix.clerk.activity.Staff;

import android.view.View;
import android.widget.AdapterView;

import com.velbelix.clerk.bean.normal.StaffBean;
import com.velbelix.clerk.image.Navigator;

class StaffItemClickListener implements AdapterView.OnItemClickListener {
    final StaffManagerActivity activity;

    StaffItemClickListener(StaffManagerActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        StaffBean staffBean = (StaffBean) activity.staffAdapter.getItem(position);
        String staffId = staffBean.getId();
        Navigator.getInstance().openStaffRedact(staffId);
    }
}
