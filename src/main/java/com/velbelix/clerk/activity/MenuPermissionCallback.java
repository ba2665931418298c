package com.velbelix.clerk.activity;

import com.velbelix.clerk.bean.normal.MenuBean;

import java.util.List;

/**
 * 加载菜单权限：填首页菜单（同 MenuCallback），并结束下拉刷新。
 */
class MenuPermissionCallback extends MenuCallback {

    MenuPermissionCallback(MainActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(List<MenuBean> result, String errorMsg) {
        // Pull-to-refresh reloads the menus too, so the spinner stops here as well.
        activity.stopRefreshing();
        super.onSuccess(result, errorMsg);
    }

    @Override
    public boolean onError(int errorCode, String errorMsg) {
        activity.stopRefreshing();
        return super.onError(errorCode, errorMsg);
    }
}
