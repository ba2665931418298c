/*
 * Applies the same status routing as MainStatusCallback to another MainActivity feature. "2" or
 * "6" opens the collection list, and "4", "5" and "7" show the blocking confirm dialog whose
 * confirm action depends on the status.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class SecondaryStatusCallback extends ApiCallback<String> {

    final MainActivity activity;

    SecondaryStatusCallback(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(String result, String resultCode) {
        // Other status values show nothing and open nothing.
        if (result.equals("2") || result.equals("6")) {
            Navigator.getInstance().openCollectionList();
        } else if (result.equals("4")) {
            DialogHelper.showConfirmDialog("暂时无法使用该功能\n您尚未提交身份资料审核或者审核中", new SecondaryStateFourAction(this), "返回", "去提交资料");
        }else if (result.equals("5")) {
            DialogHelper.showConfirmDialog("暂时无法使用该功能\n您尚未提交身份资料审核或者审核中", new SecondaryStateFiveAction(this), "返回", "去提交资料");
        }else if (result.equals("7")) {
            DialogHelper.showConfirmDialog("暂时无法使用该功能\n您尚未提交身份资料审核或者审核中", new SecondaryStateSevenAction(this), "返回", "去提交资料");
        }

    }

}
