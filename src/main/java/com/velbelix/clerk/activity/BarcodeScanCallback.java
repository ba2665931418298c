package com.velbelix.clerk.activity;

import android.view.View;

import com.b.b.u;
import com.velbelix.clerk.journeyapps.barcodescanner.a_2;
import com.velbelix.clerk.journeyapps.barcodescanner.c_2;

import java.util.List;

class BarcodeScanCallback implements a_2 {
    final ChooseGoodsActivity activity;
    BarcodeScanCallback(ChooseGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c_2 result) {
        // Scans are ignored while the search result list is visible. scanEnabled is set back to
        // true in both cases.
        if (activity.searchResultLayout.getVisibility() != View.VISIBLE) {
            activity.scanHelper.d();
            activity.queryProductByCode(activity.decodeText(result.toString()));
        }
        activity.scanEnabled = true;
    }

    @Override
    public void a(List<u> resultPoints) {

    }
}
