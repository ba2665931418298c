/*
 * Routes MainActivity by the account status string from the server. "2" or "6" opens the shop web
 * page, while "4", "5" and "7" show the same blocking confirm dialog whose confirm button runs a
 * per-status action.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

/**
 * 主界面请求回调
 */
class MainStatusCallback extends ApiCallback<String> {

    final MainActivity activity;

    MainStatusCallback(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(String result, String resultCode) {
        // Any other value, such as "3", shows nothing.
        if (result.equals("2") || result.equals("6")) {
            Navigator.getInstance().openYiJiFuWebUrl(true, "http://shop.example","网上进货");
        } else if (result.equals("4")) {
            DialogHelper.showConfirmDialog("暂时无法使用该功能\n您尚未提交身份资料审核或者审核中", new MainStateFourAction(this), "返回", "去提交资料");
        } else if (result.equals("5")) {
            DialogHelper.showConfirmDialog("暂时无法使用该功能\n您尚未提交身份资料审核或者审核中", new MainStateFiveAction(this), "返回", "去提交资料");
        } else if (result.equals("7")) {
            DialogHelper.showConfirmDialog("暂时无法使用该功能\n您尚未提交身份资料审核或者审核中", new MainStateSevenAction(this), "返回", "去提交资料");
        }

    }

}
