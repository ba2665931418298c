/*
 * Grid adapter that shows each ProductDtlBean as a picture, a title and a retail price prefixed
 * with ¥. Cells are inflated from popu_gridview only when the grid offers no view to recycle. All
 * three bound fields are overwritten on each call, so a reused cell shows no data from its
 * previous product.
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

import java.util.ArrayList;
import java.util.List;

public class ProductGridAdapter extends BaseAdapter{
	private Context context;
	private List<ProductDtlBean> products;
	
	public ProductGridAdapter(Context context) {
		products=new ArrayList<>();
		this.context=context;
	}
	
	public List<ProductDtlBean> getProducts() {
		return products;
	}

	/**
	 * Keeps the caller's list, and the grid shows the change only after notifyDataSetChanged.
	 */
	public void setProducts(List<ProductDtlBean> products) {
		this.products = products;
	}

	@Override
	public int getCount() {
		return products==null?0:products.size();
	}

	@Override
	public Object getItem(int position) {
		return products==null?null:products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convert, ViewGroup parent) {

		View view;
		if (convert == null) {
			// Inflating with the parent but attachToRoot false keeps the cell's layout params
			// without adding the view to the grid directly.
			view = LayoutInflater.from(context).inflate(R.layout.popu_gridview, parent, false);

		} else {
			view = convert;
		}

		ProductDtlBean product=products.get(position);
		
		ImageView imageView = (ImageView) ViewFinder.findView(view, R.id.popu_grid_img);
		TextView descTxT = (TextView) ViewFinder.findView(view, R.id.popu_grid_desc);
		TextView pricesTxT = (TextView) ViewFinder.findView(view, R.id.popu_grid_prices);

		ImageLoader.getInstance().displayImage(imageView, product.getLogoImg());
		descTxT.setText(product.getGoodsTitle());
		pricesTxT.setText("¥"+product.getRetailPrice());
		
		
		return view;
	}

}
