/*
 * Main screen of the clerk app. onCreate wires the title bar, pull-to-refresh, menu grid and
 * advertisement banner, then starts several ApiClient requests, each given a callback that holds
 * this activity. Account, statistics and order-count data are loaded through refreshData at create
 * and on restart; menus are loaded at create and on restart. Grid taps arrive in onMenuClick,
 * which maps a menu id to a Navigator screen; some entries first need a cached "audit" preference
 * and otherwise request the audit status. The activity registers itself as AppEnter.uiCallback
 * while alive, and the banner auto-turns only between onResume and onPause.
 */
package com.velbelix.clerk.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.MainMenuAdapter;
import com.velbelix.clerk.adapter.MenuAdapter;
import com.velbelix.clerk.base.AppEnter;
import com.velbelix.clerk.base.BaseApp;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.MenuBean;
import com.velbelix.clerk.config.PrefKeys;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.image.ImageLoader;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.image.PreferenceHelper;
import com.velbelix.clerk.services.ApkUpdateServices;
import com.velbelix.clerk.view.CommonGridView;
import com.velbelix.clerk.view.MySwipeRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Implements the adapter's click listener so onMenuClick receives taps from menuGrid; the layout
 * and the annotated views are bound through xUtils annotations.
 */
@ContentView(R.layout.main)
public class MainActivity extends BusinessBaseActivity implements MainMenuAdapter.OnMenuClickListener {

    /* 顶部菜单图标 */
    @ViewInject(R.id.iv_header_1)
    private ImageView headerIcon1;
    @ViewInject(R.id.iv_header_2)
    private ImageView headerIcon2;

    /**
     * Header slots are filled by updateMenuItem: index 0 writes slot 1 and any other index writes
     * slot 2.
     */
    @ViewInject(R.id.tv_header_1)
    private TextView headerTitle1;
    @ViewInject(R.id.tv_header_2)
    private TextView headerTitle2;

    /**
     * Set to GONE by updateMenuItem when it receives a null item.
     */
    @ViewInject(R.id.ll_header)
    LinearLayout headerLayout;

    // 首页默认图
    @ViewInject(R.id.ad_default)
    ImageView adImage;
    // 小红点
    int selectedIndex;

    /**
     * 营业状态布局
     */
    @ViewInject(R.id.money_a)
    TextView moneyA;
    @ViewInject(R.id.money_b)
    TextView moneyB;
    @ViewInject(R.id.money_c)
    TextView moneyC;

    /**
     * 下拉刷新布局
     */
    @ViewInject(R.id.pull_refresh_scrollview)
    MySwipeRefreshLayout refreshLayout;
    /**
     * 广告轮播
     */
    @ViewInject(R.id.slideshow)
    ConvenientBanner banner;

    /**
     * 菜单数据
     */
    ArrayList<MenuBean> menuData = new ArrayList<>();

    /**
     * 菜单Grid
     */
    @ViewInject(R.id.main_recycler)
    CommonGridView menuGrid;
    /***********************************************************************/
    boolean loading = false;

    /**
     * Read from the "isCheck" intent extra, false when absent; when true, onCreate also requests
     * the current version.
     */
    boolean checkOnStart = false;
    /**
     * An empty string means there is nothing to download, and onRequestPermissionsResult then
     * starts no service.
     */
    String apkUrl = "";

