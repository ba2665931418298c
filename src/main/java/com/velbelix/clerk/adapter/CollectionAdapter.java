/*
 * Binds a list of collection entries to rows that show a name, a phone number and four counts:
 * cash, member card, recharge and added members. Each count cell gets its own click listener
 * object, which holds this adapter and the row position. On a click it calls the shared
 * CollectionActionListener with a fixed action code: 1 cash, 2 member card, 3 recharge, 4 new
 * member. The listener is optional, and the click classes check it for null before calling.
 * setCollections only swaps the reference, so the caller must notify the adapter afterwards.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.CollectionListBean;
import com.velbelix.clerk.util.ViewFinder;

import java.util.List;

public class CollectionAdapter extends BaseAdapter {

    /**
     * Package-private so the four click listener classes can read it at click time. Changing it
     * later affects rows that are already bound.
     */
    CollectionActionListener listener;

    public CollectionAdapter(List<CollectionListBean.CollectionBean> collections, Context context) {
        this.collections = collections;
        this.context = context;
    }

    private List<CollectionListBean.CollectionBean> collections;

    public List<CollectionListBean.CollectionBean> getCollections() {
        return collections;
    }

    public void setCollections(List<CollectionListBean.CollectionBean> collections) {
        this.collections = collections;
    }

    public void setListener(CollectionActionListener listener) {
        this.listener = listener;
    }

    private Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return collections == null ? 0 : collections.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not guard against null and expects a position below getCount.
        return collections.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list is replaced or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled row; otherwise the old row's views are refilled
        // below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.collection_list_item, null);
        }

        // These lookups run on every bind, whether the row is new or recycled.
        TextView nameTV = (TextView) ViewFinder.findView(convertView, R.id.tv_name);
        TextView phoneTV = (TextView) ViewFinder.findView(convertView, R.id.tv_phone);
        TextView cashTV = (TextView) ViewFinder.findView(convertView, R.id.tv_cash);
        TextView vip_cardTV = (TextView) ViewFinder.findView(convertView, R.id.tv_vip_card);
        TextView open_cardTV = (TextView) ViewFinder.findView(convertView, R.id.tv_open_card);
        TextView new_memberTV = (TextView) ViewFinder.findView(convertView, R.id.tv_new_member);

        // Each bind reads the entry from the current list, so the row reflects whatever
        // setCollections last installed.
        CollectionListBean.CollectionBean bean = collections.get(position);
        phoneTV.setText(bean.getPhone());
        nameTV.setText(bean.getName());
        // Appending "" turns each count into a string, so setText shows it as text.
        cashTV.setText(bean.getCash() + "");
        vip_cardTV.setText(bean.getMemberCard() + "");
        open_cardTV.setText(bean.getRecharge() + "");
        new_memberTV.setText(bean.getAddmember() + "");

        // New listeners are made on every bind and replace the old ones on a recycled row, so each
        // click reports this row's current position.
        cashTV.setOnClickListener(new CashClickListener(this,position));
        vip_cardTV.setOnClickListener(new VipCardClickListener(this,position));
        open_cardTV.setOnClickListener(new OpenCardClickListener(this,position));
        new_memberTV.setOnClickListener(new NewMemberClickListener(this,position));
        return convertView;
    }

    /**
     * actionCode tells which cell was tapped (1 cash, 2 member card, 3 recharge, 4 new member),
     * and position indexes the adapter's list.
     */
    public interface CollectionActionListener {
        void onAction(int actionCode, int position);
    }


}
