/*
 * Opens the stock detail screen for a tapped search result in InventorySearchActivity. The product
 * at the tapped adapter position supplies its id, title and clerk stock count, and the count is
 * turned into text with String.valueOf before the Navigator receives it.
 */
package com.velbelix.clerk.activity.inventory;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.image.Navigator;

class InventorySearchItemClickListener implements AdapterView.OnItemClickListener{
    final InventorySearchActivity activity;

    InventorySearchItemClickListener(InventorySearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.i("222", "jhdfshi");
        ProductDtlBean item = activity.adapter.getProduct(position);
        //点击跳转到商品修改库存界面
        String productId = item.getId();
        String goodName = item.getGoodsTitle();
        // The stock shown on the row goes to the detail screen, as from the inventory list.
        String clerkInventory = String.valueOf(item.getClerkInventory());
        Navigator.getInstance().openInventoryDetail(productId, goodName, clerkInventory);
    }
}
