/*
 * Shows the VIP order list with pull-to-refresh and load-more. The root view is built once and
 * cached, so a later onCreateView reuses the same views, list and adapter without a new request.
 * Only the first build calls setupListeners and loadOrders. Requests go through ApiClient with a
 * VipAllPayCallback that fills the adapter. The load-more and refresh listeners receive this
 * fragment to load again.
 */
package com.velbelix.clerk.fragment;

import android.graphics.Color;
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

public class VipOrderListFragment extends BaseFragment {
    private View rootView;
    SwipeRefreshLayout refreshLayout;
    NormalListView listView;
    /**
     * Passed to the callback as it stands; while it is null, an empty page may show the empty
     * view.
     */
    String filterKeyword;
    AllPayListAdapter adapter;
    View footerView;
    /**
     * Read from the "searchall" argument; it stays null when there are no arguments.
     */
    String searchAll;
    //footer中的TextView
    TextView footerText;
    //没有数据
    ImageView emptyView;
    /**
     * Status type sent with the request made from onCreateView.
     */
    String statusType = "13";
    //vip列表
    List<AllPayBean> items = new ArrayList<AllPayBean>();
    //第一次加载
    boolean firstLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A later onCreateView skips inflation, listener setup and the first request.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.framlayout_orderlist_vip, null);
            refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_refresh_vip);
            listView = (NormalListView) rootView.findViewById(R.id.lv_orderlist_vip);
            footerView = View.inflate(getContext(), R.layout.footview, null);
            footerText = (TextView) footerView.findViewById(R.id.footer_text);
            emptyView = (ImageView) rootView.findViewById(R.id.imag_null);
            Bundle bundle = getArguments();
            if (bundle != null) {
                searchAll = bundle.getString("searchall");
                Log.e("这里传递到AllFragment的数据", searchAll + " -------哈哈哈哈！！哥哥我来了-总算到了");
            }
            setupListeners();
            // firstLoad is passed as the refresh flag, so the callback keeps existing items
            // instead of clearing them.
            loadOrders(statusType, searchAll, filterKeyword, firstLoad);
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // Adding a view that already has a parent throws an IllegalStateException, so the cached
        // view is detached before it is returned.
        if (parent != null) {
            Log.e("aaa", "那这里肯定是要走过来的咯！！！----------");
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * 加载所有订单
     *
     * @param statusType
     * @param searchAll
     * @param filterKeyword
     * @param refresh
     */
    void loadOrders(final String statusType, String searchAll, final String filterKeyword, final boolean refresh) {
        // The refresh flag goes both to ApiClient and to the callback, where false clears items.
        ApiClient.requestOrders(statusType, searchAll, filterKeyword, new VipAllPayCallback(this, refresh, filterKeyword), refresh);
    }

    /**
     * 设置列表项监听器
     */
    public void setupListeners() {
        //先添加再移除footer，之后还能再添加
        listView.addFooterView(footerView, null, false);

        // Built over items, the list the callback clears when refresh is false.
        adapter = new AllPayListAdapter(getContext(), items);
        listView.setAdapter(adapter);
        listView.removeFooterView(footerView);
        listView.setScrollStateEvent(new OrderLoadMoreListener(this));

        refreshLayout.setColorSchemeColors(Color.RED);
        //执行刷新的回调
        refreshLayout.setOnRefreshListener(new OrderRefreshListener(this));
    }
}
