/*
 * Opens the city picker once the server returns cities that were not in the cache. It stores the
 * list on the dialog and shows an AddressListDialog marking the current cityId, and the pick comes
 * back through onAddressSelected. On error the status is shown through AppInfo before the base
 * handling runs.
 */
package com.velbelix.clerk.view;

import com.velbelix.clerk.adapter.AddressAdapter;
import com.velbelix.clerk.bean.dbbean.AddressBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.AppInfo;

import java.util.ArrayList;
import java.util.List;

class CityDialogLoadCallback extends ApiCallback<List<AddressBean>> {
    final AreaChoiceDialog dialog;

    CityDialogLoadCallback(AreaChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(List<AddressBean> result, String status) {
        dialog.cities = (ArrayList<AddressBean>) result;
        AddressAdapter adapter2 = new AddressAdapter(dialog.context, dialog.cities, dialog.cityId);
        new AddressListDialog(dialog.context, adapter2, dialog).show();
    }

    @Override
    public boolean onError(int code, String status) {
        AppInfo.showError(status);
        return super.onError(code, status);
    }
}
