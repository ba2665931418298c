/*
 * Shows the collection list screen: a date range picked through two date dialogs, four summary
 * figures and a list of per-person collection entries. onCreate fills both date fields with
 * today's date and queries at once. The query button repeats the query with whatever dates are
 * shown. CollectionListCallback writes the reply into the package-visible views and adapter.
 * Tapping an entry's action opens the details screen with the action key, that entry and both date
 * strings.
 */
package com.velbelix.clerk.activity.collectionList;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.CollectionAdapter;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.NormalListView;

import java.util.Calendar;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.acticity_collection_list)
public class CollectionListActivity extends BusinessBaseActivity implements CollectionAdapter.CollectionActionListener {
    @ViewInject(R.id.ll_first)
    private LinearLayout firstLayout;
    @ViewInject(R.id.iv_no_data)
    ImageView noDataView;
    @ViewInject(R.id.nl_collection_list)
    NormalListView collectionListView;
    private String startDate;
    private String endDate;

    CollectionAdapter adapter;
    /**
     * 开始时间
     */
    @ViewInject(R.id.tv_start_time)
    TextView startTimeView;

    /**
     * 结束时间
     */
    @ViewInject(R.id.tv_end_time)
    TextView endTimeView;
    /**
     * 现金
     */
    @ViewInject(R.id.tv_cash)
    TextView cashView;

    /**
     * 会员卡
     */
    @ViewInject(R.id.tv_vip_card)
    TextView vipCardView;

    /**
     * 新增会员
     */
    @ViewInject(R.id.tv_add_member)
    TextView addMemberView;

    /**
     * 开卡
     */
    @ViewInject(R.id.tv_open_card)
    TextView openCardView;

    // 年、月、日
    private int year = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Calendar.MONTH counts from 0, which is why onCreate adds 1 when building the date text; each
     * of these fields reads its own Calendar instance.
     */
    private int month = Calendar.getInstance().get(Calendar.MONTH);
    private int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    private String keyword = "";
    private int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("收款清单");
        // The date text is year-month-day without zero padding, so single-digit months and days
        // stay one digit in the query and in the strings passed to the details screen.
        startTimeView.setText(year + "-" + (month + 1) + "-" + day);
        endTimeView.setText(year + "-" + (month + 1) + "-" + day);
        /**
         * 向服务器查询数据
         */
        loadCollectionList();
    }

    @Event(R.id.tv_start_time)
    private void onStartDateClick(View view) {
        DialogHelper.showDateSelectDialog(this, startTimeView.getText().toString(),
                new StartDateSelectedListener(this));
    }

    @Event(R.id.tv_end_time)
    private void onEndDateClick(View view) {
        DialogHelper.showDateSelectDialog(this, endTimeView.getText().toString(),
                new EndDateSelectedListener(this));
    }

    @Event(R.id.tv_query)
    private void onQueryClick(View view) {
        loadCollectionList();
    }

    /**
     * Splits the text on '-' and reads three integers. The year must exceed 2015; then a month of
     * 8 needs a day of at least 24, while any other month must exceed 8. Text with fewer than
     * three parts, or with a non-numeric part, throws.
     */
    public boolean isValidDate(String date) {
        String[] dateString = date.split("-");
        return Integer.parseInt(dateString[0]) > 2015 &&
                (Integer.parseInt(dateString[1]) == 8 ?
                        Integer.parseInt(dateString[2]) >= 24 : Integer.parseInt(dateString[1]) > 8);
    }

    private void loadCollectionList() {
        // An empty date field is sent as an empty string; otherwise the time 00:00:00 is appended,
        // so both bounds sit at the start of their day.
        String start = startTimeView.getText().toString().equals("") ? "" : startTimeView.getText().toString() + " 00:00:00";
        String end = endTimeView.getText().toString().equals("") ? "" : endTimeView.getText().toString() + " 00:00:00";
        ApiClient.queryCollectionList(start, end, new CollectionListCallback(this));
    }

    @Override
    public void onAction(int key, int position) {
        // The details screen receives the date text as shown, without the time suffix that the
        // query adds.
        Navigator.getInstance().openListDetails(key, adapter.getCollections().get(position), startTimeView.getText().toString(), endTimeView.getText().toString());
    }
}
