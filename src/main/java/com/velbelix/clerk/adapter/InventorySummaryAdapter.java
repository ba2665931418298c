/*
 * Lists the result of a stock count for each product: logo, name, price, and the stock before and
 * after the count. Rows come from the list passed to the constructor. addProducts appends to that
 * same object, so the caller's list and the adapter's rows stay in step.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.ProductInventoryBean;
import com.velbelix.clerk.image.ImageLoader;
import com.velbelix.clerk.util.ViewFinder;
import com.velbelix.clerk.view.PricesTextView;

import java.util.List;

public class InventorySummaryAdapter extends BaseAdapter {
    private Context context;
    private List<ProductInventoryBean> productList;

    @Override
    public Object getItem(int position) {
        return getProduct(position);
    }

    public InventorySummaryAdapter(Context context, List<ProductInventoryBean> productlist) {
        this.context = context;
        this.productList = productlist;
    }

    /**
     * Appends in place and needs a non-null list from the constructor; the widget shows the new
     * rows after the caller notifies it.
     */
    public void addProducts(List<ProductInventoryBean> products) {
        productList.addAll(products);
    }

    @Override
    public int getCount() {
        return productList == null ? 0 : productList.size();
    }


    public ProductInventoryBean getProduct(int position) {
        // A null list gives null instead of throwing, but a position out of range still throws
        // from the list.
        return  productList == null ? null : productList.get(position);
    }

    @Override
    public long getItemId(int i) {
        // All rows share id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflated with no parent; a recycled view skips inflation, but its child views are
            // looked up again.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_inventory_summary, null);
        }
        ProductInventoryBean product = productList.get(position);
        ImageView ivProduct = ViewFinder.findView(view, R.id.gimg);
        TextView tvName = ViewFinder.findView(view, R.id.title);
        PricesTextView tvExpressPrice = ViewFinder.findView(view, R.id.price);
        TextView tvNumBefore = ViewFinder.findView(view, R.id.tv_num_pro);
        TextView tvNumber = ViewFinder.findView(view, R.id.tv_num);


        ImageLoader.getInstance().displayImage(ivProduct, product.getLogoUrl());
        tvName.setText(product.getGoodsName());
        tvExpressPrice.setText(product.getPrice());
        // Stock before the count goes in tv_num_pro, and stock after it goes in tv_num.
        tvNumBefore.setText(product.getBeforeInventory());
        tvNumber.setText(product.getInventory());


        return view;
    }
}
