/*
 * Lists the goods of an order, each row showing a picture loaded from the item's url plus its
 * title, price and quantity. The goods list from the constructor is kept by reference, and
 * appendGoods adds to it in place. It must be non-null for appending; otherwise null counts as
 * empty.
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
import com.velbelix.clerk.bean.normal.OrderParticularsBean;
import com.velbelix.clerk.util.ViewFinder;
import com.velbelix.clerk.image.ImageLoader;

import java.util.List;

public class OrderParticularsAdapter extends BaseAdapter{

	private Context context;

	List<OrderParticularsBean.OrderGoodsListEntity> goods;
	

	public OrderParticularsAdapter(Context context,
			List<OrderParticularsBean.OrderGoodsListEntity> goods) {
		super();
		this.context = context;
		this.goods = goods;
	}
	
	public void appendGoods(List<OrderParticularsBean.OrderGoodsListEntity> list) {
		goods.addAll(list);
	}

	@Override
	public int getCount() {
		return goods == null ? 0 : goods.size();
	}
	
	public OrderParticularsBean.OrderGoodsListEntity getGoodsItem(int which) {
		return goods == null ? null : goods.get(which);
	}
	
	@Override
	public Object getItem(int position) {
		
		return getGoodsItem(position);
	}
	@Override
	public long getItemId(int position) {
		// All rows report id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_order_particulars, parent, false);
		}
		

		OrderParticularsBean.OrderGoodsListEntity goodslist = goods.get(position);
		
		String url = goodslist.getUrl();
		String title = goodslist.getTitle();
		String price= goodslist.getPrice();
		String number = goodslist.getNumber();
		ImageView img_logo=ViewFinder.findView(convertView, R.id.img_order_logo);
		TextView tv_title = ViewFinder.findView(convertView, R.id.tv_order_title);
		TextView tv_price=ViewFinder.findView(convertView, R.id.tv_order_list_price);
		TextView tv_num=ViewFinder.findView(convertView, R.id.tv_order_list_num);
		
		// The image load is handed to the shared ImageLoader instance with this row's image view
		// and url.
		ImageLoader.getInstance().displayImage(img_logo, url);
		tv_title.setText(title);
		// Price and quantity get fixed prefixes: price "12.5" and number "3" show as "¥ 12.5" and
		// "x 3".
		tv_price.setText("¥ "+price);
		tv_num.setText("x "+number);
		return convertView;
	}

}
