/*
 * Shows a ranking list in which each row binds a rank entry's name, number and mark text. getCount
 * reads ranks directly, so setRanks must be called before the adapter is attached to a list.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.IntergralGoodsRankBean;
import com.velbelix.clerk.util.ViewFinder;

import java.util.List;

public class SalesRankAdapter extends BaseAdapter {
    private Context context;
    private List<IntergralGoodsRankBean> ranks;

    public SalesRankAdapter(Context context) {
        this.context = context;
    }

    public List<IntergralGoodsRankBean> getRanks() {
        return ranks;
    }

    public void setRanks(List<IntergralGoodsRankBean> ranks) {
        // Stores the reference only; callers must call notifyDataSetChanged to redraw.
        this.ranks = ranks;
    }

    @Override
    public int getCount() {
        return ranks.size();
    }

    @Override
    public Object getItem(int position) {
        return ranks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and all three texts are rewritten on each call, so none keeps
        // an earlier row's values.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sales_rank, null);
        }
        TextView name = (TextView) ViewFinder.findView(convertView, R.id.tv_name);
        TextView number = (TextView) ViewFinder.findView(convertView, R.id.tv_number);
        TextView money = (TextView) ViewFinder.findView(convertView, R.id.tv_money);
        name.setText(ranks.get(position).getGoodName());
        number.setText(ranks.get(position).getNum());
        money.setText(ranks.get(position).getMark());
        return convertView;
    }
}
