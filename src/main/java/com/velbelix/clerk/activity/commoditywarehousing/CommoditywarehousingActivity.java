/*
 * Lists the clerk's inventory products page by page. Search, scan, stock-take and item taps go to
 * small listener classes that read and write this activity's package-private fields. The page
 * number, the loadingMore flag, the products list, totalCount and the footer views are shared
 * state: listeners set page and loadingMore and then call loadProducts, and
 * ProductListLoadCallback either clears products or appends to it depending on loadingMore.
 * Pull-to-refresh and a completed inbound reset to page 1 with loadingMore false, so the first
 * page replaces the list; scrolling to the bottom advances page with loadingMore true.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.CommodityWarehousingAdapter;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.view.FullScreenProductListDialog;
import com.velbelix.clerk.view.InputMedthEditText;
import com.velbelix.clerk.view.NormalListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 商品入库页面
 * 功能：
 * 1,分页显示商品列表，支持下拉刷新和滑动加载更多
 * 2,按名称搜索、按条形码搜索以及扫码
 */
@ContentView(R.layout.activity_commoditywarehousing)
public class CommoditywarehousingActivity extends BusinessBaseActivity implements CommodityWarehousingAdapter.OnInboundListener {

    /**
     * 搜索按钮
     */
    @ViewInject(R.id.btn_search)
    Button searchButton;
    /**
     * 搜索输入框
     */
    @ViewInject(R.id.et_search)
    InputMedthEditText searchInput;
    /**
     * 列表界面
     */
    @ViewInject(R.id.lv_inventory_pro)
    NormalListView listView;
    /**
     * 盘点按钮
     */
    @ViewInject(R.id.btn_inventory_table)
    Button inventoryTableButton;
    /**
     * 条形码
     */
    @ViewInject(R.id.product_code_num)
    InputMedthEditText productCodeInput;
    /**
     * 清空按钮
     */
    @ViewInject(R.id.cleanIB)
    private ImageButton cleanButton;
    @ViewInject(R.id.sw_refresh)
    SwipeRefreshLayout refreshLayout; // 下拉刷新
    /**
     * 商品列表没有商品时的视图
     */
    @ViewInject(R.id.iv_detail_empty)
    ImageView emptyView;
    /**
     * 当前页码
     */
    int page = 1;
    /**
     * 商品选择对话框
     */
    private FullScreenProductListDialog dialog;
    /**
     * 商品数据源
     */
    List<ProductDtlBean> products = new ArrayList<>();
    /**
     * 页尾
     */
    View footerView;
    /**
     * 页尾文字
     */
    TextView footerText;
    /**
     * 商品总数量
     */
    int totalCount;
    /**
     * 列表
     */
    CommodityWarehousingAdapter adapter;
    /**
     * 更新时间的缓存键
     */
    private String updatedDateKey = "clerk_storage_updated_date";
    /**
     * 根据名称搜索的值
     */
    int nameSearchType = 0;
    /**
     * 根据条形码搜索的值
     */
    int codeSearchType = 1;
    /**
     * 带返回值扫描条形码值
     */
    int scanType = 3;
    /**
     * 是否加载更多，为false时加载结果会清空原列表
     */
    boolean loadingMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        this.getTitleBar().setTitle(getString(R.string.commoditywarehousing));
        this.getTitleBar().setRightIcon(R.drawable.icon_scan);
        this.getTitleBar().setRightClickListener(new ScanClickListener(CommoditywarehousingActivity.this));
        // initView must run before initData, because the load callback writes into adapter and
        // refreshLayout, and adapter is only created in initView.
        initView();
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        loadProducts();
    }

    /**
     * 加载商品列表
     */
    final void loadProducts() {
        // Requests the current page with a fixed size of 10 rows. On failure the callback steps
        // page back by one, so a failed scroll load is retried at the same page.
        ApiClient.getInventoryProducts(String.valueOf(page), "10", updatedDateKey, loadingMore, new ProductListLoadCallback(this));
    }


    @Override
    public void initView() {
        super.initView();
        // The empty placeholder starts visible and is hidden only when a non-empty page arrives.
        emptyView.setVisibility(View.VISIBLE);
        cleanButton.setFocusable(true);
        cleanButton.setOnClickListener(new ClearSearchClickListener(CommoditywarehousingActivity.this));
        searchButton.setOnClickListener(new SearchClickListener(CommoditywarehousingActivity.this));
        productCodeInput.requestFocus();// 马上得到焦点
        productCodeInput.setOnEditorActionListener(new SearchEditorActionListener(CommoditywarehousingActivity.this));
        refreshLayout.setColorSchemeColors(Color.RED);
        // 下拉刷新
        refreshLayout.setOnRefreshListener(new RefreshListener(CommoditywarehousingActivity.this));
        // The adapter is given this activity's products list, which ProductListLoadCallback clears
        // before a replacing reload.
        adapter = new CommodityWarehousingAdapter(this, products);
        // Registers this activity so that onInboundSuccess runs after an item has been stocked in.
        adapter.setListener(this);
        listView.setAdapter(adapter);
        listView.setItemsCanFocus(true);
        // 打开盘点页面
        inventoryTableButton.setOnClickListener(new InventoryTableClickListener(CommoditywarehousingActivity.this));

        listView.setOnItemClickListener(new ProductItemClickListener(CommoditywarehousingActivity.this));
        listView.setOnScrollListener(new ProductScrollListener(CommoditywarehousingActivity.this));
    }

    @Override
    public void onInboundSuccess() {
        // Drops the footer that the scroll listener may have attached at the end of the list, so
        // the reload does not start with a stale end marker.
        if (listView.getFooterViewsCount() != 0) {
            listView.removeFooterView(footerView);
        }
        page = 1;
        // With loadingMore false, the callback clears products before adding page 1, so the rows
        // are replaced rather than duplicated.
        loadingMore = false;
        loadProducts(); // 重新加载第一页列表
    }


}