    /**
     * The injected views (banner, refreshLayout, menuGrid) are used right after super.onCreate, so
     * that call must come first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this instance globally; onDestroy clears the reference only while it still
        // points here.
        AppEnter.uiCallback = this;
        initTitleBar();
        // The app name is set first, so the title is not empty while the shop-info request is
        // pending.
        getTitleBar().setTitle(getResources().getString(R.string.app_name));// 标题
        ApiClient.getShopInfo(new ShopInfoCallback(this));// 店铺昵称作标题
        getTitleBar().showRightAction();// 设置右侧
        // 广告栏滚动时间
        banner.setScrollDuration(300);
        // 右侧图标
        getTitleBar().setRightIcon(R.drawable.main_set_bg);
        // 右侧按钮点击
        getTitleBar().setRightClickListener(new ServiceClickListener(this));

        // Sets the colour of the pull-to-refresh spinner.
        refreshLayout.setColorSchemeResources(R.color.font_color_1);
        // 注册事件监听器
        refreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));
        initViews();

        // Starts the account, statistics and order-count requests, each with a loading indicator.
        refreshData();
        // 加载菜单内容
        this.loadMenus(true);
        // menuAdapter is first assigned here; the member-maintenance branch of onMenuClick
        // dereferences it, so it must exist before any grid tap.
        menuAdapter = new MenuAdapter(this);
        menuAdapter.setOnMenuClickListener(this);// 菜单事件监听
        menuAdapter.setMenus(menuData);
        menuGrid.setAdapter(menuAdapter);
        // 判断是否检查版本更新
        checkOnStart = getIntent().getBooleanExtra("isCheck", false);
        // The version request is made only when the launching intent asked for it.
        if (checkOnStart) {
            // 获取当前版本信息
            ApiClient.getCurrentVersion(new AppVersionCallback(this));
        }
        /**
         * 首页数据加载 (广告轮播和活动模块)
         */
        ApiClient.getAdvertisement(new AdsCallback(this));

        // 比较本地记录日期与今日
        if (PrefKeys.cacheValue3.equals("")) {
            // With no cached account, personal info is fetched first, without a loading indicator.
            ApiClient.getPersonalInfo(new PersonalInfoCallback(this), false);
        } else {
            // The stored value is a yyyy-MM-dd date kept under the account key and written when
            // member maintenance is opened. checkVersion runs on every create until that entry is
            // opened on the current day. Dates use the default locale and time zone.
            String date = PreferenceHelper.getString(PrefKeys.cacheValue3, "");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String times = format.format(new Date());
            if (!date.equals(times)) {
                this.checkVersion();
            }
        }


        // Android 6.0 及以上动态申请存储权限
        if(Build.VERSION.SDK_INT >= 23){
            // Storage permission is requested at runtime only on API 23 and above, and only when
            // it is not yet granted; the request uses code 55.
            if(ContextCompat.checkSelfPermission(this,"android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 55);
            }
        }

    }

    /**
     * 查询广告信息和activity
     */
    final void loadAdvertisement() {
        // Same advertisement endpoint as in onCreate, but the response goes to BannerAdsCallback.
        ApiClient.getAdvertisement(new BannerAdsCallback(this));
    }

    /**
     * 查询首页数据
     */
    final void loadHomeData() {
        // Requests promotion data; the result is delivered to PromotionCallback.
        ApiClient.queryPromotionShow(new PromotionCallback(this));
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the refresh layout take focus in touch mode again each time the screen returns.
        refreshLayout.setFocusableInTouchMode(true);
        // The isTurning check avoids restarting a running banner; pages advance every 3000 ms
        // until onPause stops them.
        if (!banner.isTurning()) {
            // 开始自动翻页
            banner.startTurning(3000L);
        }
    }

    @Override
    protected void onRestart() {
        // Returning from another screen reloads menus with a loading indicator and refreshes the
        // account figures.
        super.onRestart();
        this.loadMenus(true);
        refreshData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The second if is the body of the first, so the update service starts only when the
        // request code is 101, the first permission is granted and apkUrl is non-empty.
        if(requestCode == 101 && grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED)
        if(!apkUrl.equals("")){
            Intent intent = new Intent(MainActivity.this, ApkUpdateServices.class);
            // The service receives the download address under the "fileurl" extra.
            intent.putExtra("fileurl", apkUrl);
            startService(intent);
        }
    }

    /**
     * 查询账户金额信息
     */
    void loadAccountInfo(boolean show) {
        // The show flag is passed to ApiClient, which uses it for the loading indicator; the
        // result goes to HomeDataCallback.
        ApiClient.getAccountInfo(new HomeDataCallback(this), show);
    }

    /**
     * 查询首页销售内容
     */
    void loadStatistics(boolean show) {
        // Sales statistics go to ShopFlagCallback; show is passed through unchanged.
        ApiClient.getStatistics(new ShopFlagCallback(this), show);
    }

