/*
 * Handles the province list reply that starts the address chain. It selects, caches and expands
 * the first province, and hands its id to activity.loadCities for the next level.
 */
package com.velbelix.clerk.activity.set;

import android.content.Context;

import com.velbelix.clerk.bean.dbbean.AddressBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.image.AddressCache;
import com.velbelix.clerk.view.DialogHelper;

import java.util.ArrayList;
import java.util.List;

class ProvinceDefaultCallback extends ApiCallback<List<AddressBean>> {
    final StoreAddressActivity activity;
    final Context context;

    ProvinceDefaultCallback(StoreAddressActivity activity, Context ctx) {
        this.activity = activity;
        this.context = ctx;
    }

    @Override
    public void onSuccess(List<AddressBean> data, String msg) {
        activity.provinces = (ArrayList<AddressBean>) data;
        if (activity.provinces != null && activity.provinces.size() > 0) {
            // Like the lower levels, the first entry becomes the shown province and its id. An
            // empty or null list leaves all fields as they were.
            activity.provinceView.setText(activity.provinces.get(0).getName());
            activity.provinceId = activity.provinces.get(0).getId();
            // The whole province list is saved to the address cache, not only the selected entry.
            AddressCache.getInstance(context).saveAddresses(activity.provinces);
            // The city load uses the same first id that was just stored in provinceId.
            activity.loadCities(activity.provinces.get(0).getId(), context);
        }
    }

    @Override
    public boolean onFailure(int errorCode, String friendlyMessage) {
        // Failure shows the message in a confirm dialog before the base handling runs.
        DialogHelper.showMessage("", friendlyMessage, "确定", false);
        return super.onFailure(errorCode, friendlyMessage);
    }
}
