/*
 * Dialog action that MemberSearchClearCallback passes on error: when the message dialog is acted
 * on, it empties the phone and card number inputs of the activity held by that request callback.
 */
package com.velbelix.clerk.activity.member;

import com.velbelix.clerk.view.DialogHelper;

class ClearSearchDialogCallback implements DialogHelper.ActionCallback {
  final MemberSearchClearCallback requestCallback;

  ClearSearchDialogCallback( MemberSearchClearCallback requestCallback) {
    this.requestCallback = requestCallback;
  }

    @Override
    public void onAction() {
        this.requestCallback.activity.phoneNumberEdit.setText("");
        this.requestCallback.activity.cardNumberEdit.setText("");
    }
}