    /**
     * 加载订单统计内容
     */
    void loadOrderCount(boolean show) {
        // Order counts go to MemberCountCallback; show is passed through unchanged.
        ApiClient.getOrderCount(new MemberCountCallback(this), show);
    }

    @Override
    public void refreshData() {
        // The base refresh runs first, then the three loads, each with a loading indicator.
        super.refreshData();
        this.loadAccountInfo(true);
        this.loadStatistics(true);
        this.loadOrderCount(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the timer started in onResume, so pages do not turn while the screen is hidden.
        banner.stopTurning();
    }

    @Override
    protected void onDestroy() {
        // When a newer instance has already registered itself, the check keeps that reference
        // instead of clearing it.
        if (AppEnter.uiCallback == this) {
            AppEnter.uiCallback = null;
        }
        super.onDestroy();
    }

    /**
     * The null check lets callbacks call this safely even if the layout was never injected.
     */
    final void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * hint.
     */
    private long lastBackPressTime = 0L;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //双击退出程序
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms stores 10000; a second press at 11500 gives 1500, which
            // is not above 2000, so the app exits; a press at 12500 would give 2500, show the hint
            // again and store 12500.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                // 两次按键间隔超过2秒时只提示
                showToast("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f");
                lastBackPressTime = System.currentTimeMillis();//记录点击时间
            } else {
                this.finish();
                BaseApp.finishAllActivities();//退出应用
            }
            // Consuming the event stops the default back handling from closing the activity on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /***********************************************************************/
    class BannerImageHolder implements Holder<String> {
        /**
         * Set by createView and drawn into by UpdateUI, so createView must run on a holder before
         * UpdateUI.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            // FIT_XY stretches each image to the full banner size and ignores its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Each page's data string is handed to ImageLoader as the image source.
            ImageLoader.getInstance().displayImage(imageView, data);
        }
    }

    /**
     * 加载菜单权限
     */
    void loadMenus(boolean showLoading) {
        // The menu-permission response goes to MenuPermissionCallback; showLoading controls the
        // indicator.
        ApiClient.getMenus(new MenuPermissionCallback(this), showLoading);
    }


    public void checkVersion() {
        // Issues the same menu request as loadMenus, but with MenuCallback and no loading
        // indicator.
        ApiClient.getMenus(new MenuCallback(this), false);
    }

    MenuAdapter menuAdapter;

    /***********************************************************************/
    /**
     * 搜索商品
     */
    @Event(R.id.search)
    private void onSearchClick(View view) {
        // Tap is ignored unless menuItems holds more than two entries; an empty list or one with
        // two or fewer entries does nothing.
        if (menuItems != null && menuItems.size() > 2) {
            Navigator.getInstance().openChooseGoods();
        }
    }

    /**
     * 会员充值
     */
    @Event(R.id.second_vip_recharge)
    private void onRechargeClick(View view) {
        // Same guard as the search button: recharge opens only when menuItems has more than two
        // entries.
        if (menuItems != null && menuItems.size() > 2) {
            Navigator.getInstance().openVipRecharge(1, "");
        }
    }

