/*
 * Shows a recharge order passed in by the previous screen and starts its WeChat payment. onCreate
 * reads the order from the "ordercode" extra and fills the message and pay-code views. The pay
 * button then sends that order's pay code to ApiClient.wechatPay, and the reply goes to
 * WechatPayCallback.
 */
package com.velbelix.clerk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.RechargeResultBean;
import com.velbelix.clerk.http.ApiClient;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 会员充值支付方式：待支付的充值单用微信支付
 */
@ContentView(R.layout.activity_vip_pay_select)
public class VipPaySelectActivity extends BusinessBaseActivity {

    /** 充值提示 */
    @ViewInject(R.id.tv_vip_pay_msg)
    TextView userMsgText;

    /** 支付码 */
    @ViewInject(R.id.tv_vip_pay_code)
    TextView payCodeText;

    /** 待支付的充值单 */
    RechargeResultBean rechargeResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("选择支付方式");
        // Without the extra, rechargeResult stays null and both text views keep their layout text;
        // the pay button then only shows a toast.
        rechargeResult = (RechargeResultBean) getIntent().getSerializableExtra("ordercode");
        if (rechargeResult != null) {
            userMsgText.setText(rechargeResult.getUserMsg());
            payCodeText.setText(String.format("支付码：%s", rechargeResult.getPayCode()));
        }
    }

    @Event(R.id.btn_wechat_pay)
    private void onWechatPayClick(View view) {
        if (rechargeResult == null) {
            showToast("充值单不存在");
            return;
        }
        ApiClient.wechatPay(rechargeResult.getPayCode(), new WechatPayCallback(this));
    }
}
