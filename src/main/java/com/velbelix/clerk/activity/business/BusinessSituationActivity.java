/*
 * Hosts the business analysis screens as five tabs in a FragmentTabHost. onCreate binds the host
 * to the fragment manager and content container, removes dividers, creates the inflater, then
 * builds the tabs. Each TitleBean supplies a title, an icon and a fragment class. createTabView
 * inflates an indicator showing that icon and title, and addTab links it to the fragment.
 */
package com.velbelix.clerk.activity.business;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.TitleBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_business_situation)
public class BusinessSituationActivity extends BusinessBaseActivity {
	private TabHost.TabSpec tabSpec;
	private LayoutInflater layoutInflater;
	@ViewInject(android.R.id.tabhost)
	private FragmentTabHost tabHost;
	private List<TitleBean> tabBeans = new ArrayList<TitleBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setup has to run before any addTab call. Every tab fragment is placed into
		// fl_real_content.
		tabHost.setup(this, getSupportFragmentManager(), R.id.fl_real_content);
		tabHost.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_NONE);
		// 创建视图创建器
		layoutInflater = LayoutInflater.from(this);
		initTabs();
	}

	@Override
	public void initTabs() {
		super.initTabs();
		TitleBean businessDaily = new TitleBean("经营日报", R.drawable.business_daily,
				BusinessDailyFragment.class);
		TitleBean salesRank = new TitleBean("销售排行", R.drawable.business_rank,
				SalesRankFragment.class);
		TitleBean inventoryCost = new TitleBean("存货成本", R.drawable.business_cost,
				InventoryCostFragment.class);
		TitleBean empPer = new TitleBean("员工业绩", R.drawable.business_performance,
				EmployeePerformanceFragment.class);
		TitleBean orderList = new TitleBean("订单列表", R.drawable.business_list,
				OrderListFragment.class);
		// Insertion order is tab order, so the daily report comes first and is the tab shown
		// initially.
		tabBeans.add(businessDaily);
		tabBeans.add(salesRank);
		tabBeans.add(inventoryCost);
		tabBeans.add(empPer);
		tabBeans.add(orderList);
		for (TitleBean titleBean : tabBeans) {
			View createTabContent = createTabView(titleBean);
			// The title is also the tab tag, so titles have to stay unique to tell tabs apart.
			tabSpec = tabHost.newTabSpec(titleBean.getTitle()).setIndicator(createTabContent);
			tabHost.addTab(tabSpec, titleBean.getFragment(), null);
		}
	}

	// 根据所需要的Tab数据，创建视图
	private View createTabView(TitleBean tabBean) {
		// Inflated without a parent; the tab widget attaches the indicator view itself.
		View v = layoutInflater.inflate(R.layout.item_business_situation, null);
		ImageView pic = (ImageView) v.findViewById(R.id.iv_picture);
		TextView title = (TextView) v.findViewById(R.id.tv_title);
		pic.setBackgroundResource(tabBean.getImage());
		title.setText(tabBean.getTitle());
		return v;
	}
}
