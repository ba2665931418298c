/*
 * Shows the points goods ranking for a date range, sorted on one of two columns. sortType selects
 * the column ("1" from the number header, "2" from the money header) and sortName the direction.
 * Each header click flips that column's own flag, swaps its arrow icon and reloads.
 * IntegralRankCallback receives the response. Refresh reuses the last sort.
 */
package com.velbelix.clerk.activity.business;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.SalesRankAdapter;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.IntergralGoodsRankBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.NormalListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_integral_goods_rank)
public class IntegralGoodsRankActivity extends BusinessBaseActivity {

	SalesRankAdapter adapter;
	@ViewInject(R.id.tv_start_time)
	TextView tvStartTime;
	@ViewInject(R.id.tv_end_time)
	TextView tvEndTime;
	@ViewInject(R.id.iv_number)
	private ImageView ivNumber;
	@ViewInject(R.id.iv_money)
	private ImageView ivMoney;
	@ViewInject(R.id.lv_integral_rank)
	NormalListView lvIntegralRank;
	/**
	 * b belongs to the number header and s to the money header. true means the next click on that
	 * header sorts ascending.
	 */
	private boolean b = true, s = true;
	private List<IntergralGoodsRankBean> goodsList = new ArrayList<>();
	/**
	 * These defaults (number column, descending) drive the first load in onCreate.
	 */
	private String sortType = "1", sortName = "desc";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTitleBar();
		getTitleBar().setTitle("积分商品排行");
		adapter = new SalesRankAdapter(this);
		loadRank(sortType, sortName);

	}

	private void loadRank(String sortType, String sortName) {
		ApiClient.getIntegralGoodsRank(tvStartTime.getText().toString(), tvEndTime.getText().toString(), sortType, sortName,
				new IntegralRankCallback(this));
	}


	@Event(R.id.ll_money_sort)
	private void onMoneySortClick(View v) {
		// Example: with s true, the first click sorts money ascending and shows the up arrow; the
		// next click returns to descending with the down arrow.
		if (s) {
			ivMoney.setImageResource(R.drawable.arrow_top);
			s = false;
			sortType = "2";
			sortName = "asc";
			loadRank(sortType, sortName);
		} else {
			ivMoney.setImageResource(R.drawable.arrow_bottom);
			s = true;
			sortType = "2";
			sortName = "desc";
			loadRank(sortType, sortName);
		}
	}


	@Event(R.id.ll_number_sort)
	private void onNumberSortClick(View v) {
		// Each header keeps its own flag. Moving from money to number therefore starts from b's
		// last state, not from the money direction.
		if (b) {
			ivNumber.setImageResource(R.drawable.arrow_top);
			b = false;
			sortType = "1";
			sortName = "asc";
			loadRank(sortType, sortName);
		} else {
			ivNumber.setImageResource(R.drawable.arrow_bottom);
			b = true;
			sortType = "1";
			sortName = "desc";
			loadRank(sortType, sortName);
		}
	}

	@Event(R.id.tv_start_time)
	private void onStartTimeClick(View v) {
		String nowDate = tvStartTime.getText().toString();
		// The picker opens on the field's current date and hands the choice to RankTitleSetter
		// with this activity.
		DialogHelper.showDateSelectDialog(this, nowDate, new RankTitleSetter(this));

	}

	@Event(R.id.tv_end_time)
	private void onEndTimeClick(View v) {
		String nowDate = tvEndTime.getText().toString();
		DialogHelper.showDateSelectDialog(this, nowDate, new RankSubtitleSetter(this));
	}

	//刷新
	@Event(R.id.btn_refresh)
	private void onRefreshClick(View v) {
		// The stored sort is reused, so a refresh after changing dates keeps the current column
		// and direction.
		loadRank(sortType, sortName);
	}

}
