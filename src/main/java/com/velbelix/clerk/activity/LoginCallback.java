/*
 * Handles the login response. A null result shows a try-later dialog. Otherwise the typed account
 * is cached in PrefKeys, the token and user id are saved, and the shop state is fetched for
 * LoginStateCallback to route. An error shows the message and clears the password field.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.bean.normal.LoginResultBean;
import com.velbelix.clerk.config.PrefKeys;
import com.velbelix.clerk.image.PreferenceHelper;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;

class LoginCallback extends ApiCallback<LoginResultBean> {
    final LoginActivity activity;
    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResultBean result, String errorMsg) {
        if (result == null) {
            DialogHelper.showMessage("", "登录失败,稍后再试", "确定", false);
        } else {
            PrefKeys.cacheValue3 = activity.accountInput.getText().toString();
            // cacheValue4 is the account with "a" appended; for example, "shop01" gives "shop01a".
            PrefKeys.cacheValue4 = PrefKeys.cacheValue3 + "a";
            PreferenceHelper.putString2("token", result.getToken());
            PreferenceHelper.putString2("userid", result.getUserid());

            // The request is sent only after the token and user id are saved.
            ApiClient.getShopState(new LoginStateCallback(this));
        }
    }

    @Override
    public boolean onError(int errorCode, String errorMsg) {
        DialogHelper.showMessage("", errorMsg, "确定", false);
        // The user must retype the password after any failed login.
        activity.passwordInput.setText("");

        return super.onError(errorCode, errorMsg);
    }
}
