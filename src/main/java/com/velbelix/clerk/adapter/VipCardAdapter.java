/*
 * Lists VIP card transactions, one per row with amount, date, time, member card bar code and order
 * code. The card list arrives through the constructor and is held as given; a null list shows as
 * empty. The creation time is split on a space into a date part and a time part.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.VIPCardBean;
import com.velbelix.clerk.util.ViewFinder;

import java.util.List;

public class VipCardAdapter extends BaseAdapter {
    private Context context;
    private List<VIPCardBean> cards;

    public VipCardAdapter(Context context, List<VIPCardBean> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getCount() {
        return cards == null ? 0 : cards.size();
    }

    @Override
    public Object getItem(int i) {
        // Unlike getCount, this has no null check, so call it only for positions below getCount.
        return cards.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.vip_card_detailed_item,null);
        }
        TextView cash = (TextView) ViewFinder.findView(view,R.id.tv_cash);
        TextView date = (TextView) ViewFinder.findView(view,R.id.tv_date);
        TextView time = (TextView) ViewFinder.findView(view,R.id.tv_time);
        TextView memberNumber = (TextView) ViewFinder.findView(view,R.id.tv_member_number);
        TextView orderNumber = (TextView) ViewFinder.findView(view,R.id.tv_order_number);

        VIPCardBean cardBean = cards.get(i);
        cash.setText(cardBean.getAmount());
        String time_ = cardBean.getCreateTime();
        // A value with one space gives a date part and a time part. A value without a space puts
        // the whole string in the date view and leaves the time view as it was.
        String[] times = time_.split(" ");
        if (times.length > 1) {
            date.setText(times[0]);
            time.setText(times[1]);
        } else {
            date.setText(cardBean.getCreateTime());
        }
        memberNumber.setText(cardBean.getCardBarCode());

        orderNumber.setText(cardBean.getOrderCode());

        return view;
    }
}
