/*
 * Lists address entries in a list widget, showing each entry's name next to a check box. When an
 * entry's id equals the selected id given at construction, its box is ticked and its name is drawn
 * in font_color_1. Otherwise the box is unticked and the name uses font_color_3. Rows are
 * recycled, and each row's child views are looked up once and kept in a holder stored as the
 * view's tag.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.dbbean.AddressBean;

import java.util.ArrayList;

public class AddressAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<AddressBean> addressList;
    /**
     * Compared by equals against each entry's id in getView; when it is null, the check box and
     * text colour are not touched.
     */
    private String selectedId = "";

    public AddressAdapter(Context context, ArrayList<AddressBean> addressList, String selectedId) {
        this.context = context;
        this.addressList = addressList;
        this.selectedId = selectedId;
    }

    /**
     * Caches the two child views of one row; it is created only when a row is first inflated and
     * is read back from the tag when the row is reused.
     */
    class AddressViewHolder {
        private TextView nameView;
        private CheckBox checkBox;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no rows instead of failing.
        return addressList != null ? addressList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return addressList != null ? addressList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.area_item_view, null);
            viewHolder = new AddressViewHolder();
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.area_name);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.image_checked);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AddressViewHolder) convertView.getTag();
        }

        viewHolder.nameView.setText(addressList.get(position).getName());

        // Both ids must be non-null before the selection state is set; otherwise a reused row
        // keeps the tick and colour it last showed.
        if(selectedId != null && addressList.get(position).getId() != null) {
            if(selectedId.equals(addressList.get(position).getId())) {
                viewHolder.checkBox.setChecked(true);
                viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.font_color_1));
            } else {
                viewHolder.checkBox.setChecked(false);
                viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.font_color_3));
            }
        }

        return convertView;
    }

}
