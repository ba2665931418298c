/*
 * Shows one order's details. readOrderId takes "orderId" from the Intent and asks ApiClient for
 * the order, with OrderParticularsCallback as callback; onCreate then looks up every view and
 * hides two sections. When the callback gets a bean it calls bindOrder, which chooses the bonus
 * section from the payment method, copies the bean into fields, fills the goods list and text
 * views, and finally reveals the scroll view. Tapping the order code opens OrderTrackActivity
 * through OrderTrackClickListener, which reads orderCode and orderId from here.
 */
package com.velbelix.clerk.activity.orderlist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.OrderParticularsAdapter;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.OrderParticularsBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.NormalListView;

import java.util.ArrayList;
import java.util.List;

public class OrderParticularsActivity extends BusinessBaseActivity {

    /**
     * Replaced by the bean's list in bindOrder; the goods adapter is built from this field.
     */
    private List<OrderParticularsBean.OrderGoodsListEntity> orderGoodsList = new ArrayList<>();
    /**
     * Package-private for OrderTrackClickListener; null until bindOrder has run, so a tap before
     * the response sends no order code.
     */
    String orderCode;
    private String orderDesc;
    private String orderCodeText;
    private String orderStatusDesc;
    private String clerkDiscountAmount;
    private String address;
    private String userName;
    private String phone;
    private String comments;
    private String payMethodDesc;
    private String paidAmount;
    private String cardCashCoupon;
    private String amount;
    private String clerkRandomDiscountAmount;
    private String person;
    /**
     * Built in bindOrder as name, a space, then phone, with null parts skipped.
     */
    private String userInfoText ="";
    //会员首单
    private TextView memberFirstView;
    private ViewGroup memberFirstGroup;
    private OrderParticularsAdapter goodsAdapter;


    private TextView orderCodeLabel;
    private TextView memberNameLabel;
    private TextView userNameView;
    private TextView userPhoneView;
    private TextView userAddressView;
    private NormalListView goodsListView;
    private TextView payMethodView;
    private Button messageButton;
    private TextView priceView;
    private TextView cashCouponView;
    private TextView clerkDiscountView;
    private TextView paidAmountView;
    private TextView orderCodeView;
    private ScrollView scrollView;
    private TextView personView;
    private TextView phoneView;
    private LinearLayout phoneLayout;
    private LinearLayout hiddenLayout;
    private RelativeLayout getSetLayout;
    private LinearLayout getLayout;
    private LinearLayout setLayout;
    private TextView getIntegralView;
    private TextView setIntegralView;
    private RelativeLayout messageLayout;

    /**
     * Holds this activity from field initialisation on; attached to orderCodeView at the end of
     * onCreate.
     */
    private View.OnClickListener trackClickListener = new OrderTrackClickListener(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts the request before super.onCreate and before any view is looked up; bindOrder
        // writes to those views, so it must only run once onCreate has finished the lookups below.
        readOrderId();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_particulars);
        initTitleBar();
        getTitleBar().setTitle(getString(R.string.orderparticular));

