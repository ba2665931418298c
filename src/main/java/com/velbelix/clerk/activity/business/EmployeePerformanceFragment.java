/*
 * Shows a paged staff performance list for a date range. onViewCreated wires the title bar, row
 * clicks, a footer view and an adapter built on this fragment's own employeeList instance, then
 * requests page 1 with 10 rows. Each request creates an EmployeePerformanceCallback carrying the
 * load-more flag and page size. EmployeeLoadMoreListener is attached for scroll paging. Refresh
 * goes back to page 1 with the current dates.
 */
package com.velbelix.clerk.activity.business;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.EmployeePerformanceAdapter;
import com.velbelix.clerk.base.BaseHandlerFragment;
import com.velbelix.clerk.bean.normal.EmployeePerformanceBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.NormalListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class EmployeePerformanceFragment extends BaseHandlerFragment {

	public static final String START_TIME = "startTime";
	public static final String END_TIME = "endTime";
	public static final String NAME = "name";
	public static final String USER_ID = "userId";
	@ViewInject(R.id.tv_start_time)
	TextView tvStartTime;
	@ViewInject(R.id.tv_end_time)
	TextView tvEndTime;
	@ViewInject(R.id.lv_performance)
	NormalListView lvPerformance;
	EmployeePerformanceAdapter adapter;
	/**
	 * Paging state. Pages are 1-based; pageSize is set to 10 once in onViewCreated.
	 */
	int pageIndex;
	int pageSize;
	List<EmployeePerformanceBean.EmployeeBean> employeeList = new ArrayList<>();
	View footView;
	TextView footerText;
	boolean hasMore = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.framlayout_employee_performance, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initHandler();
		getHandler().setLeftClickListener(new EmployeeBackListener(this));
		getHandler().setTitle("员工业绩");
		lvPerformance.setOnItemClickListener(new EmployeeItemClickListener(this));
		// The footer is inflated without a parent and is not added to the list in this class.
		footView = getLayoutInflater(savedInstanceState).inflate(R.layout.footview, null);
		footerText = (TextView) footView.findViewById(R.id.footer_text);
		adapter = new EmployeePerformanceAdapter(getContext());
		adapter.setEmployeeList(employeeList);
		lvPerformance.setAdapter(adapter);
		pageIndex = 1;
		pageSize = 10;
		// false marks an initial load rather than an append. The same flag goes to both the
		// callback and ApiClient.
		loadPerformance(pageIndex, pageSize, false);
		// The scroll listener is attached only after the first page has been requested.
		lvPerformance.setScrollStateEvent(new EmployeeLoadMoreListener(this));
	}

	void loadPerformance(int pageIndex, int pageSize, boolean isLoadMore) {
		// Paging values are sent as strings: page 2 of size 10 becomes "2" and "10". Both dates
		// are read from the fields at call time.
		ApiClient.getEmployeePerformance(tvStartTime.getText().toString(), tvEndTime.getText().toString(), "" + pageIndex, "" + pageSize,
				new EmployeePerformanceCallback(this, isLoadMore, pageSize), isLoadMore);
	}

	@Event(R.id.tv_start_time)
	private void onStartTimeClick(View v) {
		String nowDate = tvStartTime.getText().toString();
		DialogHelper.showDateSelectDialog(getContext(), nowDate, new EmployeeStartTimeSetter(this));

	}

	@Event(R.id.tv_end_time)
	private void onEndTimeClick(View v) {
		String nowDate = tvEndTime.getText().toString();
		DialogHelper.showDateSelectDialog(getContext(), nowDate, new EmployeeEndTimeSetter(this));
	}

	//刷新
	@Event(R.id.btn_refresh)
	private void onRefreshClick(View v) {
		// Only pageIndex is reset; pageSize keeps its current value.
		pageIndex = 1;
		loadPerformance(pageIndex, pageSize, false);
	}
}
