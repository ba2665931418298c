/*
 * Lists the goods of one order, one row per entry of the list passed to setGoodsList, which is
 * kept by reference. Each row shows image, title, unit price, clerk quantity and a line total
 * computed as quantity times price. The list starts null, so getCount is 0 until setGoodsList is
 * called.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.OrderDetailBean;
import com.velbelix.clerk.image.ImageLoader;
import com.velbelix.clerk.util.ViewFinder;

import java.math.BigDecimal;
import java.util.ArrayList;

public class OrderGoodsAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<OrderDetailBean.OrderGoods> goodsList;

    public OrderGoodsAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<OrderDetailBean.OrderGoods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<OrderDetailBean.OrderGoods> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        return goodsList != null ? goodsList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return goodsList != null ? goodsList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates without a parent when no recycled row is given; otherwise the old row's views
        // are refilled.
        if (convertView == null)
            convertView = View.inflate(context, R.layout.order_details_item, null);
        // getView only runs for positions below getCount, so the list is non-null here.
        OrderDetailBean.OrderGoods goods = goodsList.get(position);

        ImageView iv_goods_image = (ImageView) ViewFinder.findView(convertView, R.id.iv_goods_image);
        TextView tv_goods_name = (TextView) ViewFinder.findView(convertView, R.id.tv_goods_name);
        TextView tv_goods_price = (TextView) ViewFinder.findView(convertView, R.id.tv_goods_price);
        TextView tv_order_money = (TextView) ViewFinder.findView(convertView, R.id.tv_order_money);
        TextView tv_goods_number = (TextView) ViewFinder.findView(convertView, R.id.tv_goods_number);
        ImageLoader.getInstance().displayImage(iv_goods_image, goods.getUrl());
        tv_goods_number.setText("x" + goods.getClerkNum() + "件");
        tv_goods_name.setText(goods.getTitle());
        tv_goods_price.setText(goods.getPrice() + "元/件");

        // Quantity and price arrive as strings; any value that fails to parse, null included,
        // counts as zero, so quantity "3" with price "abc" shows a total of 0.00.
        double number = 0D;
        try {
            number = Double.parseDouble(goods.getClerkNum());
        } catch (Exception e) {
        }
        double price = 0D;
        try {
            price = Double.parseDouble(goods.getPrice());
        } catch (Exception e) {
        }
        // Rounds half up to two places on the decimal value of the double product. For example,
        // 2 x 1.5 shows 3.00 and 0.5 x 2.01 shows 1.01.
        tv_order_money.setText("" + BigDecimal.valueOf(number * price).setScale(2, BigDecimal.ROUND_HALF_UP));
        return convertView;
    }
}