        orderCodeLabel = (TextView) findViewById(R.id.tv_order_status);
        orderCodeView = (TextView) findViewById(R.id.tv_order_code);
        memberNameLabel = (TextView) findViewById(R.id.tv_order_stasec);
        userNameView = (TextView) findViewById(R.id.tv_user_name);
        userPhoneView = (TextView) findViewById(R.id.tv_user_phone);
        userAddressView = (TextView) findViewById(R.id.tv_user_addre);
        goodsListView = (NormalListView) findViewById(R.id.lv_order_list);
        payMethodView = (TextView) findViewById(R.id.tv_order_paymethod);
        messageButton = (Button) findViewById(R.id.btn_tv_message);
        priceView = (TextView) findViewById(R.id.tv_order_price);
        cashCouponView = (TextView) findViewById(R.id.tv_cash_coupon);
        memberFirstGroup = (ViewGroup) findViewById(R.id.group_member_first);
        memberFirstView = (TextView) findViewById(R.id.tv_member_first);
        clerkDiscountView = (TextView) findViewById(R.id.tv_clerkDiscountAmount);
        paidAmountView = (TextView) findViewById(R.id.tv_order_pay);
        scrollView = (ScrollView) findViewById(R.id.act_solution_1_sv);
        personView = (TextView) findViewById(R.id.tv_person);
        phoneView = (TextView) findViewById(R.id.tv_phone);
        phoneLayout = (LinearLayout) findViewById(R.id.ll_phone);
        hiddenLayout = (LinearLayout) findViewById(R.id.ll_1);
        getSetLayout = (RelativeLayout) findViewById(R.id.rl_getset);
        getLayout = (LinearLayout) findViewById(R.id.ll_get);
        setLayout = (LinearLayout) findViewById(R.id.ll_set);
        getIntegralView = (TextView) findViewById(R.id.tv_get_integral);
        setIntegralView = (TextView) findViewById(R.id.tv_set_integral);
        messageLayout = (RelativeLayout) findViewById(R.id.rl_message);
        // Both sections start hidden, and nothing in this class shows them again.
        hiddenLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        // A tap on the order number opens the order's tracking.
        orderCodeView.setOnClickListener(trackClickListener);
    }

    /**
     * Called by OrderParticularsCallback with a non-null bean; every text view is set from the
     * bean's values, with placeholders where some are null.
     */
    void bindOrder(OrderParticularsBean result){


        // The payment method picks the bonus section: "102" hides the phone row and the whole
        // get/set block, "13" shows only the get section with the bonus in green, "10" shows only
        // the set section with the bonus plus "分"; any other value leaves these views as the
        // layout set them.
        if(result.getPaymentMethod().equals("102")){
            phoneLayout.setVisibility(View.GONE);
            getSetLayout.setVisibility(View.GONE);
        }else if (result.getPaymentMethod().equals("13")){
            setLayout.setVisibility(View.GONE);
            getLayout.setVisibility(View.VISIBLE);
            getIntegralView.setText(result.getBonus());
            getIntegralView.setTextColor(Color.GREEN);
        }else if (result.getPaymentMethod().equals("10")){
            getLayout.setVisibility(View.GONE);
            setLayout.setVisibility(View.VISIBLE);
            setIntegralView.setText(result.getBonus() + "分");
            setIntegralView.setTextColor(getResources().getColor(R.color.color_green));
        }
        // orderCode and orderCodeText hold the same code: the first is read by the click listener,
        // the second is shown.
        orderCode =result.getOrderCode();
        orderGoodsList = result.getOrderGoodsList();
        orderDesc = result.getOrderDesc();
        orderCodeText = result.getOrderCode();
        orderStatusDesc = result.getOrderStatusDesc();
        clerkDiscountAmount = result.getClerkDiscountAmount();
        address = result.getAddress();
        userName = result.getUserName();
        phone = result.getPhone();
        comments = result.getComments();
        payMethodDesc = result.getOrderPayMethodDes();
        // The id from the response is kept apart from orderId, which came from the Intent and is
        // what the track screen receives.
        beanOrderId=result.getOrderId();
        paidAmount = result.getPaidAmount();
        cardCashCoupon = result.getCardCashCoupon();
        amount = result.getAmount();
        clerkRandomDiscountAmount = result.getClerkRandomDiscountAmount();
        // Taken from the Intent, not the response; null if the caller sent no "person" extra.
        person = getIntent().getStringExtra("person");
        // Example: userName "Li" with a null phone gives "Li ", because the space is added
        // whatever the parts are.
        if (result.getUserName() != null)
            userInfoText += result.getUserName();
        userInfoText += " ";
        if (result.getPhone() != null)
            userInfoText += result.getPhone();
        bindGoodsList(orderGoodsList);

        // 订单编号
        orderCodeLabel.setText("订单编号：");
        orderCodeView.setText(orderCodeText);
        memberNameLabel.setText("会员姓名：");
        // Null values get placeholders: no clerk discount shows "-¥ 缺省", no user name "缺省", and no
        // coupon "¥ 0".
        if (clerkDiscountAmount == null)
            clerkDiscountView.setText("-¥ 缺省");
        else
            clerkDiscountView.setText("-¥ " + clerkDiscountAmount);
        if (userName == null)
            userNameView.setText("缺省");
        else
            userNameView.setText(userName);

        userPhoneView.setText(phone); // 手机号
        userAddressView.setText(address); // 地址
        messageButton.setText(comments); // 留言

        phoneView.setText(userInfoText);
        personView.setText(person);
        payMethodView.setText(payMethodDesc); // 支付方式
        priceView.setText("¥ " + amount);
        if (cardCashCoupon == null)
            cashCouponView.setText("¥ 0");
        else
            cashCouponView.setText("¥ " + cardCashCoupon);
        // The first-order row is shown only for a non-empty value other than the exact string "0":
        // "5" shows "-¥ 5", while "0.00" would still show. This method only ever makes the group
        // visible.
        if (StringUtils.isNotEmpty(clerkRandomDiscountAmount)
                && !"0".equals(clerkRandomDiscountAmount)) {
            memberFirstGroup.setVisibility(View.VISIBLE);
            memberFirstView.setText("-¥ " + clerkRandomDiscountAmount);
        }
        paidAmountView.setText("¥ " + paidAmount);
        // Revealed last, after every view has been filled.
        scrollView.setVisibility(View.VISIBLE);
    }

    private void bindGoodsList(List<OrderParticularsBean.OrderGoodsListEntity> list) {
        // Built from the field, which bindOrder has just set to this same list.
        goodsAdapter = new OrderParticularsAdapter(this, orderGoodsList);
        goodsListView.setAdapter(goodsAdapter);
        // Must come after setAdapter, since the height is measured from the adapter's rows.
        setListViewHeightToContent(goodsListView);
    }

    /**
     * Static holders, overwritten on every call, that hold the measured list's adapter and params
     * until its height is set.
     */
    private static ListAdapter measuredAdapter;
    private static ViewGroup.LayoutParams measuredLayoutParams;
    // 按所有列表项的测量高度设置ListView的高度
    public static void setListViewHeightToContent(ListView listView) {
        if (listView == null)
            return;

        measuredAdapter = listView.getAdapter();
        if (measuredAdapter == null)
            return;

        int totalHeight = 0;
        for (int i = 0; i < measuredAdapter.getCount(); i++) {
            // No recycled view is passed, so a fresh row is created for each position just to
            // measure it.
            View listItem = measuredAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        measuredLayoutParams = listView.getLayoutParams();
        measuredLayoutParams.height = totalHeight
                + (listView.getDividerHeight() * (measuredAdapter
                .getCount() - 1));
        listView.setLayoutParams(measuredLayoutParams);
        // Cleared after use so the static fields no longer refer to this list's adapter or params.
        measuredAdapter = null;
        measuredLayoutParams = null;
    }
    String orderId;
    private String beanOrderId;
    /**
     * Reads the "orderId" extra and starts the detail request with it at once; a missing extra
     * passes null on to ApiClient.
     */
    private void readOrderId() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        requestOrderDetail();
    }

    private void requestOrderDetail() {
        // The callback holds this activity and either calls bindOrder or shows a toast or dialog.
        ApiClient.getOrderDetail(orderId,
                new OrderParticularsCallback(this));
    }
}
