/*
 * Lists order records with amount, settle time and an optional cash coupon, one row per entry of
 * the list passed to setOrderInfos. The list is held by reference and starts null, so no rows
 * appear until it is set.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.OnsumptionBean;
import com.velbelix.clerk.util.ViewFinder;

import java.util.ArrayList;

public class OrderInfoAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<OnsumptionBean.OrderInfo> orderInfos;

    public OrderInfoAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<OnsumptionBean.OrderInfo> getOrderInfos() {
        return orderInfos;
    }

    public void setOrderInfos(ArrayList<OnsumptionBean.OrderInfo> orderInfos) {
        this.orderInfos = orderInfos;
    }

    @Override
    public int getCount() {
        return orderInfos != null ? orderInfos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return orderInfos != null ? orderInfos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = View.inflate(context, R.layout.onsumption_child_item, null);
        OnsumptionBean.OrderInfo orderInfo = orderInfos.get(position);
        TextView tv_order_child_money = (TextView) ViewFinder.findView(convertView, R.id.tv_order_child_money);
        TextView tv_order_child_data = (TextView) ViewFinder.findView(convertView, R.id.tv_order_child_date);
        TextView tv_order_child_coupon = (TextView) ViewFinder.findView(convertView, R.id.tv_order_child_coupon);
        // For example an amount of 12.5 gives a five-character string, and the span runs from 0 to
        // 4 exclusive, covering the four amount characters; a null amount becomes the text null.
        String orderPrice = orderInfo.getAmount() + "元";
        SpannableStringBuilder sp = new SpannableStringBuilder(orderPrice);
        // color the amount, leaving the trailing unit character unstyled
        sp.setSpan(new ForegroundColorSpan(Color.RED), 0, orderPrice.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_order_child_money.setText(sp);
        // Only the part after the first space is shown, so a value of the form date, space, time
        // shows the time; with no space the field's text is left unchanged, and a null settle date
        // throws here.
        String[] times = orderInfo.getSettleDate().split(" ");
        if (times.length > 1) {
            tv_order_child_data.setText(times[1]);
        }
        // INVISIBLE keeps the coupon field's space, so rows with and without a coupon line up.
        if (orderInfo.getCardCashCoupon() == null) {
            tv_order_child_coupon.setVisibility(View.INVISIBLE);
        } else {
            tv_order_child_coupon.setVisibility(View.VISIBLE);
            tv_order_child_coupon.setText(orderInfo.getCardCashCoupon() + "元");
        }
        return convertView;
    }
}
