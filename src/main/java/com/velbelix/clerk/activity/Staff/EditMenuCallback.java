/*
 * Receives the permission menus for the edit screen and appends them to the activity's menuList.
 * It then redraws the grid and only afterwards requests the staff's details, so fillForm has menus
 * to match the staff's roles against.
 */
package com.velbelix.clerk.activity.Staff;

import android.util.Log;

import com.velbelix.clerk.bean.normal.MenuBean;
import com.velbelix.clerk.http.ApiCallback;

import java.util.List;

class EditMenuCallback extends ApiCallback<List<MenuBean>> {
    final StaffRedactActivity activity;

    EditMenuCallback(StaffRedactActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(List<MenuBean> menuBeanList, String s) {
        // A null list shows the server message and stops here, so the staff details are never
        // requested.
        if (menuBeanList == null) {
            activity.showToast(s);
            return;
        }
        Log.i("44444", "menu" + menuBeanList.toString());
        activity.menuList.addAll(menuBeanList);
        activity.menuAdapter.notifyDataSetChanged();
        activity.loadStaffInfo();
    }

    @Override
    public boolean onFailure(int i, String s) {

        return super.onFailure(i, s);
    }
}
