/*
 * Lists products flagged as unsold. Each row shows the logo, title, specification text, retail
 * price after a yuan sign and a space, the clerk's stock and the previous seven days' sales. The
 * list is supplied either by the two-argument constructor or by setWarningList, and while it is
 * null the widget shows no rows. Each getView stores its row's bean in currentItem before filling
 * the views, so that field holds the last row drawn.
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
import com.velbelix.clerk.bean.normal.InventoryUnsoldWarningBean;
import com.velbelix.clerk.image.ImageLoader;
import com.velbelix.clerk.util.ViewFinder;

import java.util.List;

public class InventoryUnsoldWarningAdapter extends BaseAdapter {

    private List<InventoryUnsoldWarningBean> warningList;
    private Context context;
    /**
     * Shared by every bind and overwritten each time; it is not a selection.
     */
    private InventoryUnsoldWarningBean currentItem;

    public InventoryUnsoldWarningAdapter(Context context, List<InventoryUnsoldWarningBean> warningList) {
        this.context = context;
        this.warningList = warningList;
    }

    /**
     * Replaces the list reference only; nothing here refreshes the widget.
     */
    public void setWarningList(List<InventoryUnsoldWarningBean> warningList) {
        this.warningList = warningList;
    }

    public InventoryUnsoldWarningAdapter(Context context) {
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
        if (convertView == null) {
            // This layout uses the _b ids looked up below, not the ids of the low-stock list's
            // layout.
            convertView = LayoutInflater.from(context).inflate(R.layout.inventorywarning_stock_item_two, null);
        }
        currentItem = warningList.get(position);

        ImageView logoImg_inventory_b = (ImageView) ViewFinder.findView(convertView, R.id.logoImg_inventory_b);//商品图标
        TextView goodsTitle_b = (TextView) ViewFinder.findView(convertView, R.id.goodsTitle_b);//商品名称
        TextView specificationDesc = (TextView) ViewFinder.findView(convertView, R.id.specificationDesc_b);//商品描述
        TextView tv_vipPrice_b = (TextView) ViewFinder.findView(convertView, R.id.tv_vipPrice_b);//商品价格
        TextView clerkInventory = (TextView) ViewFinder.findView(convertView, R.id.clerkInventory_b);//店员库存
        TextView dateSalesNumber = (TextView) ViewFinder.findView(convertView, R.id.dateSalesNumber_b);//前七天销量

        ImageLoader.getInstance().displayImage(logoImg_inventory_b, currentItem.getLogoImg());//商品图标
        goodsTitle_b.setText(currentItem.getGoodsTitle());//商品名称
        specificationDesc.setText(currentItem.getSpecificationDesc());//商品描述
        // Unlike the low-stock list, a space follows the yuan sign here, so a price of 12 shows as
        // ¥ 12.
        tv_vipPrice_b.setText("¥ " + currentItem.getRetailPrice());//商品价格
        clerkInventory.setText("库存:" + currentItem.getClerkInventory());//店员库存
        dateSalesNumber.setText("前七天销量:" + currentItem.getDateSalesNumber());

        return convertView;
    }
}
