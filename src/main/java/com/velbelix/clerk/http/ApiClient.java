/*
 * Maps each server operation to one static method. Each method builds a form from a path followed
 * by field names and values in turn, using ApiRequest.params, and hands it to ApiRequest.post
 * together with the typed callback. The two file methods use ApiRequest.upload instead. The class
 * keeps no state besides two page-size constants, and every result reaches the caller only through
 * the ApiCallback. Values that are not already strings are converted before sending:
 * String.valueOf for ints and the clerk discount, text for BigDecimal, and toJson for the goods
 * list. Several methods share one endpoint and differ only in one extra field or a caller-supplied
 * code. Paged lists use either page numbers or a cursor holding the last row's date.
 */
package com.velbelix.clerk.http;

import com.velbelix.clerk.activity.integral.UploadIntegralGoodsActivity;
import com.velbelix.clerk.bean.dbbean.AddressBean;
import com.velbelix.clerk.bean.logicbean.WechatResultBean;
import com.velbelix.clerk.bean.normal.AdsBean;
import com.velbelix.clerk.bean.normal.AppVersion;
import com.velbelix.clerk.bean.normal.AreaResultBean;
import com.velbelix.clerk.bean.normal.BalanceBean;
import com.velbelix.clerk.bean.normal.BusinessDailyBean;
import com.velbelix.clerk.bean.normal.CardConsumBean;
import com.velbelix.clerk.bean.normal.CardDtlBean;
import com.velbelix.clerk.bean.normal.CashSubsidiaryBean;
import com.velbelix.clerk.bean.normal.CollectionListBean;
import com.velbelix.clerk.bean.normal.DeviceItemBean;
import com.velbelix.clerk.bean.normal.DeviceListBean;
import com.velbelix.clerk.bean.normal.EmployeePerformanceBean;
import com.velbelix.clerk.bean.normal.FieldCropsBean;
import com.velbelix.clerk.bean.normal.FileUploadResultBean;
import com.velbelix.clerk.bean.normal.FillCardBean;
import com.velbelix.clerk.bean.normal.GoodListBean;
import com.velbelix.clerk.bean.normal.HomeBean;
import com.velbelix.clerk.bean.normal.IntegralExchangeGoodsBean;
import com.velbelix.clerk.bean.normal.IntegralGoodsInfoBean;
import com.velbelix.clerk.bean.normal.IntegralListGoodsBean;
import com.velbelix.clerk.bean.normal.IntergralGoodsRankBean;
import com.velbelix.clerk.bean.normal.InventStorageSalesFlowsBean;
import com.velbelix.clerk.bean.normal.InventoryCoatBean;
import com.velbelix.clerk.bean.normal.InventoryReportBean;
import com.velbelix.clerk.bean.normal.InventoryStockoutWarningBean;
import com.velbelix.clerk.bean.normal.InventoryTotalBean;
import com.velbelix.clerk.bean.normal.InventoryUnsoldWarningBean;
import com.velbelix.clerk.bean.normal.LoginResultBean;
import com.velbelix.clerk.bean.normal.MeProductListBean;
import com.velbelix.clerk.bean.normal.MemberBrithdayBean;
import com.velbelix.clerk.bean.normal.MemberCountBean;
import com.velbelix.clerk.bean.normal.MemberInfoBean;
import com.velbelix.clerk.bean.normal.MemberRechargeBean;
import com.velbelix.clerk.bean.normal.MemberSubsidiaryBean;
import com.velbelix.clerk.bean.normal.MembercardActBean;
import com.velbelix.clerk.bean.normal.MenuBean;
import com.velbelix.clerk.bean.normal.MyAllPayBean;
import com.velbelix.clerk.bean.normal.NewmenberBean;
import com.velbelix.clerk.bean.normal.OnsumptionBean;
import com.velbelix.clerk.bean.normal.OrderDetailBean;
import com.velbelix.clerk.bean.normal.OrderParticularsBean;
import com.velbelix.clerk.bean.normal.OrderSubmitResultBean;
import com.velbelix.clerk.bean.normal.OrderTrackBean;
import com.velbelix.clerk.bean.normal.PersonCollectionBean;
import com.velbelix.clerk.bean.normal.PersonalInformationBean;
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.bean.normal.ProductInventoryBean;
import com.velbelix.clerk.bean.normal.ProductInventoryListBean;
import com.velbelix.clerk.bean.normal.ProductStandInfoBean;
import com.velbelix.clerk.bean.normal.PromotionBean;
import com.velbelix.clerk.bean.normal.PromotionFinishBean;
import com.velbelix.clerk.bean.normal.PromotionOrder;
import com.velbelix.clerk.bean.normal.PromotionShowBean;
import com.velbelix.clerk.bean.normal.RechargeAfterInfoBean;
import com.velbelix.clerk.bean.normal.RechargeRecordBean;
import com.velbelix.clerk.bean.normal.RechargeResultBean;
import com.velbelix.clerk.bean.normal.SalesRankBean;
import com.velbelix.clerk.bean.normal.ShopInfoBean;
import com.velbelix.clerk.bean.normal.StaffBean;
import com.velbelix.clerk.bean.normal.StaffInfoBean;
import com.velbelix.clerk.bean.normal.StoreInformationBean;
import com.velbelix.clerk.bean.normal.UnStockGoodsBean;
import com.velbelix.clerk.bean.normal.VipConsumBean;
import com.velbelix.clerk.bean.normal.WorkRegisterBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static com.velbelix.clerk.http.ApiRequest.params;
import static com.velbelix.clerk.http.ApiRequest.post;
import static com.velbelix.clerk.http.ApiRequest.text;
import static com.velbelix.clerk.http.ApiRequest.toJson;

/**
 * 服务器接口：每个请求一个方法。参数以表单提交（另带 token、userid），路径见各方法；
 * 应答的 data 按回调的类型解析。带 boolean 的方法在请求期间显示加载框。
 */
