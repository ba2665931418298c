/*
 * Reacts to a tap on a goods tile in the exchange grid. With no member loaded, it asks for the
 * member card to be scanned. Otherwise it compares the member's points with the goods' cost, and
 * either asks for confirmation through IntegralExchangeConfirmCallback or reports that there are
 * too few points.
 */
package com.velbelix.clerk.activity.integral;

import android.view.View;
import android.widget.AdapterView;

import com.velbelix.clerk.bean.normal.IntegralExchangeGoodsBean;
import com.velbelix.clerk.view.DialogHelper;

/**
 * 项目点击监听器
 */
class IntegralExchangeItemClickListener implements AdapterView.OnItemClickListener {

    final IntegralExchangeActivity activity;

    IntegralExchangeItemClickListener(IntegralExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.member == null) {
            DialogHelper.showMessage("", "请先扫描会员卡", "确定", false);
        } else {
            final IntegralExchangeGoodsBean.IntegralGoods dto = activity.goodsAdapter.getGoods().get(position);
            // Equal counts pass: a member with 100 points can exchange goods costing 100.
            if (activity.member.getBonus().intValue() >= dto.getBonus()) {
                DialogHelper.showConfirmDialog("确定兑换" + dto.getTitle()
                                + ",并抵消掉" + dto.getBonus() + "积分",
                        new IntegralExchangeConfirmCallback(this, dto),
                        "取消", "确定");
            } else {
                DialogHelper.showMessage("", "积分不足，暂时无法兑换",
                        "确定", false);
            }
        }
    }
}
