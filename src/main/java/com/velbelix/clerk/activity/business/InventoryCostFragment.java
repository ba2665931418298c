/*
 * Shows the inventory cost tab as a paged list with pull to refresh. onViewCreated sets the title
 * bar, a footer, an adapter built on goodsList, a scroll listener for more pages and a swipe
 * refresh listener, then requests page 1 with 10 rows. Each request creates an
 * InventoryCostCallback carrying the load-more flag, page index and page size. The unstocked goods
 * link opens another screen through Navigator, and reload restarts from the first page.
 */
package com.velbelix.clerk.activity.business;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.InventoryCostAdapter;
import com.velbelix.clerk.base.BaseHandlerFragment;
import com.velbelix.clerk.bean.normal.InventoryCoatBean;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.NormalListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class InventoryCostFragment extends BaseHandlerFragment {

    @ViewInject(R.id.ll_no_data)
    LinearLayout llNoData;
    @ViewInject(R.id.ll_has_data)
    LinearLayout llHasData;
    @ViewInject(R.id.tv_not_contain_goods)
    TextView tvNotContainGoods;
    @ViewInject(R.id.tv_show_unstorage_goods)
    TextView tvShowUnstorageGoods;
    @ViewInject(R.id.tv_inventory_cost)
    TextView tvInventoryCost;
    @ViewInject(R.id.lv_cost_list)
    NormalListView lvCostList;
    @ViewInject(R.id.sel_refresh)
    SwipeRefreshLayout refreshLayout;
    InventoryCostAdapter adapter;
    List<InventoryCoatBean.GoodsBean> goodsList = new ArrayList<>();
    TextView footText;
    View footView;
    /**
     * Paging cursor. Pages are 1-based, starting at page 1 with 10 rows.
     */
    int pageIndex, pageSize;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.framlayout_inventory_cost, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initHandler();
        getHandler().setLeftClickListener(new InventoryBackListener(this));
        getHandler().setTitle("存货成本");
        // Inflated without a parent and not attached to the list in this class.
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.footview, null);
        footText = (TextView) footView.findViewById(R.id.footer_text);
        adapter = new InventoryCostAdapter(getActivity());
        adapter.setGoodsList(goodsList);
        lvCostList.setAdapter(adapter);
        lvCostList.setScrollStateEvent(new InventoryLoadMoreListener(this));
        refreshLayout.setColorSchemeResources(R.color.font_color_1);
        refreshLayout.setOnRefreshListener(new InventoryRefreshListener(this));
        pageIndex = 1;
        pageSize = 10;
        loadCostList(pageIndex, pageSize, false);
    }

    void loadCostList(int pageIndex, int pageSize, boolean isLoadMore) {
        // The callback also receives the page index. Page 3 of size 10 is sent as "3" and "10".
        ApiClient.getInventoryCost("" + pageIndex, "" + pageSize, new InventoryCostCallback(this, isLoadMore, pageIndex, pageSize),
                isLoadMore);
    }

    @Event(R.id.tv_show_unstorage_goods)
    private void onShowUnstorageClick(View v) {
        Navigator.getInstance().openUnStockGoods();
    }

    @Override
    public void reload() {
        super.reload();
        // reload passes the literals 1 and 10 instead of the fields, so pageIndex and pageSize
        // keep their earlier values after a reload.
        loadCostList(1, 10, false);
    }
}
