/*
 * Starts the default chain at the top after AreaChoiceDialog.loadProvinces. A non-empty reply
 * selects the first province, saves the list to AddressCache and loads its cities, whose callback
 * goes on to areas and streets.
 */
package com.velbelix.clerk.view;

import android.content.Context;

import com.velbelix.clerk.bean.dbbean.AddressBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.image.AddressCache;
import com.velbelix.clerk.util.AppInfo;

import java.util.ArrayList;
import java.util.List;

class ProvinceLoadCallback extends ApiCallback<List<AddressBean>> {
    final AreaChoiceDialog dialog;
    final Context context;

    ProvinceLoadCallback(AreaChoiceDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onSuccess(List<AddressBean> result, String status) {
        dialog.provinces = (ArrayList<AddressBean>) result;
        // An empty or null reply changes nothing; unlike the lower levels, no row is hidden and no
        // label is cleared.
        if (dialog.provinces != null && dialog.provinces.size() > 0) {
            dialog.provinceView.setText(dialog.provinces.get(0).getName());
            dialog.provinceId = dialog.provinces.get(0).getId();
            //更新缓存
            AddressCache.getInstance(context).saveAddresses(dialog.provinces);
            dialog.loadCities(dialog.provinces.get(0).getId(), context);
        }
    }

    @Override
    public boolean onError(int code, String status) {
        AppInfo.showError(status);
        return super.onError(code, status);
    }
}
