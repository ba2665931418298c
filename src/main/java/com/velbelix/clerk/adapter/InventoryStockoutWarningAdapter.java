/*
 * Lists products flagged for low stock. Each row shows the logo, title, retail price after a yuan
 * sign, the clerk's stock and the sales over the previous seven days. The list comes from the
 * constructor or from setWarningList, and a null list shows no rows. Before filling a row, getView
 * stores that row's bean in the shared currentItem field, so the field holds whichever row was
 * bound last.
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
import com.velbelix.clerk.bean.normal.InventoryStockoutWarningBean;
import com.velbelix.clerk.image.ImageLoader;
import com.velbelix.clerk.util.ViewFinder;

import java.util.List;

public class InventoryStockoutWarningAdapter extends BaseAdapter{

    private List<InventoryStockoutWarningBean> warningList;
    private Context context;
    /**
     * Overwritten on every getView call; it is the last row drawn, not a user selection.
     */
    private InventoryStockoutWarningBean currentItem;
    private List<InventoryStockoutWarningBean> addedList;

    public InventoryStockoutWarningAdapter(Context context, List<InventoryStockoutWarningBean> warningList) {
        this.context = context;
        this.warningList = warningList;
    }

    public InventoryStockoutWarningAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list, as after the one-argument constructor, counts as empty.
        return warningList != null ? warningList.size() : 0;
    }
    @Override
    public Object getItem(int position) {
        return warningList != null ? warningList.get(position) : null;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if(convertView == null){
            // Inflated with no parent; reused rows skip inflation but still look up their child
            // views each time.
            convertView = LayoutInflater.from(context).inflate(R.layout.inventorywarning_stock_item, null);
        }
        currentItem = warningList.get(position);

        ImageView logoImg_inventory_a = (ImageView) ViewFinder.findView(convertView, R.id.logoImg_inventory_a);//商品图标
        TextView goodsTitle_a = (TextView) ViewFinder.findView(convertView, R.id.goodsTitle_a);//商品名称
        TextView tv_vipPrice_a = (TextView) ViewFinder.findView(convertView, R.id.tv_vipPrice_a);//商品价格
        TextView clerkInventory = (TextView) ViewFinder.findView(convertView, R.id.clerkInventory_a);//店员库存
        TextView dateSalesNumber = (TextView) ViewFinder.findView(convertView, R.id.dateSalesNumber_a);//前七天销量


        ImageLoader.getInstance().displayImage(logoImg_inventory_a,currentItem.getLogoImg());//商品图标
        goodsTitle_a.setText(currentItem.getGoodsTitle());//商品名称
        tv_vipPrice_a.setText("¥"+currentItem.getRetailPrice());//商品价格
        // The labels are 库存: for stock and, on the next line, 前七天销量: for the previous seven days'
        // sales, each followed by the raw value.
        clerkInventory.setText("库存:" + currentItem.getClerkInventory());//店员库存
        dateSalesNumber.setText("前七天销量:" + currentItem.getDateSalesNumber());

        return convertView;
    }

    /**
     * Swaps the reference only; the caller must notify the widget to redraw.
     */
    public void setWarningList(List<InventoryStockoutWarningBean> warningList) {
        this.warningList = warningList;
    }

    public void addWarnings(List<InventoryStockoutWarningBean> warnings) {
        addedList.addAll(warnings);
    }
}
