/*
 * An AlertDialog subclass whose three protected constructors each pass their arguments unchanged
 * to the matching AlertDialog constructor. Because the constructors are protected, they can be
 * called only from this package or from a subclass.
 */
package com.velbelix.clerk.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.velbelix.clerk.bean.normal.ProductDtlBean;

import java.util.List;

public class ProductDetailDialog extends AlertDialog{
    private Context context;
    private List<ProductDtlBean> products;

    protected ProductDetailDialog(Context context) {
        super(context);
    }

    protected ProductDetailDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected ProductDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
