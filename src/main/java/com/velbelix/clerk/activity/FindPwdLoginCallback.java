/*
 * Handles a successful password recovery. It shows a toast, saves the returned token and user id
 * to preferences, and then requests the shop state, which FindPwdStateCallback routes. Errors show
 * the message in a dialog and then go to base handling.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.bean.normal.LoginResultBean;
import com.velbelix.clerk.image.PreferenceHelper;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;

class FindPwdLoginCallback extends ApiCallback<LoginResultBean> {
    final FindPwdActivity activity;
    FindPwdLoginCallback(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResultBean result, String errorMsg) {
        activity.showToast("密码取回成功");
        PreferenceHelper.putString2("token", result.getToken());
        PreferenceHelper.putString2("userid", result.getUserid());
        // Token and user id are saved before the shop-state request is sent.
        ApiClient.getShopState(new FindPwdStateCallback(this));
    }

    @Override
    public boolean onError(int errorCode, String errorMsg) {
        DialogHelper.showMessage("", errorMsg, "确定", false);
        return super.onError(errorCode, errorMsg);
    }
}
