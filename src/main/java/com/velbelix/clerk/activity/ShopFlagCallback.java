/*
 * Sets MainActivity's loading flag when the server answers true; a false reply leaves the flag as
 * it was.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.http.ApiCallback;

class ShopFlagCallback extends ApiCallback<Boolean> {

    final MainActivity activity;

    ShopFlagCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Boolean result, String resultcode) {
        if (result) {
            activity.loading = true;
        }
    }
}
