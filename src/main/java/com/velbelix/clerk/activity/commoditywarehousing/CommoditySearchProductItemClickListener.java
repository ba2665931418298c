/*
 * Opens the inventory detail screen for a tapped product in the warehousing search results,
 * passing its title, spec id and clerk stock.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

import android.view.View;
import android.widget.AdapterView;

import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.image.Navigator;

class CommoditySearchProductItemClickListener implements AdapterView.OnItemClickListener {
    final CommoditywarehousingSearchActivity activity;

    CommoditySearchProductItemClickListener(CommoditywarehousingSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProductDtlBean bean = (ProductDtlBean) activity.adapter.getItem(position);
        String goodsSpecId = bean.getId();
        String goodsTitle = bean.getGoodsTitle();
        // The stock is passed on as text, e.g. 12 becomes "12".
        String clerkInventory = String.valueOf(bean.getClerkInventory());//店员库存
        Navigator.getInstance().openMyInventoryDetail(goodsTitle, goodsSpecId, clerkInventory);
    }
}
