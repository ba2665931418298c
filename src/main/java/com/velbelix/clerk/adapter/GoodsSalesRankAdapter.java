/*
 * Lists sales-ranking entries, one row per entry with goods name, quantity sold and sales amount.
 * setRanks has to run before the list first asks for its count, because getCount reads the list
 * without a null check. Recycled rows are reused, and their three text views are filled again on
 * each bind.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.SalesRankBean;

import java.util.List;

public class GoodsSalesRankAdapter extends BaseAdapter {
    private Context context;
    private List<SalesRankBean> ranks;

    public List<SalesRankBean> getRanks() {
        return ranks;
    }

    public void setRanks(List<SalesRankBean> ranks) {
        this.ranks = ranks;
    }

    public GoodsSalesRankAdapter(Context context){
        this.context = context;

    }

    @Override
    public int getCount() {
        return ranks.size();
    }

    @Override
    public Object getItem(int i) {
        return ranks.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view==null)
        {
            // Inflating with a null parent means the root layout parameters from the XML are not
            // resolved against the list.
            view = LayoutInflater.from(context).inflate(R.layout.item_sales_rank,null);
        }
        TextView goodsName = (TextView) view.findViewById(R.id.tv_name);
        TextView salesNum = (TextView) view.findViewById(R.id.tv_number);
        TextView money = (TextView) view.findViewById(R.id.tv_money);
        goodsName.setText(ranks.get(i).getGoodName());
        salesNum.setText(ranks.get(i).getSalesNum());
        money.setText(ranks.get(i).getSalesAmount());
        return view;
    }
}
