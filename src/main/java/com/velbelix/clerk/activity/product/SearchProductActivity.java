package com.velbelix.clerk.activity.product;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.ProductGridAdapter;
import com.velbelix.clerk.adapter.SearchProductAdapter;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.HeaderAndFooterGridView;
import com.velbelix.clerk.view.InputMedthEditText;
import com.velbelix.clerk.view.NormalListView;
import com.velbelix.clerk.view.ProductListDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 商品查询
 * Shows the shop's own goods as a grid, 20 per page. A keyword search swaps in a list of matches
 * (10 per page); a typed or scanned barcode opens the product, or a picker when several match.
 */
@ContentView(R.layout.activity_search_product)
public class SearchProductActivity extends BusinessBaseActivity implements ProductListDialog.ProductSelectListener {

    /**
     * Sort key of the shop's goods: the most recently edited first.
     */
    private static final String MY_PRODUCT_SORT_KEY = "clerk_goods_updated_date";

    @ViewInject(R.id.et_search)
    InputMedthEditText keywordEdit;
    @ViewInject(R.id.product_code_num)
    InputMedthEditText barCodeEdit;

    @ViewInject(R.id.ll_search_result)
    View searchResultLayout;
    @ViewInject(R.id.lv_search_result)
    NormalListView searchListView;
    SearchProductAdapter searchAdapter;
    int searchPage = 1;
    int searchTotal;

    @ViewInject(R.id.ll_my_product)
    View myProductLayout;
    @ViewInject(R.id.tv_my_product_tip)
    View tipView;
    @ViewInject(R.id.tv_my_product_empty)
    View emptyView;
    @ViewInject(R.id.gv_my_product)
    HeaderAndFooterGridView myProductListView;
    ProductGridAdapter myProductAdapter;
    List<ProductDtlBean> myProductList = new ArrayList<>();
    int myProductPage = 1;
    int myProductTotal;

    /**
     * The grid's footer, added by ProductListCallback with the first non-empty page.
     */
    View footerView;
    TextView footerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("商品查询");
        getTitleBar().setRightIcon(R.drawable.icon_scan);
        getTitleBar().setRightClickListener(new SearchScanClickListener(this));
        initView();
        loadMyProducts();
    }

    @Override
    public void initView() {
        super.initView();
        barCodeEdit.requestFocus();
        barCodeEdit.setOnEditorActionListener(new SearchEditorActionListener(this));

        searchAdapter = new SearchProductAdapter(this);
        searchAdapter.setMode(0);
        searchAdapter.setListener(new GridItemClickListener(this));
        searchListView.setAdapter(searchAdapter);
        searchListView.setScrollStateEvent(new SearchLoadMoreListener(this));

        myProductAdapter = new ProductGridAdapter(this);
        myProductAdapter.setProducts(myProductList);
        myProductListView.setAdapter(myProductAdapter);
        myProductListView.setOnItemClickListener(new SearchItemClickListener(this));
        myProductListView.setScrollStateEvent(new MyProductLoadMoreListener(this));
    }

    /**
     * Page myProductPage of the shop's goods; ProductListCallback appends it to the grid.
     */
    final void loadMyProducts() {
        ApiClient.getInventoryProducts(String.valueOf(myProductPage), "20", MY_PRODUCT_SORT_KEY, true,
                new ProductListCallback(this));
    }

    /**
     * Page searchPage of the goods whose name holds the keyword.
     */
    void loadSearchResult(String keyword) {
        ApiClient.searchGoodsByName(keyword, searchPage, new ProductSearchResultCallback(this));
    }

    /**
     * Looks a typed or scanned barcode up; ProductSearchCallback opens the match.
     */
    void searchProduct(String code) {
        if (!StringUtils.isNotEmpty(code)) {
            showToast(getString(R.string.input_search_content));
            return;
        }
        ApiClient.queryProductByBarcode(code, new ProductSearchCallback(this, code));
    }

    @Event(R.id.btn_search)
    private void onSearchClick(View view) {
        if (!StringUtils.isNotEmpty(keywordEdit.getText().toString())) {
            showToast(getString(R.string.input_search_content));
        } else {
            // A new search starts again from page 1 with an empty list.
            searchPage = 1;
            searchAdapter.getProducts().clear();
            searchAdapter.notifyDataSetChanged();
            loadSearchResult(keywordEdit.getText().toString());
        }
    }

    /**
     * Clears the keyword and shows the grid of the shop's goods again.
     */
    @Event(R.id.btn_clear_search)
    private void onClearSearchClick(View view) {
        keywordEdit.setText("");
        searchResultLayout.setVisibility(View.GONE);
        myProductLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProductSelected(ProductDtlBean bean) {
        Navigator.getInstance().openProductEdit(bean.getGoodsId(), bean.getBarCode());
    }
}
