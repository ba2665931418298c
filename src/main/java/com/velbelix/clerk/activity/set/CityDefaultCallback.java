/*
 * Handles a city list reply for the store address screen. A non-empty list makes its first city
 * the selection, saves the list in the address cache and passes that city's id to
 * activity.loadAreas so the district level follows. An empty or null reply clears the city,
 * district and street. All state lives in fields of the activity, which this callback writes
 * directly.
 */
package com.velbelix.clerk.activity.set;

import android.content.Context;

import com.velbelix.clerk.bean.dbbean.AddressBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.image.AddressCache;
import com.velbelix.clerk.view.DialogHelper;

import java.util.ArrayList;
import java.util.List;

class CityDefaultCallback extends ApiCallback<List<AddressBean>> {
    final StoreAddressActivity activity;
    final Context context;

    CityDefaultCallback(StoreAddressActivity activity, Context ctx) {
        this.activity = activity;
        this.context = ctx;
    }

    @Override
    public void onSuccess(List<AddressBean> data, String msg) {
        activity.cities = (ArrayList<AddressBean>) data;
        if (activity.cities != null && activity.cities.size() > 0) {
            activity.cityView.setText(activity.cities.get(0).getName());
            activity.cityId = activity.cities.get(0).getId();
            AddressCache.getInstance(context).saveAddresses(activity.cities);
            // Loading the districts here keeps the lower levels in step with the newly chosen
            // city. Without it, the district and street would still show entries under the
            // previous city.
            activity.loadAreas(activity.cities.get(0).getId(), context);
        } else {
            // With no cities, every level below the province is blanked, names and ids alike, so
            // no stale district or street id stays selected.
            activity.cityView.setText("");
            activity.areaView.setText("");
            activity.streetView.setText("");
            activity.cityId = "";
            activity.areaId = "";
            activity.streetId = "";
        }
    }

    @Override
    public boolean onFailure(int errorCode, String friendlyMessage) {
        // The failure message goes into a non-cancelable dialog with a confirm button. The base
        // class then supplies the returned flag.
        DialogHelper.showMessage("", friendlyMessage, "确定", false);
        return super.onFailure(errorCode, friendlyMessage);
    }
}