public class ApiClient {

    /** 名称搜索的每页条数（只给页码的搜索） */
    private static final int SEARCH_PAGE_SIZE = 10;

    /** 条码或名称查商品的每页条数 */
    private static final int KEYWORD_PAGE_SIZE = 20;

    /* ============================ 登录、注册、账号 ============================ */

    /** 账号密码登录 */
    public static void login(String account, String password, ApiCallback<LoginResultBean> cb) {
        // params takes the path first, then each field name followed by its value. Keep names and
        // values paired when adding a field.
        post(params("api/user/login", "account", account, "password", password), cb, true);
    }

    /** 手机验证码登录 */
    public static void loginByCode(String mobile, String code, ApiCallback<LoginResultBean> cb) {
        // Shares LoginResultBean with login, findPassword and register, so the four sign-in routes
        // can hand their result to the same handling.
        post(params("api/user/loginByCode", "mobile", mobile, "code", code), cb, true);
    }

    /** 找回密码：验证码正确则设置新密码并登录 */
    public static void findPassword(String mobile, String code, String password, ApiCallback<LoginResultBean> cb) {
        post(params("api/user/findPassword", "mobile", mobile, "code", code, "password", password), cb, true);
    }

    /** 注册账号 */
    public static void register(String mobile, String code, String password, ApiCallback<LoginResultBean> cb) {
        // register and findPassword send the same three fields under the same names. Only the path
        // separates creating an account from resetting a password.
        post(params("api/user/register", "mobile", mobile, "code", code, "password", password), cb, true);
    }

    /** 注册验证码；voice 为 "1" 时语音播报 */
    public static void sendVerificationCode(String voice, String mobile, ApiCallback<String> cb) {
        // Fixes the code type to ApiConstants.REGISTER_CODE_TYPE and forwards. Screens that need
        // another code type call sendVerifyCode directly.
        sendVerifyCode(ApiConstants.REGISTER_CODE_TYPE, voice, mobile, cb);
    }

    /** 发送验证码；type 见 ApiConstants 的 *_CODE_TYPE，voice 为 "1" 时语音播报 */
    public static void sendVerifyCode(String type, String voice, String mobile, ApiCallback<String> cb) {
        // Passes false as the third argument, unlike the sign-in calls, so sending a code does not
        // put up the loading box.
        post(params("api/sms/send", "type", type, "voice", voice, "mobile", mobile), cb, false);
    }

    /** 退出登录 */
    public static void logout(ApiCallback<String> cb) {
        // Sends no field of its own. The path alone selects the action.
        post(params("api/user/logout"), cb, true);
    }

    /** 店铺开通状态：createShop / shopInfoSubmit / suppliersApplySubmit / waitAudit / index */
    public static void getShopState(ApiCallback<String> cb) {
        // The callback is typed String, so the state arrives as one of the listed step names and
        // is compared as text rather than parsed into a bean.
        post(params("api/shop/state"), cb, true);
    }

    /** 资料审核状态："2" "4" "5" "6" "7" */
    public static void getAuditStatus(ApiCallback<String> cb) {
        // The status is a string as well, so comparisons must use "2" and not the number 2.
        post(params("api/shop/auditStatus"), cb, true);
    }

    /** 是否有确认培训的权限，"1" 为有 */
    public static void checkPower(ApiCallback<String> cb) {
        post(params("api/user/checkPower"), cb, true);
    }

    /** 确认已培训 */
    public static void confirmTraining(String phone, String password, ApiCallback<String> cb) {
        post(params("api/user/confirmTraining", "phone", phone, "password", password), cb, true);
    }

    /** 已确认培训的手机号，未确认为空 */
    public static void loadPersonalInfo(ApiCallback<String> cb) {
        // Reads api/user/trainingPhone, not the shop profile. getPersonalInfo below is the call
        // that returns the profile bean.
        post(params("api/user/trainingPhone"), cb, true);
    }

    /** 店铺与店员资料 */
    public static void getPersonalInfo(ApiCallback<PersonalInformationBean> cb, boolean showLoading) {
        // The caller chooses the loading flag, so the same profile can be fetched visibly on first
        // open or quietly on a later refresh.
        post(params("api/shop/info"), cb, showLoading);
    }

    /** 店铺昵称 */
    public static void getShopInfo(ApiCallback<ShopInfoBean> cb) {
        // Always passes false, so reading the nickname never shows the loading box.
        post(params("api/shop/nickName"), cb, false);
    }

    /* ================================= 首页 ================================= */

    /** 首页金额：今日营业额、今日会员卡消费、昨日营业额 */
    public static void getAccountInfo(ApiCallback<HomeBean> cb, boolean showLoading) {
        // All three figures come in one HomeBean, so they always come from the same response.
        post(params("api/home/account"), cb, showLoading);
    }

    /** 首页销售内容：店铺是否参加平台促销 */
    public static void getStatistics(ApiCallback<Boolean> cb, boolean showLoading) {
        // Returns a Boolean flag, not statistics. Because ApiCallback allows null data on success,
        // unboxing it straight into a boolean would throw when the server sends no data.
        post(params("api/home/salesFlag"), cb, showLoading);
    }

    /** 今日生日会员数（会员维护角标） */
    public static void getOrderCount(ApiCallback<MemberCountBean> cb, boolean showLoading) {
        // Calls the member-count endpoint. No order data is sent or returned despite the method
        // name.
        post(params("api/home/memberCount"), cb, showLoading);
    }

    /** 店员有权限的首页菜单 */
    public static void getMenus(ApiCallback<List<MenuBean>> cb, boolean showLoading) {
        // The element type is MenuBean, the same one getMenuList uses for assignable staff
        // permissions.
        post(params("api/home/menus"), cb, showLoading);
    }

