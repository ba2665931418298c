package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.AllPayBean;
import com.velbelix.clerk.image.ImageLoader;
import com.velbelix.clerk.util.ViewFinder;

import java.util.List;

/**
 * Order rows of the order-list tabs (all, VIP, cash, points). The adapter works on the list the
 * fragment hands in, because the fragment's load-more reads the last order of that same list:
 * setData and appendList both add the new page to it (the callbacks clear it before a refresh).
 */
public class AllPayListAdapter extends BaseAdapter {
    private Context context;
    private List<AllPayBean> orders;

    public AllPayListAdapter(Context context, List<AllPayBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    /* 加入一页订单 */
    public void setData(List<AllPayBean> list) {
        appendList(list);
    }

    /* 向已有的订单后追加一页 */
    public void appendList(List<AllPayBean> list) {
        if (list != null) {
            orders.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public AllPayBean getItem(int position) {
        return orders.get(position);
    }

    public AllPayBean getOrder(int position) {
        return getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.orderlist_cash_item, parent, false);
        }
        AllPayBean order = orders.get(position);
        TextView tvCode = ViewFinder.findView(convertView, R.id.tv_code_cash);
        TextView tvOrderState = ViewFinder.findView(convertView, R.id.tv_orderStateDes_cash);
        TextView tvSettleDate = ViewFinder.findView(convertView, R.id.tv_settleDate_cash);
        TextView tvPayMethod = ViewFinder.findView(convertView, R.id.tv_orderPayMethodDes_cash);
        TextView tvPaidAmount = ViewFinder.findView(convertView, R.id.tv_paidAmount_cash);
        ImageView[] goodsImages = {
                ViewFinder.<ImageView>findView(convertView, R.id.iv_a_cash),
                ViewFinder.<ImageView>findView(convertView, R.id.iv_b_cash),
                ViewFinder.<ImageView>findView(convertView, R.id.iv_c_cash)};

        tvCode.setText("订单编号:" + order.getCode());
        tvOrderState.setText(order.getOrderStateDes());
        tvSettleDate.setText(order.getSettleDate());
        tvPayMethod.setText(order.getOrderPayMethodDes());
        tvPaidAmount.setText("¥" + order.getPaidAmount());
        // Up to three goods pictures; the slots without goods stay empty and keep their place.
        List<AllPayBean.GoodsListEntity> goods = order.getGoodsList();
        int goodsCount = goods == null ? 0 : goods.size();
        for (int i = 0; i < goodsImages.length; i++) {
            if (i < goodsCount) {
                goodsImages[i].setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(goodsImages[i], goods.get(i).getLogoId());
            } else {
                goodsImages[i].setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }
}
