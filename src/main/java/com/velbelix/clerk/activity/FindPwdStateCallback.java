/*
 * Routes the user after password recovery according to the shop state string, which is saved under
 * "state" first. "createShop" opens store creation, and "shopInfoSubmit" opens the submission form
 * with true and 4. "index" calls BaseApp.onLogin and then opens the main screen with checks. Any
 * other state is only saved.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.base.BaseApp;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.image.PreferenceHelper;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class FindPwdStateCallback extends ApiCallback<String> {
    final FindPwdLoginCallback callback;
    FindPwdStateCallback(FindPwdLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result, String errorMsg) {
        PreferenceHelper.putString2("state",result);

        if ("createShop".equals(result)) {
            Navigator.getInstance().openStoreCreate();
            // The activity is reached through the login callback that created this callback.
            callback.activity.finish();
        } else if ("shopInfoSubmit".equals(result)) {
            Navigator.getInstance().openSubmitInformation(true, 4);
            callback.activity.finish();
        } else if ("index".equals(result)) {
            BaseApp.onLogin();
            Navigator.getInstance().openMainWithCheck(true);
        }
    }

    @Override
    public boolean onError(int errorCode, String errorMsg) {
        DialogHelper.showMessage("", errorMsg, "确定", false);
        return super.onError(errorCode, errorMsg);
    }
}
