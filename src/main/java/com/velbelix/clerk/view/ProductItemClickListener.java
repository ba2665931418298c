/*
 * On a row tap, passes the matching ProductDtlBean to the selectListener if one is set, then
 * always dismisses the ProductListDialog.
 */
package com.velbelix.clerk.view;

import android.view.View;
import android.widget.AdapterView;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
    private final ProductListDialog dialog;

    ProductItemClickListener(ProductListDialog productListDialog) {
        dialog = productListDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (dialog.selectListener != null) {
            // The row position indexes products directly, so the adapter's rows must follow that
            // list's order.
            dialog.selectListener.onProductSelected(dialog.products.get(position));
        }
        dialog.dismiss();
    }
}
