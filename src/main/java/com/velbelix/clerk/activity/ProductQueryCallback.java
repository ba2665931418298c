/*
 * Handles a page of keyword search results on the find-product screen. It merges the products into
 * the adapter by goods id and posts message 1 to scanHandler after one second. Each error or
 * no-result dialog posts message 1 to scanHandler when confirmed.
 */
package com.velbelix.clerk.activity;

import android.view.View;

import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

import java.util.List;

class ProductQueryCallback extends ApiCallback<List<ProductDtlBean>> {
    final BarCodeFindProductActivity activity;
    final String keyword;

    ProductQueryCallback(BarCodeFindProductActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(List<ProductDtlBean> bean, String msg) {
        // A null list and an empty list are handled apart. Null shows a no-product dialog whose
        // action posts message 1, while empty shows a plain dialog naming the keyword and posts
        // nothing.
        if (bean == null) {
            DialogHelper.showMessageWithCallback("", "此编号无商品", "确定", false, new ProductQueryNoResultRetryCallback(this));
        } else if (bean.size() == 0) {
            DialogHelper.showMessage("", keyword + "\n没找到对应商品", "确定", false);
        } else {
            activity.confirmLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.size(); i++) {
                ProductDtlBean productDtlBean = bean.get(i);
                if (activity.addedGoods.containsKey(productDtlBean.getGoodsId())) {
                    activity.increaseProductNum(productDtlBean);
                } else {
                    // New products are added with the quantity they came with; the code lookup
                    // instead sets it to 1.
                    activity.productAdapter.addProduct(productDtlBean);
                    activity.addedGoods.put(productDtlBean.getGoodsId(), productDtlBean.getGoodsTitle());
                }
            }
            // The delayed message is posted only for a non-empty page.
            activity.scanHandler.sendEmptyMessageDelayed(1, 1000);
            activity.productAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public boolean onError(int statusCode, String responseText) {
        // A failed page undoes the increment made by load-more, so the next load-more asks for
        // that page again. pageIndex 1 is never decremented.
        if (activity.pageIndex > 1) activity.pageIndex--;
        DialogHelper.showMessageWithCallback("", responseText, "确定", false, new ProductQueryErrorRetryCallback(this));
        return super.onError(statusCode, responseText);
    }
}
