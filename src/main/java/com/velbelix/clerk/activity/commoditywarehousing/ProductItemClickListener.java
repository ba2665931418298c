/*
 * Opens the inventory detail screen for a tapped product row, passing its title, its id and its
 * clerk inventory converted to a string. It also logs the id.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.image.Navigator;

/**
 * item条目点击事件，打开库存明细
 */
class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final CommoditywarehousingActivity activity;

    ProductItemClickListener(CommoditywarehousingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An attached footer occupies the last position of the list, so taps on it are ignored.
        // Every other position maps straight to an adapter row.
        if (activity.listView.getFooterViewsCount() > 0 && position == activity.listView.getCount() - 1) return;
        ProductDtlBean productDtlBean = (ProductDtlBean) activity.adapter.getItem(position);
        String title = productDtlBean.getGoodsTitle();
        String id1 = productDtlBean.getId();
        Log.e("productDtlBean", id1 + "-------------------");
        String num = String.valueOf(productDtlBean.getClerkInventory());
        Navigator.getInstance().openMyInventoryDetail(title, id1, num);
    }
}
