/*
 * Forwards a tapped row to the product callback. It takes the item at the tapped position in the
 * list given at construction and casts it to ProductDtlBean, so that list must back the adapter
 * and hold that type.
 */
package com.velbelix.clerk.view;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.velbelix.clerk.bean.normal.ProductDtlBean;

import java.util.List;

final class DialogProductItemClickListener implements AdapterView.OnItemClickListener {
    final DialogHelper.ProductCallback callback;
    final List items;

    DialogProductItemClickListener(DialogHelper.ProductCallback callback, List items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.i("333", "psfksof");
        callback.onItemClick((ProductDtlBean) items.get(position));
    }
}
