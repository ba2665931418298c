/*
 * Reads a permission reply. The confirm-train screen opens only when the value is exactly "1". Any
 * other value, including null, shows the no_power string.
 */
package com.velbelix.clerk.activity.set;

import com.velbelix.clerk.R;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;

class PowerCheckCallback extends ApiCallback<String> {
    final SetActivity activity;

    PowerCheckCallback(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, String msg) {
        // Calling equals on the literal keeps a null reply from throwing.
        if ("1".equals(data)) {
            Navigator.getInstance().openConfirmTrain();
        } else {
            DialogHelper.showMessage("", activity.getString(R.string.no_power), "确定", false);

        }
    }
}
