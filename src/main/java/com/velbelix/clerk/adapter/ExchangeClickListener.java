/*
 * Forwards a tap on an exchange-goods row to the listener held by ExchangeGoodsAdapter. It passes
 * that row's code, bonus, specification id and position, all captured when the row was bound.
 */
package com.velbelix.clerk.adapter;

import android.view.View;

import com.velbelix.clerk.bean.normal.IntegralExchangeGoodsBean;

class ExchangeClickListener implements View.OnClickListener {

    final ExchangeGoodsAdapter adapter;
    final IntegralExchangeGoodsBean.IntegralGoods goods;
    final int position;

    ExchangeClickListener(ExchangeGoodsAdapter adapter, IntegralExchangeGoodsBean.IntegralGoods goods, int position) {
        this.adapter = adapter;
        this.goods = goods;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after binding still receives taps.
        if (adapter.listener != null) {
            adapter.listener.onExchangeClick(goods.getCode(), goods.getBonus(), goods.getSpecificationId(), position);
        }
    }
}
