/*
 * Lists goods not yet stocked, one name and storage button per row, and reports a storage tap with
 * the goods spec id through StorageClickListener. setGoods must run before the list asks for its
 * count, and setListener must run before a button is tapped, because neither value is null-checked
 * where it is read.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.UnStockGoodsBean;

import java.util.List;

public class UnstockGoodsAdapter extends BaseAdapter {
    private Context context;
    /**
     * These two fields hold the views of whichever row was bound last; every getView call
     * overwrites them.
     */
    private TextView nameView;
    private Button storageButton;
    StorageClickListener listener;
    List<UnStockGoodsBean> goods;

    public UnstockGoodsAdapter(Context context){
        this.context = context;
    }

    public void setListener(StorageClickListener listener) {
        this.listener = listener;
    }

    public void setGoods(List<UnStockGoodsBean> goods) {
        this.goods = goods;
    }

    public List<UnStockGoodsBean> getGoods() {
        return goods;
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int i) {
        return goods.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view==null){
            view = LayoutInflater.from(context).inflate(R.layout.item_unstock_goods,null);
        }

        nameView = (TextView)view.findViewById(R.id.tv_goods_name);
        storageButton = (Button)view.findViewById(R.id.btn_storage);
        nameView.setText(goods.get(i).getGoodsTitle());
        // A new listener on each bind replaces the old one on a recycled button, so a tap reports
        // the goods the row now shows.
        storageButton.setOnClickListener(new UnstockClickListener(this,i));

        return view;
    }

    public interface StorageClickListener{
        void onStorageClick(String specId);
    }
}
