/*
 * Backs a RecyclerView cart in which each ProductDtlBean row shows an image, title, spec, price
 * and an editable quantity with minus and plus buttons. The buttons change only the quantity text.
 * QuantityTextWatcher, attached anew in each bind, parses that text into the product and notifies
 * OnProductChangeListener. Rows are removed by the minus button at quantity 1 or below and by a
 * swipe; both notify the listener before the item leaves the list. Goods with getIsClerkOwnGoods()
 * == 1 accept decimal quantities, and all others are shown and filtered as whole numbers.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.LoginFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.image.ImageLoader;
import com.velbelix.clerk.image.SwipeCallback;

import java.util.ArrayList;

public class ProductCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeCallback.SwipeListener {
    private Context context;
    /**
     * Package-visible so the click listeners can remove rows directly; it holds the caller's list
     * by reference.
     */
    ArrayList<ProductDtlBean> products;
    /**
     * Package-visible for the click and text listeners; it may be null, and each of them checks
     * for that.
     */
    OnProductChangeListener listener;
    private int selectedIndex;
    public void setListener(OnProductChangeListener listener) {
        this.listener = listener;
    }

    public ProductCartAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<ProductDtlBean> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<ProductDtlBean> products) {
        this.products = products;
    }

    public View onCreateContentView(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_good_one, parent, false);
        return item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(onCreateContentView(parent, viewType), viewType);
    }

    public ProductViewHolder createViewHolder(View realContentView, int viewType) {
        return new ProductViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ProductViewHolder) holder, position);
    }

    public void bindViewHolder(ProductViewHolder holder, int position) {
        ProductDtlBean product = products.get(position);
        holder.nameView.setText(product.getGoodsTitle());
        holder.descView.setText(product.getSpecificationDesc());
        holder.priceView.setText("¥" + product.getRetailPrice());
        // The product is stored as the field's tag before any text is set, because
        // QuantityTextWatcher writes the parsed quantity to the tag object.
        holder.numberEdit.setTag(product);
        // The previous watcher is detached before the text is replaced, so binding a new product
        // does not fire it and report a quantity change.
        if (holder.quantityWatcher != null) {
            holder.numberEdit.removeTextChangedListener(holder.quantityWatcher);
        }
        ImageLoader.getInstance().displayImage(holder.iconView, product.getLogoImg());
        // 减量
        holder.minusButton.setOnClickListener(new MinusClickListener(this,product,holder));
        // 加量
        holder.plusButton.setOnClickListener(new PlusClickListener(this,product,holder));
        // This decimal-allowing filter stays only for clerk-own goods; the branch below replaces
        // it with a digits-only filter for all others.
        holder.numberEdit.setFilters(new InputFilter[]{new DigitFilter(".0123456789")});
        if (products.get(position).getIsClerkOwnGoods() != 1) {
            // For example, a stored 3.0 is shown as "3" for non-own goods and as "3.0" for own
            // goods.
            holder.numberEdit.setText((int) products.get(position).getNum() + "");
            holder.numberEdit.setFilters(new InputFilter[]{new DigitFilter("0123456789")});
        } else {
            holder.numberEdit.setText(products.get(position).getNum() + "");
        }
        // The watcher is attached last, after the text is set, so only user edits and button
        // clicks reach it.
        holder.quantityWatcher = new QuantityTextWatcher(this,holder,product);
        holder.numberEdit.addTextChangedListener(holder.quantityWatcher);
    }

    @Override
    public int getItemCount() {
        return products != null ? products.size() : 0;
    }

    /**
     * LoginFilter drops each typed or pasted character for which isAllowed returns false, so only
     * characters in allowedChars get through.
     */
    class DigitFilter extends LoginFilter.UsernameFilterGeneric {
        private String allowedChars;

        public DigitFilter(String allowedChars) {
            this.allowedChars = allowedChars;
        }

        @Override
        public boolean isAllowed(char c) {
            return allowedChars.indexOf(c) != -1;
        }
    }

    public interface OnProductChangeListener {
        void onQuantityChanged();

        void onItemRemoved(int index);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Returning false means drag moves are not handled.
        return false;
    }

    @Override
    public void onItemSwiped(int position) {
        // The listener is told before removal, so it can still read the item at that index.
        if (listener != null) {
            listener.onItemRemoved(position);
        }
        products.remove(position);
        notifyItemRemoved(position);
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView nameView;
        TextView descView;
        TextView priceView;
        Button minusButton;
        EditText numberEdit;
        Button plusButton;
        QuantityTextWatcher quantityWatcher;

        public ProductViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.imgIV);
            nameView = (TextView) itemView.findViewById(R.id.nameTV);
            minusButton = (Button) itemView.findViewById(R.id.minusBtn);
            numberEdit = (EditText) itemView.findViewById(R.id.numET);
            plusButton = (Button) itemView.findViewById(R.id.plusBtn);
            descView = (TextView) itemView.findViewById(R.id.descTV);
            priceView = (TextView) itemView.findViewById(R.id.priceTV);
        }
    }
}
