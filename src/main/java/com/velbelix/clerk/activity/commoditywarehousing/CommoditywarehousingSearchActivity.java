/*
 * Shows search results for a keyword passed in the launching Intent, searching by barcode or by
 * name and reusing CommodityWarehousingAdapter for the list. The Intent's int extra num selects
 * the mode. When it equals codeSearchType, one barcode query fills the list; otherwise a name
 * search is paged through page and totalCount, which CommoditySearchLoadMoreListener and
 * GoodListCallback share. The search box, clear button, barcode field, scan icon and stock-take
 * button are wired to listener classes that read this activity's package-private fields.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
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
 * 商品搜索结果页面
 * 功能：
 * 1,根据进入方式按名称或条形码搜索商品，并显示搜索结果列表
 * 2,支持再次搜索和扫码
 */
@ContentView(R.layout.activity_commoditywarehousing_search)
public class CommoditywarehousingSearchActivity extends BusinessBaseActivity {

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
     * 清空按钮
     */
    @ViewInject(R.id.cleanIB)
    ImageButton cleanButton;
    /**
     * 列表
     */
    @ViewInject(R.id.lv_inventory_pro)
    NormalListView listView;
    /**
     * 盘点按钮
     */
    @ViewInject(R.id.btn_inventory_table)
    Button inventoryTableButton;
    /**
     * 输入条形码
     */
    @ViewInject(R.id.product_code_num)
    InputMedthEditText productCodeInput;

    /**
     * 商品总数量
     */
    int totalCount;
    /**
     * 当前页码
     */
    int page = 1;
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
     * 没有商品的提示
     */
    @ViewInject(R.id.tv_nogoods)
    TextView emptyText;
    /**
     * 商品列表实体
     */
    private List<ProductDtlBean> products = new ArrayList<>();
    /**
     * 列表
     */
    CommodityWarehousingAdapter adapter;

    /**
     * 搜索关键字
     */
    String keyword;
    /**
     * 商品选择对话框
     */
    FullScreenProductListDialog dialog;
    /**
     * 进入的方式：根据名称还是条形码搜索
     */
    private int searchMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        this.getTitleBar().setTitleRes(R.string.commoditywarehousing);
        this.getTitleBar().setRightIcon(R.drawable.icon_scan);
        this.getTitleBar().setRightClickListener(new ScanSearchClickListener(CommoditywarehousingSearchActivity.this));
        Intent intent = getIntent();
        /**
         * 得到前面activity传过来的值
         */
        keyword = intent.getStringExtra("mykeyword");
        keyword = intent.getStringExtra("mykeyword");
        // A missing num extra defaults to 0, which equals nameSearchType, so the page falls back
        // to a paged name search.
        searchMode = intent.getIntExtra("num", 0);
        // initView must run first so that adapter exists before either search callback adds items
        // to it.
        initView();
        initData();

    }

    @Override
    public void initData() {
        super.initData();

        // 根据条形码
        if (searchMode == codeSearchType) {
            // Barcode mode sends one unpaged query, and ProductSearchCallback sets totalCount to
            // the size of the returned list.
            searchGoods(keyword);
        } else {
            // 根据名称
            searchGoodsPaged(keyword);
        }
    }

    /**
     * 向服务器请求数据
     *
     * @param keyword 关键字
     */
    private void searchGoods(String keyword) {
        // ProductSearchCallback appends the result to the adapter, and a failure shows the server
        // message in a dialog.
        ApiClient.queryProductByBarcode(keyword, new ProductSearchCallback(CommoditywarehousingSearchActivity.this));
    }

    /**
     * 按名称分页搜索
     *
     * @param keyword 关键字
     */
    void searchGoodsPaged(String keyword) {
        // Sends the current page number. GoodListCallback appends the results and sets totalCount,
        // and on failure it steps page back so the same page can be requested again.
        ApiClient.searchGoodsByName(keyword, page, new GoodListCallback(this));
    }


    @Override
    public void initView() {
        super.initView();

        searchButton.setOnClickListener(new SearchButtonClickListener(CommoditywarehousingSearchActivity.this));
        cleanButton.setFocusable(true);
        cleanButton.setOnClickListener(new CommoditySearchClearClickListener(CommoditywarehousingSearchActivity.this));
        // The adapter holds the private products list, and the callbacks add rows through
        // adapter.addItems rather than touching the list.
        adapter = new CommodityWarehousingAdapter(this, products);
        listView.setAdapter(adapter);
        listView.setDivider(null);
        listView.setItemsCanFocus(true);
        inventoryTableButton.setOnClickListener(new OpenInventoryWarningListener(CommoditywarehousingSearchActivity.this));

        productCodeInput.requestFocus();// 马上得到焦点
        productCodeInput.setOnEditorActionListener(new CommoditySearchEditorActionListener(CommoditywarehousingSearchActivity.this));

        listView.setOnItemClickListener(new CommoditySearchProductItemClickListener(CommoditywarehousingSearchActivity.this));
        // Scroll-state events reach CommoditySearchLoadMoreListener through NormalListView's own
        // hook, not through AbsListView.OnScrollListener.
        listView.setScrollStateEvent(new CommoditySearchLoadMoreListener(CommoditywarehousingSearchActivity.this));
    }


    /**
     * 客户填写关键字后的匹配
     */
    private void showMatches(String keyword) {
        if (dialog == null || !dialog.isShowing())
            ApiClient.queryProductByBarcode(keyword, new KeywordSearchCallback(CommoditywarehousingSearchActivity.this, keyword));
    }


}
