/*
 * List adapter for finished promotions that shows each one's name, start and end times, amount
 * spent, number of consumers and how it ended. Values are written as text with the units 元 and 人
 * appended. The list is supplied through setPromotions, and the adapter shows no rows until then.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.PromotionFinishBean;
import com.velbelix.clerk.util.ViewFinder;

import java.util.ArrayList;

public class PromotionFinishAdapter extends BaseAdapter {

    private Context context;

    public PromotionFinishAdapter(Context context) {
        this.context = context;
    }

    private ArrayList<PromotionFinishBean> promotions;

    public ArrayList<PromotionFinishBean> getPromotions() {
        return promotions;
    }

    public void setPromotions(ArrayList<PromotionFinishBean> promotions) {
        this.promotions = promotions;
    }

    @Override
    public int getCount() {
        return promotions != null ? promotions.size():0;
    }

    @Override
    public Object getItem(int position) {
        return promotions != null ? promotions.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row. All six text fields are rewritten below, so no value carries
        // over from a previous promotion.
        View currentView = convertView;
        if(currentView ==null){
            currentView = View.inflate(context, R.layout.promotion_finish_item,null);
        }
        TextView name = ViewFinder.findView(currentView, R.id.tv_promotion_name);
        TextView sttime = ViewFinder.findView(currentView, R.id.tv_promotion_startdate);
        TextView endtime = ViewFinder.findView(currentView, R.id.tv_promotion_enddate);
        TextView funding = ViewFinder.findView(currentView, R.id.tv_promotion_funding);
        TextView people = ViewFinder.findView(currentView, R.id.tv_promotion_people);
        TextView reason = ViewFinder.findView(currentView, R.id.tv_promotion_finish_reason);

        PromotionFinishBean promotionFinishBean = promotions.get(position);
        name.setText(promotionFinishBean.getActivityName());
        sttime.setText(promotionFinishBean.getStartTime());
        endtime.setText(promotionFinishBean.getOverTime());
        // The amount is read through doubleValue, so an amount of 1200 shows as 1200.0元.
        funding.setText(promotionFinishBean.getConsumptionAmount().doubleValue()+"元");
        // The consumer count gets 人 appended, so 8 becomes 8人.
        people.setText(promotionFinishBean.getConsumers()+"人");
        reason.setText(promotionFinishBean.getOverType());
        return currentView;
    }
}
