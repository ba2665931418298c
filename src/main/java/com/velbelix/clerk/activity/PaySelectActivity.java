/*
 * Shows the payment-method screen: it sets the title only, and nothing here fills the amount
 * field.
 */
package com.velbelix.clerk.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.payselect)
public class PaySelectActivity extends BusinessBaseActivity  {
	/** 应支付金额 */
	@ViewInject(R.id.paymoney)
	TextView payMoneyView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTitleBar();
		getTitleBar().setTitle("\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f");
	}
}
