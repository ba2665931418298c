/*
 * Shows the outcome of a submitted order taken from intent extras: the order code and paid amount
 * from "order_result", and the payment method from "is_vip_pay". For a member-card payment that
 * has a card id, it also requests the member's consumption totals through VipConsumCallback. The
 * print button sends the order id to printOrder, handled by PayResultCallback. The title-bar back
 * button and the home button both use PayRetryClickListener.
 */
package com.velbelix.clerk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.OrderSubmitResultBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.util.StringUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 支付结果：本单结果，会员支付时再查会员的累计消费
 */
@ContentView(R.layout.activity_pay_result)
public class PayResultActivity extends BusinessBaseActivity {

    @ViewInject(R.id.tv_pay_order_code)
    TextView orderCodeText;

    @ViewInject(R.id.tv_pay_amount)
    TextView paidAmountText;

    @ViewInject(R.id.tv_pay_way)
    TextView payWayText;

    /** 历史累计消费，查到后才显示 */
    @ViewInject(R.id.tv_total_amount)
    TextView totalAmountText;

    /** 今日累计消费 */
    @ViewInject(R.id.tv_today_amount)
    TextView todayAmountText;

    /** 累计积分 */
    @ViewInject(R.id.tv_total_point)
    TextView totalPointText;

    @ViewInject(R.id.btn_pay_result_home)
    View homeButton;

    /** 本单提交结果 */
    OrderSubmitResultBean orderResult;

    /**
     * From "is_vip_pay"; it is false when the extra is absent, and the screen then shows cash.
     */
    boolean isVipPay;

    /** 会员卡标识：会员id、会员卡条码或充值支付码，服务器都能认出 */
    String cardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("支付结果");
        // The title-bar back button and the home button get separate listener instances that act
        // the same way.
        getTitleBar().setLeftClickListener(new PayRetryClickListener(this));
        homeButton.setOnClickListener(new PayRetryClickListener(this));

        orderResult = (OrderSubmitResultBean) getIntent().getSerializableExtra("order_result");
        isVipPay = getIntent().getBooleanExtra("is_vip_pay", false);
        cardId = getIntent().getStringExtra("cardId");

        // Without "order_result" the order code and amount are left unset, while the payment
        // method is still filled in below.
        if (orderResult != null) {
            orderCodeText.setText(String.format("订单号：%s", orderResult.getOrderCode()));
            paidAmountText.setText(String.format("实收金额：¥%s", orderResult.getPaidAmount()));
        }
        payWayText.setText(isVipPay ? "支付方式：会员卡" : "支付方式：现金");

        // Totals are requested only when both conditions hold, so a cash payment or an empty card
        // id skips the request.
        if (isVipPay && StringUtils.isNotEmpty(cardId)) {
            ApiClient.getVipConsum(cardId, new VipConsumCallback(this));
        }
    }

    @Event(R.id.btn_print_receipt)
    private void onPrintClick(View view) {
        // Printing needs the order id, so without a result nothing is sent.
        if (orderResult == null) {
            showToast("没有可打印的订单");
            return;
        }
        ApiClient.printOrder(orderResult.getOrderId(), new PayResultCallback(this));
    }
}
