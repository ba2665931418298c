/*
 * Handles a product lookup by code on the goods screen. No match shows a message, one match goes
 * to the cart with quantity 1, and several matches open a picker dialog. The activity handles the
 * picker's selection and dismissal.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.ProductListDialog;

import java.util.ArrayList;
import java.util.List;

class ProductSearchCallback extends ApiCallback<List<ProductDtlBean>> {
    final ChooseGoodsActivity activity;
    final String code;

    ProductSearchCallback(ChooseGoodsActivity activity, String s) {
        this.activity = activity;
        this.code = s;
    }

    @Override
    public void onSuccess(List<ProductDtlBean> content, String message) {
        if (content == null || content.size() == 0) {
            DialogHelper.showMessageWithCallback("", "此编号无商品", "确定", false, new NoProductListener(this));
            return;
        }
        if (content != null && content.size() > 1) {
            // The picker is created only when scanDialog is null; otherwise a multi-match result
            // is dropped.
            if (activity.scanDialog == null) {
                // The cast requires an ArrayList; any other List type would throw
                // ClassCastException.
                activity.scanDialog = new ProductListDialog(activity, (ArrayList<ProductDtlBean>) content, code);
                activity.scanDialog.setSelectListener(activity);
                activity.scanDialog.setOnDismissListener(activity);
                activity.scanDialog.show();
            }
        } else {
            activity.productCodeInput.setText("");//编码框清空
            if (activity.scanEnabled) {
                // Scanning resumes after 1000 ms here, whereas the no-product path posts at once.
                activity.refreshHandler.sendEmptyMessageDelayed(1, 1000);

            }
            ProductDtlBean pd = content.get(0);
            // Quantity is set to 1 before adding, whatever the server returned.
            pd.setNum(1);
            activity.addToCart(pd);
        }
    }

    @Override
    public boolean onError(int code, String message) {
        DialogHelper.showMessageWithCallback("", message, "确定", false, new NoProductRetryListener(this));
        return super.onError(code, message);
    }
}
