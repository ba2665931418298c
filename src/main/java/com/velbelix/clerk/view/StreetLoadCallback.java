/*
 * Ends the default chain at the street level after AreaChoiceDialog.loadStreets. A non-empty reply
 * selects its first street and saves the list to AddressCache; an empty or null reply clears and
 * hides only the street.
 */
package com.velbelix.clerk.view;

import android.content.Context;
import android.view.View;

import com.velbelix.clerk.bean.dbbean.AddressBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.image.AddressCache;
import com.velbelix.clerk.util.AppInfo;

import java.util.ArrayList;
import java.util.List;

class StreetLoadCallback extends ApiCallback<List<AddressBean>> {
    final AreaChoiceDialog dialog;
    final Context context;

    StreetLoadCallback(AreaChoiceDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onSuccess(List<AddressBean> result, String status) {
        dialog.streets = (ArrayList<AddressBean>) result;
        // No further load follows, since street is the last level, and the levels above are left
        // as they were.
        if (dialog.streets != null && dialog.streets.size() > 0) {

            dialog.streetLayout.setVisibility(View.VISIBLE);
            dialog.streetView.setText(dialog.streets.get(0).getName());
            dialog.streetId = dialog.streets.get(0).getId();

            //更新缓存
            AddressCache.getInstance(context).saveAddresses(dialog.streets);
        } else {
            dialog.streetLayout.setVisibility(View.GONE);
            dialog.streetView.setText("");
            dialog.streetId = "";
        }
    }

    @Override
    public boolean onError(int code, String status) {
        AppInfo.showError(status);
        return super.onError(code, status);
    }
}
