/*
 * Continues the default chain at the area level after AreaChoiceDialog.loadAreas. A non-empty
 * reply selects its first area, saves the list to AddressCache and starts the street load; an
 * empty or null reply clears and hides both area and street.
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

class AreaLoadCallback extends ApiCallback<List<AddressBean>> {
    final AreaChoiceDialog dialog;
    final Context context;

    AreaLoadCallback(AreaChoiceDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onSuccess(List<AddressBean> result, String status) {
        dialog.areas = (ArrayList<AddressBean>) result;
        if (dialog.areas != null && dialog.areas.size() > 0) {
            dialog.areaLayout.setVisibility(View.VISIBLE);
            dialog.areaView.setText(dialog.areas.get(0).getName());
            dialog.areaId = dialog.areas.get(0).getId();

            //更新缓存
            AddressCache.getInstance(context).saveAddresses(dialog.areas);
            // Started only after areaId is set, so the street request uses the area just shown.
            dialog.loadStreets(dialog.areas.get(0).getId(), context);

        } else {
            // Street is cleared along with area because it has no parent left; city and province
            // stay as they were.
            dialog.areaLayout.setVisibility(View.GONE);
            dialog.streetLayout.setVisibility(View.GONE);

            dialog.areaView.setText("");
            dialog.streetView.setText("");
            dialog.areaId = "";
            dialog.streetId = "";
        }
    }

    @Override
    public boolean onError(int code, String status) {
        AppInfo.showError(status);
        return super.onError(code, status);
    }
}
