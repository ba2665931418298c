/*
 * Handles the reply to a barcode check from the product edit screen, clearing the activity's
 * checkingBarCode flag on either outcome and listing any products that already use the code.
 */
package com.velbelix.clerk.activity.product;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

/**
 * 检查条码回调
 */
class BarCodeCheckCallback extends ApiCallback<String> {
    private final ProductCodeFocusListener owner;

    BarCodeCheckCallback(ProductCodeFocusListener owner) {
        this.owner = owner;
    }


    @Override
    public void onSuccess(String data, String message) {
        owner.activity.checkingBarCode = false;
        if (data != null && !data.equals("")) {
            // Titles come back comma-separated and are shown one per line, so "Tea,Milk" appears
            // as two lines under the notice that the barcode already belongs to a product.
            String titles = data.replaceAll(",", "\n");
            DialogHelper.showMessageDialog("","该条码已存在商品\n" + titles,false,"确定");
        }
    }

    @Override
    public boolean onFailure(int code, String info) {
        owner.activity.checkingBarCode = false;
        return super.onFailure(code, info);
    }
}
