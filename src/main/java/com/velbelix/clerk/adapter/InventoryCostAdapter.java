/*
 * Shows one row per goods item with its title, the clerk's current stock and the total cost of
 * that stock, each set as text from the bean. The list is supplied through setGoodsList after
 * construction. It must be non-null before the widget asks for a count, because getCount reads its
 * size with no check.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.InventoryCoatBean;
import com.velbelix.clerk.util.ViewFinder;

import java.util.List;

public class InventoryCostAdapter extends BaseAdapter {

    private List<InventoryCoatBean.GoodsBean> goodsList;
    private Context context;

    public InventoryCostAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only replaces the reference; the caller has to notify the widget before the new rows appear.
     */
    public void setGoodsList(List<InventoryCoatBean.GoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflated with no parent; a recycled convertView skips inflation, and its three text
            // views are found again below.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_invenory_cost, null);
        }
        TextView tv_name = ViewFinder.findView(convertView, R.id.tv_name);
        TextView tv_number = ViewFinder.findView(convertView, R.id.tv_number);
        TextView tv_cost = ViewFinder.findView(convertView, R.id.tv_cost);

        // 商品名称
        tv_name.setText(goodsList.get(position).getGoodsTitle());
        // 当前库存
        tv_number.setText(goodsList.get(position).getClerkInventory());
        // 成本总价
        tv_cost.setText(goodsList.get(position).getClerkInventoryCost());

        return convertView;
    }
}
