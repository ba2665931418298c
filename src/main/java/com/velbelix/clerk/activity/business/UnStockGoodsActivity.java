/*
 * Lists goods not yet put into stock and lets the user stock one in. Pages are fetched pageSize at
 * a time and keyed by lastCreatedDate, the created date of the last row shown, which
 * UnStockGoodsCallback updates after each load. Pull-to-refresh clears that key and replaces the
 * list, while scrolling to the end appends the page after it. A row's storage action opens a
 * number-and-cost dialog whose submit calls submitStockIn, and a successful stock-in reloads from
 * the start.
 */
package com.velbelix.clerk.activity.business;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.UnstockGoodsAdapter;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.UnStockGoodsBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.NormalListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_unstock_goods)
public class UnStockGoodsActivity extends BusinessBaseActivity implements UnstockGoodsAdapter.StorageClickListener {
    @ViewInject(R.id.lv_list)
    NormalListView goodsList;
    @ViewInject(R.id.srl_refresh)
    SwipeRefreshLayout refreshLayout;

    UnstockGoodsAdapter goodsAdapter;
    View footerView;
    TextView footerText;
    /**
     * Sent as a string; UnStockGoodsCallback compares each response's size with it to choose the
     * footer text.
     */
    int pageSize = 10;
    List<UnStockGoodsBean> goods = new ArrayList<>();
    /**
     * Empty means start from the first page; otherwise it holds the created date of the last
     * loaded row.
     */
    String lastCreatedDate = "";
    private UnStockScrollListener scrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("未入库商品");
        footerView = getLayoutInflater().inflate(R.layout.footview, null);
        footerText = (TextView) footerView.findViewById(R.id.footer_text);
        refreshLayout.setColorSchemeResources(R.color.font_color_1);
        scrollListener = new UnStockScrollListener();
        refreshLayout.setOnRefreshListener(new UnStockRefreshListener(this));
        goodsList.setScrollStateEvent(scrollListener);
        loadGoods(lastCreatedDate, false);
        goodsAdapter = new UnstockGoodsAdapter(this);
        goodsAdapter.setListener(this);
        goodsAdapter.setGoods(goods);
        goodsList.setAdapter(goodsAdapter);
    }

    void loadGoods(String date, boolean reset) {
        // reset is passed both to the callback, where false clears goods before the response is
        // added, and to ApiClient as its last argument.
        ApiClient.getUnStockGoods(date, "" + pageSize, new UnStockGoodsCallback(this, reset, date), reset);
    }

    @Override
    public void onStorageClick(String barcode) {
        // The barcode is captured in the dialog callback, so the later submit applies to the item
        // that was tapped.
        DialogHelper.showNumberCostDialog(new UnStockInputCallback(this, barcode));
    }

    void submitStockIn(String barcode, String number, String cost) {
        ApiClient.putInStorage(barcode, number, cost, new StockInCallback(this));
    }

    public class UnStockScrollListener implements NormalListView.LoadMoreListener {

        @Override
        public void onLoadMore() {
            // Appends the page after lastCreatedDate, skipped while refreshLayout.isRefreshing() returns
            // true.
            if (!refreshLayout.isRefreshing()) {
                loadGoods(lastCreatedDate, true);
            }
        }

        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrollDown() {

        }
    }
}
