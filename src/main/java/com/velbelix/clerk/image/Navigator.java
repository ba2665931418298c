/*
 * Opens each screen of the app by building an explicit Intent from the activity that AppContext's
 * getActivity() returns, attaching the screen's inputs as extras and starting it. Screens that
 * report back are started through startIntentForResult with a fixed or caller-given request code,
 * which the calling activity later sees in onActivityResult; the rest go through startIntent. No
 * method here checks getActivity() for null, so each one needs a current activity. The extra keys
 * form a contract with the receiving screens and often differ from the parameter names, so a
 * renamed key must be changed on both sides.
 */
package com.velbelix.clerk.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velbelix.clerk.activity.BarCodeFindCashActivity;
import com.velbelix.clerk.activity.BarCodeFindProductActivity;
import com.velbelix.clerk.activity.CashieringActivity;
import com.velbelix.clerk.activity.ChooseGoodsActivity;
import com.velbelix.clerk.activity.CrashLogActivity;
import com.velbelix.clerk.activity.FindPwdActivity;
import com.velbelix.clerk.activity.InputMoneyActivity;
import com.velbelix.clerk.activity.LoginActivity;
import com.velbelix.clerk.activity.MainActivity;
import com.velbelix.clerk.activity.OffLinePayActivity;
import com.velbelix.clerk.activity.PayResultActivity;
import com.velbelix.clerk.activity.PaySelectActivity;
import com.velbelix.clerk.activity.PrinterListActivity;
import com.velbelix.clerk.activity.RegisterActivity;
import com.velbelix.clerk.activity.ScanProductActivity;
import com.velbelix.clerk.activity.Staff.StaffAddActivity;
import com.velbelix.clerk.activity.Staff.StaffManagerActivity;
import com.velbelix.clerk.activity.Staff.StaffRedactActivity;
import com.velbelix.clerk.activity.StoreCreateActivity;
import com.velbelix.clerk.activity.SubmitInformationActivity;
import com.velbelix.clerk.activity.TextViewActivity;
import com.velbelix.clerk.activity.VipPaySelectActivity;
import com.velbelix.clerk.activity.VipRechargeActivity;
import com.velbelix.clerk.activity.WebViewActivity;
import com.velbelix.clerk.activity.YiJiFuWebActivity;
import com.velbelix.clerk.activity.active.ActiveCardActivity;
import com.velbelix.clerk.activity.business.BusinessSituationActivity;
import com.velbelix.clerk.activity.business.IntegralGoodsRankActivity;
import com.velbelix.clerk.activity.business.PersonCollectionActivity;
import com.velbelix.clerk.activity.business.UnStockGoodsActivity;
import com.velbelix.clerk.activity.collectionList.CollectionListActivity;
import com.velbelix.clerk.activity.collectionList.ListDetailsActivity;
import com.velbelix.clerk.activity.commoditywarehousing.CommoditywarehousingActivity;
import com.velbelix.clerk.activity.commoditywarehousing.CommoditywarehousingSearchActivity;
import com.velbelix.clerk.activity.commoditywarehousing.MyInventoryWarningActivity;
import com.velbelix.clerk.activity.commoditywarehousing.MyInventorydetailActivity;
import com.velbelix.clerk.activity.integral.IntegralExchangeActivity;
import com.velbelix.clerk.activity.integral.IntegralGoodsActivity;
import com.velbelix.clerk.activity.integral.IntegralGoodsEditActivity;
import com.velbelix.clerk.activity.integral.SetIntegralGoodsActivity;
import com.velbelix.clerk.activity.integral.UploadIntegralGoodsActivity;
import com.velbelix.clerk.activity.inventory.InventoryActivity;
import com.velbelix.clerk.activity.inventory.InventoryDetailActivity;
import com.velbelix.clerk.activity.inventory.InventoryReportActivity;
import com.velbelix.clerk.activity.inventory.InventorySearchActivity;
import com.velbelix.clerk.activity.inventory.ProfitLossDetailActivity;
import com.velbelix.clerk.activity.inventory.SummaryInventoryActivity;
import com.velbelix.clerk.activity.member.BackCardActivity;
import com.velbelix.clerk.activity.member.FieldCropsActivity;
import com.velbelix.clerk.activity.member.FillCardActivity;
import com.velbelix.clerk.activity.member.MemberManagerActivity;
import com.velbelix.clerk.activity.member.MemberSearchActivity;
import com.velbelix.clerk.activity.member.OnsumptionOrRechargeActivity;
import com.velbelix.clerk.activity.member.OrderDetailsActivity;
import com.velbelix.clerk.activity.member.WorkRegisterActivity;
import com.velbelix.clerk.activity.orderlist.OrderListActivity;
import com.velbelix.clerk.activity.orderlist.OrderListSearchActivity;
import com.velbelix.clerk.activity.orderlist.OrderParticularsActivity;
import com.velbelix.clerk.activity.orderlist.OrderTrackActivity;
import com.velbelix.clerk.activity.product.ProductEditActivity;
import com.velbelix.clerk.activity.product.SearchProductActivity;
import com.velbelix.clerk.activity.promotion.PromotionActivity;
import com.velbelix.clerk.activity.promotion.PromotionDetailActivity;
import com.velbelix.clerk.activity.promotion.PromotionFinishActivity;
import com.velbelix.clerk.activity.set.AboutSoftActivity;
import com.velbelix.clerk.activity.set.ConfirmTrainActivity;
import com.velbelix.clerk.activity.set.SetActivity;
import com.velbelix.clerk.activity.set.StoreAddressActivity;
import com.velbelix.clerk.activity.set.StoreInformationActivity;
import com.velbelix.clerk.activity.set.UpdateNameActivity;
import com.velbelix.clerk.base.AppContext;
import com.velbelix.clerk.base.AppEnter;
import com.velbelix.clerk.base.BaseApp;
import com.velbelix.clerk.bean.normal.CollectionListBean;
import com.velbelix.clerk.bean.normal.IntegralGoodsBean;
import com.velbelix.clerk.bean.normal.MemberInfoBean;
import com.velbelix.clerk.bean.normal.OrderSubmitResultBean;
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.bean.normal.PromotionFinishBean;
import com.velbelix.clerk.bean.normal.RechargeResultBean;

