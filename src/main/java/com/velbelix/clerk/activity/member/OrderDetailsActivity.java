/*
 * Shows one order. The member header comes from the "member" extra, and the date and time are
 * split from "orderdate". It then requests the order detail by "orderId" and the member's bar
 * code. OrderDetailCallback holds this activity. The goods adapter is built before the request so
 * it exists when showOrderDetail fills amounts, operator and goods.
 */
package com.velbelix.clerk.activity.member;

import android.os.Bundle;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.OrderGoodsAdapter;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.MemberInfoBean;
import com.velbelix.clerk.bean.normal.OrderDetailBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.CommonListView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 订单详细
 */
@ContentView(R.layout.activity_order_details)
public class OrderDetailsActivity extends BusinessBaseActivity {
    //会员姓名
    @ViewInject(R.id.tv_member_name)
    private TextView nameText;
    //手机号码
    @ViewInject(R.id.tv_member_phone)
    private TextView phoneText;
    //会员卡号
    @ViewInject(R.id.tv_member_cardnumber)
    private TextView cardNumberText;
    //订单日期
    @ViewInject(R.id.tv_order_date)
    private TextView dateText;
    //订单时间
    @ViewInject(R.id.tv_order_time)
    private TextView timeText;
    //操作人员
    @ViewInject(R.id.tv_order_operation)
    private TextView operationText;
    //会员卡抵用券
    @ViewInject(R.id.tv_order_coupon)
    private TextView couponText;
    //会员卡余额
    @ViewInject(R.id.tv_member_balance)
    private TextView balanceText;
    //消费金额
    @ViewInject(R.id.tv_order_money)
    private TextView moneyText;
    //商品列表
    @ViewInject(R.id.lv_ordergoods)
    private CommonListView goodsListView;
    //会员信息
    private MemberInfoBean memberInfo;
    //订单编号
    private String orderId;
    //商品列表适配器
    private OrderGoodsAdapter orderGoodsAdapter;
    //订单时间
    private String orderDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("订单明细");
        // Must be non-null, because its bar code is part of the detail request.
        memberInfo = getIntent().getParcelableExtra("member");
        orderId = getIntentString("orderId");
        // The extra key is lowercase "orderdate".
        orderDate = getIntentString("orderdate");
        showMemberInfo(memberInfo);
        // orderDate must be non-null, since it is split.
        showOrderDateTime(orderDate);
        //商品列表适配器
        orderGoodsAdapter = new OrderGoodsAdapter(this);
        //订单详细
        ApiClient.getOrderDetail(orderId,memberInfo.getBarCode(),new OrderDetailCallback(this));
    }

    /**
     * 显示会员信息
     * @param data 会员信息
     */
    private void showMemberInfo(MemberInfoBean data){
        if(data!=null){
            nameText.setText(data.getName());
            phoneText.setText(data.getPhone());
            cardNumberText.setText("NO."+data.getBarCode());
        }
    }

    /**
     * 显示订单明细
     * @param data 订单明细
     */
    void showOrderDetail(OrderDetailBean data){
        // Paid amount is shown as given. Coupon and balance fall back to "0" when null.
        moneyText.setText(data.getPaidAmount());
        if(data.getCardCashCoupon()!=null){
            couponText.setText(data.getCardCashCoupon());
        }else{
            couponText.setText("0");
        }
        if(data.getBalance() !=null){
            balanceText.setText(data.getBalance());
        }else{
            balanceText.setText("0");
        }
        operationText.setText(data.getUserName());
        // The list is set and the adapter re-attached each time details are shown.
        orderGoodsAdapter.setGoodsList(data.getOrderGoodsList());
        goodsListView.setAdapter(orderGoodsAdapter);
    }
    /**
     * 显示订单日期以及时间
     * @param data 订单日期
     */
    private void showOrderDateTime(String data){
        // Split on single spaces. "X Y" gives date "X" and time "Y", and any later parts are
        // dropped. Without a space the whole value goes to the date label and the time label keeps
        // its text.
        String[] dateTimes = data.split(" ");
        if(dateTimes.length>1){
            dateText.setText(dateTimes[0]);
            timeText.setText(dateTimes[1]);
        }else{
            dateText.setText(data);
        }
    }
}
