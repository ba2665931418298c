/*
 * A bottom-aligned dialog that lists the products passed to its constructor through a
 * ProductChoiceAdapter. It reports the position of the tapped row to an ItemSelectListener.
 * onCreate inflates the layout, makes a tap on the root view dismiss the dialog, and builds the
 * list. Row taps go through FullScreenItemClickListener, which reads itemListener on every tap, so
 * the listener can be set or replaced at any time before a tap.
 */
package com.velbelix.clerk.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.ProductChoiceAdapter;
import com.velbelix.clerk.bean.normal.ProductDtlBean;

import java.util.List;

public class FullScreenProductListDialog extends AlertDialog {

    private NormalListView listView;
    private ProductChoiceAdapter adapter;
    private List<ProductDtlBean> products;
    /**
     * Package-private so FullScreenItemClickListener can read it. When it is null, row taps are
     * ignored.
     */
    ItemSelectListener itemListener;

    public ItemSelectListener getItemListener() {
        return itemListener;
    }

    public void setItemListener(ItemSelectListener itemListener) {
        this.itemListener = itemListener;
    }

    public FullScreenProductListDialog(Context context, boolean cancelable,
                                       DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Uses the FullDialogStyle theme. The list is kept as given and only handed to the adapter
     * when onCreate runs.
     */
    public FullScreenProductListDialog(Context context, List<ProductDtlBean> products) {
        super(context, R.style.FullDialogStyle);
        this.products = products;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_productlist);
        getWindow().setGravity(Gravity.BOTTOM);
        findViewById(R.id.rootview).setOnClickListener(new FullScreenDismissListener(FullScreenProductListDialog.this));
        initList();
    }

    private void initList() {
        listView = (NormalListView) findViewById(R.id.listview);
        Log.e("sadasd", "这里是什么鬼");
        adapter = new ProductChoiceAdapter(getContext(), products);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FullScreenItemClickListener(FullScreenProductListDialog.this));
    }

    public interface ItemSelectListener {
        void onItemSelected(int position);
    }
}
