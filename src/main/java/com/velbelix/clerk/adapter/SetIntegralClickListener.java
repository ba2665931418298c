/*
 * Passes a tapped row's IntegralGoodsBean and position, both captured at bind time, to
 * IntegralListAdapter's listener. That listener is called without a null check, so it must be set
 * beforehand.
 */
package com.velbelix.clerk.adapter;

import android.view.View;

import com.velbelix.clerk.bean.normal.IntegralGoodsBean;

class SetIntegralClickListener implements View.OnClickListener {

    final IntegralListAdapter adapter;
    final IntegralGoodsBean bean;
    final int position;

    SetIntegralClickListener(IntegralListAdapter adapter, IntegralGoodsBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onSetIntegral(bean, position);
    }
}
