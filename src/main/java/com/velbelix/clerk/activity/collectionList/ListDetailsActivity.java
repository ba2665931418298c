/*
 * Shows one person's collection details for a date range as a paged list of one of four kinds.
 * initData reads the kind, the dates and the collection entry from the launching intent, builds
 * the matching adapter and requests the first page. Each load method sends the person's user id,
 * the date range and a cursor, together with a callback that writes the page back into this
 * activity's lists, footer views and cursor field. Scrolling to the bottom loads the next page
 * with the current cursor. Pulling to refresh clears the cursor and reloads from the start.
 */
package com.velbelix.clerk.activity.collectionList;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.CashRecordAdapter;
import com.velbelix.clerk.adapter.MemberRechargeAdapter;
import com.velbelix.clerk.adapter.MemberSubsidiaryAdapter;
import com.velbelix.clerk.adapter.NewMemberAdapter;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.CashSubsidiaryBean;
import com.velbelix.clerk.bean.normal.CollectionListBean;
import com.velbelix.clerk.bean.normal.MemberRechargeBean;
import com.velbelix.clerk.bean.normal.MemberSubsidiaryBean;
import com.velbelix.clerk.bean.normal.NewmenberBean;
import com.velbelix.clerk.view.NormalListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_list_details)
public class ListDetailsActivity extends BusinessBaseActivity {
    private String startDate;
    private String endDate;
    MemberRechargeAdapter rechargeAdapter;
    NewMemberAdapter newMemberAdapter;
    CashRecordAdapter cashAdapter;
    MemberSubsidiaryAdapter memberSubsidiaryAdapter;
    @ViewInject(R.id.lv_detailed)
    NormalListView detailListView;
    View footerView;
    View noMoreFooterView;
    TextView footerText;
    /**
     * The cursor is null until a page arrives, then holds the creation time of the last record
     * shown; it is sent with the next load-more request.
     */
    String cursor;
    /**
     * listType comes from the intent extra "key": 1 cash, 2 member card, 3 recharge, 4 new
     * members. The scroll and refresh listeners route any other value to loadNewMembers.
     */
    int listType;
    private CollectionListBean.CollectionBean collectionBean;
    @ViewInject(R.id.tv_name)
    private TextView nameView;
    @ViewInject(R.id.tv_phone_number)
    private TextView phoneView;
    @ViewInject(R.id.srl_refresh)
    SwipeRefreshLayout refreshLayout;
    List<MemberRechargeBean> memberRechargeList = new ArrayList<>();
    private ArrayList<MemberRechargeBean> rechargeItems = new ArrayList<>();
    List<NewmenberBean> newMemberList = new ArrayList<>();
    ArrayList<CashSubsidiaryBean> cashList = new ArrayList<>();
    ArrayList<MemberSubsidiaryBean> memberSubsidiaryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        // Two footers are prepared: footerView, whose text line switches between load-more and
        // no-more, and noMoreFooterView, which the callbacks add when the first page comes back
        // empty.
        footerView = getLayoutInflater().inflate(R.layout.footview, null);
        noMoreFooterView = getLayoutInflater().inflate(R.layout.image_foot_view, null);
        footerText = (TextView) footerView.findViewById(R.id.footer_text);
        initData();

        /*滑动listView 滑到底部可加载*/
        detailListView.setScrollStateEvent(new ListDetailsScrollListener(this));

        refreshLayout.setOnRefreshListener(new ListDetailsRefreshListener(this));
    }

    /**
     * 初始化数据
     */
    public void initData() {
        listType = getIntent().getIntExtra("key", 0);
        startDate = getIntent().getStringExtra("startdate");
        endDate = getIntent().getStringExtra("enddate");
        // collectionBean supplies the name, the phone and the user id used by every request, so
        // the launching intent must carry it.
        collectionBean = (CollectionListBean.CollectionBean) getIntent().getSerializableExtra("collectionBean");

        nameView.setText(collectionBean.getName());
        phoneView.setText(collectionBean.getPhone());

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.font_color_1));

        if (listType == 1) {
            getTitleBar().setTitle("现金明细");
            cashAdapter = new CashRecordAdapter(this);
            cashAdapter.setRecords(cashList);
            // The footer is attached while the adapter is set and detached right away, so the list
            // starts with no footer and the callbacks add one once data arrives.
            detailListView.addFooterView(footerView);
            detailListView.setAdapter(cashAdapter);
            detailListView.removeFooterView(footerView);
            // The cursor is still null here and true is passed, so the callback adds the first
            // page to the empty list without clearing it.
            loadCashDetails(cursor, true);
        }

        if (listType == 2) {
            getTitleBar().setTitle("会员卡明细");
            memberSubsidiaryAdapter = new MemberSubsidiaryAdapter(this);
            memberSubsidiaryAdapter.setSubsidiaries(memberSubsidiaryList);
            detailListView.addFooterView(footerView);
            detailListView.setAdapter(memberSubsidiaryAdapter);
            detailListView.removeFooterView(footerView);
            loadMemberDetails(cursor, true);
        }

        if (listType == 3) {
            getTitleBar().setTitle("开卡充值明细");
            rechargeAdapter = new MemberRechargeAdapter(this, memberRechargeList);
            detailListView.addFooterView(footerView);
            detailListView.setAdapter(rechargeAdapter);
            detailListView.removeFooterView(footerView);
            loadRechargeDetails(cursor, true);
        }

        if (listType == 4) {
            getTitleBar().setTitle("新增会员明细");
            newMemberAdapter = new NewMemberAdapter(this);
            newMemberAdapter.setMembers(newMemberList);
            detailListView.addFooterView(footerView);
            detailListView.setAdapter(newMemberAdapter);
            detailListView.removeFooterView(footerView);
            loadNewMembers(cursor, true);
        }
    }

    /**
     * 新增会员
     */
    void loadNewMembers(String cursor, boolean noforce) {
        ApiClient.queryNewMembers(collectionBean.getUserId(), startDate, endDate, cursor, new NewMemberListCallback(this, noforce, cursor), noforce);
    }

    /**
     * 会员充值
     */
    void loadRechargeDetails(String cursor, boolean noforce) {
        ApiClient.queryRechargeList(collectionBean.getUserId(), startDate, endDate, cursor, new MemberRechargeListCallback(this, noforce, cursor), noforce);
    }

    /**
     * 现金
     */
    void loadCashDetails(String cursor, boolean noforce) {
        ApiClient.queryCashList(collectionBean.getUserId(), startDate, endDate,
                cursor, new CashSubsidiaryListCallback(this, noforce, cursor), noforce);
    }

    /**
     * 会员卡
     */
    void loadMemberDetails(String curSor, boolean noforce) {
        ApiClient.queryMemberList(collectionBean.getUserId(), startDate, endDate,
                curSor, new ListDetailsLoadCallback(this, noforce, curSor), noforce);

    }
}