    /**
     * 菜单点击事件处理 根据菜单id打开相应界面
     */
    @Override
    public void onMenuClick(View view, MenuBean menu) {
        // Ids that no case matches fall to default and do nothing; a null id would throw
        // NullPointerException from the string switch.
        switch (menu.getMenuId()) {
            case "ffbeca16-6575-49b5-b687-200470f2466c":// 收银报表
                Navigator.getInstance().openChooseGoods();
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466e":// 会员开卡
                Navigator.getInstance().openActiveCard();
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466g":// 商品上传
                Navigator.getInstance().openProductEdit("", "");
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466f":// 会员充值
                Navigator.getInstance().openVipRecharge(1, "");
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466i":// 商品进货
                Navigator.getInstance().openCommodityWarehousing();
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466h":// 会员维护
                // Writing today's date under the account key stops the checkVersion call in
                // onCreate for the rest of the day. The badge is then reset to 0 and the grid
                // redrawn.
                PreferenceHelper.putString2(PrefKeys.cacheValue3, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                selectedIndex = 0;
                menuAdapter.setBadgeCount(selectedIndex);
                menuAdapter.notifyDataSetChanged();
                Navigator.getInstance().openMemberSearch();
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466j":// 库存商品
                Navigator.getInstance().openInventory();
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466l":// 订单列表
                Navigator.getInstance().openOrderList();
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466k":// 门店钱包

                // The store-wallet entry does not navigate directly; it first requests the shop
                // state.
                loadStoreInfo();
                break;

            case "ffbeca16-6575-49b5-b687-200470f2466m":// 员工管理
                // An empty cached "audit" value means the status is not yet known, so it is
                // requested instead of opening the staff screen.
                if (PreferenceHelper.getString("audit", "").equals("")) {
                    ApiClient.getAuditStatus(new AuditStatusCallback(this));
                } else {
                    Navigator.getInstance().openStaffManager();
                }
                break;

            case "ffbeca16-6575-49b5-b687-200470f2466n":// 网上进货
                // Same audit gate, but the status result goes to MainStatusCallback.
                if (PreferenceHelper.getString("audit", "").equals("")) {
                    ApiClient.getAuditStatus(new MainStatusCallback(this));
                } else {
                    String last = "\u7f51\u4e0a\u8fdb\u8d27";
                    // Opens the purchase page in the web view with the title string from the line
                    // above.
                    Navigator.getInstance().openYiJiFuWebUrl(true, "http://purchase.example", last);
                }

                break;
            case "adfsadasdasdasd":
                Navigator.getInstance().openPrinterList();
                break;

            case "ffbeca16-6575-49b5-b687-200470f2466w":// 收款列表
                // Same audit gate; when the status is unknown, the result goes to
                // SecondaryStatusCallback.
                if (PreferenceHelper.getString("audit", "").equals("")) {
                    ApiClient.getAuditStatus(new SecondaryStatusCallback(this));
                } else {
                    Navigator.getInstance().openCollectionList();
                }

                break;

            case "ffbeca16-6575-49b5-b687-200470f24662":
                Navigator.getInstance().openIntegralExchange();
                break;
            default:
                break;
        }

    }

    /**
     * 门店钱包 查询门店状态
     */
    private void loadStoreInfo() {
        // The shop-state result is delivered to ShopStateCallback with this activity.
        ApiClient.getShopState(new ShopStateCallback(this));
    }

    /**
     * onSearchClick and onRechargeClick read its size as the gate for their buttons.
     */
    ArrayList<MenuBean> menuItems = new ArrayList<>();

    /**
     * 更新权限菜单
     */
    void updateMenuItem(MenuBean item, int index) {
        // A null item hides the whole header and leaves both slots unchanged.
        if (item == null) {
            headerLayout.setVisibility(View.GONE);
            return;
        }
        // Each known id sets its large icon and the item's name in the slot chosen by index; index
        // 0 is slot 1, every other value is slot 2.
        switch (item.getMenuId()) {
            case "ffbeca16-6575-49b5-b687-200470f2466c":// 收银报表
                if (index == 0) {
                    headerIcon1.setImageResource(R.drawable.main_cashieraccount_big);
                    headerTitle1.setText(item.getMenyName());
                } else {
                    headerIcon2.setImageResource(R.drawable.main_cashieraccount_big);
                    headerTitle2.setText(item.getMenyName());
                }
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466e":// 会员开卡
                if (index == 0) {
                    headerIcon1.setImageResource(R.drawable.main_memberadd_big);
                    headerTitle1.setText(item.getMenyName());
                } else {
                    headerIcon2.setImageResource(R.drawable.main_memberadd_big);
                    headerTitle2.setText(item.getMenyName());
                }
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466g":// 商品上传
                if (index == 0) {
                    headerIcon1.setImageResource(R.drawable.main_upload_big);
                    headerTitle1.setText(item.getMenyName());
                } else {
                    headerIcon2.setImageResource(R.drawable.main_upload_big);
                    headerTitle2.setText(item.getMenyName());
                }
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466f":// 会员充值
                if (index == 0) {
                    headerIcon1.setImageResource(R.drawable.main_recharge_big);
                    headerTitle1.setText(item.getMenyName());
                } else {
                    headerIcon2.setImageResource(R.drawable.main_recharge_big);
                    headerTitle2.setText(item.getMenyName());
                }
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466i":// 商品进货
                if (index == 0) {
                    headerIcon1.setImageResource(R.drawable.main_goodsstorage_big);
                    headerTitle1.setText(item.getMenyName());
                } else {
                    headerIcon2.setImageResource(R.drawable.main_goodsstorage_big);
                    headerTitle2.setText(item.getMenyName());
                }
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466h":// 会员维护
                if (index == 0) {
                    headerIcon1.setImageResource(R.drawable.main_membermanager_big);
                    headerTitle1.setText(item.getMenyName());
                } else {
                    headerIcon2.setImageResource(R.drawable.main_membermanager_big);
                    headerTitle2.setText(item.getMenyName());
                }
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466j":// 库存商品
                if (index == 0) {
                    headerIcon1.setImageResource(R.drawable.main_inventorygoods_big);
                    headerTitle1.setText(item.getMenyName());
                } else {
                    headerIcon2.setImageResource(R.drawable.main_inventorygoods_big);
                    headerTitle2.setText(item.getMenyName());
                }
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466l":// 订单列表
                if (index == 0) {
                    headerIcon1.setImageResource(R.drawable.main_orderlist_big);
                    headerTitle1.setText(item.getMenyName());
                } else {
                    headerIcon2.setImageResource(R.drawable.main_orderlist_big);
                    headerTitle2.setText(item.getMenyName());
                }
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466k":// 门店钱包
                if (index == 0) {
                    headerIcon1.setImageResource(R.drawable.main_storewallt_big);
                    headerTitle1.setText(item.getMenyName());
                } else {
                    headerIcon2.setImageResource(R.drawable.main_storewallt_big);
                    headerTitle2.setText(item.getMenyName());
                }
                break;

            case "ffbeca16-6575-49b5-b687-200470f2466m":// 员工管理
                if (index == 0) {
                    headerIcon1.setImageResource(R.drawable.main_staff_big);
                    headerTitle1.setText(item.getMenyName());
                } else {
                    headerIcon2.setImageResource(R.drawable.main_staff_big);
                    headerTitle2.setText(item.getMenyName());
                }
                break;

            case "ffbeca16-6575-49b5-b687-200470f2466n":// 网上进货
                if (index == 0) {
                    headerIcon1.setImageResource(R.drawable.online_purchase_big);
                    headerTitle1.setText(item.getMenyName());
                } else {
                    headerIcon2.setImageResource(R.drawable.online_purchase_big);
                    headerTitle2.setText(item.getMenyName());
                }
                break;

            case "ffbeca16-6575-49b5-b687-200470f2466w":// 收款列表
                if (index == 0) {
                    headerIcon1.setImageResource(R.drawable.main_collectionlist_big);
                    headerTitle1.setText(item.getMenyName());
                } else {
                    headerIcon2.setImageResource(R.drawable.main_collectionlist_big);
                    headerTitle2.setText(item.getMenyName());
                }
                break;
            case "ffbeca16-6575-49b5-b687-200470f24662":// 积分兑换
                if (index == 0) {
                    headerIcon1.setImageResource(R.drawable.main_integral_exchange_big);
                    headerTitle1.setText(item.getMenyName());
                } else {
                    headerIcon2.setImageResource(R.drawable.main_integral_exchange_big);
                    headerTitle2.setText(item.getMenyName());
                }
                break;
            default:
                if (index == 0) {
                    // Unknown ids get the loading placeholder icon, and the slot's title keeps its
                    // previous text.
                    headerIcon1.setImageResource(R.drawable.image_loading);
                } else {
                    headerIcon2.setImageResource(R.drawable.image_loading);
                }
                break;
        }
    }
}
