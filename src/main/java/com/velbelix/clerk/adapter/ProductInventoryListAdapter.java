/*
 * Lists the clerk's products with logo, title, specification, retail price and current stock, and
 * each row has a stock-count button. A tap creates an InventoryClickListener, which opens an edit
 * dialog. InventoryInputCallbackImpl then calls submitInventory, which sends the product id and
 * the typed count to the server. InventoryResultCallback shows a toast and calls the registered
 * InventoryCallback so the screen can reload. context and listener are package-visible because
 * those helper classes read them directly.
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
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.image.ImageLoader;
import com.velbelix.clerk.util.ViewFinder;
import com.velbelix.clerk.view.PricesTextView;

import java.util.List;

public class ProductInventoryListAdapter extends BaseAdapter {
    /**
     * Package-visible so InventoryResultCallback can load its toast and dialog strings from it.
     */
    Context context;
    private List<ProductDtlBean> productList;

    @Override
    public Object getItem(int position) {
        return getProduct(position);
    }

    /**
     * Called after a submitted count comes back as a success with no payload.
     */
    public interface InventoryCallback {
        void onInventorySubmitted();
    }

    /**
     * May be null; the count is still submitted, and only the reload notice is skipped.
     */
    InventoryCallback listener;

    public InventoryCallback getListener() {
        return listener;
    }

    public void setListener(InventoryCallback listener) {
        this.listener = listener;
    }

    public ProductInventoryListAdapter(Context context, List<ProductDtlBean> productlist) {
        this.context = context;
        this.productList = productlist;
    }

    public void addProducts(List<ProductDtlBean> products) {
        // Appends to the constructor's list in place, so that list must be non-null.
        productList.addAll(products);
    }

    @Override
    public int getCount() {
        return productList == null ? 0 : productList.size();
    }


    public ProductDtlBean getProduct(int position) {
        return productList == null ? null : productList.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_inventory_list, null);
        }
        final ProductDtlBean product = productList.get(position);
        ImageView ivProduct = ViewFinder.findView(convertView, R.id.gimg);
        TextView tvName = ViewFinder.findView(convertView, R.id.title);
        TextView tvFormSend = ViewFinder.findView(convertView, R.id.desc);
        PricesTextView tvExpressPrice = ViewFinder.findView(convertView, R.id.price);
        TextView tvAvailable = ViewFinder.findView(convertView, R.id.tv_num);

        ImageLoader.getInstance().displayImage(ivProduct, product.getLogoImg());
        // String.valueOf makes sure setText gets text and not a number that could be read as a
        // resource id.
        tvExpressPrice.setText(String.valueOf(product.getRetailPrice()));
        tvName.setText(product.getGoodsTitle());
        tvFormSend.setText(product.getSpecificationDesc());
        // The label 库存： is the stock prefix, followed by the clerk's stock value.
        tvAvailable.setText("库存：" + product.getClerkInventory());

        // A new listener on each bind captures this row's position and product, so a recycled
        // row's button submits for the product it now shows.
        ViewFinder.findView(convertView, R.id.btn_inventory).setOnClickListener(new InventoryClickListener(this, position, product));

        return convertView;
    }

    public void submitInventory(int position, String skuId, String stock) {
        // Sends the product id and the dialog text as given, with no parsing;
        // InventoryResultCallback handles the reply for this adapter.
        ApiClient.submitInventory(skuId, stock, new InventoryResultCallback(this));
    }
}
