/*
 * Shows inventory search results using the "keyword" and "num" extras from the Intent. A num equal
 * to modeBarcode sends the keyword to the barcode query; any other value sends it, together with
 * the page, to the name search. Each request has its own callback class, and the listener objects
 * built in initView share this activity's page, keyword and field state. onCreate reads the extras
 * before initView and initData run, so the first search uses them.
 */
package com.velbelix.clerk.activity.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.ProductInventoryListAdapter;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.InputMedthEditText;
import com.velbelix.clerk.view.NormalListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 盘点搜索结果
 */
@ContentView(R.layout.activity_inventory_search)
public class InventorySearchActivity extends BusinessBaseActivity implements ProductInventoryListAdapter.InventoryCallback {
    int page = 1;
    ProductInventoryListAdapter adapter;
    List<ProductDtlBean> products = new ArrayList<>();
    /**
     * Search text from the "keyword" extra; it is reused each time initData runs.
     */
    String keyword;
    @ViewInject(R.id.tv_nogoods)
    private TextView emptyText;

    int modeDefault = 0;
    int modeBarcode = 1;
    int modeScan = 2;//扫描
    /**
     * From the "num" extra, defaulting to 0 (modeDefault) when absent; only modeBarcode (1)
     * selects the barcode query.
     */
    private int searchType;
    @ViewInject(R.id.btn_search)
    private Button searchButton;
    @ViewInject(R.id.et_search)
    InputMedthEditText searchEdit;
    @ViewInject(R.id.lv_inventory_pro)
    private NormalListView listView;
    @ViewInject(R.id.btn_inventory_table)
    private Button inventoryTableButton;
    @ViewInject(R.id.product_code_num)
    InputMedthEditText productCodeEdit;
    @ViewInject(R.id.cleanIB)
    private ImageButton clearButton;
    int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle(getString(R.string.inventory));
        getTitleBar().setRightIcon(R.drawable.icon_scan);
        getTitleBar().setRightClickListener(new InventorySearchButtonListener(this));

        Intent intent = getIntent();
        keyword = intent.getStringExtra("keyword");
        searchType = intent.getIntExtra("num", 0);

        initView();
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        // For example, num 1 calls queryProductByBarcode through searchByName, while num 0 or 2
        // calls searchGoodsByName through searchByCode with the current page.
        if (searchType == modeBarcode) {
            searchByName(keyword);
        } else {
            searchByCode(keyword);
        }
    }

    private void searchByCode(String keyword) {
        // Only this path sends the page; the barcode query takes the keyword alone.
        ApiClient.searchGoodsByName(keyword, page, new InventorySearchGoodsCallback(this));
    }

    private void searchByName(String keyword) {
        ApiClient.queryProductByBarcode(keyword, new InventorySearchResultCallback(this));
    }

    @Override
    public void initView() {
        super.initView();
        searchButton.setOnClickListener(new InventorySearchSubmitListener(this));
        clearButton.setFocusable(true);
        clearButton.setOnClickListener(new InventorySearchClearListener(this));
        adapter = new ProductInventoryListAdapter(this, products);
        adapter.setListener(this);
        listView.setAdapter(adapter);
        listView.setDivider(null);
        listView.setItemsCanFocus(true);
        inventoryTableButton.setOnClickListener(new InventorySearchScanListener(this));
        productCodeEdit.requestFocus();

        productCodeEdit.setOnEditorActionListener(new InventorySearchEditorActionListener(this));

        listView.setOnItemClickListener(new InventorySearchItemClickListener(this));
        listView.setScrollStateEvent(new InventorySearchLoadMoreListener(this));
    }

    @Override
    public void onInventorySubmitted() {
        // The search runs again from its first page in place of the rows shown.
        page = 1;
        // The rows are dropped and the adapter is told at once, so the old results are gone before
        // the new reply arrives.
        products.clear();
        adapter.notifyDataSetChanged();
        initData();
    }
}