    /** 首页广告 */
    public static void getAdvertisement(ApiCallback<List<AdsBean>> cb) {
        // Ads, the promotion hint and the version check all pass false, so these side requests
        // never show the loading box.
        post(params("api/home/ads"), cb, false);
    }

    /** 平台促销提示 */
    public static void queryPromotionShow(ApiCallback<PromotionShowBean> cb) {
        post(params("api/home/promotionShow"), cb, false);
    }

    /** 最新版本 */
    public static void getCurrentVersion(ApiCallback<AppVersion> cb) {
        post(params("api/app/version"), cb, false);
    }

    /* ============================== 开店与店铺设置 ============================== */

    /** 创建店铺；areaId 为最末一级地区 */
    public static void createStore(String shopName, String areaId, String address, ApiCallback<String> cb) {
        // The areaId and address pair sent here is the same pair that updateStoreAddress sends
        // later, so both screens can take their values from the same area picker.
        post(params("api/shop/create", "shopName", shopName, "areaId", areaId, "address", address), cb, true);
    }

    /** 跳过资料审核 */
    public static void confirmSubmit(ApiCallback<String> cb) {
        post(params("api/shop/skipAudit"), cb, true);
    }

    /** 已提交的审核资料 */
    public static void loadStoreInfo(ApiCallback<StoreInformationBean> cb) {
        // Returns what submitStoreInfo stored, so a form can be refilled before it is submitted
        // again.
        post(params("api/shop/auditInfo"), cb, true);
    }

    /** 提交审核资料；三张照片为上传后的文件 id */
    public static void submitStoreInfo(String idcardNo, String idcardPhoto, String shopPhoto,
                                       String businessLicensePhoto, ApiCallback<String> cb) {
        // Each photo argument is an id from an upload's FileUploadResultBean, so every upload must
        // finish before this call is made.
        post(params("api/shop/submitAudit", "idcardNo", idcardNo, "idcardPhoto", idcardPhoto,
                "shopPhoto", shopPhoto, "businessLicensePhoto", businessLicensePhoto), cb, true);
    }

    /** 修改店铺地址 */
    public static void updateStoreAddress(String areaId, String address, ApiCallback<String> cb) {
        post(params("api/shop/updateAddress", "areaId", areaId, "address", address), cb, true);
    }

    /** 修改店铺名称 */
    public static void updateStoreName(String shopName, ApiCallback<String> cb) {
        post(params("api/shop/updateName", "shopName", shopName), cb, true);
    }

    /** 支付账号申请页面地址 */
    public static void getYiJiFuRegisterUrl(ApiCallback<String> cb) {
        // This method and the wallet call below each return only a page address as a string.
        // Opening the page is left to the caller.
        post(params("api/pay/accountApplyUrl"), cb, true);
    }

    /** 店铺钱包页面地址 */
    public static void getYiJiFuWalletUrl(ApiCallback<String> cb) {
        post(params("api/pay/walletUrl"), cb, true);
    }

    /* ================================= 地区 ================================= */

    /** 省份 */
    public static void getProvinces(ApiCallback<List<AddressBean>> cb) {
        // All four area levels hit api/area/list and differ only in parentId. The province call
        // passes an empty parentId for the top level, and each deeper call passes the id chosen
        // one level up.
        post(params("api/area/list", "parentId", ""), cb, false);
    }

    /** 省份下的城市 */
    public static void getCities(String provinceId, ApiCallback<List<AddressBean>> cb) {
        post(params("api/area/list", "parentId", provinceId), cb, false);
    }

    /** 城市下的区县 */
    public static void getAreas(String cityId, ApiCallback<List<AddressBean>> cb) {
        post(params("api/area/list", "parentId", cityId), cb, false);
    }

    /** 区县下的街道 */
    public static void getStreets(String areaId, ApiCallback<List<AddressBean>> cb) {
        post(params("api/area/list", "parentId", areaId), cb, false);
    }

    /** 定位点所在的省市区街道 */
    public static void getAreaByLocation(String longitude, String latitude, ApiCallback<AreaResultBean> cb) {
        // Longitude comes before latitude both in the signature and in the form. Coordinates are
        // strings, so the caller decides their format.
        post(params("api/area/locate", "longitude", longitude, "latitude", latitude), cb, false);
    }

    /* ================================= 文件 ================================= */

    /** 上传图片，返回文件 id */
    public static void uploadImage(String localPath, String hash, ApiCallback<FileUploadResultBean> cb) {
        // Goes through ApiRequest.upload rather than post: the local file path plus one extra name
        // and value, here the hash. ApiCallback.onProgress is where upload progress is received, 0
        // to 100.
        ApiRequest.upload("api/file/upload", localPath, cb, "hash", hash);
    }

    /** 上传店铺头像（同时设为店铺头像），返回文件 id */
    public static void uploadFile(String localPath, String fileName, ApiCallback<FileUploadResultBean> cb) {
        // Takes the same upload route but targets api/shop/uploadLogo, with fileName as the extra
        // field instead of hash.
        ApiRequest.upload("api/shop/uploadLogo", localPath, cb, "fileName", fileName);
    }

    /** 文件 id 对应的地址 */
    public static void getFileUrl(String fileId, ApiCallback<String> cb) {
        // Turns an id returned by either upload into an address. It passes false, so no loading
        // box is shown.
        post(params("api/file/url", "fileId", fileId), cb, false);
    }

    /* ================================= 商品 ================================= */

    /** 热销商品 */
    public static void queryHotGoods(ApiCallback<List<ProductDtlBean>> cb) {
        post(params("api/goods/hot"), cb, true);
    }

    /** 按条码查商品 */
    public static void queryProductByBarcode(String barcode, ApiCallback<List<ProductDtlBean>> cb) {
        // One barcode can match several products, so the result is a list rather than a single
        // bean.
        post(params("api/goods/byBarcode", "barcode", barcode), cb, true);
    }

