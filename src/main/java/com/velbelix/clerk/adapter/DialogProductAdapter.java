/*
 * Shows products in a dialog list with title and retail price, and reports row taps through
 * DialogItemClickListener. Each bound row gets a new DialogClickListener that holds this adapter
 * and the row position, and reads the listener field when tapped. The one-argument constructor
 * starts with an empty list so adding works at once; the other constructor keeps whatever list it
 * is given.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.util.ViewFinder;
import com.velbelix.clerk.view.PricesTextView;

import java.util.ArrayList;
import java.util.List;

public class DialogProductAdapter extends BaseAdapter {
    /**
     * Package-visible so DialogClickListener can read it; while it is null, taps are ignored.
     */
    DialogItemClickListener listener;
    private Context context;
    private List<ProductDtlBean> products;
    private int mode;

    public interface DialogItemClickListener{
        void onItemClick(int position);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public DialogItemClickListener getListener() {
        return listener;
    }

    public void setListener(DialogItemClickListener listener) {
        this.listener = listener;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public DialogProductAdapter(Context context){
        this.products = new ArrayList<>();
        this.context = context;
    }
    public DialogProductAdapter(Context context,List<ProductDtlBean> products){
        this.context = context;
        this.products = products;
    }
    public List<ProductDtlBean> getProducts(){
        return products;
    }
    public void setProducts(List<ProductDtlBean> products){
        this.products = products;
    }
    /**
     * Adds to the list the adapter holds, which is the caller's own list when one was passed in.
     * Nothing here notifies the list view of the change.
     */
    public void addProducts(List<ProductDtlBean> products){
        this.products.addAll(products);
    }
    public void addProduct(ProductDtlBean productDtlBean){
        this.products.add(productDtlBean);
    }
    @Override
    public int getCount() {
        return products == null ? 0:products.size();
    }

    @Override
    public Object getItem(int i) {
        return getProduct(i);
    }

    public ProductDtlBean getProduct(int i){
        return products == null ? null: products.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart; the click listener carries the
        // position instead.
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if(view==null){
            view = LayoutInflater.from(context).inflate(R.layout.dialog_list_item,viewGroup,false);
        }
        ProductDtlBean product = products.get(i);
        TextView productNameTV = (TextView)ViewFinder.findView(view,R.id.tv_dialog_titl);
        PricesTextView productPriceTV = (PricesTextView)ViewFinder.findView(view,R.id.tv_dialog_price);


        productNameTV.setText(product.getGoodsTitle());
        productPriceTV.setText(String.valueOf(product.getRetailPrice()));
        // Binding again on every call replaces the listener on a recycled row, so a tap reports
        // the position the row now shows.
        bindItemClick(view,i);
        return view;
    }





    private void bindItemClick(View view,int index){
        view.setOnClickListener(new DialogClickListener(this,index));
    }
}
