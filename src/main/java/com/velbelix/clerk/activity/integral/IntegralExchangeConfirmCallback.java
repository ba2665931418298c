/*
 * Runs when the clerk confirms an exchange. It sends the goods' point cost as text, its
 * specification id and the current member's id to the exchange request, and hands the reply to an
 * ExchangeSuccessCallback built around this object.
 */
package com.velbelix.clerk.activity.integral;

import com.velbelix.clerk.bean.normal.IntegralExchangeGoodsBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;

/**
 * 确认回调
 */
class IntegralExchangeConfirmCallback implements DialogHelper.ActionCallback {

    final IntegralExchangeItemClickListener outerClass;
    final IntegralExchangeGoodsBean.IntegralGoods dto;

    IntegralExchangeConfirmCallback(IntegralExchangeItemClickListener listener,
                                    IntegralExchangeGoodsBean.IntegralGoods dto) {
        this.outerClass = listener;
        this.dto = dto;
    }

    @Override
    public void onAction() {
        ApiClient.exchangeGoods(dto.getBonus() + "", dto.getSpecificationId(),
                outerClass.activity.member.getId(), new ExchangeSuccessCallback(this));
    }
}
