/*
 * Shows a product list where each row holds an image, title, spec text, retail price and an
 * editable quantity with plus and minus buttons. Rows are recycled through a ViewHolder kept in
 * the view's tag. The quantity field's own tag holds the product bound there now, so
 * ListQuantityTextWatcher can write typed values back to it. The plus and minus listeners change
 * the quantity in the list by position and call notifyDataSetChanged, which rebinds the rows.
 * Products whose isClerkOwnGoods flag is 1 allow decimal quantities; all others are shown and
 * filtered as whole numbers.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.text.LoginFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.image.ImageLoader;

import java.util.ArrayList;

public class ProductListAdapter extends BaseAdapter {

	/**
	 * Package-private so the plus and minus listeners can change the quantities in place.
	 */
	ArrayList<ProductDtlBean> products;

	/**
	 * @return the products
	 */
	public ArrayList<ProductDtlBean> getProducts() {
		return products;
	}

	/**
	 * @param products
	 *            the products to set
	 */
	public void setProducts(ArrayList<ProductDtlBean> products) {
		this.products = products;
	}

	private Context context;

	public ProductListAdapter(Context mContext) {
		this.context = mContext;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return products != null ? products.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null when no list is set, while an index out of range still throws.
		return products != null ? products.get(position) : null;
	}

	@Override
	public long getItemId(int arg0) {
		// The position is used as the id.
		return arg0;
	}

	/**
	 * Caches a row's views in the row's tag, so recycled rows skip findViewById.
	 */
	static class ViewHolder {
		ImageView image;
		TextView name;
		EditText quantityEdit;
		Button minusButton;
		Button plusButton;
		TextView description;
		TextView price;
	}

	/**
	 * The filter keeps only the characters for which isAllowed returns true, so it strips anything
	 * outside allowedChars from typed or set text.
	 */
	class DigitsInputFilter extends
			LoginFilter.UsernameFilterGeneric {
		private String allowedChars;

		public DigitsInputFilter(String allowedChars) {
			this.allowedChars = allowedChars;
		}

		@Override
		public boolean isAllowed(char c) {

			// Checks membership in the allowed string. For example, with "0123456789" the
			// character '.' returns false and is dropped.
			if (allowedChars.indexOf(c) != -1) {
				return true;
			}
			return false;
		}

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		ViewHolder holder;
		// Only a new row is inflated and gets a holder; a recycled row reuses the holder from its
		// tag.
		if (convertView == null) {
			convertView = View.inflate(this.context, R.layout.cell_good_one,
					null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.imgIV);
			holder.name = (TextView) convertView.findViewById(R.id.nameTV);
			holder.minusButton = (Button) convertView
					.findViewById(R.id.minusBtn);
			holder.quantityEdit = (EditText) convertView
					.findViewById(R.id.numET);
			holder.plusButton = (Button) convertView.findViewById(R.id.plusBtn);
			holder.description = (TextView) convertView
					.findViewById(R.id.descTV);
			holder.price = (TextView) convertView.findViewById(R.id.priceTV);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ProductDtlBean product = products.get(position);

		// The tag must be set before any text change below, because the watcher reads the product
		// from it.
		holder.quantityEdit.setTag(product);
		holder.quantityEdit.clearFocus();
		ImageLoader.getInstance().displayImage(holder.image, products.get(position).getLogoImg());
		holder.name.setText(products.get(position).getGoodsTitle());

		// A new watcher is added on every bind and earlier ones stay attached. Each reads the tag
		// at event time, so all of them write to the product bound now.
		holder.quantityEdit.addTextChangedListener(new ListQuantityTextWatcher(this,holder));
		// This filter is replaced right away for products not flagged 1, leaving decimals allowed
		// only for flagged ones.
		holder.quantityEdit.setFilters(new InputFilter[] { new DigitsInputFilter(
				".0123456789") });

		if (products.get(position).getIsClerkOwnGoods() != 1) {
			// This setText runs the attached watchers, so a quantity of 2.7 is shown as "2" and
			// also stored back as 2.0.
			holder.quantityEdit.setText((int) products.get(position).getNum()+"");
			holder.quantityEdit.setFilters(new InputFilter[] { new DigitsInputFilter(
					"0123456789") });
		} else {
			holder.quantityEdit.setText(products.get(position).getNum()+"");
		}

		// Listeners hold the position, not the product, and act on whatever entry is at that index
		// when tapped.
		holder.minusButton.setOnClickListener(new ListMinusListener(this,position));
		holder.plusButton.setOnClickListener(new ListPlusListener(this,position));
		holder.description.setText(products.get(position)
				.getSpecificationDesc());
		// Shows only the retail price, with a yuan sign prefix.
		holder.price.setText("¥" + products.get(position).getRetailPrice());
		return convertView;
	}
}
