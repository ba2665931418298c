/*
 * Handles a province list reply for manual picking. It replaces activity.provinces and immediately
 * shows an AddressListDialog over the list.
 */
package com.velbelix.clerk.activity.set;

import com.velbelix.clerk.adapter.AddressAdapter;
import com.velbelix.clerk.bean.dbbean.AddressBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.AddressListDialog;
import com.velbelix.clerk.view.DialogHelper;

import java.util.ArrayList;
import java.util.List;

class ProvinceListCallback extends ApiCallback<List<AddressBean>> {
    final StoreAddressActivity activity;

    ProvinceListCallback(StoreAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<AddressBean> data, String msg) {
        activity.provinces = (ArrayList<AddressBean>) data;
        // The adapter receives the current provinceId along with the new list, and the activity
        // itself is also passed to the dialog.
        final AddressListDialog dialog = new AddressListDialog(activity,
                new AddressAdapter(activity, activity.provinces, activity.provinceId), activity);
        dialog.show();
    }

    @Override
    public boolean onFailure(int errorCode, String friendlyMessage) {
        // On failure the message appears in a confirm dialog, and the base class decides the
        // return value.
        DialogHelper.showMessage("", friendlyMessage, "确定", false);
        return super.onFailure(errorCode, friendlyMessage);
    }
}
