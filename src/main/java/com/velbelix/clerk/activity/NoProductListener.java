/*
 * Confirm action of the no-product dialog: it clears the code field and, when scanning is on,
 * posts message 1 to refreshHandler at once.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.view.DialogHelper;

class NoProductListener implements DialogHelper.ActionCallback{
    final ProductSearchCallback owner;

    NoProductListener(ProductSearchCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        owner.activity.productCodeInput.setText("");//编码框清空
        if(owner.activity.scanEnabled){
            owner.activity.refreshHandler.sendEmptyMessage(1);
        }
    }
}
