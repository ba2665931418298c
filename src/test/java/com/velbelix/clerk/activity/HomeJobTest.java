/*
 * Checks the home screen after login: its shop name, figures and member badge, that each menu tile
 * opens its screen, pull to refresh, the update offer and its download, closing everything above
 * home, and the crash-log screen. Update tests change a value in the server object's state through
 * reflection before logging in, so the update check sees it. Every test builds its own AppDriver
 * and stops it afterwards.
 */
package com.velbelix.clerk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.velbelix.clerk.AppDriver;
import com.velbelix.clerk.image.Navigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

/** The home screen's own jobs: figures, menu tiles, refresh, update check, back to home, crash log. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private String label(String idName) {
        return app.<TextView>view(idName).getText().toString();
    }

    /**
     * The simple class name of the screen on top, compared with the names listed in the tile
     * table.
     */
    private String screenName() {
        return app.current().getClass().getSimpleName();
    }

    /** A field of the stand-in server's state, which a test sets up like a fact of the backend. */
    private static Object serverState(AppDriver app, String name) throws Exception {
        // Reads the private field named state on the server object, then the named field inside
        // it. A missing field throws, which fails the test.
        Field state = app.server.getClass().getDeclaredField("state");
        state.setAccessible(true);
        Object value = state.get(app.server);
        Field field = value.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(value);
    }

    @Test
    public void homeShowsTheShopNameFiguresAndBirthdayBadge() {
        app.login();
        assertEquals("惠民小店", label("title_show"));
        // The figures and their captions come out in this order, joined by " | ".
        assertTrue(app.text().contains("5.40 | 今日营业额 | 63.90 | 今日充值 | 44.50 | 昨日营业额"));
        assertEquals("1", label("btn_member_number"));
        // With the server's default version no update dialog appears.
        assertFalse(app.text().contains("发现新版本"));
    }

    @Test
    public void everyMenuTileOpensItsScreen() {
        app.login();
        // Each row pairs a tile's label with the simple name of the screen it should open; two
        // tiles share the same web screen.
        String[][] tiles = {{"会员开卡", "ActiveCardActivity"}, {"会员维护", "MemberSearchActivity"},
                {"订单列表", "OrderListActivity"}, {"商品上传", "ProductEditActivity"},
                {"商品进货", "CommoditywarehousingActivity"}, {"库存商品", "InventoryActivity"},
                {"积分兑换", "IntegralExchangeActivity"}, {"收款列表", "CollectionListActivity"},
                {"门店钱包", "YiJiFuWebActivity"}, {"员工管理", "StaffManagerActivity"},
                {"网上进货", "YiJiFuWebActivity"}, {"打印设置", "PrinterListActivity"},
                {"收银记账", "ChooseGoodsActivity"}, {"会员充值", "VipRechargeActivity"}};
        for (String[] tile : tiles) {
            app.tapText(tile[0]);
            // The tile label is the failure message, so a broken tile is named in the report.
            assertEquals(tile[0], tile[1], screenName());
            // Finishing the opened screen and settling returns to home, which the next line checks
            // before the next tile is tapped.
            app.current().finish();
            app.settle();
            app.current(MainActivity.class);
        }
    }

    @Test
    public void pullToRefreshReloadsTheFiguresAndTheBannerWhoseAdOpens() {
        app.login();
        MainActivity home = app.current(MainActivity.class);
        // Cleared first, so the assertion after the pull can only pass if the refresh wrote the
        // figure again.
        app.<TextView>view("money_a").setText("");
        app.pull("pull_refresh_scrollview");
        assertEquals("5.40", label("money_a"));
        assertFalse(app.<SwipeRefreshLayout>view("pull_refresh_scrollview").isRefreshing());
        // Once the refreshed banner is in place, the default ad view is hidden.
        assertEquals(View.GONE, home.findViewById(com.velbelix.clerk.R.id.ad_default).getVisibility());
        app.tap("slideshow");
        app.current(YiJiFuWebActivity.class);
        assertTrue(app.screen().contains("page/storeAgreement.html"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void newerVersionIsOfferedAndItsDownloadStarts() throws Exception {
        ((Map<String, String>) serverState(app, "app")).put("versionCode", "2");
        Application context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.login();
        assertTrue(app.text().contains("发现新版本"));
        app.tap("btn_confirm");
        // The last intent sent outside the app is the install request for the downloaded
        // update.apk.
        Intent install = app.outside().get(app.outside().size() - 1);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getDataString().endsWith("/update.apk"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void downloadWaitsForTheStoragePermission() throws Exception {
        ((Map<String, String>) serverState(app, "app")).put("versionCode", "2");
        app.login().tap("btn_confirm");
        // Without the storage permission no view intent is sent; answering the permission request
        // with a grant lets the download go on to the install intent.
        assertTrue(app.outside().stream().noneMatch(screen -> Intent.ACTION_VIEW.equals(screen.getAction())));

        app.answerPermission(true);
        Intent install = app.outside().get(app.outside().size() - 1);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getDataString().endsWith("/update.apk"));
    }

    @Test
    public void backToHomeClosesEveryScreenAboveHome() {
        app.login().tap("search");
        // Opens the pay result page above the search screen, so returning home has more than one
        // screen to close.
        Navigator.getInstance().openPayResult(null, false, null);
        app.settle();
        app.tap("btn_pay_result_home");
        app.current(MainActivity.class);
    }

    @Test
    public void crashLogScreenShowsTheLogFileOrSaysItIsMissing() throws Exception {
        // A one-line log is written to the cache dir; a second path with .gone added does not
        // exist, which gives the missing-file message.
        File log = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crash.log");
        FileOutputStream out = new FileOutputStream(log);
        out.write("java.lang.IllegalStateException: boom".getBytes("UTF-8"));
        out.close();
        app.launch();
        Navigator.getInstance().openCrashLog(log.getPath());
        app.settle();
        assertTrue(app.text().contains("IllegalStateException: boom"));
        Navigator.getInstance().openCrashLog(log.getPath() + ".gone");
        app.settle();
        assertTrue(app.text().contains("没有找到日志文件"));
    }
}
