/*
 * Runs the member points-exchange screen: a pull-to-refresh grid of exchange goods loaded 6 per
 * page, plus a member lookup fed by the embedded barcode scanner or by a typed barcode. Helper
 * listeners and callbacks each get this activity and work on its package-private fields, such as
 * page, goodsList, footerText and member. onExchangeClick, called by the goods adapter, opens the
 * editor with REQUEST_EDIT_GOODS; the editor's result updates or removes that item here. The
 * static needRefresh flag makes onRestart reload from page 1.
 */
package com.velbelix.clerk.activity.integral;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.ExchangeGoodsAdapter;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.IntegralExchangeGoodsBean;
import com.velbelix.clerk.bean.normal.MemberInfoBean;
import com.velbelix.clerk.image.Navigator;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.google.zxing.client.android.BeepManager;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.HeaderAndFooterGridView;
import com.velbelix.clerk.view.InputMedthEditText;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_integral_exchange)
public class IntegralExchangeActivity extends BusinessBaseActivity implements ExchangeGoodsAdapter.OnExchangeClickListener{
    /**
     * Request code handed to the goods editor; onActivityResult only reacts to results that carry
     * it.
     */
    public static final int REQUEST_EDIT_GOODS = 101;

    /**
     * Result codes matched in onActivityResult: an edit writes the new bonus into the list item,
     * and a deletion removes the item.
     */
    public static final int RESULT_EDITED = 102;
    public static final int RESULT_DELETED = 103;
    /**
     * Static so another screen can set it. IntegralGoodsActivity sets it after removing a goods
     * item, and onRestart clears it and reloads from page 1.
     */
    public static boolean needRefresh = false;
    private static final int PAGE_SIZE = 6;

    @ViewInject(R.id.gv_goods)
    HeaderAndFooterGridView goodsGrid;
    @ViewInject(R.id.srl_refresh)
    SwipeRefreshLayout refreshLayout;
    @ViewInject(R.id.et_member_barcode)
    InputMedthEditText barcodeInput;
    @ViewInject(R.id.tv_member_name)
    TextView memberNameView;
    @ViewInject(R.id.tv_member_phone)
    TextView memberPhoneView;
    @ViewInject(R.id.tv_member_balance)
    TextView memberBalanceView;
    @ViewInject(R.id.tv_member_integral)
    TextView memberIntegralView;
    @ViewInject(R.id.tv_member_barcode)
    TextView memberBarcodeView;
    @ViewInject(R.id.ib_member_clear)
    ImageButton clearMemberButton;
    @ViewInject(R.id.ll_member_information)
    LinearLayout memberInfoLayout;
    @ViewInject(R.id.dbv_barcode_scanner)
    DecoratedBarcodeView scannerView;
    /**
     * Drives the embedded scanner. It needs each lifecycle call forwarded, as done in onResume,
     * onPause, onDestroy, onSaveInstanceState and onRequestPermissionsResult.
     */
    private CaptureManager captureManager;
    BeepManager scanHelper;
    BarcodeCallback barcodeCallback;
    View headerFootView;
    View integralFootView;
    TextView footerText;

    ExchangeGoodsAdapter goodsAdapter;
    MemberInfoBean member;
    /**
     * While true, resuming the screen or clearing the member sends message 1 to the handler.
     */
    boolean scanEnabled = true;
    int page = 1;
    ArrayList<IntegralExchangeGoodsBean.IntegralGoods> goodsList = new ArrayList<>();
    /**
     * Set when the empty-list footer (integral_foot_view) is on the grid; onRestart clears it when
     * it takes that footer off.
     */
    boolean footerShown = false;
    Handler handler = new ReloadHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("积分兑换");
        getTitleBar().setRightIcon(R.drawable.integral_goods_add);
        getTitleBar().setRightClickListener(new ExchangeClickListener(this));
        headerFootView = getLayoutInflater().inflate(R.layout.footview, null);
        footerText = (TextView) headerFootView.findViewById(R.id.footer_text);

