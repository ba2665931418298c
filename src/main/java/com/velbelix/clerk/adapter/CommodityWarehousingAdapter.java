/*
 * Lists products with picture, name, spec, price and clerk inventory, each row with an inbound
 * button. A click on that button goes through InboundClickListener to a quantity/cost dialog, then
 * InboundConfirmListener calls submitInbound. On success, InboundStockCallback adds the entered
 * quantity to that row's inventory, refreshes the list and tells the registered OnInboundListener.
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
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.image.ImageLoader;
import com.velbelix.clerk.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class CommodityWarehousingAdapter extends BaseAdapter {


    /**
     * The row view fields below are reassigned on each getView call, so they only hold the views
     * of the row bound last.
     */
    private Context context;
    private TextView titleText;
    private TextView specText;
    private TextView priceText;
    private TextView inventoryText;
    private ImageView figureImage;
    private Button inboundButton;
    private ProductDtlBean tempBean;
    List<ProductDtlBean> items;

    /**
     * Told after each successful stock-in; it may stay null, and the callback checks for that.
     */
    OnInboundListener listener;

    public OnInboundListener getListener() {
        return listener;
    }

    public void setListener(OnInboundListener listener) {
        this.listener = listener;
    }

    public CommodityWarehousingAdapter(Context context) {
        items = new ArrayList<ProductDtlBean>();
        this.context = context;
    }

    /**
     * The given list is used as is, so addItems appends to the caller's list and a null list makes
     * getCount return 0.
     */
    public CommodityWarehousingAdapter(Context context, List<ProductDtlBean> items) {
        this.context = context;
        this.items = items;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<ProductDtlBean> getItems() {
        return items;
    }

    public void setItems(List<ProductDtlBean> items) {
        this.items = items;
    }

    public void addItems(List<ProductDtlBean> list) {
        items.addAll(list);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;//返回商品数量
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Recycled rows are reused. Every row gets a new click listener, so a reused view never keeps
     * the position or bean of the row it showed before.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_commodiwarehousing_item, null);
        }
        final ProductDtlBean bean = items.get(position);//每一行商品的内容

        //商品图片
        figureImage = ViewFinder.findView(convertView, R.id.iv_main_figure);
        //商品名称
        titleText = ViewFinder.findView(convertView, R.id.tv_goodsTitle);
        //规格描述
        specText = ViewFinder.findView(convertView, R.id.tv_specificationDesc);
        //零售价
        priceText = ViewFinder.findView(convertView, R.id.tv_price);
        //库存
        inventoryText = ViewFinder.findView(convertView, R.id.tv_number);
        ImageLoader.getInstance().displayImage(figureImage, bean.getLogoImg());
        titleText.setText(bean.getGoodsTitle());
        specText.setText(bean.getSpecificationDesc());
        priceText.setText("¥" + bean.getRetailPrice());
        inventoryText.setText(bean.getClerkInventory() + "");

        //入库按钮
        ViewFinder.findView(convertView, R.id.btn_putIntstorage).setOnClickListener(new InboundClickListener(this,position, bean));
        return convertView;
    }

    /**
     * inboundNum is passed on to the callback so the same quantity can be added to the shown
     * inventory once the server accepts it.
     */
    final void submitInbound(final int position, String id, String inboundNum, String inboundCost) {
        ApiClient.putInStorage(id, inboundNum, inboundCost, new InboundStockCallback(this,position, inboundNum));
    }


    /*商品入库成功监听*/
    public interface OnInboundListener {

        void onInboundSuccess();
    }

}
