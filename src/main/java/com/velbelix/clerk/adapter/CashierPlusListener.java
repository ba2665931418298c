/*
 * Reports a tap on a cashier row's plus button to the owning adapter's listener with that row's
 * product. This class does not change the quantity; the listener decides what an increase does.
 */
package com.velbelix.clerk.adapter;

import android.view.View;

import com.velbelix.clerk.bean.normal.ProductDtlBean;

class CashierPlusListener implements View.OnClickListener {
    final ProductCashierAdapter owner;
    final ProductDtlBean bean;

    CashierPlusListener(ProductCashierAdapter product,ProductDtlBean bean) {
        owner = product;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onIncrease(bean);
    }
}
