/*
 * Shows a paged list of either consumption orders or recharge records for the member passed as the
 * "member" extra. The int extra "type" picks which list. onCreate binds one adapter to its backing
 * list and requests page 1 of PAGE_SIZE rows. Scrolling near the end and pull-to-refresh are
 * handled by listeners holding this activity. Each loader's callback receives the force flag, page
 * and page size it was called with. Tapping an order opens its details.
 */
package com.velbelix.clerk.activity.member;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.OnsumptionAdapter;
import com.velbelix.clerk.adapter.RechargeRecordAdapter;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.MemberInfoBean;
import com.velbelix.clerk.bean.normal.OnsumptionBean;
import com.velbelix.clerk.bean.normal.RechargeRecordBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.NormalListView;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 消费明细
 * 需要传入 member
 */
@ContentView(R.layout.activity_onsumption_detail)
public class OnsumptionOrRechargeActivity extends BusinessBaseActivity implements OnsumptionAdapter.OnOrderItemClickListener{
    //会员姓名
    @ViewInject(R.id.tv_member_name)
    private TextView nameText;
    //手机号码
    @ViewInject(R.id.tv_member_phone)
    private TextView phoneText;
    //卡号
    @ViewInject(R.id.tv_member_cardnumber)
    private TextView cardNumberText;
    //消费列表
    @ViewInject(R.id.lv_onsumption)
    NormalListView listView;
    /**
     * Inflated in onCreate. footerText lives inside footerView.
     */
    View footerView;
    View imageFooterView;
    TextView footerText;
    //刷新
    @ViewInject(R.id.srl_refresh)
    SwipeRefreshLayout refreshLayout;
    //会员信息
    private MemberInfoBean memberInfo;
    //类型
    int type;
    //适配器
    OnsumptionAdapter onsumptionAdapter;
    //充值记录适配器
    RechargeRecordAdapter rechargeAdapter;
    /**
     * Handed to the matching adapter in onCreate.
     */
    ArrayList<OnsumptionBean.Order> orders = new ArrayList<>();
    ArrayList<RechargeRecordBean.RechargeInfo> rechargeRecords = new ArrayList<>();
    //分页
    int currentPage = 1;
    /**
     * Rows per request. The first load asks for page 1 with 3 rows, sent as "1" and "3".
     */
    private static final int PAGE_SIZE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();

        // showMemberInfo tolerates null, but both loaders call memberInfo.getId(), so the extra is
        // required.
        memberInfo = getIntent().getParcelableExtra("member");
        showMemberInfo(memberInfo);
        // Defaults to 1, TYPE_ONSUMPTION. Only 2 selects recharge records.
        type = getIntent().getIntExtra("type",1);

        footerView = getLayoutInflater().inflate(R.layout.footview, null);
        imageFooterView = getLayoutInflater().inflate(R.layout.image_foot_view,null);
        footerText = (TextView) footerView.findViewById(R.id.footer_text);
        refreshLayout.setColorSchemeResources(R.color.font_color_1);

        if(type==MemberManagerActivity.TYPE_RECHARGE){
            getTitleBar().setTitle("充值记录");
            rechargeAdapter = new RechargeRecordAdapter(this);
            rechargeAdapter.setRecords(rechargeRecords);
            // Adding the footer before setAdapter and removing it straight away shows no footer.
            // On older Android versions, addFooterView has to come before setAdapter for footers
            // to be allowed, so this lets the footer be added again later.
            listView.addFooterView(footerView);
            listView.setAdapter(rechargeAdapter);
            listView.removeFooterView(footerView);
            //充值记录数据
            loadRechargeRecords(currentPage,PAGE_SIZE,true);
        }else{
            getTitleBar().setTitle("消费明细");
            onsumptionAdapter = new OnsumptionAdapter(this);
            onsumptionAdapter.setOrders(orders);
            // Row taps come back through onOrderItemClick.
            onsumptionAdapter.setListener(this);
            listView.addFooterView(footerView);
            listView.setAdapter(onsumptionAdapter);
            listView.removeFooterView(footerView);
            //订单数据
            loadOnsumption(currentPage,PAGE_SIZE,true);
        }
        //上拉加载
        listView.setScrollStateEvent(new OnsumptionLoadMoreListener(this));
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnsumptionRefreshListener(this));

    }

    /**
     * 显示会员信息
     * @param data 会员信息
     */
    private void showMemberInfo(MemberInfoBean data){
        if(data!=null){
            nameText.setText(data.getName());
            phoneText.setText(data.getPhone());
            cardNumberText.setText("NO."+data.getBarCode());
        }
    }

    /**
     * 加载订单
     * @param page 当前页码
     * @param pageSize 分页大小
     * @param force 是否是强制加载
     */
    void loadOnsumption(int page,int pageSize,boolean force){
        // page and pageSize become strings by concatenation, so page 2 is sent as "2".
        ApiClient.getOnsumptionList(memberInfo.getId(),page+"",pageSize+"",new OnsumptionListCallback(this,force,page,pageSize),force);
        }

    /**
     * 加载充值记录
     * @param page 当前页码
     * @param pageSize 分页大小
     * @param force 是否是强制加载
     */
    final void loadRechargeRecords(int page,int pageSize,boolean force){
        ApiClient.getRechargeRecords(memberInfo.getId(),page+"",pageSize+"",new RechargeRecordListCallback(this,force,page,pageSize),force);
    }

    @Override
    public void onOrderItemClick(String orderId,String orderDate) {
        // The order id and date pass through unchanged. OrderDetailsActivity splits the date on a
        // space.
        Navigator.getInstance().openOrderDetails(memberInfo,orderId,orderDate);
    }
}
