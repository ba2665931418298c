/*
 * On click, opens the product search screen through the navigator. It reads nothing from the edit
 * activity it is given.
 */
package com.velbelix.clerk.activity.product;

import android.view.View;

import com.velbelix.clerk.image.Navigator;

class ProductSubmitClickListener implements android.view.View.OnClickListener {
    private final ProductEditActivity activity;
    ProductSubmitClickListener(ProductEditActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Navigator.getInstance().openSearchProduct();
    }
}
