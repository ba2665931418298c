/*
 * Opens the street picker once the server returns streets that were not in the cache. It stores
 * the list on the dialog and shows an AddressListDialog marking the current streetId, and the pick
 * comes back through onAddressSelected. On error the status is shown through AppInfo before the
 * base handling runs.
 */
package com.velbelix.clerk.view;

import com.velbelix.clerk.adapter.AddressAdapter;
import com.velbelix.clerk.bean.dbbean.AddressBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.AppInfo;

import java.util.ArrayList;
import java.util.List;

class StreetDialogLoadCallback extends ApiCallback<List<AddressBean>> {
    final AreaChoiceDialog dialog;

    StreetDialogLoadCallback(AreaChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(List<AddressBean> result, String status) {
        dialog.streets = (ArrayList<AddressBean>) result;
        AddressAdapter adapter = new AddressAdapter(dialog.context, dialog.streets, dialog.streetId);
        new AddressListDialog(dialog.context, adapter, dialog).show();
    }

    @Override
    public boolean onError(int code, String status) {
        AppInfo.showError(status);
        return super.onError(code, status);
    }
}