    /** 按名称分页搜索商品 */
    public static void searchGoods(String keyword, int page, int pageSize, ApiCallback<GoodListBean> cb) {
        // Page and size are ints turned into decimal strings. Page 3 with size 10 sends "3" and
        // "10".
        post(params("api/goods/search", "keyword", keyword, "page", String.valueOf(page),
                "pageSize", String.valueOf(pageSize)), cb, true);
    }

    /** 按名称分页搜索商品，每页 10 条 */
    public static void searchGoodsByName(String keyword, int page, ApiCallback<GoodListBean> cb) {
        // Fixes the size at SEARCH_PAGE_SIZE. searchGoodsByName(k, 2, cb) sends page "2" and
        // pageSize "10" to the same endpoint as searchGoods.
        searchGoods(keyword, page, SEARCH_PAGE_SIZE, cb);
    }

    /** 按条码或名称分页查商品，每页 20 条 */
    public static void searchGoodsByKeyword(String keyword, int page, ApiCallback<List<ProductDtlBean>> cb) {
        // Does not reuse searchGoods: both the path and the result type differ. It returns a bare
        // List<ProductDtlBean> instead of GoodListBean, and page 1 sends pageSize "20" from
        // KEYWORD_PAGE_SIZE.
        post(params("api/goods/byKeyword", "keyword", keyword, "page", String.valueOf(page),
                "pageSize", String.valueOf(KEYWORD_PAGE_SIZE)), cb, true);
    }

    /** 商品详情 */
    public static void getProductDetail(String goodsId, ApiCallback<ProductDtlBean> cb) {
        post(params("api/goods/detail", "goodsId", goodsId), cb, true);
    }

    /** 条码是否已被本店商品使用，返回这些商品的名称（逗号分隔），未使用为空 */
    public static void checkBarCode(String barcode, ApiCallback<String> cb) {
        // Passes false, so the barcode check runs without the loading box.
        post(params("api/goods/checkBarcode", "barcode", barcode), cb, false);
    }

    /** 新增商品；photoIds 为逗号分隔的图片文件 id */
    public static void saveGoods(String barcode, String title, String retailPrice, String vipPrice,
                                 String logoId, String photoIds, ApiCallback<String> cb) {
        // Posts to the same path as updateGoods but without goodsId. In the form, that field alone
        // separates creating a product from editing one.
        post(params("api/goods/save", "barcode", barcode, "title", title, "retailPrice", retailPrice,
                "vipPrice", vipPrice, "logoId", logoId, "photoIds", photoIds), cb, true);
    }

    /** 修改商品 */
    public static void updateGoods(String goodsId, String barcode, String title, String retailPrice,
                                   String vipPrice, String logoId, String photoIds, ApiCallback<String> cb) {
        // Sends the same fields as saveGoods with goodsId added first. When a product field is
        // added, keep both methods in step.
        post(params("api/goods/save", "goodsId", goodsId, "barcode", barcode, "title", title,
                "retailPrice", retailPrice, "vipPrice", vipPrice, "logoId", logoId, "photoIds", photoIds), cb, true);
    }

    /** 删除本店商品 */
    public static void deleteGoods(String goodsId, ApiCallback<String> cb) {
        post(params("api/goods/delete", "goodsId", goodsId), cb, true);
    }

    /** 标准商品库 */
    public static void getProductStandInfo(String barcode, ApiCallback<ProductStandInfoBean> cb) {
        post(params("api/goods/standard", "barcode", barcode), cb, true);
    }

    /** 本店使用这个条码的商品 */
    public static void getProductByBarcode(String barcode, ApiCallback<UploadIntegralGoodsActivity.ProductState> cb) {
        // The result is parsed into UploadIntegralGoodsActivity.ProductState, so this client
        // depends on that nested type. Moving or renaming it means changing the import above.
        post(params("api/goods/own", "barcode", barcode), cb, true);
    }

    /* ============================== 收银与充值 ============================== */

    /** 会员卡信息 */
    public static void queryCard(String card, ApiCallback<CardDtlBean> cb) {
        post(params("api/member/card", "card", card), cb, true);
    }

    /** 会员卡充值下单，返回付款码 */
    public static void recharge(String card, String amount, ApiCallback<RechargeResultBean> cb) {
        // The pay code in the result is the payCode that payByCode and wechatPay take as their
        // argument.
        post(params("api/member/recharge", "card", card, "amount", amount), cb, true);
    }

    /** 现金付清充值单，返回充值后的余额 */
    public static void payByCode(String payCode, ApiCallback<String> cb) {
        post(params("api/member/payRecharge", "payCode", payCode), cb, true);
    }

    /** 充值单的微信支付参数 */
    public static void wechatPay(String payCode, ApiCallback<WechatResultBean> cb) {
        // Cash through payByCode and WeChat through this call are two ways to settle the same
        // payCode. Each sends only that code.
        post(params("api/pay/wechat", "payCode", payCode), cb, true);
    }

    /** 开卡后的余额和推荐语 */
    public static void queryRechargeInfo(String card, ApiCallback<RechargeAfterInfoBean> cb) {
        post(params("api/member/rechargeInfo", "card", card), cb, false);
    }

    /** 校验会员卡支付密码 */
    public static void verifyPayPassword(String card, String password, ApiCallback<String> cb) {
        post(params("api/member/checkPayPassword", "card", card, "password", password), cb, true);
    }

    /** 存入余额后用会员卡付清订单；clerkDiscount 是店员把少收的现金当作的优惠 */
    public static void submitOrder(String payCode, String couponCode, ArrayList<ProductDtlBean> goodsList,
                                   String card, BigDecimal randomDiscount, double clerkDiscount,
                                   ApiCallback<OrderSubmitResultBean> cb) {
        // goodsList is serialized with toJson into one field, randomDiscount goes through text,
        // and clerkDiscount goes through String.valueOf(double). A clerk discount of 5 is
        // therefore sent as "5.0", and 0.1 as "0.1".
        post(params("api/cashier/submit", "payCode", payCode, "couponCode", couponCode,
                "goodsList", toJson(goodsList), "card", card, "randomDiscount", text(randomDiscount),
                "clerkDiscount", String.valueOf(clerkDiscount)), cb, true);
    }

