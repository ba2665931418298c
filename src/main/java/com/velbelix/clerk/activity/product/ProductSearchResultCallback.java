/*
 * Shows one page of search results on the search screen. It swaps the own-products layout for the
 * results layout, adds the page to searchAdapter, and stores searchTotal for
 * SearchLoadMoreListener's end check. A null body shows a not-found message. A failure steps
 * searchPage back above page 1 and shows the error.
 */
package com.velbelix.clerk.activity.product;

import android.view.View;

import com.velbelix.clerk.bean.normal.GoodListBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

/**
 * 商品列表回调
 */
class ProductSearchResultCallback extends ApiCallback<GoodListBean> {
    private final SearchProductActivity activity;

    ProductSearchResultCallback(SearchProductActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(GoodListBean data, String message) {
        if (data == null) {
            DialogHelper.showMessage("","对不起,没找到相应的商品","确定",true);
        }else{
            activity.searchTotal = data.getTotal();
            activity.searchResultLayout.setVisibility(View.VISIBLE);
            activity.myProductLayout.setVisibility(View.GONE);
            // This response's page is added after the rows already shown; a new search starts
            // from an empty list.
            activity.searchAdapter.addProducts(data.getList());
            activity.searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onFailure(int code, String msg) {
        if (activity.searchPage > 1) activity.searchPage--;
        DialogHelper.showMessage("",msg,"确定",true);
        return super.onFailure(code, msg);
    }
}
