/*
 * Shows the profit and loss records of one date, ten per page. The "date" and "differenceCount"
 * extras fill the header, and ProfitLossListCallback fills the list and its footer.
 * ProfitLossRefreshListener and ProfitLossScrollListener change page and refreshing and then call
 * loadRecords, sharing this activity's fields. onCreate builds the footer before loading starts
 * and wires the title bar's right text last.
 */
package com.velbelix.clerk.activity.inventory;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.ProductProfitDetailAdapter;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.ProductInventoryBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.NormalListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 盘点记录(详情)
 */
@ContentView(R.layout.profitlossdetailactivity)
public class ProfitLossDetailActivity extends BusinessBaseActivity {

    @ViewInject(R.id.tv_profit_time)
    private TextView timeText;
    @ViewInject(R.id.tv_profit_num)
    private TextView numText;
    @ViewInject(R.id.lv_profit)
    NormalListView listView;
    @ViewInject(R.id.sw_refresh)
    SwipeRefreshLayout refreshLayout;
    @ViewInject(R.id.empty_img)
    LinearLayout emptyLayout;

    View footerView;
    TextView footerText;

    ProductProfitDetailAdapter adapter;
    int page = 1;
    List<ProductInventoryBean> items = new ArrayList<>();
    /**
     * False means the next reply replaces the rows, as on a refresh from page 1; true means it
     * appends them, as on the first load and on load-more.
     */
    boolean refreshing = true;
    String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle(getString(R.string.profit_loss_detail));
        getTitleBar().setRightText(getString(R.string.summary_detail));

        footerView = View.inflate(this, R.layout.footview, null);
        footerView.setBackgroundColor(getResources().getColor(R.color.white));
        footerText = (TextView) footerView.findViewById(R.id.footer_text);

        loadIntentData();
        initView();
        initData();
        getTitleBar().setRightClickListener(new ProfitLossDetailClickListener(this));
    }

    private void loadIntentData() {
        Intent intentFromList = getIntent();
        date = intentFromList.getStringExtra("date");
        String differenceCount = intentFromList.getStringExtra("differenceCount");
        // Each dash becomes a dot for display only; requests still send the unchanged date.
        timeText.setText(date.replaceAll("-", "."));
        numText.setText(differenceCount);

    }

    @Override
    public void initData() {
        super.initData();
        loadRecords();

    }


    final void loadRecords() {
        // Requests the current page, with a page size of "10", for this date;
        // ProfitLossListCallback compares each reply's size against 10 to pick the footer text.
        ApiClient.getProfitLossDetail(String.valueOf(page), "10", date, refreshing, new ProfitLossListCallback(this));
    }

    @Override
    public void initView() {
        // Refresh spinner color, then the refresh and scroll listeners that drive loadRecords.
        refreshLayout.setColorSchemeColors(Color.RED);
        refreshLayout.setOnRefreshListener(new ProfitLossRefreshListener(this));
        adapter = new ProductProfitDetailAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new ProfitLossScrollListener(this));
    }
}