    /** 新卡号是否可以开卡 */
    public static void checkNewCard(String cardNumber, ApiCallback<String> cb) {
        post(params("api/member/checkNewCard", "cardNumber", cardNumber), cb, true);
    }

    /** 开卡 */
    public static void activateCard(String cardNumber, String cardType, ApiCallback<MembercardActBean> cb) {
        // Nothing here enforces that checkNewCard ran first for the same card number. cardType is
        // passed through as given.
        post(params("api/member/activate", "cardNumber", cardNumber, "cardType", cardType), cb, true);
    }

    /** 会员累计消费与积分 */
    public static void getVipConsum(String card, ApiCallback<VipConsumBean> cb) {
        post(params("api/member/consumTotal", "card", card), cb, false);
    }

    /** 打印订单小票 */
    public static void printOrder(String orderId, ApiCallback<String> cb) {
        // Printing passes false, so the receipt request shows no loading box.
        post(params("api/order/print", "orderId", orderId), cb, false);
    }

    /* ================================= 订单 ================================= */

    /** 订单列表；paymentMethod 为空是全部，lastSettleDate 为空是第一页 */
    public static void requestOrders(String paymentMethod, String keyword, String lastSettleDate,
                                     ApiCallback<MyAllPayBean> cb, boolean showLoading) {
        // lastSettleDate is a cursor, not a page number. The next batch is requested by the settle
        // date of the last order already shown, together with the same paymentMethod and keyword.
        post(params("api/order/list", "paymentMethod", paymentMethod, "keyword", keyword,
                "lastSettleDate", lastSettleDate), cb, showLoading);
    }

    /** 订单详情 */
    public static void getOrderDetail(String orderId, ApiCallback<OrderParticularsBean> cb) {
        post(params("api/order/detail", "orderId", orderId), cb, true);
    }

    /** 会员消费订单详情 */
    public static void getOrderDetail(String orderId, String card, ApiCallback<OrderDetailBean> cb) {
        // This overload shares a name with the one above. With a card it asks the member endpoint
        // and returns OrderDetailBean; without one it uses the general endpoint and returns
        // OrderParticularsBean. The callback type decides which overload is compiled.
        post(params("api/member/orderDetail", "orderId", orderId, "card", card), cb, true);
    }

    /** 订单跟踪 */
    public static void getOrderTrack(String orderId, ApiCallback<List<OrderTrackBean>> cb) {
        post(params("api/order/track", "orderId", orderId), cb, true);
    }

    /* ================================= 会员 ================================= */

    /** 按手机号找会员，返回卡 id */
    public static void searchMemberByPhone(String phone, ApiCallback<String> cb) {
        // This search and the card-number search below both return a bare string card id, the kind
        // of value the card-based member methods below send as card.
        post(params("api/member/findByPhone", "phone", phone), cb, true);
    }

    /** 按卡号找会员，返回卡 id */
    public static void searchMemberByCard(String card, ApiCallback<String> cb) {
        post(params("api/member/findByCard", "card", card), cb, true);
    }

    /** 会员资料 */
    public static void getMemberInfo(String card, ApiCallback<MemberInfoBean> cb, boolean showLoading) {
        post(params("api/member/info", "card", card), cb, showLoading);
    }

    /** 会员消费统计 */
    public static void getCardConsum(String card, ApiCallback<CardConsumBean> cb, boolean showLoading) {
        post(params("api/member/consumSummary", "card", card), cb, showLoading);
    }

    /** 会员生日 */
    public static void getBirthdayList(ApiCallback<MemberBrithdayBean> cb) {
        post(params("api/member/birthdays"), cb, true);
    }

    /** 会员消费记录 */
    public static void getOnsumptionList(String card, String page, String pageSize,
                                         ApiCallback<OnsumptionBean> cb, boolean showLoading) {
        // page and pageSize are strings chosen by the caller here, unlike searchGoods, which
        // converts ints itself.
        post(params("api/member/consumptions", "card", card, "page", page, "pageSize", pageSize), cb, showLoading);
    }

    /** 会员充值记录 */
    public static void getRechargeRecords(String card, String page, String pageSize,
                                          ApiCallback<RechargeRecordBean> cb, boolean showLoading) {
        post(params("api/member/recharges", "card", card, "page", page, "pageSize", pageSize), cb, showLoading);
    }

    /** 重置会员卡密码并短信发给会员 */
    public static void sendMemberInfo(String card, ApiCallback<String> cb) {
        post(params("api/member/resetPassword", "card", card), cb, true);
    }

    /** 补卡前校验新卡号 */
    public static void checkFillCard(String card, String newCardNumber, ApiCallback<FillCardBean> cb) {
        // Validates the same card and newCardNumber pair that changeCard then sends together with
        // a verification code.
        post(params("api/member/checkFillCard", "card", card, "newCardNumber", newCardNumber), cb, true);
    }

    /** 补卡（换新卡号） */
    public static void changeCard(String card, String newCardNumber, String code, ApiCallback<String> cb) {
        post(params("api/member/changeCard", "card", card, "newCardNumber", newCardNumber, "code", code), cb, true);
    }

    /** 退卡 */
    public static void refundCard(String card, String code, ApiCallback<BalanceBean> cb) {
        post(params("api/member/refundCard", "card", card, "code", code), cb, true);
    }

    /** 会员田地作物登记 */
    public static void getFieldCrops(String card, ApiCallback<FieldCropsBean> cb) {
        post(params("api/member/fieldCrops", "card", card), cb, true);
    }

