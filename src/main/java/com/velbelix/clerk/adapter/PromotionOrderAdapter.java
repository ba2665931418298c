/*
 * List adapter for the orders placed under a promotion. Each row shows the member, card number,
 * order number, settle date, amounts and operator. Names and phones are combined as name(phone),
 * falling back to whichever one is present or to an empty string. Null money fields show 0元, and
 * the others show their doubleValue followed by 元. Every text field is set on each bind, which
 * matters because rows are recycled.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.PromotionOrder;
import com.velbelix.clerk.util.ViewFinder;

import java.util.ArrayList;

public class PromotionOrderAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<PromotionOrder> orders;

    public ArrayList<PromotionOrder> getOrders() {
        return orders;
    }

    public void setOrders(ArrayList<PromotionOrder> orders) {
        this.orders = orders;
    }

    public PromotionOrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return orders != null ? orders.size():0;
    }

    @Override
    public Object getItem(int position) {
        return orders != null ? orders.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View current = convertView;
        if(current==null){
            current = View.inflate(context, R.layout.promotion_details_item,null);
        }
        TextView tvMemberName = ViewFinder.findView(current,R.id.tv_member_name);
        TextView tvMemberNo = ViewFinder.findView(current,R.id.tv_member_no);
        TextView tvOrderNo = ViewFinder.findView(current,R.id.tv_order_no);
        TextView tvOrderDate = ViewFinder.findView(current,R.id.tv_order_date);
        TextView tvOrderMoney = ViewFinder.findView(current,R.id.tv_order_money);
        TextView tvPromotionMoney = ViewFinder.findView(current,R.id.tv_promotion_money);
        TextView tvOrderActualMoney = ViewFinder.findView(current,R.id.tv_order_actual_money);
        TextView tvOrderOperation = ViewFinder.findView(current,R.id.tv_order_operation);
        TextView tvCardCoupon = ViewFinder.findView(current, R.id.tv_cash_coupon);
        TextView tvClerkDiscount = ViewFinder.findView(current, R.id.tv_discount_amount);
        // 显示订单信息
        PromotionOrder order = orders.get(position);
        // 用户名字和手机号
        if(order.getMemberName()!=null ){
            if(order.getMemberPhone()!=null){
                Log.e("我要的数据", order.getMemberName());
                tvMemberName.setText(order.getMemberName()+"("+order.getMemberPhone()+")");
            }else{
                tvMemberName.setText(order.getMemberName());
            }
        }else if(order.getMemberPhone() != null ){
            tvMemberName.setText(order.getMemberPhone());
        }else{
            tvMemberName.setText("");
        }
        // 优惠券
        if(order.getCardCashCoupon() == null){
            tvCardCoupon.setText("0元");
        }else {
            tvCardCoupon.setText(order.getCardCashCoupon().doubleValue()+"元");
        }
        if (order.getClerkDiscountAmount() == null) {
            tvClerkDiscount.setText("0元");
        } else {
            tvClerkDiscount.setText(order.getClerkDiscountAmount().doubleValue()+"元");
        }
        // 卡号
        tvMemberNo.setText(order.getBarcode());
        // 订单NO.
        tvOrderNo.setText("NO."+order.getOrderCode());
        // 结算日期
        tvOrderDate.setText(order.getSettleDate());
        // 支付金额
        if(order.getAmount() == null){
            tvOrderMoney.setText("0元");
        }else{
            tvOrderMoney.setText(order.getAmount().doubleValue()+"元");
        }
        // 优惠金额
        if(order.getDiscountAmount() == null){
            tvPromotionMoney.setText("0元");
        }else{
            tvPromotionMoney.setText(order.getDiscountAmount().doubleValue()+"元");
        }
        // 实收金额
        if(order.getTatalAmount() == null){
            tvOrderActualMoney.setText("0元");
        }else{
            tvOrderActualMoney.setText(order.getTatalAmount().doubleValue()+"元");
        }
        // 操作人的信息
        if(order.getName() != null ){
            if(order.getPhone()!=null){
                tvOrderOperation.setText(order.getName()+"("+order.getPhone()+")");
            }else{
                tvOrderOperation.setText(order.getName());
            }
        }else if(order.getPhone() != null ){
            tvOrderOperation.setText(order.getPhone());
        }else{
            tvOrderOperation.setText("");
        }
        return current;
    }
}
