/*
 * Base for list adapters that draw every row from one layout resource. getView asks
 * CommonViewHolder.create for the row's holder, passing the recycled view and the position, then
 * lets the subclass's convert bind that position and returns the holder's item view.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over one item layout: each row keeps a CommonViewHolder as its tag, and subclasses
 * bind the row in convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context context;
    /**
     * Kept as the caller's own list, so the owner changes it and then calls notifyDataSetChanged.
     */
    protected List<T> datas;
    private int itemLayoutId;

    public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
        this.context = context;
        this.datas = datas;
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem and getView are never reached for it.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder viewHolder = CommonViewHolder.create(context, convertView, itemLayoutId, parent, position);
        // convert runs for each row that is shown and is the only place where row contents are
        // set.
        convert(viewHolder, position);
        return viewHolder.getItemView();
    }

    public abstract void convert(CommonViewHolder viewHolder, int position);
}
