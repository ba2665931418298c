/*
 * Handles a keyword search result on the search screen and picks an outcome by result size. No
 * results shows a toast naming the keyword and clears the input. Exactly one result opens that
 * product's edit screen directly. More than one opens a list dialog whose selection goes to the
 * activity. A null list does nothing.
 */
package com.velbelix.clerk.activity.product;

import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.ProductListDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 关键字搜索回调
 */
class ProductSearchCallback extends ApiCallback<List<ProductDtlBean>> {
    private final SearchProductActivity activity;
    private final String keyword;

    ProductSearchCallback(SearchProductActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(List<ProductDtlBean> list, String msg) {
        if (list != null) {
            if (list.size() == 0) {
                activity.showToast(keyword + " 没找到对应商品");
                activity.barCodeEdit.setText("");
            } else if (list.size() == 1) {
                ProductDtlBean dto = list.get(0);
                Navigator.getInstance().openProductEdit(dto.getGoodsId(), dto.getBarCode());
            } else {
                // The dialog takes an ArrayList, so the list from the response must be one for
                // this cast to hold.
                ProductListDialog dialog = new ProductListDialog(activity, (ArrayList<ProductDtlBean>) list, keyword);
                dialog.setSelectListener(activity);
                dialog.show();
            }
        }
    }

    @Override
    public boolean onFailure(int code, String info) {
        DialogHelper.showMessage("",info,"确定",true);
        // Clearing the barcode field on failure means the next entry starts from an empty field.
        activity.barCodeEdit.setText("");
        return super.onFailure(code, info);
    }
}
