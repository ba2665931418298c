/*
 * Forwards a tap on a goods row's button to the adapter's OnSetGoodsListener, with the bean and
 * position captured at bind time. The listener is read when the tap happens, so one set later
 * still applies and a null one ignores the tap.
 */
package com.velbelix.clerk.adapter;

import android.view.View;

import com.velbelix.clerk.bean.normal.IntegralGoodsBean;

class SetGoodsClickListener implements View.OnClickListener {
    final IntegralGoodsAdapter adapter;
    final IntegralGoodsBean bean;
    final int position;

    SetGoodsClickListener(IntegralGoodsAdapter adapter, IntegralGoodsBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onSetGoods(bean, position);
        }
    }
}
