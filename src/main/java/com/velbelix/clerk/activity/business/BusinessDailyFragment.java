/*
 * Shows the daily business report tab. On view creation it sets the shared title bar and back
 * action, then requests the report for the dates currently shown in the start and end fields.
 * BusinessDailyCallback receives the response and passes a bean to showData, which renders the
 * amounts, optional profit tips and the member payment ratio. Date clicks open pickers whose
 * setters receive this fragment, and the refresh button reloads using whatever dates the fields
 * show at that moment.
 */
package com.velbelix.clerk.activity.business;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BaseHandlerFragment;
import com.velbelix.clerk.bean.normal.BusinessDailyBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.RoundProgressBar;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class BusinessDailyFragment extends BaseHandlerFragment {

	@ViewInject(R.id.progress_bar)
	private RoundProgressBar progressBar;
	@ViewInject(R.id.tv_progress_num)
	private TextView tvProgressNum;
	@ViewInject(R.id.tv_start_time)
	TextView tvStartTime;
	@ViewInject(R.id.tv_end_time)
	TextView tvEndTime;
	@ViewInject(R.id.tv_turnover)
	private TextView tvTurnover;
	@ViewInject(R.id.tv_profit)
	private TextView tvProfit;
	@ViewInject(R.id.tv_discount)
	private TextView tvDiscount;
	@ViewInject(R.id.tv_recharge_money)
	private TextView tvRechargeMoney;
	@ViewInject(R.id.tv_cash_coupon)
	private TextView tvCashCoupon;
	@ViewInject(R.id.ll_prompt)
	private LinearLayout llPrompt;
	@ViewInject(R.id.tv_profitTips)
	private TextView tvProfitTips;
	@ViewInject(R.id.tv_member)
	private TextView tvMember;
	@ViewInject(R.id.tv_un_member)
	private TextView tvUnMember;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.framlayout_business_daily, container, false);

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initHandler();
		getHandler().setTitle("经营日报");
		getHandler().setLeftClickListener(new DailyBackListener(this));
		// No code in this fragment sets these fields earlier, so the first range is the text they
		// already hold from the layout.
		String startTime = tvStartTime.getText().toString();
		String endTime = tvEndTime.getText().toString();
		loadData(startTime, endTime);

	}


	/**
	 * 加载布局数据
	 *
	 * @param startTime
	 * @param endTime
	 */
	private void loadData(String startTime, String endTime) {
		// The request is asynchronous. The views are only updated later, when
		// BusinessDailyCallback calls showData.
		ApiClient.getBusinessDaily(startTime, endTime, new BusinessDailyCallback(this));
	}

	/**
	 * Each amount is the bean value followed by the yuan sign. For example, an amount of 1250.5
	 * displays as 1250.5元.
	 */
	void showData(BusinessDailyBean dailyBean) {
		tvTurnover.setText(dailyBean.getAmount() + "元");
		tvProfit.setText(dailyBean.getProfit() + "元");
		tvDiscount.setText(dailyBean.getDiscountTotal() + "元");
		tvRechargeMoney.setText(dailyBean.getCardRecharge() + "元");
		tvCashCoupon.setText(dailyBean.getCashCoupon() + "元");
		// The tips panel and profit colour are only ever switched on here, never reset. Once a
		// report with tips arrives, they stay visible on later loads.
		if (StringUtils.isNotEmpty(dailyBean.getProfitTips())) {
			llPrompt.setVisibility(View.VISIBLE);
			tvProfitTips.setText(dailyBean.getProfitTips());
			tvProfit.setTextColor(getResources().getColor(R.color.font_color_1));
		}
		tvMember.setText(dailyBean.getCardAmount() + "元");
		tvUnMember.setText(dailyBean.getCashAmount() + "元");
		// The rate string must parse as a double. For example, "37.5" fills the ring to 37.5 and
		// the label reads 37.5% above 会员. A non-numeric rate makes parseDouble throw.
		progressBar.setProgress(Double.parseDouble(dailyBean.getMemberCardPayRate()));
		tvProgressNum.setText(dailyBean.getMemberCardPayRate() + "%\n会员");
	}


	//时间选择
	@Event(R.id.tv_start_time)
	private void onStartTimeClick(View v) {
		String nowDate = tvStartTime.getText().toString();
		// The picker opens on the field's current text and hands the chosen date to
		// DailyTitleSetter with this fragment.
		DialogHelper.showDateSelectDialog(getContext(), nowDate, new DailyTitleSetter(this));

	}

	//时间选择
	@Event(R.id.tv_end_time)
	private void onEndTimeClick(View v) {
		String nowDate = tvEndTime.getText().toString();
		DialogHelper.showDateSelectDialog(getContext(), nowDate, new DailyDetailSetter(this));
	}

	//刷新
	@Event(R.id.btn_refresh)
	private void onRefreshClick(View v) {
		// Both fields are re-read here, so dates changed through the pickers take effect on
		// refresh.
		String startTime = tvStartTime.getText().toString();
		String endTime = tvEndTime.getText().toString();
		loadData(startTime, endTime);
	}

}