import java.util.ArrayList;

public class Navigator extends AppContext {

    private static Navigator instance = null;

    /**
     * One lazily created instance is shared. It holds no fields, so every call works against
     * whatever activity getActivity() returns at that moment.
     */
    public static Navigator getInstance() {
        if (instance == null)
            instance = new Navigator();
        return instance;
    }

    /**
     * A plain launch; no result comes back to the caller.
     */
    private void startIntent(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /**
     * The int is handed to startActivityForResult as the request code, so the caller tells
     * returning screens apart by it. Codes used here are 0 for several screens, 1, 3, 101 to 103,
     * or a caller-given value.
     */
    private void startIntentForResult(Activity activity, Intent intent, int resultCode) {
        activity.startActivityForResult(intent, resultCode);
    }

    //返回主页
    public void returnToMain() {
        // Does nothing when no UI callback is registered; when one is, it must be a MainActivity
        // or the cast throws ClassCastException.
        if (AppEnter.uiCallback != null)
        	AppEnter.backToMain((MainActivity) AppEnter.uiCallback);
    }

    //启动登录
    public void openLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // REORDER_TO_FRONT brings a LoginActivity already in the task to the front instead of
        // stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);		//加入特殊标记

        // Either branch starts login for a result with request code 0.
        if (getApp() instanceof BaseApp) {
	        startIntentForResult(getActivity(), intent, 0);
        } else {
	        startIntentForResult(getActivity(), intent, 0);
        }
    }

    //启动扫描商品页面
    public void openScanProduct() {
        Intent intent = new Intent(getActivity(), ScanProductActivity.class);
        startIntent(getActivity(), intent);
    }