    /** 保存田地作物登记 */
    public static void saveFieldCrops(String field, String crops, String other, String land, String amount,
                                      String register, String card, ApiCallback<String> cb) {
        // All seven values are strings passed as received, with card last. Keep the caller's
        // argument order in line with this signature.
        post(params("api/member/saveFieldCrops", "field", field, "crops", crops, "other", other,
                "land", land, "amount", amount, "register", register, "card", card), cb, true);
    }

    /** 会员务工登记 */
    public static void getWorkRegister(String card, ApiCallback<WorkRegisterBean> cb) {
        post(params("api/member/work", "card", card), cb, true);
    }

    /** 保存务工登记 */
    public static void saveWorkRegister(String area, String workTime, String status, String work, String other,
                                        String card, ApiCallback<String> cb) {
        // Sends the five WorkRegisterBean fields plus card. The argument order here is area,
        // workTime, status, work, other, which differs from the bean's field order, so check
        // positions at call sites.
        post(params("api/member/saveWork", "area", area, "workTime", workTime, "status", status,
                "work", work, "other", other, "card", card), cb, true);
    }

    /* ============================== 进货与盘点 ============================== */

    /** 本店商品（进货、盘点列表）；sortKey 为排序字段 */
    public static void getInventoryProducts(String page, String pageSize, String sortKey, boolean showLoading,
                                            ApiCallback<MeProductListBean> cb) {
        // The loading flag comes after the paging strings and before the callback here, the
        // reverse of most methods, where the callback comes first.
        post(params("api/stock/goods", "page", page, "pageSize", pageSize, "sortKey", sortKey), cb, showLoading);
    }

    /** 商品入库 */
    public static void putInStorage(String goodsSpecId, String number, String cost, ApiCallback<MeProductListBean> cb) {
        // number and cost are sent as the strings given. No format or sign check happens on this
        // side.
        post(params("api/stock/in", "goodsSpecId", goodsSpecId, "number", number, "cost", cost), cb, true);
    }

    /** 提交盘点数 */
    public static void submitInventory(String goodsSpecId, String inventory, ApiCallback<MeProductListBean> cb) {
        post(params("api/stock/count", "goodsSpecId", goodsSpecId, "inventory", inventory), cb, true);
    }

    /** 商品库存流水 */
    public static void getStorageSalesFlows(String goodsSpecId, String lastCreatedDate,
                                            ApiCallback<List<InventStorageSalesFlowsBean>> cb, boolean showLoading) {
        // Pages by cursor: lastCreatedDate is the createdDate of the last flow already loaded.
        post(params("api/stock/flows", "goodsSpecId", goodsSpecId, "lastCreatedDate", lastCreatedDate), cb, showLoading);
    }

    /** 未入库商品 */
    public static void getUnStockGoods(String lastCreatedDate, String pageSize,
                                       ApiCallback<List<UnStockGoodsBean>> cb, boolean showLoading) {
        // lastCreatedDate comes from the last UnStockGoodsBean of the previous batch, and pageSize
        // is a caller-supplied string.
        post(params("api/stock/unstocked", "lastCreatedDate", lastCreatedDate, "pageSize", pageSize), cb, showLoading);
    }

    /** 缺货预警（warningType "1"） */
    public static void getStockoutWarnings(String warningType, boolean showLoading,
                                           ApiCallback<List<InventoryStockoutWarningBean>> cb) {
        // Stockout and unsold warnings post to the same path and differ only in the warningType
        // the caller passes. The caller must send the code that matches the callback's element
        // type, or the list will be parsed into the wrong bean.
        post(params("api/stock/warnings", "warningType", warningType), cb, showLoading);
    }

    /** 滞销预警（warningType "2"） */
    public static void getUnsoldWarnings(String warningType, ApiCallback<List<InventoryUnsoldWarningBean>> cb) {
        // Unlike the stockout call, this one always passes true for the loading box.
        post(params("api/stock/warnings", "warningType", warningType), cb, true);
    }

    /** 商品盘点记录；lastCreatedDate 为上一批最后一条的 createdDate，为空是第一批 */
    public static void getInventoryDetail(String goodsSpecId, String lastCreatedDate,
                                          ApiCallback<List<ProductInventoryBean>> cb) {
        post(params("api/stock/countHistory", "goodsSpecId", goodsSpecId, "lastCreatedDate", lastCreatedDate), cb, true);
    }

    /** 盘点报表（按日期） */
    public static void getInventoryReports(String page, String pageSize, boolean showLoading,
                                           ApiCallback<List<InventoryReportBean>> cb) {
        post(params("api/stock/countReports", "page", page, "pageSize", pageSize), cb, showLoading);
    }

    /** 某天的盘点汇总 */
    public static void getInventorySummaryList(String page, String pageSize, String date, boolean showLoading,
                                               ApiCallback<ProductInventoryListBean> cb) {
        // The summary and the profit/loss call below take the same page, size and date fields and
        // return the same bean type. Only the path differs.
        post(params("api/stock/countSummary", "page", page, "pageSize", pageSize, "date", date), cb, showLoading);
    }

    /** 某天的盘盈盘亏 */
    public static void getProfitLossDetail(String page, String pageSize, String date, boolean showLoading,
                                           ApiCallback<ProductInventoryListBean> cb) {
        post(params("api/stock/profitLoss", "page", page, "pageSize", pageSize, "date", date), cb, showLoading);
    }

    /** 某天盘点前后的库存合计 */
    public static void getInventoryTotal(String date, ApiCallback<InventoryTotalBean> cb) {
        // Passes false, so the totals load without the loading box.
        post(params("api/stock/countTotal", "date", date), cb, false);
    }

    /* ================================ 积分商品 ================================ */

    /** 可兑换的积分商品 */
    public static void getIntegralGoodsList(String page, String pageSize, ApiCallback<IntegralExchangeGoodsBean> cb,
                                            boolean showLoading) {
        post(params("api/integral/goods", "page", page, "pageSize", pageSize), cb, showLoading);
    }

