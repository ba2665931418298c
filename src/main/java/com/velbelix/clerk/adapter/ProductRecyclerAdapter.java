/*
 * RecyclerView adapter that shows product rows followed by one footer row whose text reports the
 * loading state. getItemCount adds footerCount to the product count, and getItemViewType and
 * isFooterPosition treat any position at or past the product count as the footer. Item clicks go
 * through this adapter's own onClick, which reads the position stored as the view's tag in
 * onBindViewHolder and hands it to the registered listener. The footer's TextView is stored when
 * the footer holder is created, and setFooterStatus writes into it, so the footer must have been
 * created first.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.image.ImageLoader;
import com.velbelix.clerk.view.PricesTextView;

import java.util.List;

public class ProductRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;

    public static final int TYPE_ITEM = 1; // 常规Item

    public static final int TYPE_FOOTER = 2;

    /**
     * Set to 1 here and not changed by this class, so the list ends in exactly one footer row.
     */
    private int footerCount = 1; // footer的数量，开始为1

    /**
     * setFooterStatus acts only on the value 1. Other values are stored without changing the
     * footer text.
     */
    public int footerStatus;// 脚页显示的状态

    private List<ProductDtlBean> products;
    private LayoutInflater inflater;

    public ProductRecyclerAdapter(final Context context, List<ProductDtlBean> products) {
        this.context = context;
        this.products = products;
        this.inflater = LayoutInflater.from(context);
    }

    public int getFooterStatus() {
        return footerStatus;
    }

    public void setFooterStatus(int footerStatus) {
        this.footerStatus = footerStatus;
        // Status 1 switches the footer to the end-of-list text. footer_text is only assigned in
        // onCreateViewHolder, so this depends on the footer already having been created.
        if (footerStatus == 1) {
            // 当前为最后一页，显示已加载全部
            footer_text.setText(R.string.recycler_show_end);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     *  获取商品列表的大小
     * @return 商品列表的大小
     */
    public int getProductCount() {
        return products.size();
    }

    /**
     * 获取商品信息
     */
    public ProductDtlBean getProduct(int position) {
        return this.products.get(position);
    }

    public boolean isFooterPosition(int position) {
        // With 5 products and one footer, positions 0 to 4 are items and position 5 is the footer.
        return footerCount == 0 ? false : position >= getProductCount();// position是否已到达底部
    }

    /**
     * 进行判断是普通Item视图，还是最后的FootView视图
     */
    @Override
    public int getItemViewType(int position) {
        int count = getProductCount();// 商品数量
        if (footerCount != 0 && position >= count) {
            return TYPE_FOOTER; // 最后一个item应该加载Footer
        }
        return TYPE_ITEM;
    }

    /**
     * 创建View，如果是FooterView，直接在Holder中返回
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder holder = null;
        // Only item rows get this adapter as their click listener. The footer row has none.
        if (type == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.productrowitem,parent,false);
            view.setOnClickListener(this);
            holder = new ItemViewHolder(view);
        } else if (type == TYPE_FOOTER) {
            View footView = inflater.inflate(R.layout.footview,parent,false);
            // Each new footer holder replaces the stored TextView and resets it to the loading
            // text, so a recreated footer shows that text until setFooterStatus is called again.
            footer_text = (TextView) footView.findViewById(R.id.footer_text);
            footer_text.setText(R.string.recycler_show);
            holder = new FooterViewHolder(footView);
        }

        return holder;
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // The tag holds the adapter position set at bind time, so the listener gets the row's
            // position rather than a view id.
            itemClickListener.onItemClick(view, (int) view.getTag());//注意这里使用getTag方法获取数据
        }
    }

    /**
     * 数据的绑定显示
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemViewHolder) {
            // 当前位置赋值到Tag，供Click事件使用
            holder.itemView.setTag(position);
            // 显示处理
            ProductDtlBean product = this.products.get(position);

            // 加载图片
            ImageLoader.getInstance().displayImage(((ItemViewHolder) holder).image, product.getLogoImg());
            ((ItemViewHolder) holder).nameText.setText(product.getGoodsTitle());

            ((ItemViewHolder) holder).descText.setText(product.getSpecificationDesc());

            ((ItemViewHolder) holder).priceText.setText(String.valueOf(product.getRetailPrice()));

        } else if (holder instanceof FooterViewHolder) {

        }
    }

    /**
     * 获得Recycle的总count
     */
    @Override
    public int getItemCount() {
        // 10 products give 11 rows, and the last of them is the footer.
        return getProductCount() + footerCount;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        TextView nameText;

        TextView descText;

        PricesTextView priceText;

        public ItemViewHolder(View rowView) {
            super(rowView);
            image = (ImageView) rowView.findViewById(R.id.img1IV);
            nameText = (TextView) rowView.findViewById(R.id.name1TV);
            descText = (TextView) rowView.findViewById(R.id.desc);
            priceText = (PricesTextView) rowView.findViewById(R.id.price1TV);
        }
    }

    private TextView footer_text;

    /**
     * FooterViewHolder
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View rowView) {
            super(rowView);
        }
    }


}
