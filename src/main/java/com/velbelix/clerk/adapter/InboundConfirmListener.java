/*
 * Checks the quantity and cost entered in the inbound dialog, submits the stock-in for the row
 * behind its InboundClickListener when both are filled, and otherwise shows a message naming what
 * is missing.
 */
package com.velbelix.clerk.adapter;

import android.text.TextUtils;
import android.util.Log;

import com.velbelix.clerk.view.DialogHelper;

class InboundConfirmListener implements DialogHelper.StringPairCallback {

    final InboundClickListener listener;

    InboundConfirmListener(InboundClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSubmit(String inboundNum, String inboundCost) {
        // Only emptiness is checked here; the quantity text is later parsed with new BigDecimal by
        // InboundStockCallback, so non-numeric text would throw there.
        if (TextUtils.isEmpty(inboundNum) == false && TextUtils.isEmpty(inboundCost) == false) {
            listener.adapter.submitInbound(listener.position, listener.bean.getId(), inboundNum, inboundCost);
            Log.e("aaa", "点击确认aaaaaaaa");
        } else if (TextUtils.isEmpty(inboundNum) && TextUtils.isEmpty(inboundCost) == false) {
            DialogHelper.showMessage("", "请输入入库数量", "确定", false);
        } else if (TextUtils.isEmpty(inboundNum) == false && TextUtils.isEmpty(inboundCost)) {
            DialogHelper.showMessage("", "请输入单件成本", "确定", false);
        } else {
            DialogHelper.showMessage("", "入库数量/单件成本不能为空！", "确定", false);
            Log.e("aaa", "点击确认");
        }
    }
}
