/*
 * Shows a list of plain strings, one per row, each row inflated from the birthday item layout with
 * the string written into its name text view. The caller supplies the list through setItems, and a
 * null list counts as empty.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.util.ViewFinder;

import java.util.ArrayList;

public class BirthdayAdapter extends BaseAdapter {
	private Context context;
	 
	private ArrayList<String> items;

	public ArrayList<String> getItems() {
		return items;
	}

	/**
	 * The list is kept by reference and no change notification is sent, so new contents appear
	 * only after the caller notifies the adapter.
	 */
	public void setItems(ArrayList<String> items) {
		this.items = items;
	}

	public BirthdayAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View conertView, ViewGroup parent) {
		// A recycled row is reused as is, with only its name text rewritten, so a view is inflated
		// only when none is offered.
		if (conertView == null) {
			conertView = View.inflate(context, R.layout.member_brithday_item, null);
		}
		String item = items.get(position);
		TextView tv_name = ViewFinder.findView(conertView, R.id.tv_name);
		tv_name.setText(item);
		
		return conertView;
	}

}
