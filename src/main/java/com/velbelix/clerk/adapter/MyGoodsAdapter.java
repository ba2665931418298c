/*
 * Builds a fixed list of ten rows. Row 0 is a title cell with a fixed heading, and rows 1 to 9
 * inflate the same goods cell with no data bound. getItem and getItemId carry no data.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.clerk.R;

public class MyGoodsAdapter extends BaseAdapter{
    private Context context;

    public MyGoodsAdapter(Context context){
        this.context = context;
    }
    @Override
    public int getCount() {
        return 10;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Every call inflates a new view and ignores the recycled one, so the two row layouts are
        // never mixed up on reuse.
        if(i==0){
            view = LayoutInflater.from(context).inflate(R.layout.cell_title,null);
            TextView title = (TextView) view.findViewById(R.id.nameTV);
            title.setText("我的商品");
        }else{
            view = LayoutInflater.from(context).inflate(R.layout.cell_good_one,null);
        }
        return view;
    }
}
