/*
 * Shows products for picking, one row per product with title and price. The list comes in through
 * the constructor or setProducts and is held as given. It shows getPrice rather than
 * getRetailPrice and attaches no click handling.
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

import java.util.List;

public class ProductChoiceAdapter extends BaseAdapter {
    private List<ProductDtlBean> products;
    private Context context;


    public ProductChoiceAdapter(Context context,List<ProductDtlBean> products){
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        return products == null ? 0:products.size();
    }

    @Override
    public Object getItem(int i) {
        return getProduct(i);
    }

    /**
     * Needs products to be non-null and i to be in range; otherwise the list access throws.
     */
    public ProductDtlBean getProduct(int i){
        return products.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view==null){
            view = LayoutInflater.from(context).inflate(R.layout.adapter_scanproductitem,null);
        }
        ProductDtlBean product = products.get(i);
        TextView productNameTV = (TextView)ViewFinder.findView(view,R.id.product_name);
        PricesTextView productPriceTV = (PricesTextView)ViewFinder.findView(view,R.id.product_price);
        productNameTV.setText(product.getGoodsTitle());
        productPriceTV.setText(String.valueOf(product.getPrice()));
        return view;
    }

    public List<ProductDtlBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductDtlBean> products) {
        this.products = products;
    }
}
