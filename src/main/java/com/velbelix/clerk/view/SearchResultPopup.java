/*
 * A full-width popup, as tall as its content, that shows search results in a list backed by a
 * SearchProductAdapter. The adapter starts with an empty product list and the given mode. Callers
 * fill in results through getAdapter() and handle row taps through getListView(). The popup takes
 * focus, so it receives key and touch input while it is open.
 */
package com.velbelix.clerk.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.SearchProductAdapter;
import com.velbelix.clerk.bean.normal.ProductDtlBean;

import java.util.ArrayList;

public class SearchResultPopup extends PopupWindow {


    private SearchProductAdapter adapter;

    private NormalListView listView;

    public SearchResultPopup(Context context, int mode) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popview = inflater.inflate(R.layout.searchresultpopview, null);
        setContentView(popview);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        listView = (NormalListView) popview.findViewById(R.id.listview);
        ArrayList<ProductDtlBean> productDtlBeans = new ArrayList<>();
        adapter = new SearchProductAdapter(context);
        adapter.setMode(mode);
        adapter.setProducts(productDtlBeans);
        listView.setAdapter(adapter);
        setOutsideTouchable(true);
        setFocusable(true);
        // Setting a background drawable together with outside-touchable lets a tap outside the
        // popup dismiss it on older Android releases.
        setBackgroundDrawable(new BitmapDrawable());
        update();
    }

    public NormalListView getListView() {
        return listView;
    }

    public SearchProductAdapter getAdapter() {
        return adapter;
    }

}
