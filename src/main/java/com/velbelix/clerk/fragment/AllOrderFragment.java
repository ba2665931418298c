/*
 * Shows all orders in a pull-to-refresh list that pages by settle date. The view is built and the
 * first request is sent once per fragment instance. Helper classes in this package work directly
 * on its package-private fields: the load-more listener moves lastSettleDate to the last row's
 * date and asks for an appended page, the refresh listener resets the cursor and asks for a
 * replacing page, and AllOrderCallback fills the list or shows the empty view.
 */
package com.velbelix.clerk.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.AllPayListAdapter;
import com.velbelix.clerk.base.BaseFragment;
import com.velbelix.clerk.bean.normal.AllPayBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.NormalListView;

import java.util.ArrayList;
import java.util.List;

public class AllOrderFragment extends BaseFragment {

    NormalListView listView;
    SwipeRefreshLayout refreshLayout;
    View footerView;
    TextView footerText;
    View emptyView;
    AllPayListAdapter adapter;
    private View rootView;
    /**
     * Null status filter, set back to null on each refresh.
     */
    String orderStatus = null;
    String searchKeyword;
    /**
     * Paging cursor sent with every request: null for the first page and after a refresh,
     * otherwise the settle date of the last order loaded.
     */
    String lastSettleDate;
    /**
     * The adapter is built on this same list.
     */
    List<AllPayBean> orders = new ArrayList<>();
    /**
     * True for the first load; a refresh sets it to false, and later load-more requests pass true
     * on their own.
     */
    boolean appendMode = true;
    private boolean firstLoad = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so when the view is created again the same list is reused
        // and no second initial request is sent.
        if (rootView==null){
            rootView = inflater.inflate(R.layout.framlayout_orderlist_all, null);
            listView = (NormalListView) rootView.findViewById(R.id.lv_orderlist_all);
            refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.all_refresh);
            footerView = View.inflate(getContext(), R.layout.footview, null);
            footerText = (TextView) footerView.findViewById(R.id.footer_text);
            emptyView = rootView.findViewById(R.id.imag_null);
            // The search keyword comes from the "searchall" argument, if there is one, and is
            // reused for every later request.
            Bundle serachKey =getArguments();
            if (serachKey!=null) {
                searchKeyword=serachKey.getString("searchall");
            }
            setupListView();
            loadOrders(orderStatus,searchKeyword,appendMode);

        }
        // A view can have only one parent, so the cached view is removed from its old container
        // before it is returned again.
        ViewGroup parent=(ViewGroup)rootView.getParent();
        if (parent!=null){

            parent.removeView(rootView);

        }

        return rootView;

    }

    /**
     * Uses the current lastSettleDate as the cursor. The new callback carries appendMode, so the
     * response knows whether to clear the orders first.
     */
    void loadOrders(String orderStatus,String searchAll,boolean appendMode){
        ApiClient.requestOrders(orderStatus,searchAll,lastSettleDate,new AllOrderCallback(this,appendMode), appendMode);
    }


    public void setupListView() {
        // The footer is added before setAdapter and removed right after, so the list starts
        // without it; the callback adds it back when a page comes back empty.
        listView.addFooterView(footerView, null, false);
        adapter = new AllPayListAdapter(getContext(), orders);
        listView.setAdapter(adapter);
        listView.removeFooterView(footerView);
        listView.setScrollStateEvent(new AllOrderLoadMoreListener(this));
        refreshLayout.setColorSchemeColors(Color.RED);
        refreshLayout.setOnRefreshListener(new AllOrderRefreshListener(this));
    }
}
