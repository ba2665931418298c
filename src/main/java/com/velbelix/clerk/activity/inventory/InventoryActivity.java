/*
 * Shows the first inventory screen: a paged product list loaded ten rows at a time, with a search
 * field, a product-code field, a scan icon and a pull-to-refresh layout. Loading goes through
 * loadProducts, whose reply reaches InventoryListCallback. The listener objects built in initView
 * read and change this activity's page, refreshing and view fields directly, so they all share its
 * state. onCreate sets up the title bar, then initView wires the views before initData makes the
 * first request, so the adapter exists before that request is sent.
 */
package com.velbelix.clerk.activity.inventory;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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
 * 盘点首页
 */
@ContentView(R.layout.activity_inventory)
public class InventoryActivity extends BusinessBaseActivity implements ProductInventoryListAdapter.InventoryCallback {
    /**
     * Page number sent with each request; starts at 1 and is set back to 1 whenever the list is
     * reloaded from the top.
     */
    int page = 1;
    ProductInventoryListAdapter adapter;
    List<ProductDtlBean> products = new ArrayList<>();
    int total;
    View footerView;

    /**
     * Mode values handed to other screens: modeDefault is sent with a typed search and modeScan by
     * the scan icon.
     */
    int modeDefault = 0;
    int modeBarcode = 1;
    int modeScan = 2;//扫描

    /**
     * When false, the next successful reply clears products before adding rows; when true, rows
     * are appended. It starts true, so the first load does not clear.
     */
    boolean refreshing = true;
    TextView emptyText;
    @ViewInject(R.id.iv_detail_empty)
    ImageView emptyImage;
    /**
     * Key string passed unchanged with every list request.
     */
    private String dateKey = "clerk_inventory_updated_date";
    @ViewInject(R.id.btn_search)
    private Button searchButton;
    @ViewInject(R.id.et_search)
    InputMedthEditText searchEdit;
    @ViewInject(R.id.lv_inventory_pro)
    NormalListView listView;
    @ViewInject(R.id.sw_refresh)
    SwipeRefreshLayout refreshLayout;

    @ViewInject(R.id.btn_inventory_table)
    private Button inventoryTableButton;
    @ViewInject(R.id.product_code_num)
    private InputMedthEditText productCodeEdit;

    @ViewInject(R.id.cleanIB)
    private ImageButton clearButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle(getString(R.string.inventory));
        getTitleBar().setRightIcon(R.drawable.icon_scan);
        getTitleBar().setRightClickListener(new ScanClickListener(InventoryActivity.this));
        initView();
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        loadProducts();

    }

    /**
     * Asks for the current page with a page size of "10"; the refreshing flag is sent too, and
     * InventoryListCallback reads it back from the activity when the reply arrives.
     */
    final void loadProducts() {
        ApiClient.getInventoryProducts(String.valueOf(page), "10", dateKey, refreshing, new InventoryListCallback(InventoryActivity.this));
    }

    @Override
    public void initView() {
        super.initView();
        emptyImage.setVisibility(View.VISIBLE);
        clearButton.setFocusable(true);
        clearButton.setOnClickListener(new ClearClickListener(this));
        searchButton.setOnClickListener(new SearchClickListener(this));
        // Focus goes to the product-code field so keyed or scanned input lands there first.
        productCodeEdit.requestFocus();
        productCodeEdit.setOnEditorActionListener(new InventoryEditorActionListener(this));
        refreshLayout.setColorSchemeColors(Color.RED);
        refreshLayout.setOnRefreshListener(new InventoryRefreshListener(this));
        adapter = new ProductInventoryListAdapter(this, products);
        adapter.setListener(this);
        listView.setAdapter(adapter);
        listView.setItemsCanFocus(true);
        inventoryTableButton.setOnClickListener(new InventoryScanClickListener(this));
        listView.setOnItemClickListener(new InventoryItemClickListener(this));
        listView.setOnScrollListener(new InventoryScrollListener(this));


    }


    /**
     * Called through the adapter's InventoryCallback after an item is submitted; it removes the
     * footer if one is shown and reloads from page 1 with refreshing false, so the reply replaces
     * the list instead of appending to it.
     */
    @Override
    public void onInventorySubmitted() {
        Log.i("2222", "daozhele");
        if (listView.getFooterViewsCount() != 0) {
            listView.removeFooterView(footerView);
        }
        page = 1;
        refreshing = false;
        loadProducts();
    }
}