    //启动主页面
    public void openMain() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // Starts MainActivity with no extras; openMainWithCheck is the variant that adds the
        // isCheck flag.
        startIntent(getActivity(), intent);
    }

    //启动主页面
    public void openMainWithCheck(boolean isCheck) {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // MainActivity reads this flag under the key isCheck.
        intent.putExtra("isCheck", isCheck);
        startIntent(getActivity(), intent);
    }

    //启动商品编辑
    public void openProductEdit(String productid, String code) {
        Intent intent = new Intent(getActivity(), ProductEditActivity.class);
        intent.putExtra("productid", productid);
        // The code argument is sent under the key barcode, next to productid.
        intent.putExtra("barcode", code);
        startIntent(getActivity(), intent);
    }

    //启动会员充值
    public void openVipRecharge(int type, String cardId) {
        Intent intent = new Intent(getActivity(), VipRechargeActivity.class);
        // cardId goes under card_id, in snake case, unlike the cardId key used by
        // openMemberManager and openPayResult; type is sent as an int.
        intent.putExtra("card_id", cardId);
        intent.putExtra("type", type);
        startIntent(getActivity(), intent);
    }

    //启动盘点
    public void openInventory() {
        Intent intent = new Intent(getActivity(), InventoryActivity.class);
        startIntent(getActivity(), intent);
    }

    //启动订单查看
    public void openOrderList() {
        Intent intent = new Intent(getActivity(), OrderListActivity.class);
        startIntent(getActivity(), intent);
    }

    //启动订单追踪
    public void openOrderTrack(String orderId) {
        Intent intent = new Intent(getActivity(), OrderTrackActivity.class);
        intent.putExtra("orderId", orderId);
        startIntent(getActivity(), intent);
    }

    //启动商品入库查询
    public void openCommodityWarehousingSearch(int type, String keyword) {
        Intent intent = new Intent(getActivity(), CommoditywarehousingSearchActivity.class);
        // type is sent as an int under num and keyword under mykeyword. openInventorySearch uses
        // num and keyword, so each search screen must read its own keys.
        intent.putExtra("num", type);
        intent.putExtra("mykeyword", keyword);
        startIntent(getActivity(), intent);
    }

    //启动订单查询
    public void openOrderListSearch(String key) {
        Intent intent = new Intent(getActivity(), OrderListSearchActivity.class);
        // The search text travels under searchKey.
        intent.putExtra("searchKey", key);
        startIntent(getActivity(), intent);
    }

    //启动商品库存详情
    public void openMyInventoryDetail(String title, String goodsSpecId, String num) {
        Intent intent = new Intent(getActivity(), MyInventorydetailActivity.class);
        // Uses the same keys as openInventoryDetail, but the parameters come in a different order:
        // title first here, goodsSpecId first there. num is a String in both.
        intent.putExtra("title", title);
        intent.putExtra("goodsSpecId", goodsSpecId);
        intent.putExtra("num", num);
        startIntent(getActivity(), intent);
    }

    //启动商品库存预警详情
    public void openMyInventoryWarning(String type) {
        Intent intent = new Intent(getActivity(), MyInventoryWarningActivity.class);
        // type here is a String, while screens such as VipRechargeActivity receive type as an int.
        intent.putExtra("type", type);
        startIntent(getActivity(), intent);
    }

    //商品入库
    public void openCommodityWarehousing() {
        Intent intent = new Intent(getActivity(), CommoditywarehousingActivity.class);
        startIntent(getActivity(), intent);
    }

    //启动订单详情
    public void openOrderParticulars(String orderId, String justify) {
        Intent intent = new Intent(getActivity(), OrderParticularsActivity.class);
        intent.putExtra("orderId", orderId);
        // justify is sent under the key person.
        intent.putExtra("person", justify);
        startIntent(getActivity(), intent);
    }

    //启动盘点详情
    public void openInventoryDetail(String goodsSpecId, String title, String num) {
        Intent intent = new Intent(getActivity(), InventoryDetailActivity.class);
        intent.putExtra("goodsSpecId", goodsSpecId);
        intent.putExtra("title", title);
        intent.putExtra("num", num);
        startIntent(getActivity(), intent);
    }

    //启动盘点查询
    public void openInventorySearch(int num, String keyword) {
        Intent intent = new Intent(getActivity(), InventorySearchActivity.class);
        // Here num is an int, while the inventory detail screens get num as a String, so each
        // receiver needs the matching typed getter.
        intent.putExtra("num", num);
        intent.putExtra("keyword", keyword);
        startIntent(getActivity(), intent);
    }

    //启动盘点报告
    public void openInventoryReport() {
        Intent intent = new Intent(getActivity(), InventoryReportActivity.class);
        startIntent(getActivity(), intent);
    }

    //启动盈亏明细
    public void openProfitLossDetail(String date, String num) {
        Intent intent = new Intent(getActivity(), ProfitLossDetailActivity.class);
        intent.putExtra("date", date);
        // num is sent under differenceCount.
        intent.putExtra("differenceCount", num);
        startIntent(getActivity(), intent);
    }

    //启动盘点汇总
    public void openSummaryInventory(String allDate) {
        Intent intent = new Intent(getActivity(), SummaryInventoryActivity.class);
        intent.putExtra("dateAll", allDate);
        startIntent(getActivity(), intent);
    }

    //启动激活会员
    public void openActiveCard() {
        Intent intent = new Intent(getActivity(), ActiveCardActivity.class);
        startIntent(getActivity(), intent);
    }

    //启动输入金额
    public void openInputMoney() {
        Intent intent = new Intent(getActivity(), InputMoneyActivity.class);
        startIntent(getActivity(), intent);
    }

    //启动款项支付选择
    public void openPaySelect() {
        Intent intent = new Intent(getActivity(), PaySelectActivity.class);
        startIntent(getActivity(), intent);
    }

    //启动WebView展示类
    public void openWebView(String type) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // The argument named type is sent as the url extra, without the isUrl flag and title that
        // openWebViewUrl adds.
        intent.putExtra("url", type);
        startIntent(getActivity(), intent);
    }

    //商品查询
    public void openSearchProduct() {
        Intent intent = new Intent(getActivity(), SearchProductActivity.class);
        startIntent(getActivity(), intent);
    }

    //启动选择商品
    public void openChooseGoods() {
        Intent intent = new Intent(getActivity(), ChooseGoodsActivity.class);
        startIntent(getActivity(), intent);
    }

    //启动收银
    public void openCashiering(ArrayList<ProductDtlBean> goodList) {
        Intent intent = new Intent(getActivity(), CashieringActivity.class);
        // putExtra takes the ArrayList through its Serializable overload, so every ProductDtlBean
        // in it must be Serializable when the intent is marshalled. The screen is started for a
        // result with request code 0.
        intent.putExtra("my_good_list", goodList);
        startIntentForResult(getActivity(), intent, 0);
    }

    //启动会员充值支付方式
    public void openVipPaySelect(RechargeResultBean ordercode) {
        Intent intent = new Intent(getActivity(), VipPaySelectActivity.class);
        Bundle bundle = new Bundle();
        // putSerializable accepts only a Serializable, so RechargeResultBean must implement it for
        // this to compile.
        bundle.putSerializable("ordercode", ordercode);
        intent.putExtras(bundle);
        startIntent(getActivity(), intent);
    }

    //启动通过条码查询商品
    public void openBarCodeFindProduct(int showtype) {
        Intent intent = new Intent(getActivity(), BarCodeFindProductActivity.class);
        intent.putExtra("showtype", showtype);
        // Request code 0 is also used by login, cashiering, find password, the cash-side barcode
        // lookup, the crash log and the printer list. A caller that starts more than one of these
        // must tell their results apart some other way.
        startIntentForResult(getActivity(), intent, 0);
    }

    //启动支付结果页面
    public void openPayResult(OrderSubmitResultBean order_result, boolean is_vip_pay, String cardId) {
        Intent intent = new Intent(getActivity(), PayResultActivity.class);
        // The bundle carries three values. putExtras merges them into the intent, so the receiver
        // reads them as ordinary extras under order_result, is_vip_pay and cardId.
        Bundle bundle = new Bundle();
        bundle.putSerializable("order_result", order_result);
        bundle.putBoolean("is_vip_pay", is_vip_pay);
        bundle.putString("cardId", cardId);
        intent.putExtras(bundle);
        startIntent(getActivity(), intent);
    }

    //启动找回密码
    public void openFindPwd() {
        Intent intent = new Intent(getActivity(), FindPwdActivity.class);
        startIntentForResult(getActivity(), intent, 0);
    }

    //从收银界面启动商品查询
    public void openBarCodeFindCash() {
        Intent intent = new Intent(getActivity(), BarCodeFindCashActivity.class);
        startIntentForResult(getActivity(), intent, 0);
    }

    //启动崩溃日志界面
    public void openCrashLog(String path) {
        Intent intent = new Intent(getActivity(), CrashLogActivity.class);
        intent.putExtra("path", path);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);        //加入特殊标记
        startIntentForResult(getActivity(), intent, 0);
    }

    //启动打印机列表
    public void openPrinterList() {
        Intent intent = new Intent(getActivity(), PrinterListActivity.class);
        startIntentForResult(getActivity(), intent, 0);
    }

    //注册
    public void openRegister() {
        Intent intent = new Intent(getActivity(), RegisterActivity.class);
        startIntent(getActivity(), intent);
    }

    //创建店铺
    public void openStoreCreate() {
        Intent intent = new Intent(getActivity(), StoreCreateActivity.class);
        startIntent(getActivity(), intent);
    }

    //设置界面
    public void openSet(boolean isSales) {
        Intent intent = new Intent(getActivity(), SetActivity.class);
        // isSales is sent under hasSales.
        intent.putExtra("hasSales", isSales);
        startIntent(getActivity(), intent);
    }

    //关于软件
    public void openAboutSoft(boolean isshow) {
        Intent intent = new Intent(getActivity(), AboutSoftActivity.class);
        // The flag keeps the key isshow; openTextViewWithShow uses show instead.
        intent.putExtra("isshow", isshow);
        startIntent(getActivity(), intent);
    }

    //我的店铺
    public void openStoreInformation() {
        Intent intent = new Intent(getActivity(), StoreInformationActivity.class);
        startIntent(getActivity(), intent);
    }

    //更改名字
    public void openUpdateName(String name, String title, int type) {
        Intent intent = new Intent(getActivity(), UpdateNameActivity.class);
        // The caller chooses the extra key: name is the key, title is its value and type becomes
        // the request code. For example, openUpdateName("k", "v", 2) sends the extra k = "v" and
        // the result returns under request code 2.
        intent.putExtra(name, title);
        startIntentForResult(getActivity(), intent, type);
    }

    //确认培训信息
    public void openConfirmTrain() {
        Intent intent = new Intent(getActivity(), ConfirmTrainActivity.class);
        startIntent(getActivity(), intent);
    }

    //选择地址
    public void openStoreAddress(String address, String id) {
        Intent intent = new Intent(getActivity(), StoreAddressActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("id", id);
        // Request code 3 identifies the address screen's result; address and id are sent under
        // keys of the same names.
        startIntentForResult(getActivity(), intent, 3);
    }

    //易极付注册界面
    public void openYiJiFuWebRegister(String url, String title) {
        Intent intent = new Intent(getActivity(), YiJiFuWebActivity.class);
        //传入网址
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // isRegister is true here and false in openYiJiFuWeb; openYiJiFuWebUrl sets neither, so
        // there the receiver's default applies. The url is a web address, to be loaded as one.
        intent.putExtra("isRegister", true);
        intent.putExtra("isUrl", true);
        startIntent(getActivity(), intent);
    }

    //易极付网页界面
    public void openYiJiFuWebUrl(boolean isRegister, String url, String title) {
        Intent intent = new Intent(getActivity(), YiJiFuWebActivity.class);
        //传入网址
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // This variant sends only url, title and isUrl.
        intent.putExtra("isUrl", true);
        startIntent(getActivity(), intent);
    }

    //WebView网页界面
    public void openWebViewUrl(String url, String title) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        //传入网址
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // Sends the same three extras as openYiJiFuWebUrl, but to WebViewActivity.
        intent.putExtra("isUrl", true);
        startIntent(getActivity(), intent);
    }

    //文字显示界面
    public void openTextView(String title, String text) {
        Intent intent = new Intent(getActivity(), TextViewActivity.class);
        intent.putExtra("title", title);
        // The text is sent under message; openTextViewWithShow sends the same two extras plus a
        // show flag.
        intent.putExtra("message", text);
        startIntent(getActivity(), intent);
    }

    //文字显示界面
    public void openTextViewWithShow(String title, String text, boolean show) {
        Intent intent = new Intent(getActivity(), TextViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("message", text);
        intent.putExtra("show", show);
        startIntent(getActivity(), intent);
    }

    //易极付网页界面
    public void openYiJiFuWeb(int type, String url, String title) {
        Intent intent = new Intent(getActivity(), YiJiFuWebActivity.class);
        // This variant adds an int type, sets isRegister to false and sends no isUrl flag.
        intent.putExtra("type", type);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isRegister", false);
        startIntent(getActivity(), intent);
    }

    //添加店员界面
    public void openStaffAdd() {
        Intent intent = new Intent(getActivity(), StaffAddActivity.class);
        startIntent(getActivity(), intent);
    }

    //编辑员工界面
    public void openStaffRedact(String staffId) {
        Intent intent = new Intent(getActivity(), StaffRedactActivity.class);
        intent.putExtra("staffId", staffId);
        startIntent(getActivity(), intent);
    }

    //员工管理
    public void openStaffManager() {
        Intent intent = new Intent(getActivity(), StaffManagerActivity.class);
        startIntent(getActivity(), intent);
    }

    //会员查询
    public void openMemberSearch() {
        Intent intent = new Intent(getActivity(), MemberSearchActivity.class);
        startIntent(getActivity(), intent);
    }

    //会员管理
    public void openMemberManager(String data) {
        Intent intent = new Intent(getActivity(), MemberManagerActivity.class);
        // data is sent under the key cardId.
        intent.putExtra("cardId", data);
        startIntent(getActivity(), intent);
    }

    //会员登记
    public void openWorkRegister(MemberInfoBean member) {
        Intent intent = new Intent(getActivity(), WorkRegisterActivity.class);
        intent.putExtra("member", member);
        // Request codes 101, 102 and 103 belong to fill card, work register and field crops. All
        // three receive the member under member, and openBackCard sends the member too but expects
        // no result.
        startIntentForResult(getActivity(), intent, 102);
    }

    //田间栽培
    public void openFieldCrops(MemberInfoBean member) {
        Intent intent = new Intent(getActivity(), FieldCropsActivity.class);
        intent.putExtra("member", member);
        startIntentForResult(getActivity(), intent, 103);
    }

    //补办会员卡
    public void openFillCard(MemberInfoBean member) {
        Intent intent = new Intent(getActivity(), FillCardActivity.class);
        intent.putExtra("member", member);
        startIntentForResult(getActivity(), intent, 101);
    }

    //退会员卡
    public void openBackCard(MemberInfoBean member) {
        Intent intent = new Intent(getActivity(), BackCardActivity.class);
        intent.putExtra("member", member);
        startIntent(getActivity(), intent);
    }

    //领取清单界面
    public void openCollectionList() {
        Intent intent = new Intent(getActivity(), CollectionListActivity.class);
        startIntent(getActivity(), intent);
    }

    //领取清单界面--领取列表界面
    public void openListDetails(int key, CollectionListBean.CollectionBean collectionBean, String startDate, String endDate) {
        Intent intent = new Intent(getActivity(), ListDetailsActivity.class);
        intent.putExtra("key", key);
        // collectionBean must match one of putExtra's object overloads, such as Serializable or
        // Parcelable, for this to compile. The date keys are the lowercase startdate and enddate.
        intent.putExtra("collectionBean", collectionBean);
        intent.putExtra("startdate", startDate);
        intent.putExtra("enddate", endDate);
        startIntent(getActivity(), intent);
    }

    //消费与充值
    public void openOnsumptionOrRecharge(MemberInfoBean memberInfoBean, int type) {
        Intent intent = new Intent(getActivity(), OnsumptionOrRechargeActivity.class);
        // Uses the same member key as the card screens above, with type as an int.
        intent.putExtra("member", memberInfoBean);
        intent.putExtra("type", type);
        startIntent(getActivity(), intent);
    }

    //订单详情
    public void openOrderDetails(MemberInfoBean memberInfoBean, String id, String orderdate) {
        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
        // id goes under orderId, the key that openOrderTrack and openOrderParticulars also use.
        intent.putExtra("member", memberInfoBean);
        intent.putExtra("orderId", id);
        intent.putExtra("orderdate", orderdate);
        startIntent(getActivity(), intent);
    }

    //线下支付
    public void openOffLinePay(String money, int type, String qrstr, String storename) {
        Intent intent = new Intent(getActivity(), OffLinePayActivity.class);
        // The parameters are renamed on the way: money becomes balance, qrstr becomes barcode and
        // storename becomes username.
        intent.putExtra("balance", money);
        intent.putExtra("type", type);
        intent.putExtra("barcode", qrstr);
        intent.putExtra("username", storename);
        startIntent(getActivity(), intent);
    }

    //提交店铺信息界面
    public void openSubmitInformation(boolean jump, int type) {
        Intent intent = new Intent(getActivity(), SubmitInformationActivity.class);
        intent.putExtra("jump", jump);
        intent.putExtra("type", type);
        startIntent(getActivity(), intent);
    }

    //积分兑换
    public void openIntegralExchange() {
        Intent intent = new Intent(getActivity(), IntegralExchangeActivity.class);
        startIntent(getActivity(), intent);
    }

    //积分规则
    public void openIntegralRules() {
        Intent intent = new Intent(getActivity(), TextViewActivity.class);
        // TextViewActivity also serves the points rules. Here integral is set to true and the
        // title is fixed, with no message extra.
        intent.putExtra("integral", true);
        intent.putExtra("title", "积分规则");
        startIntent(getActivity(), intent);
    }

    //积分商品列表
    public void openIntegralGoods() {
        Intent intent = new Intent(getActivity(), IntegralGoodsActivity.class);
        startIntent(getActivity(), intent);
    }

    //积分商品上传
    public void openUploadIntegralGoods() {
        Intent intent = new Intent(getActivity(), UploadIntegralGoodsActivity.class);
        startIntent(getActivity(), intent);
    }

    //设置商品为积分商品
    public void openSetIntegralGoods(IntegralGoodsBean integralGoodsBean, int position) {
        Intent intent = new Intent(getActivity(), SetIntegralGoodsActivity.class);
        intent.putExtra("goodsBean", integralGoodsBean);
        intent.putExtra("position", position);
        // Request code 1; the bean travels under goodsBean, with the list position under position.
        startIntentForResult(getActivity(), intent, 1);
    }

    //编辑积分商品
    public void openIntegralGoodsEdit(String id, int type, String barcode, int position, int requestid) {
        Intent intent = new Intent(getActivity(), IntegralGoodsEditActivity.class);
        // Argument and key names cross over: id goes under barcode, type under bonus and barcode
        // under goodsSpecid, while requestid is the request code. For example,
        // openIntegralGoodsEdit("A", 5, "B", 2, 7) sends barcode=A, bonus=5, goodsSpecid=B and
        // position=2 under request code 7.
        intent.putExtra("barcode", id);
        intent.putExtra("bonus", type);
        intent.putExtra("position", position);
        intent.putExtra("goodsSpecid", barcode);
        startIntentForResult(getActivity(), intent, requestid);
    }

    //经营动态
    public void openBusinessSituation() {
        Intent intent = new Intent(getActivity(), BusinessSituationActivity.class);
        startIntent(getActivity(), intent);
    }

    //促销完成界面
    public void openPromotionFinish() {
        Intent intent = new Intent(getActivity(), PromotionFinishActivity.class);
        startIntent(getActivity(), intent);
    }

    //缺货商品
    public void openUnStockGoods() {
        Intent intent = new Intent(getActivity(), UnStockGoodsActivity.class);
        startIntent(getActivity(), intent);
    }

    //平台活动
    public void openPromotion() {
        Intent intent = new Intent(getActivity(), PromotionActivity.class);
        startIntent(getActivity(), intent);
    }

    //平台活动详情界面
    public void openPromotionDetail(String id, String shopid, String orderId) {
        Intent intent = new Intent(getActivity(), PromotionDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("shopid", shopid);
        // orderId is sent under type, in both promotion detail variants.
        intent.putExtra("type", orderId);
        startIntent(getActivity(), intent);
    }

    //平台活动详情界面
    public void openPromotionDetailWithBean(PromotionFinishBean promotionFinishBean, String orderId) {
        Intent intent = new Intent(getActivity(), PromotionDetailActivity.class);
        // Instead of the two ids, this variant passes a whole PromotionFinishBean under promotion.
        intent.putExtra("promotion", promotionFinishBean);
        intent.putExtra("type", orderId);
        startIntent(getActivity(), intent);
    }

    //积分商品排名
    public void openIntegralGoodsRank() {
        Intent intent = new Intent(getActivity(), IntegralGoodsRankActivity.class);
        startIntent(getActivity(), intent);
    }

    //个人领取
    public void openPersonCollection(String StartDate, String EndDate, String storeName, String shopId) {
        Intent intent = new Intent(getActivity(), PersonCollectionActivity.class);
        // shopId goes under userId, storeName under name and the two dates under startTime and
        // endTime.
        intent.putExtra("userId", shopId);
        intent.putExtra("name", storeName);
        intent.putExtra("startTime", StartDate);
        intent.putExtra("endTime", EndDate);
        startIntent(getActivity(), intent);
    }
}
