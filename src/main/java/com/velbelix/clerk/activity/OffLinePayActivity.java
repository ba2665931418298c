/*
 * Shows the result of a member recharge or card opening. onCreate reads the balance, type, barcode
 * and username from the launching intent, and payType then picks the labels and the flow. For type
 * 3 it queries recharge info for the barcode and routes the title bar's back button to
 * BackToMainClickListener; for every other type it posts message 1 to the handler after two
 * seconds. The action button later checks payType again to either finish or open the main screen.
 */
package com.velbelix.clerk.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.image.Navigator;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_offline_pay)
public class OffLinePayActivity extends BusinessBaseActivity {

    private String balance;
    /**
     * Defaults to 1 when the intent has no "type". 2 means recharge during checkout, 3 means card
     * opened, and any other value is a plain recharge.
     */
    int payType;

    @ViewInject(R.id.tv_balance)
    private TextView balanceText;

    private String barcode;

    @ViewInject(R.id.btn_start_main)
    private Button actionButton;

    @ViewInject(R.id.tv_recharge_success)
    private TextView successText;

    @ViewInject(R.id.tv_message)
    TextView messageText;

    @ViewInject(R.id.tv_name)
    private TextView nameText;

    private String username;

    private Handler handler = new OffLinePayHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.initTitleBar();
        super.getTitleBar().setTitle("会员充值");
        balance = getIntent().getStringExtra("balance");
        payType = getIntent().getIntExtra("type", 1);
        barcode = getIntentString("barcode");
        username = getIntent().getStringExtra("username");
        // A missing or empty balance is shown as "0" rather than left blank.
        if (null != balance && !balance.equals("")) {
            balanceText.setText(balance);
        } else {
            balanceText.setText("0");
        }
        nameText.setText(username);
        if (payType == 2) {
            successText.setText("充值成功");
            actionButton.setText("继续结算");
            // Message 1 fires after 2000 ms; what it does is decided by OffLinePayHandler.
            handler.sendEmptyMessageDelayed(1, 2000);

        } else if (payType == 3) {
            successText.setText("开卡成功");
            actionButton.setText("确定");
            messageText.setVisibility(View.VISIBLE);
            ApiClient.queryRechargeInfo(barcode, new RechargeInfoCallback(this));
            super.getTitleBar().setLeftClickListener(new BackToMainClickListener(this));

        } else {
            successText.setText("充值成功");
            actionButton.setText("回到首页");
            handler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    @Event(R.id.btn_start_main)
    private void onActionClick(View v) {
        // Type 2 only closes this screen, returning to the checkout that opened it; every other
        // type jumps to the main screen.
        if (payType == 2) {
            finish();
        } else {
            Navigator.getInstance().openMain();
        }
    }
}
