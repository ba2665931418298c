/*
 * Shows the stock-out warning list with pull-to-refresh. Creating the view sends a request at
 * once. StockoutListCallback fills items and builds the adapter when the reply arrives.
 * StockoutRefreshListener clears firstLoad before asking again, so only the request made from
 * onCreateView carries firstLoad true.
 */
package com.velbelix.clerk.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.InventoryStockoutWarningAdapter;
import com.velbelix.clerk.base.BaseFragment;
import com.velbelix.clerk.bean.normal.InventoryStockoutWarningBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.NormalListView;

import java.util.ArrayList;
import java.util.List;

public class InventoryStockoutFragment extends BaseFragment {
    private View rootView;
    SwipeRefreshLayout refreshLayout;
    NormalListView listView;
    /**
     * Null until the first successful reply, because StockoutListCallback creates it.
     */
    InventoryStockoutWarningAdapter adapter;
    //显示没有数据
    ImageView emptyView;
    //第一次加载
    boolean firstLoad = true;
    //缺货警戒类型
    private String warningType = "1";
    //缺货警戒列表
    List<InventoryStockoutWarningBean> items = new ArrayList<InventoryStockoutWarningBean>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's parameters are not resolved against
        // the container.
        rootView = inflater.inflate(R.layout.framlayout_inventorywarning_stockout, null);
        listView = (NormalListView) rootView.findViewById(R.id.lv_stockout);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.sw_refresh_rf);
        emptyView = (ImageView) rootView.findViewById(R.id.iv_detail_empty);
        // The request is sent before the refresh listener is set; the callback only uses views
        // already looked up above.
        loadData();
        setupListeners();
        return rootView;
    }

    private void setupListeners() {
        refreshLayout.setColorSchemeColors(Color.RED);
        refreshLayout.setOnRefreshListener(new StockoutRefreshListener(this));
    }

    final void loadData() {
        // warningType "1" goes with every request; firstLoad is true only for the first call.
        ApiClient.getStockoutWarnings(warningType, firstLoad, new StockoutListCallback(this));
    }
}
