/*
 * Handles the server reply to a stock-in for one adapter row. It keeps that row's position and the
 * entered quantity so a success can raise the shown inventory without reloading the list.
 */
package com.velbelix.clerk.adapter;

import android.util.Log;

import com.velbelix.clerk.bean.normal.MeProductListBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.AppInfo;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.DialogHelper;

import java.math.BigDecimal;

class InboundStockCallback extends ApiCallback<MeProductListBean> {

    final CommodityWarehousingAdapter adapter;
    final int position;
    final String inboundNum;

    InboundStockCallback(CommodityWarehousingAdapter adapter, int position, String inboundNum) {
        this.adapter = adapter;
        this.position = position;
        this.inboundNum = inboundNum;
    }

    /**
     * Only a null bean counts as success here. Example: inventory 5 with inboundNum "3" becomes 8;
     * the toast shows only when msg is non-empty, but the inventory update and listener call
     * happen either way.
     */
    @Override
    public void onSuccess(MeProductListBean bean, String msg) {
        if (bean == null) {
            if (StringUtils.isNotEmpty(msg)) {
                AppInfo.showToast("入库成功");
            }
            // The row is looked up by the position captured when the button was bound, so the list
            // must not have been reordered or shortened since then.
            adapter.items.get(position).setClerkInventory(new BigDecimal(inboundNum).add(adapter.items.get(position).getClerkInventory()));
            adapter.notifyDataSetChanged();
            Log.e("aaa", "点击确认bbbbbbbbbbb");
            if (adapter.listener != null) {
                adapter.listener.onInboundSuccess();
            }
        }
    }

    @Override
    public boolean onError(int code, String msg) {
        DialogHelper.showMessage("", msg, "确定", false);
        return super.onError(code, msg);
    }
}