        refreshLayout.setColorSchemeResources(R.color.font_color_1);
        goodsAdapter = new ExchangeGoodsAdapter(this);
        goodsAdapter.setGoods(goodsList);
        goodsAdapter.setOnExchangeListener(this);
        // The loading footer is added before the adapter and removed right after, so the grid
        // starts with no footer. footerText stays bound to that footer for later use.
        goodsGrid.addFooterView(headerFootView);
        goodsGrid.setAdapter(goodsAdapter);
        goodsGrid.removeFooterView(headerFootView);
        barcodeInput.requestFocus();
        barcodeInput.setOnEditorActionListener(new IntegralExchangeEditorActionListener(this));
        captureManager = new CaptureManager(this, scannerView);
        scanHelper = new BeepManager(this);
        scannerView.setStatusText(getResources().getString(R.string.scan_qr_code));
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        barcodeCallback = new IntegralExchangeScanCallback(this);
        goodsGrid.setScrollStateEvent(new IntegralExchangeLoadMoreListener(this));
        refreshLayout.setOnRefreshListener(new IntegralExchangeRefreshListener(this));
        // The first load shows the loading mask; the reload from onRestart passes false instead.
        loadGoods(page, PAGE_SIZE, true);
        goodsGrid.setOnItemClickListener(new IntegralExchangeItemClickListener(this));
    }



    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
        if (scanEnabled) {
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Page and size are sent as strings, and the callback is given the same page and loadMask.
     */
    public void loadGoods(int page, int page_size, boolean loadMask) {
        ApiClient.getIntegralGoodsList(page + "", page_size + "", new ExchangeGoodsListCallback(this, loadMask, page), loadMask);
    }

    public void loadMember(String barcode, boolean loadMask) {
        ApiClient.getMemberInfo(barcode, new MemberInfoCallback(this, loadMask), loadMask);
    }

    @Event(R.id.ib_member_clear)
    private void onClearClick(View view) {
        memberIntegralView.setText("");
        memberBalanceView.setText("");
        memberPhoneView.setText("");
        memberNameView.setText("");
        memberBarcodeView.setText("");
        scannerView.setVisibility(View.VISIBLE);
        memberInfoLayout.setVisibility(View.GONE);
        clearMemberButton.setVisibility(View.GONE);
        member = null;
        if (scanEnabled) {
            handler.sendEmptyMessage(1);
        }
    }

    @Event(R.id.ib_member_scan)
    private void onScanClick(View view) {

    }

    @Event(R.id.tv_integral_rules)
    private void onRecordClick(View view) {
        Navigator.getInstance().openIntegralRules();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * When every character of the scanned string fits ISO-8859-1, each maps to one byte, and those
     * bytes are decoded again as GB2312. Otherwise the string is returned unchanged. If a charset
     * is unsupported, the trace is printed and an empty string is returned.
     */
    protected String decodeChineseText(String barcode) {
        try {
            // 根据 ISO8859-1 在编码表中的位置，以它作为判断条件
            boolean canBeEncodedByISO8859 = Charset.forName("ISO-8859-1")
                    .newEncoder().canEncode(barcode);
            if (canBeEncodedByISO8859) {

                String StringISO8859 = new String(barcode.getBytes("ISO-8859-1"),
                        "GB2312");
                Log.i("1234      ISO8859-1", StringISO8859);
                return StringISO8859;
            } else {
                Log.i("1234      stringExtra", barcode);
                return barcode;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onExchangeClick(String price, int bonus, String goodsSpecId, int position) {
        // Editing needs both price and spec id; if either is empty, a message dialog shows and the
        // editor does not open.
        if (price.equals("") || goodsSpecId.equals("")) {
            DialogHelper.showMessage("","商品信息缺失，无法进行编辑","确定",false);
            return;
        }

        // The request code brings the editor's result back to onActivityResult, where the position
        // picks the grid item to change.
        Navigator.getInstance().openIntegralGoodsEdit(price, bonus, goodsSpecId, position,REQUEST_EDIT_GOODS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_EDIT_GOODS && resultCode == RESULT_EDITED) {//编辑商品积分成功
            if (data != null) {
                // A missing bonus extra falls back to the item's current bonus, so the value stays
                // as it was; a missing position means item 0.
                int position = data.getIntExtra("position", 0);
                int bouns = data.getIntExtra("bouns", goodsAdapter.getGoods().get(position).getBonus());
                goodsAdapter.getGoods().get(position).setBonus(bouns);
                goodsAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_EDIT_GOODS && resultCode == RESULT_DELETED) {//删除商品积分成功
            if (data != null) {
                int position = data.getIntExtra("position", 0);
                // Removal shifts later items down by one. When the last item goes, the loading
                // footer is swapped for the empty-list footer and footerShown records the swap.
                goodsAdapter.getGoods().remove(position);
                if (goodsAdapter.getGoods().size() == 0) {
                    goodsGrid.removeFooterView(headerFootView);
                    integralFootView = getLayoutInflater().inflate(R.layout.integral_foot_view, null);
                    footerShown = true;
                    goodsGrid.addFooterView(integralFootView);
                }
                goodsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The screen reloads only when another screen has set the flag. The flag is cleared first,
        // so the next restart does not reload again.
        if (needRefresh) {
            needRefresh = false;
            page = 1;
            // The footer matching the current state comes off (the empty-list one when there are
            // no goods, the loading one otherwise), then page 1 is fetched without a mask.
            if (goodsAdapter.getGoods() == null || goodsAdapter.getGoods().size() == 0) {
                footerShown = false;
                goodsGrid.removeFooterView(integralFootView);
            }else{
                goodsGrid.removeFooterView(headerFootView);
            }

            loadGoods(page, PAGE_SIZE, false);
        }

    }
}
