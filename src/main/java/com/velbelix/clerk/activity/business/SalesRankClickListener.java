/*
 * Click handler that opens the integral goods ranking screen through the shared Navigator
 * instance, whichever view was clicked.
 */
package com.velbelix.clerk.activity.business;

import android.view.View;

import com.velbelix.clerk.image.Navigator;

class SalesRankClickListener implements View.OnClickListener {

    final SalesRankFragment fragment;

    SalesRankClickListener(SalesRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().openIntegralGoodsRank();
    }
}
