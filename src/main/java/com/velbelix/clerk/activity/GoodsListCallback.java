/*
 * Shows the hot-sale products from an API call in ChooseGoodsActivity's grid, or an empty-state
 * text when there are none.
 */
package com.velbelix.clerk.activity;

import android.view.View;

import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.http.ApiCallback;

import java.util.ArrayList;
import java.util.List;

class GoodsListCallback extends ApiCallback<List<ProductDtlBean>> {
    final ChooseGoodsActivity activity;
    GoodsListCallback(ChooseGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<ProductDtlBean> result, String errorMsg) {
        // Null and empty lists both take the else branch, which hides the grid but leaves the
        // adapter's previous products in place.
        if (result != null && result.size() != 0) {
            activity.hotGoodsGrid.setVisibility(View.VISIBLE);
            activity.emptyHotSaleText.setVisibility(View.GONE);
            // The cast requires the response list to be an ArrayList; another List type throws
            // ClassCastException.
            activity.hotGoodsList = (ArrayList<ProductDtlBean>) result;
            activity.hotGoodsAdapter.setProducts(activity.hotGoodsList);
            activity.hotGoodsAdapter.notifyDataSetChanged();
        } else {
            activity.hotGoodsGrid.setVisibility(View.GONE);
            activity.emptyHotSaleText.setVisibility(View.VISIBLE);
        }
    }
}
