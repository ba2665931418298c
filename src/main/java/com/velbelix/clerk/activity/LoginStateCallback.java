/*
 * Routes the user after login according to the shop state string, which is saved under "state"
 * first. "createShop" opens store creation, and "shopInfoSubmit" opens the submission form with
 * true and 4. "index" calls BaseApp.onLogin and then opens the main screen with checks. Any other
 * state is only saved, and no branch finishes the login activity.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.base.BaseApp;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.image.PreferenceHelper;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class LoginStateCallback extends ApiCallback<String> {
    final LoginCallback callback;
    LoginStateCallback(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result, String errorMsg) {
        PreferenceHelper.putString2("state",result);

        if ("createShop".equals(result))
            Navigator.getInstance().openStoreCreate();
        else if ("shopInfoSubmit".equals(result))
            Navigator.getInstance().openSubmitInformation(true, 4);
        else if ("index".equals(result)) {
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
