/*
 * Adapter for the recharge entries inside one recharge record. Each row shows the signed amount,
 * the time part of the creation date and the balance after the entry. Amounts and balances are
 * colored red with a span. Amounts containing '-' are shown as given, while all others get a '+'
 * prefix and 元. RechargeRecordAdapter creates one instance per record row and hands it that
 * record's list.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.RechargeRecordBean;
import com.velbelix.clerk.util.ViewFinder;

import java.util.ArrayList;

public class RechargeDetailsAdapter extends BaseAdapter{
    private Context context;
    private ArrayList<RechargeRecordBean.RechargeDetails> details;

    public ArrayList<RechargeRecordBean.RechargeDetails> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<RechargeRecordBean.RechargeDetails> details) {
        this.details = details;
    }

    public RechargeDetailsAdapter(Context context) {this.context = context;
        }

    @Override
    public int getCount() {
        return details!=null?details.size():0;
    }

    @Override
    public Object getItem(int position) {
        return details!=null?details.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View currentView = convertView;
        if(currentView==null){
            currentView = View.inflate(context, R.layout.recharge_details_item,null);
        }
        RechargeRecordBean.RechargeDetails recharge = details.get(position);
        TextView tvRechargeMoney = ViewFinder.findView(currentView,R.id.tv_recharge_money);
        TextView tvRechargeData = ViewFinder.findView(currentView,R.id.tv_recharge_date);
        TextView tvRechargeLast = ViewFinder.findView(currentView,R.id.tv_recharge_balance);

        String money;
        // An amount containing '-' is shown unchanged, so -20 stays -20, while 50 becomes +50元.
        if(recharge.getAmount().contains("-")){
            money = recharge.getAmount();
        }else{
            money = "+"+recharge.getAmount()+"元";
        }
        // A negative amount gets no 元, so its span runs to the end and all of -20 turns red.
        SpannableStringBuilder moneySty = new SpannableStringBuilder(money);
        ForegroundColorSpan moneySpan=new ForegroundColorSpan(Color.RED);
        // Colours everything except the trailing 元. In "+50元" that is "+50".
        int moneyEnd = recharge.getAmount().contains("-")?money.length():money.length()-1;
        moneySty.setSpan(moneySpan,0,moneyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRechargeMoney.setText(moneySty);

        // Splits on a space and keeps the second part, so a value of the form 'day time' shows
        // only the time. A value with no space is shown whole.
        String[] str = recharge.getCreatedDate().split(" ");
        if(str.length>1){
            tvRechargeData.setText(str[1]);
        }else{
            tvRechargeData.setText(recharge.getCreatedDate());
        }
        String balance;
        // The balance always ends in 元, so the span up to length-1 colors the number and leaves 元
        // uncolored: in 80元 only 80 turns red.
        balance= recharge.getAccountBalance() + "元";
        System.out.println("balance===="+balance);
        SpannableStringBuilder balanceSty = new SpannableStringBuilder(balance);
        balanceSty.setSpan(moneySpan,0,balance.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRechargeLast.setText(balanceSty);

        return currentView;
    }
}
