/*
 * Lists finished promotions page by page. onCreate sets up the list, adapter and footer, requests
 * the first page with an empty page argument, and wires load-more, pull-to-refresh and item clicks
 * to helpers holding this activity. Every page request goes through loadFinishedPage to a
 * PromotionFinishListCallback that is told the page argument and the loading flag.
 */
package com.velbelix.clerk.activity.promotion;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.PromotionFinishAdapter;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.PromotionFinishBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.NormalListView;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_promotion_finish)
public class PromotionFinishActivity extends BusinessBaseActivity {

    /**
     * Entries asked for per page, sent to the request as text.
     */
    private static final int PAGE_SIZE = 8;
    View footView;
    TextView footText;
    FinishScrollListener scrollListener;
    @ViewInject(R.id.lv_promotion_finish)
    NormalListView finishList;
    @ViewInject(R.id.srl_refresh)
    SwipeRefreshLayout refreshLayout;
    PromotionFinishAdapter adapter;
    @ViewInject(R.id.ll_promotion_empty)
    LinearLayout emptyLayout;
    ArrayList<PromotionFinishBean> finishBeans = new ArrayList<>();
    String activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("已结束活动");
        refreshLayout.setColorSchemeResources(R.color.font_color_1);
        footView = getLayoutInflater().inflate(R.layout.footview, null);
        footText = (TextView) footView.findViewById(R.id.footer_text);
        scrollListener = new FinishScrollListener();
        adapter = new PromotionFinishAdapter(this);
        adapter.setPromotions(finishBeans);
        // Adding the footer before setAdapter and removing it right after makes ListView wrap the
        // adapter for footers, so on older Android releases the footer can be added again later
        // without error.
        finishList.addFooterView(footView, null, false);
        finishList.setAdapter(adapter);
        finishList.removeFooterView(footView);
        loadFinishedPage(PAGE_SIZE, "", true);
        finishList.setScrollStateEvent(scrollListener);
        refreshLayout.setOnRefreshListener(new PromotionFinishRefreshListener(this));
        finishList.setOnItemClickListener(new PromotionFinishItemClickListener(this));
    }

    /**
     * Converts the page size to text for the request, e.g. 8 becomes "8", and hands the page
     * argument to both the request and its callback.
     */
    void loadFinishedPage(int pageSize, String pageno, boolean showLoading) {
        ApiClient.fetchFinishedPromotions(pageSize + "", pageno, new PromotionFinishListCallback(this, showLoading, pageno), showLoading);
    }

    public class FinishScrollListener implements NormalListView.LoadMoreListener {
        @Override
        public void onScrollUp() {
        }

        @Override
        public void onScrollDown() {
        }

        @Override
        public void onLoadMore() {
            // Skipped during a pull-to-refresh; otherwise requests PAGE_SIZE more entries with
            // activityId as the page argument.
            if (!refreshLayout.isRefreshing()) {
                loadFinishedPage(PAGE_SIZE, activityId, true);
            }
        }
    }

}
