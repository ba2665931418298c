/*
 * Raises a product's quantity by one on each tap of its add button. It then shows the new count in
 * the row's quantity view and tells the adapter's listener the position. The count changes on the
 * product object itself, so the adapter's list holds the new value.
 */
package com.velbelix.clerk.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.velbelix.clerk.bean.normal.ProductDtlBean;

class QuantityClickListener implements View.OnClickListener{
    final SearchProductAdapter adapter;
    final int postion;
    final TextView quantityView;
    QuantityClickListener(SearchProductAdapter adapter,int position,TextView view){
        this.adapter = adapter;
        this.postion = position;
        this.quantityView = view;
    }
    @Override
    public void onClick(View view) {
        ProductDtlBean model = adapter.products.get(postion);
        // %s prints the double as it stands, so a quantity of 2.0 becomes 3.0 and shows as "3.0".
        model.setNum(model.getNum()+1.0);

        quantityView.setText(Html.fromHtml(String.format("<font color=\"red\">%s</font> 件", model.getNum())));
        if(adapter.listener!=null) {
            adapter.listener.onItemClick(postion);
        }
    }
}
