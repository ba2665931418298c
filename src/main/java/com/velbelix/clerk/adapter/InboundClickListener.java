/*
 * Serves as the click listener for one inbound button, holding the adapter, row position and
 * product bean of that row; a click opens the quantity/cost dialog and hands
 * InboundConfirmListener this listener so it can reach those values.
 */
package com.velbelix.clerk.adapter;

import android.view.View;

import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.view.DialogHelper;

class InboundClickListener implements View.OnClickListener {

    final CommodityWarehousingAdapter adapter;
    final int position;
    final ProductDtlBean bean;

    InboundClickListener(CommodityWarehousingAdapter adapter, int position, ProductDtlBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }


    @Override
    public void onClick(View v) {
        DialogHelper.showNumberCostDialog(new InboundConfirmListener(this));
    }
}
