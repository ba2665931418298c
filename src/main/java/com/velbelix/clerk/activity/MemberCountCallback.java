/*
 * Applies today's member count to MainActivity by storing it and, when the menu list exists,
 * showing it as the menu adapter's badge.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.bean.normal.MemberCountBean;
import com.velbelix.clerk.http.ApiCallback;

class MemberCountCallback extends ApiCallback<MemberCountBean> {
    final MainActivity activity;
    MemberCountCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MemberCountBean result, String errorMsg) {
        // Kept in selectedIndex so MenuCallback can apply it again as the badge after it replaces
        // the menus.
        activity.selectedIndex = result.getTodayCount();
        if (activity.menuAdapter.getMenus() != null
                && activity.menuAdapter.getMenus().size() >= 0) {
            activity.menuAdapter.setBadgeCount(result.getTodayCount());
            activity.menuAdapter.notifyDataSetChanged();
        }
    }
}
