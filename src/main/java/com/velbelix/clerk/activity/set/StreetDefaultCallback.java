/*
 * Handles a street list reply, the last level of the address chain. The first street becomes the
 * selection and the list is cached. An empty reply clears only the street.
 */
package com.velbelix.clerk.activity.set;

import android.content.Context;

import com.velbelix.clerk.bean.dbbean.AddressBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.image.AddressCache;
import com.velbelix.clerk.view.DialogHelper;

import java.util.ArrayList;
import java.util.List;

class StreetDefaultCallback extends ApiCallback<List<AddressBean>> {
    final StoreAddressActivity activity;
    final Context context;

    StreetDefaultCallback(StoreAddressActivity activity, Context ctx) {
        this.activity = activity;
        this.context = ctx;
    }

    @Override
    public void onSuccess(List<AddressBean> data, String msg) {
        activity.streets = (ArrayList<AddressBean>) data;
        // Nothing further is loaded from here, because no level lies below the street.
        if (activity.streets != null && activity.streets.size() > 0) {
            activity.streetView.setText(activity.streets.get(0).getName());
            activity.streetId = activity.streets.get(0).getId();
            AddressCache.getInstance(context).saveAddresses(activity.streets);
        } else {
            // Only the street name and id are blanked. The province, city and district stay as
            // chosen.
            activity.streetView.setText("");
            activity.streetId = "";
        }
    }

    @Override
    public boolean onFailure(int errorCode, String friendlyMessage) {
        // The failure message is shown in a confirm dialog before the base class handles the
        // failure.
        DialogHelper.showMessage("", friendlyMessage, "确定", false);
        return super.onFailure(errorCode, friendlyMessage);
    }
}
