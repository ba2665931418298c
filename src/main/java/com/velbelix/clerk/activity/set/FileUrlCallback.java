/*
 * Handles the file-URL reply started by FileUploadCallback, reaching the activity through
 * owner.activity.
 */
package com.velbelix.clerk.activity.set;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.DialogHelper;

class FileUrlCallback extends ApiCallback<String> {
    final FileUploadCallback owner;

    FileUrlCallback(FileUploadCallback aOwner) {
        owner = aOwner;
    }

    @Override
    public void onSuccess(String data, String msg) {
        // A non-null URL is not used here. Only a null reply that carries a message shows an error
        // on the activity.
        if (data == null && StringUtils.isNotEmpty(msg)) {
            owner.activity.showError(msg);
        }
    }

    @Override
    public boolean onFailure(int errorCode, String friendlyMessage) {
        // A failure shows its message in a confirm dialog.
        DialogHelper.showMessage("", friendlyMessage, "确定", false);
        return super.onFailure(errorCode, friendlyMessage);
    }
}
