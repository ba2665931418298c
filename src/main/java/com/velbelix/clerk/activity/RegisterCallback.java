/*
 * Handles the registration reply for RegisterActivity. A null result shows the error dialog;
 * otherwise the success dialog is shown and the token and user id are saved. Confirming that
 * dialog runs RegisterSuccessAction, which opens shop creation and closes the activity.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.LoginResultBean;
import com.velbelix.clerk.image.PreferenceHelper;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class RegisterCallback extends ApiCallback<LoginResultBean> {

    final RegisterActivity activity;

    RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResultBean result, String resultCode) {

        if (result == null) {
            DialogHelper.showMessage("", activity.getString(R.string.register_error), activity.getResources().getString(R.string.btn_confirm_message), false);
        } else {
            DialogHelper.showMessageWithCallback("", activity.getString(R.string.register_success), "确定", false, new RegisterSuccessAction(this));
            PreferenceHelper.putString2("token", result.getToken());
            PreferenceHelper.putString2("userid", result.getUserid());
        }
    }

    @Override
    public boolean onFailure(int code, String content) {
        // Failures show the server message in a dialog before default handling.
        DialogHelper.showMessage("", content, "确定", false);

        return super.onFailure(code, content);
    }
}
