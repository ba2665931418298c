/*
 * Shows one product's stock flow list. onCreate reads goodsSpecId, title and num from the Intent
 * and inflates the footer. initView then wires the list, the load-more hook and pull-to-refresh
 * before bindHeader fills the header and requests the first load. Requests go through loadFlows,
 * and InventoryFlowCallback handles each response together with the secondarySpecId it was given.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.StorageSalesFlowsAdapter;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.InventStorageSalesFlowsBean;
import com.velbelix.clerk.view.NormalListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.inventorydetail)
public class MyInventorydetailActivity extends BusinessBaseActivity {
    /**
     * 商品规格id
     */
    String goodsSpecId;
    /**
     * Not assigned anywhere in this class, so the first request made by bindHeader passes null for
     * it.
     */
    String secondarySpecId;
    /**
     * 标题
     */
    @ViewInject(R.id.tv_detail_title)
    TextView titleText;
    /**
     * 数量
     */
    @ViewInject(R.id.tv_detail_title_num)
    TextView numText;
    /**
     * 商品标题
     */
    private String title;
    private int count;
    /**
     * 数量
     */
    private String num;
    /**
     * 列表
     */
    @ViewInject(R.id.lv_inventory_detail_my)
    NormalListView listView;
    /**
     * 适配器
     */
    StorageSalesFlowsAdapter adapter;
    /**
     * 没有数据
     */
    @ViewInject(R.id.friendly_prompt)
    ImageView emptyView;
    /**
     * 下拉刷新
     */
    @ViewInject(R.id.sw_detail)
    SwipeRefreshLayout refreshLayout;
    /**
     * 页尾视图
     */
    View footerView;
    /**
     * 页尾文字
     */
    TextView footerText;
    /**
     * 流程清单实体
     */
    List<InventStorageSalesFlowsBean> flows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        this.getTitleBar().setTitle("库存明细");
        goodsSpecId = this.getIntent().getStringExtra("goodsSpecId");
        title = this.getIntent().getStringExtra("title");
        num = this.getIntent().getStringExtra("num");

        // The footer is inflated before initView because initView adds and removes it around
        // setAdapter.
        footerView = View.inflate(this, R.layout.footview, null);
        footerText = (TextView) footerView.findViewById(R.id.footer_text);
        initView();
        // bindHeader runs after initView so the adapter exists before the first response arrives.
        bindHeader();

    }

    /**
     * 数据绑定
     */
    private void bindHeader() {
        titleText.setText(this.title);
        numText.setText(this.num);
        loadFlows(this.goodsSpecId, this.secondarySpecId, true);
    }

    /**
     * 加载流程数据
     */
    void loadFlows(String goodsSpecId, String secondarySpecId, boolean isRefresh) {
        ApiClient.getStorageSalesFlows(goodsSpecId, secondarySpecId,
                new InventoryFlowCallback(MyInventorydetailActivity.this, secondarySpecId), isRefresh);
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new StorageSalesFlowsAdapter(this, flows);
        // Adding the footer before setAdapter and removing it right after makes the ListView wrap
        // the adapter for footers. Older Android versions need this for footers added later to
        // appear.
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        listView.removeFooterView(footerView);
        // 滑动加载更多
        listView.setScrollStateEvent(new InventoryFlowLoadMoreListener(MyInventorydetailActivity.this));
        refreshLayout.setColorSchemeColors(Color.RED);
        // 下拉刷新
        refreshLayout.setOnRefreshListener(new InventoryFlowRefreshListener(MyInventorydetailActivity.this));
    }
}
