/*
 * Lists goods on the points-goods screen, showing each item's logo, title and retail price after a
 * yuan sign, with a button labelled to set the item as a points good. The caller sets the list and
 * a click callback after construction. Each button tap goes through a SetGoodsClickListener to the
 * registered OnSetGoodsListener, with the item and its row position.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.IntegralGoodsBean;
import com.velbelix.clerk.image.ImageLoader;

import java.util.ArrayList;

public class IntegralGoodsAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<IntegralGoodsBean> goodsList;

    /**
     * Receives the bean and row position of the row whose button was tapped.
     */
    public interface OnSetGoodsListener {
        void onSetGoods(IntegralGoodsBean goodsBean, int position);
    }

    /**
     * Package-visible so SetGoodsClickListener can read it when the tap happens; when it is null,
     * taps do nothing.
     */
    OnSetGoodsListener listener;

    public void setListener(OnSetGoodsListener listener) {
        this.listener = listener;
    }

    public ArrayList<IntegralGoodsBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Only swaps the reference; the caller must refresh the widget for rows to change.
     */
    public void setGoodsList(ArrayList<IntegralGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public IntegralGoodsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return goodsList != null ? goodsList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return goodsList != null ? goodsList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reused rows skip inflation, but no holder is kept, so the child views are looked up
        // again on every call.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.tem_intergral_goods, null);
        }
        final IntegralGoodsBean goodsBean = goodsList.get(position);
        ImageView iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
        TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        TextView tv_price = (TextView) convertView.findViewById(R.id.tv_price);
        Button btn_setGoods = (Button) convertView.findViewById(R.id.btn_setGoods);
        ImageLoader.getInstance().displayImage(iv_photo, goodsBean.getLogoImg());
        tv_title.setText(goodsBean.getGoodsTitle());
        tv_price.setText("¥" + goodsBean.getRetailPrice());
        btn_setGoods.setText("设为积分商品");
        // A new listener is set on every bind, so a recycled row's button carries the bean and
        // position of the row it now shows.
        btn_setGoods.setOnClickListener(new SetGoodsClickListener(this, goodsBean, position));
        return convertView;
    }
}