    /** 积分兑换商品 */
    public static void exchangeGoods(String bonus, String goodsSpecId, String card, ApiCallback<String> cb) {
        // The argument order is bonus, goodsSpecId, card, and the form follows that order.
        post(params("api/integral/exchange", "bonus", bonus, "goodsSpecId", goodsSpecId, "card", card), cb, true);
    }

    /** 本店商品（可设为积分商品），keyword 为空是全部 */
    public static void getGoodsList(String page, String pageSize, String keyword, ApiCallback<IntegralListGoodsBean> cb) {
        // This call and getGoodsByBarcode share api/integral/candidates. The barcode variant sends
        // only the barcode, with no page, size or keyword.
        post(params("api/integral/candidates", "page", page, "pageSize", pageSize, "keyword", keyword), cb, true);
    }

    /** 同上，按条码 */
    public static void getGoodsByBarcode(String barcode, ApiCallback<IntegralListGoodsBean> cb) {
        post(params("api/integral/candidates", "barcode", barcode), cb, true);
    }

    /** 积分商品详情 */
    public static void getGoodsSpecInfo(String goodsSpecId, ApiCallback<IntegralGoodsInfoBean> cb) {
        post(params("api/integral/goodsInfo", "goodsSpecId", goodsSpecId), cb, true);
    }

    /** 取消积分商品 */
    public static void removeGoodsSpec(String goodsSpecId, ApiCallback<String> cb) {
        post(params("api/integral/remove", "goodsSpecId", goodsSpecId), cb, true);
    }

    /** 设置商品的兑换积分 */
    public static void setGoodsIntegral(String goodsSpecId, String bonus, ApiCallback<String> cb) {
        // The form sends goodsSpecId before bonus, matching this signature.
        post(params("api/integral/setBonus", "goodsSpecId", goodsSpecId, "bonus", bonus), cb, true);
    }

    /** 修改兑换积分 */
    public static void updateGoodsBonus(String bonus, String goodsSpecId, ApiCallback<String> cb) {
        // Swaps the argument order before forwarding. updateGoodsBonus("50", "S1", cb) becomes
        // setGoodsIntegral("S1", "50", cb), so both methods send the same form.
        setGoodsIntegral(goodsSpecId, bonus, cb);
    }

    /** 上传（新增或修改）商品并设为积分商品 */
    public static void uploadIntegralGoods(String barcode, String title, String retailPrice, String vipPrice,
                                           String logoId, String photoIds, String bonus, String goodsId,
                                           ApiCallback<String> cb) {
        // Creating and editing share this call. goodsId is sent in every case, last, so both
        // requests have the same form shape.
        post(params("api/integral/upload", "barcode", barcode, "title", title, "retailPrice", retailPrice,
                "vipPrice", vipPrice, "logoId", logoId, "photoIds", photoIds, "bonus", bonus,
                "goodsId", goodsId), cb, true);
    }

    /* ================================= 促销 ================================= */

    /** 店铺当前的促销活动 */
    public static void fetchPromotions(ApiCallback<PromotionBean> cb, boolean showLoading) {
        post(params("api/promotion/current"), cb, showLoading);
    }

    /** 促销活动详情 */
    public static void fetchPromotionDetail(String activityShopId, ApiCallback<PromotionBean> cb, boolean showLoading) {
        // Returns the same PromotionBean type as the current-promotion call, narrowed by
        // activityShopId.
        post(params("api/promotion/detail", "activityShopId", activityShopId), cb, showLoading);
    }

    /** 开始促销 */
    public static void startPromotion(String activityShopId, ApiCallback<String> cb) {
        // Start and end post the same single field. Only the path differs.
        post(params("api/promotion/start", "activityShopId", activityShopId), cb, true);
    }

    /** 结束促销 */
    public static void endPromotion(String activityShopId, ApiCallback<String> cb) {
        post(params("api/promotion/end", "activityShopId", activityShopId), cb, true);
    }

    /** 已结束的促销；lastCreateTime 为上一页最后一条的 createTime，为空是第一页 */
    public static void fetchFinishedPromotions(String pageSize, String lastCreateTime,
                                               ApiCallback<List<PromotionFinishBean>> cb, boolean showLoading) {
        // Pages by cursor, like the order list. The last row's createTime asks for the next batch.
        post(params("api/promotion/finished", "pageSize", pageSize, "lastCreateTime", lastCreateTime), cb, showLoading);
    }

    /** 参加促销的订单；lastCreateTime 为上一页最后一条的 createTime，为空是第一页 */
    public static void fetchOrders(String activityShopId, String pageSize, String lastCreateTime,
                                   ApiCallback<List<PromotionOrder>> cb, boolean showLoading) {
        post(params("api/promotion/orders", "activityShopId", activityShopId, "pageSize", pageSize,
                "lastCreateTime", lastCreateTime), cb, showLoading);
    }

    /* ================================= 员工 ================================= */

    /** 员工列表 */
    public static void getStaffList(String keyword, String pageSize, String page, boolean showLoading,
                                    ApiCallback<List<StaffBean>> cb) {
        // pageSize comes before page in this signature, the opposite of most paged methods here,
        // so check argument order at call sites.
        post(params("api/staff/list", "keyword", keyword, "pageSize", pageSize, "page", page), cb, showLoading);
    }

    /** 员工资料 */
    public static void getStaffInfo(String staffId, ApiCallback<StaffInfoBean> cb) {
        post(params("api/staff/info", "staffId", staffId), cb, true);
    }

    /** 可分配给员工的权限菜单 */
    public static void getMenuList(ApiCallback<List<MenuBean>> cb) {
        post(params("api/staff/menus"), cb, true);
    }

