/*
 * Shows a list built from a caller-supplied adapter in a translucent, untitled dialog and hands
 * the tapped row back through one of two callbacks. Each constructor sets only one callback and
 * leaves the other null, and the click listener skips a null callback. The list view is created in
 * onCreate, which runs when the dialog is first shown.
 */
package com.velbelix.clerk.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.BaseAdapter;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.dbbean.AddressBean;

public class AddressListDialog extends Dialog{
    /**
     * Read by AddressItemClickListener to fetch the tapped item; it stays null until onCreate has
     * run.
     */
    NormalListView listView;
    @android.support.annotation.NonNull
    private BaseAdapter adapter;
    @android.support.annotation.NonNull
    AddressSelectCallback selectCallback;
    AddressIndexCallback indexCallback;

    private Context context;
    /**
     * Select form: on a tap the listener passes the tapped item, cast to AddressBean.
     */
    public AddressListDialog(Context context, @android.support.annotation.NonNull BaseAdapter adapter, @android.support.annotation.NonNull AddressSelectCallback callback) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
        this.adapter = adapter;
        this.selectCallback = callback;
    }

    /**
     * Index form: on a tap the listener passes only the tapped position.
     */
    public AddressListDialog(Context context, @android.support.annotation.NonNull BaseAdapter adapter, @android.support.annotation.NonNull AddressIndexCallback callback) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
        this.adapter = adapter;
        this.indexCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_list);
        listView = (NormalListView)findViewById(R.id.address_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AddressItemClickListener(this));
    }
    public interface AddressSelectCallback {
        void onAddressSelected(AddressBean bean);
    }
    public interface AddressIndexCallback{
        void onIndexSelected(int index);
    }
}
