/*
 * Confirm-dialog action for status "5" from SecondaryStatusCallback: opens the same under-review
 * text page as MainStateFiveAction.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;

class SecondaryStateFiveAction implements DialogHelper.ActionCallback {

    final SecondaryStatusCallback parent;

    SecondaryStateFiveAction(SecondaryStatusCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAction() {
        Navigator.getInstance().openTextViewWithShow("开店资料提交", "您的资料正在审核中", false);
    }

}
