/*
 * Shows the details and orders of one promotion in one of two modes chosen by the "type" extra.
 * "starting", the default, reads ids from the intent, builds the summary header and loads detail
 * through loadOrders; any other type reads a PromotionFinishBean, fills the finished header from
 * it and loads orders through loadOrderPage. Each request goes to a callback holding this
 * activity, the page argument and the loading flag. Reaching the end of the list requests the
 * pageNo page through the method of the current mode, unless a pull-to-refresh is running.
 */
package com.velbelix.clerk.activity.promotion;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.PromotionOrderAdapter;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.PromotionBean;
import com.velbelix.clerk.bean.normal.PromotionFinishBean;
import com.velbelix.clerk.bean.normal.PromotionOrder;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.NormalListView;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_promotion_detail)
public class PromotionDetailActivity extends BusinessBaseActivity {
    View headView, footView;
    private TextView allMoneyText;
    private TextView allPeopleText;
    private TextView spendPeopleText;
    private TextView spendMoneyText;
    /**
     * pageNo is the page argument used when the list scrolls to its end; type selects the mode in
     * onCreate and in onLoadMore.
     */
    String pageNo, type;
    ScrollStateListener scrollListener;
    PromotionOrderAdapter orderAdapter;
    @ViewInject(R.id.lv_order_detail)
    NormalListView orderList;
    @ViewInject(R.id.srl_refresh)
    SwipeRefreshLayout refreshLayout;
    /**
     * Number of orders asked for per page, sent to fetchOrders as text.
     */
    private static final int PAGE_SIZE = 8;
    ArrayList<PromotionOrder> orders = new ArrayList<>();
    private TextView finishNameText;
    private TextView finishStartText;
    private TextView finishEndText;
    private TextView finishPeopleText;
    private TextView fundingText;
    private TextView finishReasonText;
    private TextView finishRulesText;
    TextView footText;
    TextView headMessageText;
    private ImageView imageView;
    private String activityId, shopId;
    View headView2;
    private PromotionFinishBean finishBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        type = getIntent().getStringExtra("type");
        // A missing type counts as "starting", so only an explicit other value selects the
        // finished mode.
        if (type == null) {
            type = "starting";
        }
        if ("starting".equals(type)) {
            getTitleBar().setTitle("活动进展详情");
            headView2 = View.inflate(this, R.layout.promotion_detail_head, null);
            // Header texts are looked up on the inflated headView2 because they live in that
            // header layout, not in the activity's content view.
            allMoneyText = (TextView) headView2.findViewById(R.id.tv_promotion_allmoney);
            allPeopleText = (TextView) headView2.findViewById(R.id.tv_promotion_allpeople);
            spendMoneyText = (TextView) headView2.findViewById(R.id.tv_promotion_spendmoney);
            spendPeopleText = (TextView) headView2.findViewById(R.id.tv_promotion_spendpeople);
            headMessageText = (TextView) headView2.findViewById(R.id.tv_order_details_message);
            activityId = getIntentString("id");
            shopId = getIntentString("shopid");
            loadOrders(true, "");
        } else {
            finishBean = getIntent().getParcelableExtra("promotion");
            // Without the parcelable the screen gets no title, ids or header, and no request
            // starts.
            if (finishBean != null) {
                getTitleBar().setTitle("已结束活动详情");
                activityId = finishBean.getActivityId();
                shopId = finishBean.getId();
                headView2 = View.inflate(PromotionDetailActivity.this, R.layout.promotion_finish_head, null);
                finishNameText = (TextView) headView2.findViewById(R.id.tv_promotion_name);
                finishStartText = (TextView) headView2.findViewById(R.id.tv_promotion_startdate);
                finishEndText = (TextView) headView2.findViewById(R.id.tv_promotion_enddate);
                fundingText = (TextView) headView2.findViewById(R.id.tv_promotion_funding);
                finishPeopleText = (TextView) headView2.findViewById(R.id.tv_promotion_people);
                finishReasonText = (TextView) headView2.findViewById(R.id.tv_promotion_finish_reason);
                finishRulesText = (TextView) headView2.findViewById(R.id.tv_promotion_rules);
                headMessageText = (TextView) headView2.findViewById(R.id.tv_order_details_message);
                // The finished header is filled from the passed bean before any request, so it
                // shows at once while orders load.
                showFinished(finishBean);
                loadOrderPage("", true);
            }

        }
        // These views are inflated in either mode, including when the finished bean was missing.
        footView = getLayoutInflater().inflate(R.layout.footview, null);
        footText = (TextView) footView.findViewById(R.id.footer_text);
        headView = getLayoutInflater().inflate(R.layout.promotion_foot_view, null);
        refreshLayout.setColorSchemeResources(R.color.font_color_1);
        scrollListener = new ScrollStateListener();
        orderAdapter = new PromotionOrderAdapter(this);
        orderAdapter.setOrders(orders);
        // Refresh and load-more are wired after the first request has already been sent.
        refreshLayout.setOnRefreshListener(new PromotionDetailRefreshListener(this));
        orderList.setScrollStateEvent(scrollListener);
    }

    /**
     * Requests promotion detail for shopId; the callback is given the page argument and the
     * loading flag along with this activity.
     */
    void loadOrders(boolean showLoading, String pageNo) {
        ApiClient.fetchPromotionDetail(shopId, new PromotionDetailLoadCallback(this, pageNo, showLoading), showLoading);
    }

    /**
     * Fills the running-mode header from a loaded promotion, adding 元 and 人 units; its texts exist
     * only after the "starting" branch of onCreate has inflated headView2.
     */
    void showSummary(PromotionBean bean) {
        allMoneyText.setText(bean.getSumAmount() + "元");
        allPeopleText.setText(bean.getSumConsumers() + "人");
        spendMoneyText.setText(bean.getAmount() + "元");
        spendPeopleText.setText(bean.getConsumers() + "人");
    }
    /**
     * Fills the finished header straight from the bean; rules are numbered the same way as in
     * PromotionActivity, e.g. "a;b" becomes "1、a" and "2、b" on separate lines.
     */
    private void showFinished(PromotionFinishBean finishBean) {
        finishNameText.setText(finishBean.getActivityName());
        finishStartText.setText(finishBean.getStartTime());
        finishEndText.setText(finishBean.getOverTime());
        fundingText.setText(finishBean.getConsumptionAmount() + "元");
        finishPeopleText.setText(finishBean.getConsumers() + "人");
        // Shows the over type as given, without turning codes into text.
        finishReasonText.setText(finishBean.getOverType());
        if (finishBean.getRules() != null) {
            String[] str1 = finishBean.getRules().split(";");
            StringBuilder ruleBuilder = new StringBuilder();
            for (int i = 0; i < str1.length; i++) {
                ruleBuilder.append((i + 1) + "、" + str1[i]).append("\n");
            }if (ruleBuilder.length() > 0)
            ruleBuilder.deleteCharAt(ruleBuilder.length() - 1);
            finishRulesText.setText(ruleBuilder.toString());
        }
    }

    /**
     * Requests one page of PAGE_SIZE orders for shopId; the size is sent as text, e.g. "8".
     */
    void loadOrderPage(String pageNo, boolean showLoading) {
        ApiClient.fetchOrders(shopId, PAGE_SIZE + "", pageNo, new PromotionOrderListCallback(this, showLoading, pageNo), showLoading);
    }

    /**
     * Load-more hook for the order list: scrolling up or down is ignored, and reaching the end
     * loads another page with the request that matches the current mode.
     */
    public class ScrollStateListener implements NormalListView.LoadMoreListener {
        @Override
        public void onScrollUp() {
        }

        @Override
        public void onScrollDown() {
        }

        @Override
        public void onLoadMore() {
            // Skipped while the swipe spinner is active, so a refresh and a page load are not sent
            // together.
            if (!refreshLayout.isRefreshing()) {
                if ("starting".equals(type)) {
                    loadOrders(true, pageNo);
                } else {
                    loadOrderPage(pageNo, true);
                }
            }
        }
    }

}
