/*
 * Builds MainActivity's menus from the API list, and every menu goes to menuItems. With two or
 * more menus, the first two fill the header slots and are dropped from menuData. A menu with one
 * fixed id is also removed and sets loading, which triggers loadHomeData. The rest go to the
 * adapter together with the badge count stored by MemberCountCallback.
 */
package com.velbelix.clerk.activity;

import android.util.Log;
import android.view.View;

import com.velbelix.clerk.bean.normal.MenuBean;
import com.velbelix.clerk.http.ApiCallback;

import java.util.ArrayList;
import java.util.List;

class MenuCallback extends ApiCallback<List<MenuBean>> {
    final MainActivity activity;
    MenuCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<MenuBean> result, String errorMsg) {
        // A null list shows errorMsg and leaves the current menus unchanged.
        if (result == null) {
            activity.showError(errorMsg);
            return;
        }

        // The cast requires an ArrayList from the response.
        activity.menuData = (ArrayList<MenuBean>) result;
        activity.menuItems.clear();

        activity.menuItems.addAll(activity.menuData);

        if (activity.menuData.size() >= 2) {
            activity.updateMenuItem(activity.menuData.get(0), 0);
            activity.updateMenuItem(activity.menuData.get(1), 1);
            activity.headerLayout.setVisibility(View.VISIBLE);
            // Index 1 is removed before 0 so the second removal still hits the original first
            // item; for example, [A,B,C,D] leaves [C,D].
            activity.menuData.remove(1);
            activity.menuData.remove(0);

            for (int i=0; i<activity.menuData.size(); i++) {
                // Matched by menu id; loading also becomes the argument ServiceClickListener
                // passes to openSet.
                if (activity.menuData.get(i).getMenuId().equals("c1603003-98f7-11e6-824a-408d5cb2f7a8")) {
                    activity.menuData.remove(i);
                    activity.loading = true;
                }
            }
        }

        if (activity.loading)
            activity.loadHomeData();

        Log.e("数据", activity.menuData.size() + "");
        activity.menuAdapter.setMenus(activity.menuData);
        activity.menuAdapter.setBadgeCount(activity.selectedIndex);
        activity.menuAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onError(int errorCode, String errorMsg) {
        activity.showError(errorMsg);

        return super.onError(errorCode, errorMsg);
    }
}
