/*
 * Writes the region found for a located position into the area dialog, reached through the
 * location listener's dialog field. Levels are filled top-down, each only when its parent was
 * filled and its own name is non-empty. The first missing level is cleared and hidden together
 * with every level below it. On both success and error the location button gets its normal label
 * back and is enabled again, ending the state AutoLocateCallback set.
 */
package com.velbelix.clerk.view;

import android.util.Log;
import android.view.View;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.AreaResultBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.StringUtils;

class AreaResultCallback extends ApiCallback<AreaResultBean> {
    final AreaLocationListener owner;

    AreaResultCallback(AreaLocationListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(AreaResultBean result, String status) {
        Log.i("return_data", result + "");
        // Without a province name the dialog keeps its current selection untouched; only the
        // button is reset below.
        if (result.getProvince() != null && StringUtils.isNotEmpty(result.getProvince().getName())) {//至少要有省，才显示
            owner.dialog.provinceLayout.setVisibility(View.VISIBLE);
            owner.dialog.provinceView.setText(result.getProvince().getName());
            owner.dialog.provinceId = result.getProvince().getId();
            if (result.getCity() != null && StringUtils.isNotEmpty(result.getCity().getName())) {
                owner.dialog.cityLayout.setVisibility(View.VISIBLE);
                owner.dialog.cityView.setText(result.getCity().getName());
                owner.dialog.cityId = result.getCity().getId();
                // The county from the result fills the dialog's area level.
                if (result.getCounty() != null && StringUtils.isNotEmpty(result.getCounty().getName())) {

                    owner.dialog.areaLayout.setVisibility(View.VISIBLE);
                    owner.dialog.areaView.setText(result.getCounty().getName());
                    owner.dialog.areaId = result.getCounty().getId();

                    if (result.getStreet() != null && StringUtils.isNotEmpty(result.getStreet().getName())) {

                        owner.dialog.streetLayout.setVisibility(View.VISIBLE);
                        owner.dialog.streetView.setText(result.getStreet().getName());
                        owner.dialog.streetId = result.getStreet().getId();
                    } else {
                        // No street: only the street row is cleared, and county and the levels
                        // above are kept.
                        owner.dialog.streetLayout.setVisibility(View.GONE);
                        owner.dialog.streetView.setText("");
                        owner.dialog.streetId = "";

                    }
                } else {
                    owner.dialog.areaLayout.setVisibility(View.GONE);
                    owner.dialog.streetLayout.setVisibility(View.GONE);
                    owner.dialog.areaView.setText("");
                    owner.dialog.streetView.setText("");
                    owner.dialog.streetId = "";
                    owner.dialog.areaId = "";

                }
            } else {
                // No city: city, area and street are cleared and hidden at once.
                owner.dialog.cityLayout.setVisibility(View.GONE);
                owner.dialog.areaLayout.setVisibility(View.GONE);
                owner.dialog.streetLayout.setVisibility(View.GONE);
                owner.dialog.areaView.setText("");
                owner.dialog.cityView.setText("");
                owner.dialog.streetView.setText("");
                owner.dialog.streetId = "";
                owner.dialog.areaId = "";
                owner.dialog.cityId = "";
            }
        }
        owner.dialog.automaticButton.setText(owner.dialog.context.getResources().getString(R.string.automatic_positioning));
        owner.dialog.automaticButton.setEnabled(true);
    }

    @Override
    public boolean onError(int code, String status) {
        // The error path resets the button too, so a failed lookup does not leave it disabled.
        owner.dialog.automaticButton.setText(owner.dialog.context.getResources().getString(R.string.automatic_positioning));
        owner.dialog.automaticButton.setEnabled(true);
        return super.onError(code, status);
    }
}
