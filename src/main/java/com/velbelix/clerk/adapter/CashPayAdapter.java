/*
 * Feeds a list of cash payment records to an AdapterView, one row per record built from the
 * orderlist_cash_item layout. The record list is held by reference: the two-argument constructor
 * and setCashPays keep the caller's list, and addCashPays appends into whichever list is current.
 * getView fills text fields for order state, code, settle date, paid amount and pay method, then
 * shows up to three goods images. The row views and the current record sit in instance fields that
 * each getView call overwrites.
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
import com.velbelix.clerk.bean.normal.CashPayBean;
import com.velbelix.clerk.image.ImageLoader;
import com.velbelix.clerk.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class CashPayAdapter extends BaseAdapter {
    private Context context;
    private List<CashPayBean> cashPays;
    /**
     * These working fields are reassigned on every getView call and hold only the row bound most
     * recently, so they carry no meaning between calls.
     */
    private CashPayBean currentCashPay;

    private List<CashPayBean.GoodsListEntity> goodsList;
    private int goodsCount;
    private TextView tvOrderState;
    private TextView tvCode;
    private TextView tvPayMethod;
    private ImageView ivGoods1;
    private ImageView ivGoods2;
    private ImageView ivGoods3;
    private TextView tvSettleDate;
    private TextView tvPaidAmount;

    @Override
    public Object getItem(int position) {
        return getCashPay(position);
    }

    /**
     * Starts with an empty list, so addCashPays can append at once and getCount returns 0.
     */
    public CashPayAdapter(Context context) {
        cashPays = new ArrayList<>();
        this.context = context;
    }

    /**
     * Keeps the given list itself; a null list makes getCount return 0 and getCashPay return null.
     */
    public CashPayAdapter(Context context, List<CashPayBean> cashpays) {
        this.context = context;
        this.cashPays = cashpays;
    }

    /* 获取Context */
    public Context getContext() {
        return context;
    }

    /* 设置Context */
    public void setContext(Context context) {
        this.context = context;
    }

    /* 返回此适配器维护的数据列表 */
    public List<CashPayBean> getCashPays() {
        return cashPays;
    }

    /* 给此适配器重设数据列表 */
    public void setCashPays(List<CashPayBean> cashPays) {
        this.cashPays = cashPays;
    }

    /* 向此适配器已有的数据列表增加数据 */
    public void addCashPays(List<CashPayBean> cashPays) {
        // Appends into the current list; if the list was set to null through the other constructor
        // or setCashPays, this throws NullPointerException.
        this.cashPays.addAll(cashPays);
    }

    /* 计算数据列表的数据数量 */
    @Override
    public int getCount() {
        return (cashPays == null) ? 0 : cashPays.size();
    }

    /* 获取列表的单条数据 */
    public CashPayBean getCashPay(int position) {
        // Returns null only when no list is set; an out-of-range position throws from List.get.
        return (cashPays == null) ? null : cashPays.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled as is; a new one is inflated against the parent with
        // attachToRoot false, so it gets the parent's layout params without being added to it.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.orderlist_cash_item, parent, false);
        }
        // No null check on cashPays here, since getView only runs for positions below getCount.
        currentCashPay = cashPays.get(position);
        goodsList = currentCashPay.getGoodsList();
        goodsCount = cashPays.get(position).getGoodsList().size();
        tvOrderState = (TextView) ViewFinder.findView(convertView, R.id.tv_orderStateDes_cash);
        tvCode = (TextView) ViewFinder.findView(convertView, R.id.tv_code_cash);
        tvPayMethod = (TextView) ViewFinder.findView(convertView, R.id.tv_orderPayMethodDes_cash);
        ivGoods1 = (ImageView) ViewFinder.findView(convertView, R.id.iv_a_cash);
        ivGoods2 = (ImageView) ViewFinder.findView(convertView, R.id.iv_b_cash);
        ivGoods3 = (ImageView) ViewFinder.findView(convertView, R.id.iv_c_cash);
        tvSettleDate = (TextView) ViewFinder.findView(convertView, R.id.tv_settleDate_cash);
        tvPaidAmount = (TextView) ViewFinder.findView(convertView, R.id.tv_paidAmount_cash);

        tvOrderState.setText(currentCashPay.getOrderStateDes());
        tvCode.setText("订单编号:" + currentCashPay.getCode());
        tvSettleDate.setText(currentCashPay.getSettleDate());
        tvPaidAmount.setText("¥" + currentCashPay.getPaidAmount());
        tvPayMethod.setText(currentCashPay.getOrderPayMethodDes());
        // For an empty goods list these three calls are undone by the else branch of the chain
        // below, which hides all three, so an empty list ends with every slot invisible.
        if (goodsCount == 0) {
            ivGoods1.setVisibility(View.VISIBLE);
            ivGoods2.setVisibility(View.VISIBLE);
            ivGoods3.setVisibility(View.VISIBLE);

        }
        // Slots fill left to right in list order, and unused slots are INVISIBLE rather than GONE,
        // so they keep their space; for example two goods load logos 0 and 1 into the first two
        // slots and hide the third.
        if (goodsCount == 1) {
            ivGoods1.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(ivGoods1, cashPays.get(position).getGoodsList().get(0).getLogoId());
            ivGoods2.setVisibility(View.INVISIBLE);
            ivGoods3.setVisibility(View.INVISIBLE);
        } else if (goodsCount == 2) {
            ivGoods1.setVisibility(View.VISIBLE);
            ivGoods2.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(ivGoods1, cashPays.get(position).getGoodsList().get(0).getLogoId());
            ImageLoader.getInstance().displayImage(ivGoods2, cashPays.get(position).getGoodsList().get(1).getLogoId());
            ivGoods3.setVisibility(View.INVISIBLE);
        } else if (goodsCount == 3) {
            ivGoods1.setVisibility(View.VISIBLE);
            ivGoods2.setVisibility(View.VISIBLE);
            ivGoods3.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(ivGoods1, cashPays.get(position).getGoodsList().get(0).getLogoId());
            ImageLoader.getInstance().displayImage(ivGoods2, cashPays.get(position).getGoodsList().get(1).getLogoId());
            ImageLoader.getInstance().displayImage(ivGoods3, cashPays.get(position).getGoodsList().get(2).getLogoId());
        } else {
            ivGoods1.setVisibility(View.INVISIBLE);
            ivGoods2.setVisibility(View.INVISIBLE);
            ivGoods3.setVisibility(View.INVISIBLE);

        }
        return convertView;
    }


}
