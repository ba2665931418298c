/*
 * Opens the product edit screen for the row picked in the multi-match dialog. It looks the
 * position up in the same list KeywordSearchCallback showed and casts the entry to ProductDtlBean.
 * parentCallback is stored but never read.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.FullScreenProductListDialog;

import java.util.List;

/**
 * 商品的列表选择监听
 */
class ProductChoiceListener implements FullScreenProductListDialog.ItemSelectListener {
    final KeywordSearchCallback parentCallback;
    final List choices;

    ProductChoiceListener(KeywordSearchCallback parentCallback, List choices) {
        this.parentCallback = parentCallback;
        this.choices = choices;
    }

    @Override
    public void onItemSelected(int position) {
        ProductDtlBean p = (ProductDtlBean) choices.get(position);
        Navigator.getInstance().openProductEdit(p.getGoodsId(), p.getBarCode());
    }
}
