/*
 * Builds cashier rows for products. Each row has an image, a title, an editable price, an editable
 * quantity, plus and minus buttons and an optional struck-through original price. Plus and minus
 * taps go straight to the CashierListener with the row's product. Typing in the price or quantity
 * field goes through UserPriceWatcher or ReturnPriceWatcher. These store the row index and the
 * parsed value in this adapter's fields, cancel any pending task and post PriceUpdateTask or
 * NumUpdateTask on the shared Handler with a 1500 ms delay, so only the last edit in a burst
 * reaches the listener. The listener is given at construction, and every callback path calls it
 * without a null check.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.DigitsKeyListener;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.image.ImageLoader;
import com.velbelix.clerk.view.InputMedthEditText;

import java.util.ArrayList;

public class ProductCashierAdapter extends BaseAdapter {

    @Override
    public Object getItem(int i) {
        return getProduct(i);
    }

    private ArrayList<ProductDtlBean> products;

    public ArrayList<ProductDtlBean> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<ProductDtlBean> products) {
        this.products = products;
    }

    private Context context;
    /**
     * Package-private so the button listeners and update tasks call it directly.
     */
    CashierListener listener;

    public ProductCashierAdapter(Context context, CashierListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return products == null ? 0 : products.size();
    }

    public ProductDtlBean getProduct(int i) {
        // Returns null only when no list is set; an index out of range still throws.
        return products == null ? null : products.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup arg2) {
        // Assumes setProducts was called; a null list would throw here, although getCount returns
        // 0 for it.
        final ProductDtlBean bean = products.get(i);

        // Always inflates a fresh row and ignores the recycled view, so the watchers added below
        // never pile up on one field.
        view = LayoutInflater.from(context).inflate(R.layout.cell_cashiering, null);

        ImageView imgIV = (ImageView) view.findViewById(R.id.imgIV);
        TextView nameTV = (TextView) view.findViewById(R.id.nameTV);

        InputMedthEditText priceET = (InputMedthEditText) view.findViewById(R.id.priceET);
        TextView originalPriceText = (TextView) view.findViewById(R.id.originalPriceTV);
        InputMedthEditText numET = (InputMedthEditText) view.findViewById(R.id.numET);
        Button plusBtn = (Button) view.findViewById(R.id.plusBtn);
        Button minusBtn = (Button) view.findViewById(R.id.minusBtn);


        LinearLayout ll_member_price = (LinearLayout) view.findViewById(R.id.ll_member_price);
        LinearLayout ll_goods_price = (LinearLayout) view.findViewById(R.id.ll_goods_price);

        ImageLoader.getInstance().displayImage(imgIV, bean.getLogoImg());
        // Products flagged 1 keep decimal quantities. Others show the whole part only, for example
        // 2.7 as "2", and accept digits only.
        if (1 == bean.getIsClerkOwnGoods()) {
            numET.setText(bean.getNum() + "");
        } else {
            numET.setText((int) (bean.getNum()) + "");
            numET.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        }
        // Both fields are enabled on every bind.
        priceET.setEnabled(true);

        numET.setEnabled(true);

        nameTV.setText(bean.getGoodsTitle());
        // The shown price prefers userPrice, then returnPrice, then retailPrice, each only when
        // above 0. For example, userPrice 0 with returnPrice 18 shows "18.0".
        if (bean.getUserPrice() > 0) {
            priceET.setText(bean.getUserPrice() + "");
        } else if (bean.getReturnPrice() > 0) {
            priceET.setText(bean.getReturnPrice() + "");
        } else {
            priceET.setText(bean.getRetailPrice() + "");
        }
        System.out.println("------------" + bean.getRetailPrice() + "-----" + bean.getRetailPrice());

        // The original price line appears only when returnPrice is nonzero and differs from the
        // retail price. For example, retail 20 with return 18 shows it struck through, and a
        // return of 0 hides it.
        if (bean.getReturnPrice() != bean.getRetailPrice() && bean.getReturnPrice() != 0) {
            String type = "原价:" + bean.getRetailPrice();
            SpannableString style = new SpannableString(type);
            style.setSpan(new StrikethroughSpan(), 0, style.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            originalPriceText.setText(style);
            originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ll_goods_price.setVisibility(View.VISIBLE);
        } else {
            ll_goods_price.setVisibility(View.GONE);
        }

        // 加号
        plusBtn.setOnClickListener(new CashierPlusListener(this, bean));

        // 减号
        minusBtn.setOnClickListener(new CashierMinusListener(this, bean));

        // 输入框
        priceET.addTextChangedListener(new UserPriceWatcher(this, priceET, i));
        // Watchers are attached after the texts are set, so filling the fields above fires no
        // callbacks.
        numET.addTextChangedListener(new ReturnPriceWatcher(this, numET, i));

        return view;
    }

    //------------------ UI事件监听

    public interface CashierListener {
        /**
         * Called when a row's plus button is tapped.
         */
        void onIncrease(ProductDtlBean bean);

        void onDecrease(ProductDtlBean bean);

        /**
         * Called once typing in a row's price field pauses for 1500 ms, with the parsed price, or
         * 0 when it is empty or unparsable.
         */
        void onUserPriceChanged(ProductDtlBean bean, double userPrice);

        /**
         * Called once typing in a row's quantity field pauses for 1500 ms, with the parsed number,
         * or 1 when it is empty or unparsable.
         */
        void onReturnPriceChanged(ProductDtlBean bean, double returnPrice);

    }

    //------------------ 输入框监听

    Handler handler = new Handler();

    /**
     * These fields are shared by all rows and run on the Handler created with this adapter. If a
     * second row's price is edited within 1500 ms, only that row is reported.
     */
    int userPriceIndex;
    /**
     * Written by UserPriceWatcher just before it posts userPriceTask.
     */
    double userPrice;
    /**
     * A single instance, so removeCallbacks in the watcher can cancel the pending post.
     */
    Runnable userPriceTask = new PriceUpdateTask(this);

    /**
     * Index of the row whose quantity field changed last. NumUpdateTask reads it when it runs.
     */
    int returnPriceIndex;
    /**
     * Parsed from the quantity field by ReturnPriceWatcher. It is 1 when that text is empty or
     * unparsable.
     */
    double returnPrice;

    /**
     * A single instance, so each new edit can cancel the previous pending post.
     */
    Runnable returnPriceTask = new NumUpdateTask(this);


}
