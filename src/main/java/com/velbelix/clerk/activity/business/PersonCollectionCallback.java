/*
 * Receives the person collection reply for PersonCollectionActivity. A successful result is handed
 * unchanged to showPerson. A failure shows the server message in a dialog with a single confirm
 * button, then defers to ApiCallback's own failure handling and returns its result.
 */
package com.velbelix.clerk.activity.business;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.bean.normal.PersonCollectionBean;
import com.velbelix.clerk.view.DialogHelper;

class PersonCollectionCallback extends ApiCallback<PersonCollectionBean> {

    final PersonCollectionActivity activity;

    PersonCollectionCallback(PersonCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PersonCollectionBean result, String message) {

        activity.showPerson(result);
    }

    @Override
    public boolean onFailure(int pReturnCode, String pErrorMsg) {

        DialogHelper.showMessageButton("", pErrorMsg, "确定", null);
        return super.onFailure(pReturnCode, pErrorMsg);
    }
}
