/*
 * Lists the stock-change history of a product. Each row shows who made the change, the stock
 * before and after it, the change amount and the time. Rows are the list handed to the
 * constructor, which addProducts extends in place.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.ProductInventoryBean;
import com.velbelix.clerk.util.ViewFinder;

import java.util.List;

public class ProductInventoryDetailAdapter extends BaseAdapter {
    private Context context;
    private List<ProductInventoryBean> productList;

    @Override
    public Object getItem(int position) {
        return getProduct(position);
    }

    public ProductInventoryDetailAdapter(Context context, List<ProductInventoryBean> productlist) {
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
        // A null list gives null; a position out of range still throws from the list.
        return  productList == null ? null : productList.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // attachToRoot false applies the parent's layout params without adding the row to the
            // parent.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_inventry_detail, viewGroup, false);
        }
        ProductInventoryBean product = productList.get(position);
        TextView lvInDeTel = ViewFinder.findView(view, R.id.lv_in_de_tel);
        TextView tvInventoryBefore = ViewFinder.findView(view, R.id.tv_inventory_before);
        TextView tvInventoryDo = ViewFinder.findView(view, R.id.tv_inventory_do);
        TextView tvInventoryNum = ViewFinder.findView(view, R.id.tv_inventory_num);
        TextView tvInventoryTime = ViewFinder.findView(view, R.id.tv_inventory_time);

        lvInDeTel.setText(product.getOperationUserName());
        // tv_inventory_do gets the stock after the change, and tv_inventory_before gets the stock
        // before it.
        tvInventoryDo.setText(product.getInventory());
        tvInventoryBefore.setText(product.getBeforeInventory());
        // Appending an empty string turns the numeric amount into text; TextView.setText given an
        // int looks up a string resource instead of showing the number.
        tvInventoryNum.setText(product.getNumber() + "");
        tvInventoryTime.setText(product.getCreatedDate());

        return view;
    }
}
