/*
 * Passes the saved work registration to WorkRegisterActivity.showWorkRegister to preset the form;
 * a null result selects the no-work option there. A request error shows the server message in a
 * dialog and then defers to the base ApiCallback handling.
 */
package com.velbelix.clerk.activity.member;

import com.velbelix.clerk.bean.normal.WorkRegisterBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class WorkRegisterCallback extends ApiCallback<WorkRegisterBean>{
  final WorkRegisterActivity activity;

  WorkRegisterCallback(WorkRegisterActivity activity) {
    this.activity = activity;
  }

    @Override
    public void onSuccess(WorkRegisterBean status, String msg) {
        this.activity.showWorkRegister(status);
    }

    @Override
    public boolean onError(int code, String msg) {
        // The form is left at its layout defaults in this case.
        DialogHelper.showMessage("", msg, "确定", false);
        return super.onError(code, msg);
    }
}
