/*
 * Continues the default chain at the city level after AreaChoiceDialog.loadCities. A non-empty
 * reply selects its first city, saves the list to AddressCache and starts the area load, whose
 * callback goes on to streets; an empty or null reply clears and hides city, area and street.
 */
package com.velbelix.clerk.view;

import android.content.Context;
import android.view.View;

import com.velbelix.clerk.bean.dbbean.AddressBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.image.AddressCache;

import java.util.ArrayList;
import java.util.List;

class CityLoadCallback extends ApiCallback<List<AddressBean>> {
    final AreaChoiceDialog dialog;
    final Context context;

    CityLoadCallback(AreaChoiceDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onSuccess(List<AddressBean> result, String status) {
        dialog.cities = (ArrayList<AddressBean>) result;
        if (dialog.cities != null && dialog.cities.size() > 0) {
            dialog.cityLayout.setVisibility(View.VISIBLE);
            dialog.cityView.setText(dialog.cities.get(0).getName());
            dialog.cityId = dialog.cities.get(0).getId();

            //更新缓存
            AddressCache.getInstance(context).saveAddresses(dialog.cities);
            // The area load uses the id just written to cityId, so the chain follows the city that
            // is shown.
            dialog.loadAreas(dialog.cities.get(0).getId(), context);
        } else {
            dialog.cityLayout.setVisibility(View.GONE);
            dialog.areaLayout.setVisibility(View.GONE);
            dialog.streetLayout.setVisibility(View.GONE);
            dialog.areaView.setText("");
            dialog.streetView.setText("");
            dialog.areaId = "";
            dialog.streetId = "";

            dialog.cityView.setText("");
            dialog.cityId = "";
        }
    }
}
