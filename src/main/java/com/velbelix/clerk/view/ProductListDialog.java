/*
 * A dialog that lists the given products with prices through a ProductPriceAdapter. A tap reports
 * the chosen ProductDtlBean to a ProductSelectListener and closes the dialog. The constructor's
 * list is both handed to the adapter and indexed by ProductItemClickListener, so row positions and
 * list entries line up.
 */
package com.velbelix.clerk.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.ProductPriceAdapter;
import com.velbelix.clerk.bean.normal.ProductDtlBean;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;

public class ProductListDialog extends Dialog {

    @ViewInject(R.id.lv_dialog)
    private NormalListView productListView;
    private ProductPriceAdapter adapter;
    /**
     * Package-private so ProductItemClickListener can turn a row position into a product.
     */
    ArrayList<ProductDtlBean> products;
    ProductSelectListener selectListener;
    private Context context;
    private String title;

    public void setSelectListener(ProductSelectListener productSelectListener) {
        this.selectListener = productSelectListener;
    }


    public ProductListDialog(Context context, ArrayList<ProductDtlBean> productList, String orderNo) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
        this.products = productList;
        this.title = orderNo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_list);
        productListView = (NormalListView) findViewById(R.id.lv_dialog);
        adapter = new ProductPriceAdapter(context);
        adapter.setProducts(products);
        productListView.setAdapter(adapter);
        // The click listener reads selectListener on every tap, so it can be set after the dialog
        // is created.
        productListView.setOnItemClickListener(new ProductItemClickListener(ProductListDialog.this));
    }

    public interface ProductSelectListener {
        void onProductSelected(ProductDtlBean productDtlBean);
    }

}
