/*
 * Handles the result of a direct product-code lookup on the find-product screen. A null or empty
 * list shows a no-product dialog. Several matches open a ProductListDialog, with the activity as
 * its select and dismiss listener. A single match is merged into the adapter. Each error or
 * no-result dialog posts message 1 to scanHandler when confirmed.
 */
package com.velbelix.clerk.activity;

import android.view.View;

import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.ProductListDialog;

import java.util.ArrayList;
import java.util.List;

class ProductCodeQueryCallback extends ApiCallback<List<ProductDtlBean>> {
    final BarCodeFindProductActivity activity;
    final String keyword;

    ProductCodeQueryCallback(BarCodeFindProductActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(List<ProductDtlBean> bean, String msg) {
        if (bean == null || bean.size() == 0) {
            DialogHelper.showMessageWithCallback("", "此编号无商品", "确定", false, new ProductCodeNoResultRetryCallback(this));
        } else {
            activity.confirmLayout.setVisibility(View.VISIBLE);
            // totalCount becomes the match count; the load-more listener compares the adapter's
            // count against it.
            activity.totalCount = bean.size();
            if (bean.size() > 1) {
                // The cast needs the list to be an ArrayList at runtime.
                ProductListDialog productListDialog = new ProductListDialog(activity, (ArrayList<ProductDtlBean>) bean, keyword);
                productListDialog.setSelectListener(activity);
                productListDialog.setOnDismissListener(activity);
                productListDialog.show();
            } else {
                // Message 1 goes to scanHandler after one second only in the single-match branch;
                // the several-match branch posts nothing here.
                activity.scanHandler.sendEmptyMessageDelayed(1, 1000);
                for (int i = 0; i < bean.size(); i++) {

                    ProductDtlBean productDtlBean = bean.get(i);
                    // addedGoods is keyed by goods id. A product already listed has its quantity
                    // raised by increaseProductNum instead of getting a second row, while a new
                    // one starts at quantity 1.
                    if (activity.addedGoods.containsKey(productDtlBean.getGoodsId())) {
                        activity.increaseProductNum(productDtlBean);
                    } else {
                        productDtlBean.setNum(1);
                        activity.productAdapter.addProduct(productDtlBean);
                        activity.addedGoods.put(productDtlBean.getGoodsId(), productDtlBean.getGoodsTitle());
                    }
                }
                // One notify after the loop redraws all added and changed rows together.
                activity.productAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public boolean onError(int statusCode, String responseText) {
        DialogHelper.showMessageWithCallback("", responseText, "确定", false, new ProductCodeErrorRetryCallback(this));
        return super.onError(statusCode, responseText);
    }
}
