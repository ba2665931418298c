/*
 * Handles a tap on a row of the address list dialog: it reports the tapped row to whichever of the
 * dialog's two callbacks is set, then dismisses the dialog.
 */
package com.velbelix.clerk.view;

import android.view.View;
import android.widget.AdapterView;

import com.velbelix.clerk.bean.dbbean.AddressBean;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
    final AddressListDialog dialog;

    AddressItemClickListener(AddressListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (dialog.selectCallback != null){
            // The row is fetched from the list's adapter and cast to AddressBean, so the adapter
            // must hold AddressBean items.
            dialog.selectCallback.onAddressSelected((AddressBean) dialog.listView.getAdapter().getItem(position));
        }
        if (dialog.indexCallback !=null){
            dialog.indexCallback.onIndexSelected(position);
        }
        dialog.dismiss();
    }
}
