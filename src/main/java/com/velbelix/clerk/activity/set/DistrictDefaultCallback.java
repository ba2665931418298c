/*
 * Handles a district list reply. A non-empty list makes its first district the selection, caches
 * the list and passes that district's id to activity.loadStreets. An empty or null reply clears
 * the district and street but leaves the province and city as they are.
 */
package com.velbelix.clerk.activity.set;

import android.content.Context;

import com.velbelix.clerk.bean.dbbean.AddressBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.image.AddressCache;
import com.velbelix.clerk.view.DialogHelper;

import java.util.ArrayList;
import java.util.List;

class DistrictDefaultCallback extends ApiCallback<List<AddressBean>> {
    final StoreAddressActivity activity;
    final Context context;

    DistrictDefaultCallback(StoreAddressActivity activity, Context ctx) {
        this.activity = activity;
        this.context = ctx;
    }

    @Override
    public void onSuccess(List<AddressBean> data, String msg) {
        activity.areas = (ArrayList<AddressBean>) data;
        if (activity.areas != null && activity.areas.size() > 0) {
            activity.areaView.setText(activity.areas.get(0).getName());
            activity.areaId = activity.areas.get(0).getId();
            AddressCache.getInstance(context).saveAddresses(activity.areas);
            // Chaining the street load keeps the street field matched to the district chosen just
            // above.
            activity.loadStreets(activity.areas.get(0).getId(), context);
        } else {
            // Only the district and the level below it are reset. The city chosen earlier stays
            // valid.
            activity.areaView.setText("");
            activity.streetView.setText("");
            activity.areaId = "";
            activity.streetId = "";
        }
    }

    @Override
    public boolean onFailure(int errorCode, String friendlyMessage) {
        // Shows the error in a dialog with a confirm button, then defers to the base class for the
        // returned value.
        DialogHelper.showMessage("", friendlyMessage, "确定", false);
        return super.onFailure(errorCode, friendlyMessage);
    }
}
