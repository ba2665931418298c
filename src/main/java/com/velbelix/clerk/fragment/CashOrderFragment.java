/*
 * Shows the orders with status "102" in a pull-to-refresh list that pages by settle date. The view
 * is inflated and the first request is sent once per fragment instance. CashOrderLoadMoreListener,
 * CashOrderRefreshListener and CashOrderCallback all work on its package-private fields: the
 * cursor, the search keyword, the orders list and the views.
 */
package com.velbelix.clerk.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.AllPayListAdapter;
import com.velbelix.clerk.base.BaseFragment;
import com.velbelix.clerk.bean.normal.AllPayBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.NormalListView;

import java.util.ArrayList;
import java.util.List;

public class CashOrderFragment extends BaseFragment {

    NormalListView listView;
    SwipeRefreshLayout refreshLayout;
    View footerView;
    TextView footerText;
    AllPayListAdapter adapter;
    ImageView emptyView;
    private View rootView;
    /**
     * Status filter sent with every request; the refresh listener sets it to "102" again.
     */
    String orderStatus = "102";
    String searchKeyword;
    /**
     * Paging cursor: null for the first page and after a refresh, otherwise the settle date of the
     * last order loaded.
     */
    String lastSettleDate;
    List<AllPayBean> orders = new ArrayList<>();
    /**
     * A refresh sets this to false; load-more requests pass true regardless of it.
     */
    boolean appendMode = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Caching the inflated view keeps the list and its data when the view is created again,
        // and runs the first request only once.
        if (rootView==null){
            rootView = inflater.inflate(R.layout.framlayout_orderlist_cash, null);
            listView = (NormalListView) rootView.findViewById(R.id.lv_orderlist_cash);
            refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.all_refresh);
            footerView = View.inflate(getContext(), R.layout.footview, null);
            footerText = (TextView) footerView.findViewById(R.id.footer_text);
            emptyView = (ImageView) rootView.findViewById(R.id.imag_null);
            // The optional "searchall" argument becomes the keyword for every request this
            // fragment makes.
            Bundle serachKey =getArguments();
            if (serachKey!=null) {
                searchKeyword=serachKey.getString("searchall");
                Log.e("这里传递到AllFragment的数据",searchKeyword+" -------哈哈哈哈！！哥哥我来了-总算到了");
            }
            setupListView();
            loadOrders(orderStatus,searchKeyword,appendMode);

        }
        // The cached view may still be attached to a previous container, and a view can have only
        // one parent, so it is detached first.
        ViewGroup parent=(ViewGroup)rootView.getParent();
        if (parent!=null){
            Log.e("aaa","那这里肯定是要走过来的咯！！！----------");
            parent.removeView(rootView);

        }
        return rootView;
    }

    /**
     * The callback is created per request with appendMode, so each response knows whether to
     * replace or extend the orders.
     */
    void loadOrders(String orderStatus,String searchAll,boolean appendMode){
        ApiClient.requestOrders(orderStatus,searchAll,lastSettleDate,new CashOrderCallback(this,appendMode), appendMode);
    }

    public void setupListView() {
        // Adding the footer before setAdapter and removing it right after leaves the list without
        // a footer until the callback adds it back on an empty page.
        listView.addFooterView(footerView, null, false);
        adapter = new AllPayListAdapter(getContext(), orders);
        listView.setAdapter(adapter);
        listView.removeFooterView(footerView);
        listView.setScrollStateEvent(new CashOrderLoadMoreListener(this));
        // The spinner colour comes from a colour resource, unlike the all-orders fragment, which
        // uses a fixed red.
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.font_color_1));
        refreshLayout.setOnRefreshListener(new CashOrderRefreshListener(this));
    }
}
