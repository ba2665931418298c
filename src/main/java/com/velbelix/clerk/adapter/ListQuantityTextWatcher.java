/*
 * Watches a product list row's quantity field and writes the typed value into the product stored
 * in the field's tag. A second decimal point or a third decimal digit is removed from the field
 * before the value is stored. Any text that fails to parse stores 0.0.
 */
package com.velbelix.clerk.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.velbelix.clerk.bean.normal.ProductDtlBean;

class ListQuantityTextWatcher implements TextWatcher {

	 final ProductListAdapter owner;
	 final ProductListAdapter.ViewHolder holder;


	 ListQuantityTextWatcher(ProductListAdapter listAdapter,ProductListAdapter.ViewHolder holder) {
		 owner = listAdapter;
		 this.holder = holder;
	 }

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads the product on every change, because the view holder's field is rebound to other
		// products as rows are recycled.
		ProductDtlBean product = (ProductDtlBean) holder.quantityEdit
				.getTag();
		// Matches text that ends in '.' but whose first '.' comes earlier, that is, a second dot.
		// For example, "1.2." is trimmed to "1.2" and stores 1.2.
		if (s.toString().contains(".")
				&& s.toString().charAt(s.toString().length() - 1) == '.'
				&& s.toString().toString().indexOf(".") != s.toString().length() - 1) {
			try {
				Log.e("我想要的数据", s.toString());
				// setText re-enters this watcher with the trimmed text, and that inner call also
				// stores the value before this one continues.
				holder.quantityEdit.setText(s.toString()
						.substring(0, s.toString().length() - 1));
				holder.quantityEdit.setSelection(holder.quantityEdit
						.getText().length());

				// Parses the trimmed string from the original text, not the field, so it gives the
				// same value as the inner call.
				double a = Double.valueOf(s.toString()
						.substring(0, s.toString().length() - 1));
				product.setNum(a);
			} catch (Exception e) {
				// Reached if parsing fails or the field rejects the text; the product quantity
				// falls back to 0.0.
				product.setNum(0.0);
			}
		} else if (s.toString().contains(".")
				&& s.toString().indexOf(".") == s.toString().length() - 4) {

			// Reached when the dot sits four characters from the end, meaning three decimals were
			// typed. For example, "1.234" becomes "1.23" and stores 1.23, so at most two decimals
			// are kept.
			try {
				holder.quantityEdit.setText(s.toString()
						.substring(0, s.toString().length() - 1));
				holder.quantityEdit.setSelection(holder.quantityEdit.getText()
						.length());
				double a = Double.valueOf(s.toString().substring(0,
						s.toString().length() - 1));
				product.setNum(a);
			} catch (Exception e) {
				product.setNum(0.0);
			}

		} else {
			// Any other text is parsed whole. For example, "5" or "1." stores 5.0 or 1.0, while ""
			// or "." throws and stores 0.0.
			try {
				Log.e("我想要的数据", s.toString());
				product.setNum(Double.valueOf(s.toString()));
			} catch (Exception e) {
				product.setNum(0.0);
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
