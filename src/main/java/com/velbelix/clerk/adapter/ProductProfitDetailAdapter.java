/*
 * Lists the change for each product in a profit detail view, showing logo, name, price and a
 * signed change amount. Rows come from the list given to the constructor, and addProducts appends
 * to it in place.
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

public class ProductProfitDetailAdapter extends BaseAdapter {
    private Context context;
    private List<ProductInventoryBean> productList;

    @Override
    public Object getItem(int position) {
        return getProduct(position);
    }

    public ProductProfitDetailAdapter(Context context, List<ProductInventoryBean> productlist) {
        this.context = context;
        this.productList = productlist;
    }

    public void addProducts(List<ProductInventoryBean> products) {
        // Needs a non-null list from the constructor; the caller notifies the widget afterwards.
        productList.addAll(products);
    }

    @Override
    public int getCount() {
        return productList == null ? 0 : productList.size();
    }


    public ProductInventoryBean getProduct(int position) {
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
            // Inflated with no parent; a reused view skips inflation but looks up its child views
            // again.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_profit_detail_list, null);
        }
        ProductInventoryBean product = productList.get(position);
        ImageView ivProduct = ViewFinder.findView(view, R.id.gimg);
        TextView tvName = ViewFinder.findView(view, R.id.title);
        PricesTextView tvExpressPrice = ViewFinder.findView(view, R.id.price);
        TextView tvNumber = ViewFinder.findView(view, R.id.tv_num);


        // Only positive amounts get an explicit plus sign: 3 shows +3, 0 shows 0, and -2 keeps its
        // own minus as -2.
        if (product.getNumber() > 0) {
            tvNumber.setText("+" + product.getNumber());
        } else {
            // The empty-string prefix turns the number into text, so setText does not treat it as
            // a resource id.
            tvNumber.setText("" + product.getNumber());
        }
        ImageLoader.getInstance().displayImage(ivProduct, product.getLogoUrl());
        tvName.setText(product.getGoodsName());
        tvExpressPrice.setText(product.getPrice());


        return view;
    }
}
