/*
 * Handles a city list reply meant for manual picking. It stores the list on the activity and, when
 * there is something to choose, opens an AddressListDialog built over it.
 */
package com.velbelix.clerk.activity.set;

import com.velbelix.clerk.adapter.AddressAdapter;
import com.velbelix.clerk.bean.dbbean.AddressBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.AddressListDialog;
import com.velbelix.clerk.view.DialogHelper;

import java.util.ArrayList;
import java.util.List;

class CityListCallback extends ApiCallback<List<AddressBean>> {
    final StoreAddressActivity activity;

    CityListCallback(StoreAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<AddressBean> data, String msg) {
        activity.cities = (ArrayList<AddressBean>) data;
        // A null or empty reply opens nothing and keeps the current cityId, but activity.cities
        // has already been replaced.
        if (activity.cities != null && activity.cities.size() > 0) {
            final AddressListDialog dialog = new AddressListDialog(activity,
                    new AddressAdapter(activity, activity.cities, activity.cityId), activity);
            dialog.show();
        }
    }

    @Override
    public boolean onFailure(int errorCode, String friendlyMessage) {
        DialogHelper.showMessage("", friendlyMessage, "确定", false);
        return super.onFailure(errorCode, friendlyMessage);
    }
}
