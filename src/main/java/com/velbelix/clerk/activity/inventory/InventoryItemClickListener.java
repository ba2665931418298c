/*
 * Opens the stock detail screen for a tapped product row in InventoryActivity, passing the
 * product's id, title and clerk stock count as text.
 */
package com.velbelix.clerk.activity.inventory;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.image.Navigator;

class InventoryItemClickListener implements AdapterView.OnItemClickListener{


    final InventoryActivity activity;

    InventoryItemClickListener(InventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With a footer attached, the last position belongs to the footer and has no product
        // behind it, so the tap is ignored. For example, 20 products plus a footer give a count of
        // 21, and the footer sits at position 20.
        if (activity.listView.getFooterViewsCount() > 0 && position == activity.listView.getCount() - 1)
            return;
        Log.i("222", "jhdfshi");
        ProductDtlBean product = activity.adapter.getProduct(position);
        String productId = product.getId();
        String goodName = product.getGoodsTitle();
        String clerkInventory = String.valueOf(product.getClerkInventory());
        Navigator.getInstance().openInventoryDetail(productId, goodName, clerkInventory);
    }
}
