/*
 * Shows tracking for one order. onCreate reads "orderId" and "mOrderCode" from the Intent and
 * sends orderId to ApiClient.getOrderTrack. OrderTrackCallback then hands a non-null list to
 * bindTrackInfo, which fills the views injected by @ViewInject.
 */
package com.velbelix.clerk.activity.orderlist;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.OrderTrackBean;
import com.velbelix.clerk.http.ApiClient;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_order_track)
public class OrderTrackActivity extends BusinessBaseActivity{

    private String orderId;
    private String orderCode;
    @ViewInject(R.id.tv_orderCode)
    private TextView orderCodeView;
    @ViewInject(R.id.tv_status)
    private TextView statusView;
    @ViewInject(R.id.tv_expCode)
    private TextView expCodeView;
    @ViewInject(R.id.tv_expNum)
    private TextView expNumView;

    @ViewInject(R.id.tv_logDate)
    private TextView logDateTopView;
    @ViewInject(R.id.logDate)
    private TextView logDateView;
    @ViewInject(R.id.tv_Date)
    private TextView dateTopView;
    @ViewInject(R.id.Date)
    private TextView dateView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initTitleBar();
        //初始化顶部栏
        getTitleBar().setTitle("订单追踪");

        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        // The code is only displayed; the request uses orderId alone, and either value is null if
        // the caller left that extra out.
        orderCode = intent.getStringExtra("mOrderCode");

        requestTrackInfo();

    }

    private void requestTrackInfo() {
        // OrderTrackCallback keeps this activity and calls bindTrackInfo only with a non-null
        // list.
        ApiClient.getOrderTrack(orderId,new OrderTrackCallback(this));
    }

    /**
     * Only the first entry is shown; an empty list shows the order code alone. The same log date
     * fills all four date views.
     */
    void bindTrackInfo(List<OrderTrackBean> result){
        //显示订单编号
        orderCodeView.setText("订单标号：" + orderCode);
        // The order code line is set before this check, so it appears even when there are no
        // tracking entries.
        if (result.isEmpty()) return;
        //获取物流动态状态
        statusView.setText(result.get(0).getStatus());
        logDateTopView.setText(result.get(0).getLogDate());
        logDateView.setText(result.get(0).getLogDate());

        dateTopView.setText(result.get(0).getLogDate());
        dateView.setText(result.get(0).getLogDate());
    }

}
