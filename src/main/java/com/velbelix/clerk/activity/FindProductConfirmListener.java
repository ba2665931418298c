/*
 * Collects the adapter's products with a quantity above 0 and returns them to the caller as the
 * serializable extra dtllist with result code 1. With none selected it only shows a toast.
 */
package com.velbelix.clerk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

class FindProductConfirmListener implements View.OnClickListener {
    final BarCodeFindProductActivity activity;

    FindProductConfirmListener(BarCodeFindProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        for(int i = 0; i<activity.productAdapter.getCount(); i++){
            if(activity.productAdapter.getProduct(i).getNum()>0){
                activity.selectedProducts.add(activity.productAdapter.getProduct(i));
            }
        }
        // The size check counts whatever selectedProducts held before this click as well as the
        // items just added.
        if (activity.selectedProducts.size() == 0) {
            activity.showToast("请选择商品");
        } else {
            Bundle mBundle = new Bundle();
            // The cast to Serializable needs selectedProducts' runtime list class to implement it.
            mBundle.putSerializable("dtllist", (Serializable) activity.selectedProducts);
            Intent mIntent = new Intent();
            mIntent.putExtras(mBundle);
            activity.setResult(1, mIntent);
            activity.finish();
        }
    }
}
