/*
 * Fills the add screen's permission grid. A returned list is appended to menuList, which the
 * adapter holds, and the grid is redrawn; a null list only shows the server message.
 */
package com.velbelix.clerk.activity.Staff;

import android.util.Log;

import com.velbelix.clerk.bean.normal.MenuBean;
import com.velbelix.clerk.http.ApiCallback;

import java.util.List;

class MenuLoadCallback extends ApiCallback<List<MenuBean>> {
    final StaffAddActivity activity;

    MenuLoadCallback(StaffAddActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(List<MenuBean> menuBeanList, String s) {
        if (menuBeanList == null) {
            activity.showToast(s);
            Log.i("44444", "menu" + menuBeanList);
            return;
        }
        activity.menuList.addAll(menuBeanList);
        activity.menuAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onFailure(int i, String s) {
        Log.i("44444", "menu");
        // Failures are logged and then handed to the base class for its common handling.
        return super.onFailure(i, s);
    }
}
