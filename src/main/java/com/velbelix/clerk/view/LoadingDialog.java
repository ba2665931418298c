/*
 * Shows the loading progress layout in a dialog with the LodingDialog style, which the user cannot
 * cancel. Both constructors apply that same style; the theme id given to the second constructor is
 * not used.
 */
package com.velbelix.clerk.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.velbelix.clerk.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.LodingDialog);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, R.style.LodingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(false);
        setContentView(R.layout.loading_progress_dialog);

    }

}
