/*
 * Lists exchangeable goods through a BaseAdapter, binding each row's image, title and bonus cost,
 * and wiring the row's edit icon to an ExchangeClickListener. The listener field is
 * package-visible so that click object can reach it. setGoods only swaps the list reference, so
 * callers must call notifyDataSetChanged afterwards for the list to redraw.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.IntegralExchangeGoodsBean;
import com.velbelix.clerk.image.ImageLoader;
import com.velbelix.clerk.util.ViewFinder;

import java.util.ArrayList;

public class ExchangeGoodsAdapter extends BaseAdapter {
    /**
     * Package-visible so ExchangeClickListener can read it; it may be null, and then taps are
     * ignored.
     */
    OnExchangeClickListener listener;
    private Context context;
    private ArrayList<IntegralExchangeGoodsBean.IntegralGoods> goods;

    public void setOnExchangeListener(OnExchangeClickListener listener) {
        this.listener = listener;
    }

    public ExchangeGoodsAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<IntegralExchangeGoodsBean.IntegralGoods> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<IntegralExchangeGoodsBean.IntegralGoods> goods) {
        this.goods = goods;
    }

    public interface OnExchangeClickListener {
        void onExchangeClick(String code, int integralNeeded, String specificationId, int position);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is bound before setGoods.
        return goods != null ? goods.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return goods != null ? goods.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.integral_goods_item, null);
        }
        // convertView may be a recycled row, so every field and the click listener are set again
        // on each call.
        IntegralExchangeGoodsBean.IntegralGoods gd = goods.get(position);
        ImageView goodsImage = (ImageView) ViewFinder.findView(convertView, R.id.iv_goods_image);
        TextView goodsName = (TextView) ViewFinder.findView(convertView, R.id.tv_goods_name);
        TextView goodsIntegral = (TextView) ViewFinder.findView(convertView, R.id.tv_goods_integral);
        ImageView gooodsEdit = (ImageView) ViewFinder.findView(convertView, R.id.iv_goods_edit);
        ImageLoader.getInstance().displayImage(goodsImage, gd.getLogoId());
        goodsName.setText(gd.getTitle());
        goodsIntegral.setText("需要" + gd.getBonus() + "积分");
        // A new listener per bind captures this row's goods and position and replaces the one left
        // from a recycled row.
        gooodsEdit.setOnClickListener(new ExchangeClickListener(this,gd,position));

        return convertView;
    }


}
