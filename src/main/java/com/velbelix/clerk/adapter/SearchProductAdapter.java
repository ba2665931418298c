/*
 * Drives a product list in one of two row styles chosen by mode. Mode 0 shows image, title,
 * description and retail price and reports taps on the whole row. Mode 1 shows title, retail price
 * and a quantity with an add button. Taps go through small listener objects created on each bind;
 * they hold this adapter and the position and read its listener and products fields when tapped.
 * Set the mode before rows are bound, since a recycled row keeps the layout it was inflated with.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.image.ImageLoader;
import com.velbelix.clerk.util.ViewFinder;
import com.velbelix.clerk.view.PricesTextView;

import java.util.ArrayList;
import java.util.List;

public class SearchProductAdapter extends BaseAdapter {
    /**
     * Package-visible so the tap listeners can reach it; when it is null, a tap in mode 1 still
     * raises the quantity but reports nothing.
     */
    SearchItemClickListener listener;
    private Context context;
    /**
     * Package-visible so QuantityClickListener can update the tapped product directly.
     */
    List<ProductDtlBean> products;
    //0 search result row, 1 row with quantity and add button
    private int mode;

    public interface SearchItemClickListener{
        void onItemClick(int position);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public SearchItemClickListener getListener() {
        return listener;
    }

    public void setListener(SearchItemClickListener listener) {
        this.listener = listener;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public SearchProductAdapter(Context context){
        this.products = new ArrayList<>();
        this.context = context;
    }
    public SearchProductAdapter(Context context,List<ProductDtlBean> products){
        this.context = context;
        this.products = products;
    }
    public List<ProductDtlBean> getProducts(){
        return products;
    }
    public void setProducts(List<ProductDtlBean> products){
        this.products = products;
    }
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
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A mode other than 0 or 1 skips both branches and returns the view unchanged, which is
        // null when the list supplies no recycled row.
        if(mode ==0){
            if(view==null){
                view = LayoutInflater.from(context).inflate(R.layout.search_item,null);
            }
            ProductDtlBean product = products.get(i);
            ImageView productimg = (ImageView)ViewFinder.findView(view,R.id.gimg);
            TextView productNameTV = (TextView)ViewFinder.findView(view,R.id.title);
            TextView productDescTV = (TextView)ViewFinder.findView(view,R.id.desc);
            PricesTextView productPriceTV = (PricesTextView)ViewFinder.findView(view,R.id.price);
            ImageLoader.getInstance().displayImage(productimg,product.getLogoImg());
            productNameTV.setText(product.getGoodsTitle());
            productDescTV.setText(product.getSpecificationDesc());
            productPriceTV.setText(String.valueOf(product.getRetailPrice()));
            bindItemClick(view,i);
        }else if(mode==1){
            if(view==null){
                view = LayoutInflater.from(context).inflate(R.layout.poplistitem_me,null);
            }
            ProductDtlBean product = products.get(i);
            ImageView productimg = (ImageView)ViewFinder.findView(view,R.id.goodsimg);
            ImageLoader.getInstance().displayImage(productimg,product.getLogoImg());
            TextView productName = (TextView)ViewFinder.findView(view,R.id.productname);
            productName.setText(product.getGoodsTitle());
            PricesTextView prices = (PricesTextView) ViewFinder.findView(view,R.id.prices);
            prices.setText(String.valueOf(product.getRetailPrice()));
            TextView qtytv = (TextView)ViewFinder.findView(view,R.id.qtytv);
            Button numadd = (Button)ViewFinder.findView(view,R.id.numadd);
            // The quantity goes into font markup through %s, and Html.fromHtml turns it into
            // styled text; a quantity of 1.0 shows as 1.0.
            qtytv.setText(Html.fromHtml(String.format("<font color=\"red\">%s</font>件",(product.getNum()))));
            productimg.setVisibility(View.GONE);
            qtytv.setVisibility(View.VISIBLE);
            numadd.setVisibility(View.VISIBLE);
            // The tap listener goes on the add button only, not on the row. It receives qtytv so
            // it can refresh the count without binding the whole list again.
            bindQuantityClick(numadd,qtytv,i);
        }

        return view;
    }



    private void bindItemClick(View view,int index){
        view.setOnClickListener(new SearchItemClickAdapterListener(this,index));
    }
    private void bindQuantityClick(View view,TextView viewqtytv,int index){
        view.setOnClickListener(new QuantityClickListener(this,index,viewqtytv));
    }
}
