/*
 * Shows the inventory summary for the date in the "dateAll" extra: a header with that date and the
 * stock before and after counting, followed by a product list ten per page. Two requests serve the
 * screen: loadTotal fetches the header figures through SummaryTotalCallback, and loadList fetches
 * the rows through SummaryListCallback. A refresh runs both again, while load-more runs only
 * loadList. The refresh, scroll and callback classes read and change this activity's page,
 * refreshing and footer fields directly.
 */
package com.velbelix.clerk.activity.inventory;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.InventorySummaryAdapter;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.ProductInventoryBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.NormalListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 盘点汇总
 */
@ContentView(R.layout.activity_inventory_summary)
public class SummaryInventoryActivity extends BusinessBaseActivity {

    @ViewInject(R.id.lv_inv_summary)
    NormalListView listView;
    @ViewInject(R.id.empty_img)
    LinearLayout emptyLayout;
    @ViewInject(R.id.sw_refresh)
    SwipeRefreshLayout refreshLayout;
    private String date;
    private TextView timeText;
    TextView todayText;
    TextView doText;

    View footerView;
    TextView footerText;

    InventorySummaryAdapter adapter;
    List<ProductInventoryBean> items = new ArrayList<>();

    int page = 1;
    /**
     * Page size sent with each list request; SummaryListCallback treats a reply shorter than this
     * as the final page.
     */
    int pageSize = 10;
    /**
     * False makes the next list reply replace the rows; true makes it append them.
     */
    boolean refreshing = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();

        getTitleBar().setTitle(getString(R.string.summary_detail));
        date = getIntent().getStringExtra("dateAll");
        Log.e("asdfgh", "qqqqqq" + date);
        // initViews runs initView and then initData, so both requests are sent before the footer
        // is inflated on the following lines.
        initViews();
        footerView = View.inflate(this, R.layout.footview, null);
        footerText = (TextView) footerView.findViewById(R.id.footer_text);
    }

    public void initViews() {
        initView();
        initData();


    }

    @Override
    public void initData() {
        super.initData();
        loadTotal();
        loadList();


    }

    //日初初始库存和盘点后库存
    final void loadTotal() {
        ApiClient.getInventoryTotal(date, new SummaryTotalCallback(this));
    }

    //盘点汇总的商品列表
    final void loadList() {
        ApiClient.getInventorySummaryList(String.valueOf(page), String.valueOf(pageSize), date, refreshing, new SummaryListCallback(this));
    }


    @Override
    public void initView() {

        View headerView = LayoutInflater.from(this).inflate(R.layout.summary_header, null);
        timeText = (TextView) headerView.findViewById(R.id.tv_summ_time);
        todayText = (TextView) headerView.findViewById(R.id.tv_inventory_today);
        doText = (TextView) headerView.findViewById(R.id.tv_inventory_do);
        headerView.findViewById(R.id.vi_bg);
        // The header shows the date with each dash turned into a dot; requests still send the
        // original text.
        timeText.setText(date.replaceAll("-", "."));

        refreshLayout.setColorSchemeColors(Color.RED);
        refreshLayout.setOnRefreshListener(new SummaryRefreshListener(this));
        adapter = new InventorySummaryAdapter(this, items);
        listView.setAdapter(adapter);
        // The header holds list position 0, so rows start at position 1, which
        // SummaryScrollListener relies on.
        listView.addHeaderView(headerView);

        listView.setOnScrollListener(new SummaryScrollListener(this));

    }
}
