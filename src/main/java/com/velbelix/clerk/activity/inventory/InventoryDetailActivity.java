/*
 * Shows the inventory detail of one goods spec: the title and count passed in the Intent fill two
 * header texts, and a list is filled from ApiClient.getInventoryDetail. The request starts inside
 * loadIntentData, before initView builds the adapter and the refresh and load-more listeners. Its
 * reply goes to InventoryDetailLoadCallback, and those listeners call loadDetails again. The
 * footer view and its text are inflated in onCreate ahead of all of this, so they exist before any
 * loading starts.
 */
package com.velbelix.clerk.activity.inventory;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.ProductInventoryDetailAdapter;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.ProductInventoryBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.NormalListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 商品盘点详情
 */
@ContentView(R.layout.activity_inventory_detail)
public class InventoryDetailActivity extends BusinessBaseActivity {


    @ViewInject(R.id.tv_inv_det_title)
    private TextView titleText;
    @ViewInject(R.id.tv_inv_det_num)
    private TextView numText;
    @ViewInject(R.id.lv_inventory_detail)
    NormalListView listView;

    ProductInventoryDetailAdapter adapter;
    List<ProductInventoryBean> items = new ArrayList<>();

    @ViewInject(R.id.sw_refresh)
    SwipeRefreshLayout refreshLayout;

    @ViewInject(R.id.iv_detail_empty)
    ImageView emptyImage;
    /**
     * Read from the "goodsSpecId" extra; identifies which goods spec loadDetails asks for.
     */
    private String goodsSpecId;
    /**
     * Package-visible and not set in this class; loadDetails sends whatever value it holds at the
     * time of the call.
     */
    String date;

    View footerView;
    TextView footerText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle(getString(R.string.inventory_detail));

        footerView = View.inflate(this, R.layout.footview, null);
        footerText = (TextView) footerView.findViewById(R.id.footer_text);

        loadIntentData();
        initView();
        initData();
    }

    private void loadIntentData() {

        Intent intentFromSummary = getIntent();
        goodsSpecId = intentFromSummary.getStringExtra("goodsSpecId");
        String title = intentFromSummary.getStringExtra("title");
        String num = intentFromSummary.getStringExtra("num");

        titleText.setText(title);
        numText.setText(num);
        // The empty image is made visible before the first request goes out.
        emptyImage.setVisibility(View.VISIBLE);
        loadDetails();

    }

    /**
     * Sends only the goods spec id and the date; unlike the other lists in this package, no page
     * number or page size is passed.
     */
    final void loadDetails() {
        ApiClient.getInventoryDetail(goodsSpecId, date, new InventoryDetailLoadCallback(this));

    }


    @Override
    public void initView() {
        super.initView();
        refreshLayout.setColorSchemeColors(Color.RED);
        refreshLayout.setOnRefreshListener(new InventoryDetailRefreshListener(this));
        adapter = new ProductInventoryDetailAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setScrollStateEvent(new InventoryDetailLoadMoreListener(this));

    }

}