    /** 添加员工；roleIds 为逗号分隔，status "1" 启用 "0" 停用 */
    public static void addStaff(String name, String phone, String roleIds, String comment, String status,
                                ApiCallback<String> cb) {
        // Adding and editing share api/staff/save. Only editStaff adds staffId.
        post(params("api/staff/save", "name", name, "phone", phone, "roleIds", roleIds, "comment", comment,
                "status", status), cb, true);
    }

    /** 修改员工 */
    public static void editStaff(String name, String phone, String roleIds, String comment, String status,
                                 String staffId, ApiCallback<String> cb) {
        post(params("api/staff/save", "name", name, "phone", phone, "roleIds", roleIds, "comment", comment,
                "status", status, "staffId", staffId), cb, true);
    }

    /* ================================ 经营报表 ================================ */

    /** 经营日报 */
    public static void getBusinessDaily(String startTime, String endTime, ApiCallback<BusinessDailyBean> cb) {
        // Start and end times go through as the strings the caller builds. No date is parsed or
        // checked here.
        post(params("api/report/daily", "startTime", startTime, "endTime", endTime), cb, true);
    }

    /** 销售排行；sortField "1" 按数量 "2" 按金额，sortOrder asc/desc */
    public static void getSalesRank(String startTime, String endTime, String sortField, String sortOrder,
                                    ApiCallback<List<SalesRankBean>> cb) {
        // The sales rank and the integral rank below send the same four fields. Only the path and
        // the result type differ.
        post(params("api/report/salesRank", "startTime", startTime, "endTime", endTime,
                "sortField", sortField, "sortOrder", sortOrder), cb, true);
    }

    /** 积分商品兑换排行；参数同销售排行 */
    public static void getIntegralGoodsRank(String startTime, String endTime, String sortField, String sortOrder,
                                            ApiCallback<List<IntergralGoodsRankBean>> cb) {
        post(params("api/report/integralRank", "startTime", startTime, "endTime", endTime,
                "sortField", sortField, "sortOrder", sortOrder), cb, true);
    }

    /** 存货成本 */
    public static void getInventoryCost(String page, String pageSize, ApiCallback<InventoryCoatBean> cb,
                                        boolean showLoading) {
        post(params("api/report/inventoryCost", "page", page, "pageSize", pageSize), cb, showLoading);
    }

    /** 员工业绩 */
    public static void getEmployeePerformance(String startTime, String endTime, String page, String pageSize,
                                              ApiCallback<EmployeePerformanceBean> cb, boolean showLoading) {
        post(params("api/report/employees", "startTime", startTime, "endTime", endTime, "page", page,
                "pageSize", pageSize), cb, showLoading);
    }

    /** 某员工的收款合计 */
    public static void getPersonCollection(String startTime, String endTime, String userId,
                                           ApiCallback<PersonCollectionBean> cb) {
        // The userId parameter is sent under the form name staffUserId, as in the four collection
        // lists below.
        post(params("api/report/personCollection", "startTime", startTime, "endTime", endTime,
                "staffUserId", userId), cb, true);
    }

    /** 收款列表（每个员工一行，第一行为合计） */
    public static void queryCollectionList(String startTime, String endTime, ApiCallback<CollectionListBean> cb) {
        post(params("api/collection/list", "startTime", startTime, "endTime", endTime), cb, true);
    }

    /** 员工开的新会员；lastCreateTime 为空是第一页 */
    public static void queryNewMembers(String userId, String startTime, String endTime, String lastCreateTime,
                                       ApiCallback<List<NewmenberBean>> cb, boolean showLoading) {
        // Pages by lastCreateTime cursor within the start and end range. The same pattern is
        // repeated for recharges, cash and member-card lists.
        post(params("api/collection/newMembers", "staffUserId", userId, "startTime", startTime,
                "endTime", endTime, "lastCreateTime", lastCreateTime), cb, showLoading);
    }

    /** 员工收的会员充值 */
    public static void queryRechargeList(String userId, String startTime, String endTime, String lastCreateTime,
                                         ApiCallback<List<MemberRechargeBean>> cb, boolean showLoading) {
        post(params("api/collection/recharges", "staffUserId", userId, "startTime", startTime,
                "endTime", endTime, "lastCreateTime", lastCreateTime), cb, showLoading);
    }

    /** 员工收的现金 */
    public static void queryCashList(String userId, String startTime, String endTime, String lastCreateTime,
                                     ApiCallback<List<CashSubsidiaryBean>> cb, boolean showLoading) {
        post(params("api/collection/cash", "staffUserId", userId, "startTime", startTime,
                "endTime", endTime, "lastCreateTime", lastCreateTime), cb, showLoading);
    }

    /** 员工收的会员卡消费 */
    public static void queryMemberList(String userId, String startTime, String endTime, String lastCreateTime,
                                       ApiCallback<List<MemberSubsidiaryBean>> cb, boolean showLoading) {
        // Mirrors the three lists above with another path and result type. Keep the four methods
        // in step when a field changes.
        post(params("api/collection/memberCard", "staffUserId", userId, "startTime", startTime,
                "endTime", endTime, "lastCreateTime", lastCreateTime), cb, showLoading);
    }

    /* ================================ 打印设备 ================================ */

    /** 店铺的打印设备 */
    public static void getDeviceList(ApiCallback<DeviceListBean> cb) {
        post(params("api/device/list"), cb, true);
    }

    /** 通过店铺的打印设备打开钱箱 */
    public static void openCashBox(ApiCallback<String> cb) {
        // No device is named in the request; only the path is given. It passes false, so no
        // loading box appears.
        post(params("api/device/openCashBox"), cb, false);
    }

    /** 添加打印设备 */
    public static void addDevice(String serialNumber, String name, ApiCallback<DeviceItemBean> cb) {
        // The response is the new DeviceItemBean, built from the serial number and name sent.
        post(params("api/device/add", "serialNumber", serialNumber, "name", name), cb, true);
    }
}
