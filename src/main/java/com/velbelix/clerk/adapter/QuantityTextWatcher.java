/*
 * Keeps a cart row's quantity field and its ProductDtlBean in step. On each text change it removes
 * a second decimal point or a third decimal digit, parses the text, stores the result on the bean
 * held in the field's tag and calls onQuantityChanged. Text that fails to parse, such as an empty
 * field, is stored as 0.
 */
package com.velbelix.clerk.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.velbelix.clerk.bean.normal.ProductDtlBean;

class QuantityTextWatcher implements TextWatcher {

    final ProductCartAdapter adapter;
    final ProductCartAdapter.ProductViewHolder holder;
    final ProductDtlBean product;

    QuantityTextWatcher(ProductCartAdapter adapter, ProductCartAdapter.ProductViewHolder holder, ProductDtlBean product) {
        this.adapter = adapter;
        this.holder = holder;
        this.product = product;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        double quantity = 0;
        ProductDtlBean dtl = (ProductDtlBean) holder.numberEdit.getTag();
        try {
            //已输入过小数点时再次输入小数点，去掉新输入的小数点
            if (holder.numberEdit.getText().toString().contains(".") && s.toString().charAt(s.toString().length() - 1) == '.' && holder.numberEdit.getText().toString().indexOf(".") != holder.numberEdit.getText().toString().length() - 1) {
                quantity = Double.valueOf(s.toString().substring(0, s.toString().length() - 1));
                // This setText fires the watcher again with the shorter text, which then parses
                // through the last branch.
                holder.numberEdit.setText(s.toString().substring(0, s.toString().length() - 1));
                holder.numberEdit.setSelection(holder.numberEdit.length());
                //小数点后超过两位时去掉最后一位
            } else if (s.toString().contains(".") && s.toString().indexOf(".") == s.toString().length() - 4) {
                holder.numberEdit.setText(s.toString().substring(0, s.toString().length() - 1));
                holder.numberEdit.setSelection(holder.numberEdit.getText().length());
                product.setNum(Double.valueOf(s.toString().substring(0, s.toString().length() - 1)));
                quantity = product.getNum();
            } else {
                quantity = Double.valueOf(s.toString());
            }
        } catch (Exception e) {
            quantity = 0;
        }
        dtl.setNum(quantity);
        if (adapter.listener != null) {
            Log.e("运行",product.getNum()+"");
            adapter.listener.onQuantityChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
