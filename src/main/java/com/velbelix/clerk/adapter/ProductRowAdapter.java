/*
 * List adapter that shows products as rows of picture, title, specification and retail price, and
 * reuses row views when the list supplies one. The product list can be replaced with setProducts
 * or extended with addProducts. Neither call refreshes the list, so a notifyDataSetChanged call is
 * needed for the change to show. getItem and getView both look items up by position in the same
 * list.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.util.ViewFinder;
import com.velbelix.clerk.image.ImageLoader;
import com.velbelix.clerk.view.PricesTextView;

import java.util.ArrayList;
import java.util.List;

public class ProductRowAdapter extends BaseAdapter {

	private Context context;

	private List<ProductDtlBean> products;

	public ProductRowAdapter(Context context) {
		products = new ArrayList<>();
		this.context = context;
	}

	public ProductRowAdapter(Context context, List<ProductDtlBean> products) {
		this.context = context;
		this.products = products;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public List<ProductDtlBean> getProducts() {
		return products;
	}

	public void setProducts(List<ProductDtlBean> products) {
		this.products = products;
	}

	/**
	 * Appends to the list held now. When that list came from the constructor or setProducts, it is
	 * the caller's own list, so the caller sees the new items too.
	 */
	public void addProducts(List<ProductDtlBean> products) {

		// 添加数据
		this.products.addAll(products);
	}

	@Override
	public int getCount() {
		return products == null ? 0 : products.size();
	}

	@Override
	public Object getItem(int position) {
		return getProduct(position);
	}

	public ProductDtlBean getProduct(int position) {
		// Returns null when no list is set. An out-of-range position still throws from List.get.
		return products == null ? null : products.get(position);
	}


	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convert, ViewGroup parent) {

		View view = convert;
		if (convert == null) {

			// Inflated without a parent, so the list's default layout params apply rather than the
			// root attributes in productrowitem.
			view = LayoutInflater.from(context).inflate(R.layout.productrowitem, null);

		}

		// 商品
		ProductDtlBean product = products.get(position);


		ImageView picIV = (ImageView) ViewFinder.findView(view, R.id.img1IV);

		TextView nameTV = (TextView) ViewFinder.findView(view, R.id.name1TV);

		TextView descTV = (TextView) ViewFinder.findView(view, R.id.desc);

		PricesTextView priceTV = (PricesTextView) ViewFinder.findView(view, R.id.price1TV);

		ImageLoader.getInstance().displayImage(picIV, product.getLogoImg());
		nameTV.setText(product.getGoodsTitle());

		descTV.setText(product.getSpecificationDesc());

		// The price is shown as the plain String.valueOf of getRetailPrice, with no currency sign
		// added here.
		priceTV.setText(String.valueOf(product.getRetailPrice()));

		return view;
	}
}
