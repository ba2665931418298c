/*
 * Lists IntegralGoodsBean rows, binding each row's image, title, retail price and a fixed button
 * label. Each button gets a SetIntegralClickListener that calls this adapter's listener with the
 * row's bean and position. setGoods and replaceGoods both replace the list reference, while
 * addGoods appends in place. None of them notifies the list, so callers must call
 * notifyDataSetChanged.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.IntegralGoodsBean;
import com.velbelix.clerk.image.ImageLoader;

import java.util.List;

public class IntegralListAdapter extends BaseAdapter {
    /**
     * SetIntegralClickListener calls this without a null check, so it must be set before any row
     * button is clicked.
     */
    OnSetIntegralListener listener;
    private Context context;
    private List<IntegralGoodsBean> goods;

    public IntegralListAdapter(Context context) {
        this.context = context;
    }

    public List<IntegralGoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<IntegralGoodsBean> goods) {
        this.goods = goods;
    }

    public OnSetIntegralListener getListener() {
        return listener;
    }

    public void setListener(OnSetIntegralListener listener) {
        this.listener = listener;
    }

    public void replaceGoods(List<IntegralGoodsBean> goods) {
        this.goods = goods;
    }

    public void addGoods(List<IntegralGoodsBean> goods) {
        // Needs a list from setGoods or replaceGoods first, otherwise it throws
        // NullPointerException; the stored list must also be one that accepts addAll.
        this.goods.addAll(goods);
    }

    public interface OnSetIntegralListener {
        void onSetIntegral(IntegralGoodsBean goods, int index);
    }

    @Override
    public int getCount() {
        return goods == null ? 0 : goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods == null ? null : goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tem_intergral_goods, null);
        }
        // convertView may be recycled from another position, so all views and the click listener
        // are rebound each time.
        final IntegralGoodsBean bean = goods.get(position);
        ImageView photo = (ImageView) convertView.findViewById(R.id.iv_photo);
        TextView title = (TextView) convertView.findViewById(R.id.tv_title);
        TextView price = (TextView) convertView.findViewById(R.id.tv_price);
        Button setGoods = (Button) convertView.findViewById(R.id.btn_setGoods);
        ImageLoader.getInstance().displayImage(photo,bean.getLogoImg());
        title.setText(bean.getGoodsTitle());
        price.setText("¥" + bean.getRetailPrice());
        setGoods.setText("设为积分商品");
        setGoods.setOnClickListener(new SetIntegralClickListener(this,bean,position));
        return convertView;
    }
}
