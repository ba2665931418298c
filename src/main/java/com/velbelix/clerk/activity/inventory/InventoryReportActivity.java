/*
 * Lists the user's inventory reports ten per page, with pull-to-refresh, a load-more hook and item
 * clicks. Each of these is handled by a separate listener class that reads this activity's page
 * and refreshing fields and calls loadReports. onCreate calls initData, which sends the first
 * request, before initView creates the adapter and listeners.
 */
package com.velbelix.clerk.activity.inventory;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.InventoryReportAdapter;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.InventoryReportBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.NormalListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 我的盘点
 */
@ContentView(R.layout.activity_inventory_report)
public class InventoryReportActivity extends BusinessBaseActivity {

    /**
     * Sent with each request and read by the load callback; it starts true for the first load.
     */
    boolean refreshing = true;
    @ViewInject(R.id.lv_inv_report)
    private NormalListView listView;
    @ViewInject(R.id.sw_refresh)
    SwipeRefreshLayout refreshLayout;

    @ViewInject(R.id.iv_detail_empty)
    ImageView emptyImage;

    InventoryReportAdapter adapter;

    /**
     * Current page, starting at 1; it is sent as text with every request.
     */
    int page = 1;

    List<InventoryReportBean> reports = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle(getString(R.string.inventory_report));
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        loadReports();


    }

    final void loadReports() {
        // Requests the current page with a page size of "10"; the reply goes to
        // InventoryReportLoadCallback.
        ApiClient.getInventoryReports(String.valueOf(page), "10", refreshing, new InventoryReportLoadCallback(this));
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout.setColorSchemeColors(Color.RED);
        refreshLayout.setOnRefreshListener(new InventoryReportRefreshListener(this));
        adapter = new InventoryReportAdapter(this, reports);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new InventoryReportItemClickListener(this));
        listView.setScrollStateEvent(new InventoryReportLoadMoreListener(this));

    }
}
