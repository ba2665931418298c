/*
 * Appends search results to the activity's products and refreshes the adapter. After either
 * success or failure, input focus goes back to the product code field.
 */
package com.velbelix.clerk.activity.inventory;

import android.util.Log;

import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

import java.util.List;

class InventorySearchResultCallback extends ApiCallback<List<ProductDtlBean>> {

    final InventorySearchActivity activity;

    InventorySearchResultCallback(InventorySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<ProductDtlBean> goodLists, String message) {

        // count holds the size of this batch alone, not the running number of products.
        activity.count = goodLists.size();
        activity.products.addAll(goodLists);
        activity.adapter.notifyDataSetChanged();
        Log.i("333", "sjfs" + activity.adapter.getCount());
        activity.productCodeEdit.requestFocus();

    }

    @Override
    public boolean onError(int code, String message) {
        DialogHelper.showMessage("", message, "确定", true);
        activity.productCodeEdit.requestFocus();
        return super.onError(code, message);
    }

}
