/*
 * Staff list screen with keyword search and paging. It holds the state its helper classes share:
 * staffList behind the adapter, the current page, the refresh and hasMore flags, and the footer
 * shown when no more rows exist. Every load goes through loadStaff, which creates a
 * StaffListCallback for the requested page. Search, load-more and returning to the screen each
 * reset or advance that state before calling it.
 */
package com.velbelix.clerk.activity.Staff;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.StaffAdapter;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.MenuBean;
import com.velbelix.clerk.bean.normal.StaffBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.InputMedthEditText;
import com.velbelix.clerk.view.NormalListView;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 员工管理页面
 */
@ContentView(R.layout.activity_staff_manage)
public class StaffManagerActivity extends BusinessBaseActivity {
    @ViewInject(R.id.cleanIB)
    private ImageButton clearButton;

    @ViewInject(R.id.et_search)
    InputMedthEditText searchInput;
    @ViewInject(R.id.btn_search)
    private Button searchButton;
    @ViewInject(R.id.em_text)
    private TextView emptyText;
    @ViewInject(R.id.lv_staff)
    NormalListView staffListView;
    @ViewInject(R.id.iv_staff_empty)
    ImageView emptyImage;
    StaffAdapter staffAdapter;
    ArrayList<StaffBean> staffList;
    /**
     * Rows per request; StaffListCallback treats a response of exactly 10 rows as a sign that
     * another page may follow.
     */
    private static final int PAGE_SIZE = 10;
    int page = 1;
    View footerView;
    /**
     * True makes responses append to staffList, false makes StaffListCallback clear it first; the
     * flag is also passed to ApiClient.getStaffList.
     */
    boolean refresh = true;
    boolean hasMore = true;
    RelativeLayout contentLayout;
    private TextView titleText;
    private TextView footerText;
    private ArrayList<MenuBean> menus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle(getResources().getString(R.string.staff_manager));
        getTitleBar().setRightText(getResources().getString(R.string.add));
        getTitleBar().setRightClickListener(new NavClickListener(this));
        // Looked up directly rather than injected; StaffListCallback hides it when page 1 comes
        // back empty and shows it when rows arrive.
        contentLayout= (RelativeLayout) findViewById(R.id.gr_layout);
        searchInput.setHint(getResources().getString(R.string.staff_manager_key_hint));
        searchInput.setTextSize(12);
        emptyImage.setVisibility(View.VISIBLE);
        // This first load is sent before initViews creates staffList and the adapter, which
        // StaffListCallback uses, so its response must not arrive before initViews has run.
        loadStaff("", page);
        initViews();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from another screen reloads page 1 with an empty keyword and replaces the list
        // because refresh is false; any text still in the search box is not applied.
        if (staffListView.getFooterViewsCount() != 0) {
            staffListView.removeFooterView(footerView);
        }
        refresh = false;
        page = 1;
        loadStaff("", page);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    void loadStaff(String key, int page) {
        ApiClient.getStaffList(key, String.valueOf(PAGE_SIZE), String.valueOf(page), refresh, new StaffListCallback(this, page));
    }


    @Override
    public void initViews() {
        staffList = new ArrayList<>();
        staffAdapter = new StaffAdapter(this);
        staffAdapter.setStaffList(staffList);
        staffListView.setAdapter(staffAdapter);
        // The footer is inflated once here and then added or removed by the callback and listeners
        // as the paging state changes.
        footerView = getLayoutInflater().inflate(R.layout.footview, null);
        footerText = (TextView) (footerView.findViewById(R.id.footer_text));
        footerText.setText(R.string.staff_nomore_data);
        clearButton.setOnClickListener(new ClearSearchListener(this));
        searchButton.setOnClickListener(new SearchClickListener(this));//搜索

        staffListView.setOnItemClickListener(new StaffItemClickListener(this));//普通列表点击事件监听器
        staffListView.setScrollStateEvent(new StaffLoadMoreListener(this));//滑动到底部

    }
}
