/*
 * List adapter for a dialog that lists products by title and retail price. The list starts null
 * and is supplied through setProducts. Until then the count is zero and the dialog renders empty.
 * Each row view is reused when possible, and its price text is rebuilt with the amount in red.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.util.ViewFinder;

import java.util.ArrayList;

/**
 *
 * 商品价格列表适配器
 */

public class ProductPriceAdapter extends BaseAdapter {
    private Context context;

    public ProductPriceAdapter(Context context) {

        this.context = context;
    }

    /**
     * No copy is taken, so the adapter reads whatever list was last passed in.
     */
    private ArrayList<ProductDtlBean> products;

    public ArrayList<ProductDtlBean> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<ProductDtlBean> products) {
        this.products = products;

    }

    @Override
    public int getCount() {
        return products != null ? products.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return products != null ? products.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View currentView = convertView;
        if (null == currentView) {
            currentView = View.inflate(context, R.layout.dialog_product_item, null);
        }
        TextView price = ViewFinder.findView(currentView, R.id.tv_priece);
        TextView product = ViewFinder.findView(currentView, R.id.tv_name);
        ProductDtlBean productDtlBean = products.get(position);
        String str = "¥"+productDtlBean.getRetailPrice();
        SpannableStringBuilder style=new SpannableStringBuilder(str);
        // The span starts at index 1, so the ¥ sign keeps its default color and only the number
        // turns red. In ¥12.5 the span covers 12.5.
        style.setSpan(new ForegroundColorSpan(Color.RED),1,str.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        price.setText(style);
        product.setText(productDtlBean.getGoodsTitle());
        return currentView;
    }
}
