/*
 * When a dialog shows, requests the soft keyboard for DialogHelper's shared number field through
 * the activity's input method service. SHOW_IMPLICIT marks the request as not made explicitly by
 * the user.
 */
package com.velbelix.clerk.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

final class ShowSoftInputListener implements DialogInterface.OnShowListener{
    @Override
    public void onShow(DialogInterface dialog) {

        InputMethodManager manager = (InputMethodManager) DialogHelper.getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(DialogHelper.numberEditText, InputMethodManager.SHOW_IMPLICIT);

    }
}
