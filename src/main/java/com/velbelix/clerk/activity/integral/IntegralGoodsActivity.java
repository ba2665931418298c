/*
 * Lists goods that can be put up for points exchange. A grid pages through all goods, and a
 * separate list shows keyword search results; each has its own page counter and asks for 20 rows
 * per request. Items from either adapter open the points setup screen through onSetIntegral or
 * onSetGoods. When that screen returns result code 1, the item at the returned position leaves
 * whichever list is showing, and IntegralExchangeActivity.needRefresh is set so the exchange
 * screen reloads on restart.
 */
package com.velbelix.clerk.activity.integral;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.IntegralGoodsAdapter;
import com.velbelix.clerk.adapter.IntegralListAdapter;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.IntegralGoodsBean;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.HeaderAndFooterGridView;
import com.velbelix.clerk.view.InputMedthEditText;
import com.velbelix.clerk.view.NormalListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_intergral_goods)
public class IntegralGoodsActivity extends BusinessBaseActivity implements IntegralListAdapter.OnSetIntegralListener,
        IntegralGoodsAdapter.OnSetGoodsListener {

    @ViewInject(R.id.et_search)
    InputMedthEditText searchInput;
    @ViewInject(R.id.product_code_num)
    InputMedthEditText codeInput;
    @ViewInject(R.id.listview)
    NormalListView listView;
    IntegralListAdapter goodsAdapter;
    @ViewInject(R.id.rv_listview)
    HeaderAndFooterGridView gridView;
    IntegralGoodsAdapter gridAdapter;
    /**
     * Grid data given to gridAdapter; it must stay an ArrayList because initGoodsGrid casts it.
     */
    List<IntegralGoodsBean> goodsList = new ArrayList<>();
    /**
     * Search results shown by listView through goodsAdapter; cleared on each new search.
     */
    List<IntegralGoodsBean> searchResults = new ArrayList<>();
    private GridLayoutManager layoutManager;
    /**
     * Page of the full grid listing; searchPage tracks the current keyword search and goes back to
     * 1 on each new search.
     */
    int currentPage = 1;
    int searchPage = 1;
    View footView;
    TextView footerText;
    int loadedPages;
    int pendingPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("上传积分商品");
        getTitleBar().setRightIcon(R.drawable.icon_scan);
        getTitleBar().setRightClickListener(new ActivityClickListener(this));
        footView = getLayoutInflater().inflate(R.layout.footview, null);
        footerText = (TextView) footView.findViewById(R.id.footer_text);
        initView();
        loadData();
    }

    @Override
    public void loadData() {
        loadGoodsList();
        initGoodsGrid();
    }

    @Override
    public void initView() {
        super.initView();
        codeInput.requestFocus();
        codeInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        goodsAdapter = new IntegralListAdapter(this);
        goodsAdapter.setGoods(searchResults);
        goodsAdapter.setListener(this);
        listView.setAdapter(goodsAdapter);
        listView.setScrollStateEvent(new SearchLoadMoreListener(this));
    }

    void loadSearchGoods(String keyword) {
        // searchPage picks which page of this keyword to fetch.
        ApiClient.getGoodsList(String.valueOf(searchPage), "20", keyword, new SearchGoodsCallback(this));
    }

    void uploadGoodsByCode(String barcode) {
        ApiClient.getGoodsByBarcode(barcode, new SearchResultCallback(this));
    }

    final void loadGoodsList() {
        // Same request as a search but with an empty keyword, to page through all goods.
        ApiClient.getGoodsList(String.valueOf(currentPage), "20", "", new GoodsPagingCallback(this));
    }

    private void initGoodsGrid() {
        gridAdapter = new IntegralGoodsAdapter(this);
        // The footer is added before setAdapter and removed right after, so the grid starts with
        // no footer shown.
        gridView.addFooterView(footView);
        gridAdapter.setGoodsList((ArrayList<IntegralGoodsBean>) goodsList);
        gridView.setAdapter(gridAdapter);
        gridView.removeFooterView(footView);
        gridAdapter.setListener(this);
        gridView.setScrollStateEvent(new GridScrollStateListener(this));
    }

    /**
     * True when the visible extent plus the scroll offset reaches the scroll range, e.g. 500 +
     * 1500 >= 2000; a null view counts as not at the bottom.
     */
    protected boolean isRecyclerAtBottom(RecyclerView recyclerView) {
        return recyclerView != null && (recyclerView.computeVerticalScrollExtent() + recyclerView
                .computeVerticalScrollOffset()) >= recyclerView.computeVerticalScrollRange();
    }

    /**
     * At the bottom only when the last adapter item is visible and its bottom edge lies within the
     * view's height. getChildAt counts visible children, so the index is last minus first visible;
     * for example, positions 10 to 14 of 15 give child 4.
     */
    public boolean isListAtBottom(AbsListView view) {
        if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
            final View listItem =
                    view.getChildAt(view.getLastVisiblePosition()
                            - view.getFirstVisiblePosition());
            return view.getHeight() >= listItem.getBottom();
        }
        return false;
    }

    @Override
    public void onSetIntegral(IntegralGoodsBean goodsBean, int position) {
        Navigator.getInstance().openSetIntegralGoods(goodsBean, position);


    }


    @Event(R.id.btn_search)
    private void onSearchClick(View view) {
        // An empty box only shows a toast. Otherwise paging restarts at 1, and old results are
        // cleared and redrawn empty before the new request.
        if (!StringUtils.isNotEmpty(searchInput.getText().toString())) {
            showToast("请输入搜索内容");
        } else {
            searchPage = 1;
            searchResults.clear();
            goodsAdapter.notifyDataSetChanged();
            loadSearchGoods(searchInput.getText().toString());
        }
    }


    @Override
    public void onSetGoods(IntegralGoodsBean bean, int position) {
        Navigator.getInstance().openSetIntegralGoods(bean, position);
    }

    @Event(R.id.btn_clear_search)
    private void onClearSearchClick(View view) {
        searchInput.setText("");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 is handled: the returned position (0 if missing) is removed, and the
        // exchange screen is flagged to reload.
        if (resultCode == 1) {
            removeGoodsAt(data.getIntExtra("position", 0));
            IntegralExchangeActivity.needRefresh = true;
        }
    }

    /**
     * 移除列表商品，更新视图
     *
     * @param position to remove
     */
    public void removeGoodsAt(int position) {
        // The position is an index of the list on show: search results or the grid.
        (listView.getVisibility() == View.VISIBLE ? searchResults : goodsList).remove(position);
        // Both adapters are refreshed, since the removal may have hit either list.
        gridAdapter.notifyDataSetChanged();
        goodsAdapter.notifyDataSetChanged();
    }
}
