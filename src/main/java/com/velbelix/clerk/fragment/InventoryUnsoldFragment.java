/*
 * Shows the unsold-goods warning list with pull-to-refresh and load-more. Unlike the stock-out
 * screen, the adapter is created here over items and kept. UnsoldListCallback therefore only
 * changes items and notifies that adapter. Reaching the list end and pulling down both call
 * loadData again with the same warningType. The callback then uses its message to decide whether
 * to replace or extend items.
 */
package com.velbelix.clerk.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.InventoryUnsoldWarningAdapter;
import com.velbelix.clerk.base.BaseFragment;
import com.velbelix.clerk.bean.normal.InventoryUnsoldWarningBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.NormalListView;

import java.util.ArrayList;
import java.util.List;

public class InventoryUnsoldFragment extends BaseFragment {
    private View rootView;
    private TextView footerText;
    ImageView emptyView;
    private View footerView;
    SwipeRefreshLayout refreshLayout;
    NormalListView listView;
    private String warningType = "2";
    //滞销商品列表
    List<InventoryUnsoldWarningBean> items = new ArrayList<InventoryUnsoldWarningBean>();
    InventoryUnsoldWarningAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.framlayout_inventorywarning_unsold, null);
        listView = (NormalListView) rootView.findViewById(R.id.lv_unsold);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.sw_refresh_onsold);
        footerView = View.inflate(getContext(), R.layout.footview, null);
        footerText = (TextView) footerView.findViewById(R.id.footer_text);
        emptyView = (ImageView) rootView.findViewById(R.id.iv_detail_empty);
        // The adapter that the callback notifies is created in setupListeners, so it must be set
        // before the reply is handled.
        loadData();
        setupListeners();
        return rootView;
    }

    private void setupListeners() {
        // The footer with the "no more data" text is added once and stays under the list.
        footerText.setText("没有更多数据了...");
        // Added before setAdapter below, which lets the list show a footer.
        listView.addFooterView(footerView);

        listView.setOnScrollListener(new UnsoldScrollListener(this));
        listView.setScrollStateEvent(new UnsoldLoadMoreListener(this));

        refreshLayout.setColorSchemeColors(Color.RED);
        refreshLayout.setOnRefreshListener(new UnsoldRefreshListener(this));
        // Built over the items list that UnsoldListCallback fills.
        adapter = new InventoryUnsoldWarningAdapter(getContext(), items);
        listView.setAdapter(adapter);
    }

    final void loadData() {
        ApiClient.getUnsoldWarnings(warningType, new UnsoldListCallback(this));
    }
}
