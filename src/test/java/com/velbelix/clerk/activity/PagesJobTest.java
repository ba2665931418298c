/*
 * Covers screens reached from home or opened directly through Navigator: printer list, amount
 * entry, barcode lookup, scans feeding stock-taking and stock-in, the scan test, the goods list,
 * text pages and web pages. Web tests read loaded addresses through Robolectric's ShadowWebView
 * and use the driver's page, choose and download calls to act as the page would. setUp logs in, so
 * every test starts at home.
 */
package com.velbelix.clerk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.velbelix.clerk.AppDriver;
import com.velbelix.clerk.activity.commoditywarehousing.CommoditywarehousingSearchActivity;
import com.velbelix.clerk.activity.inventory.InventorySearchActivity;
import com.velbelix.clerk.activity.product.ProductEditActivity;
import com.velbelix.clerk.image.Navigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Printers, amount entry, barcode lookups, the scan-test screen, and the text and web pages. */
@RunWith(RobolectricTestRunner.class)
public class PagesJobTest {
    /**
     * The barcode of a drink in the sample stock, held at 45 units in these tests.
     */
    static final String WATER = "6921168509256";
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver().login();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * The failure message carries the whole screen text, so a missing part can be compared with
     * what was shown.
     */
    private void assertShows(String... parts) {
        String text = app.text();
        for (String part : parts) {
            assertTrue(part + " in " + text, text.contains(part));
        }
    }

    private ShadowWebView web(String id) {
        return shadowOf(app.<WebView>view(id));
    }

    @Test
    public void printersAreListedAndAdded() {
        app.tapText("打印设置");
        // The list holds one printer at first; an empty number gives a toast, the listed number is
        // refused as already added, and a new number with a name is added and listed.
        assertShows("收银台打印机", "设备编号：PT58-0001");
        app.tap("btn_printer_add");
        assertEquals("请输入设备编号", app.toast());
        app.type("et_printer_sn", "PT58-0001").tap("btn_printer_add");
        assertShows("该设备已添加");
        app.tap("message_btn").type("et_printer_sn", "PT58-0002").type("et_printer_name", "后台").tap("btn_printer_add");
        assertEquals("添加成功", app.toast());
        assertShows("后台", "设备编号：PT58-0002");
    }

    @Test
    public void typedAmountLeadsToThePaymentChoice() {
        Navigator.getInstance().openInputMoney();
        // An empty amount is refused by toast; 12.5 is confirmed as 12.50 before payment is
        // chosen.
        app.settle().tap("btn_input_money_confirm");
        assertEquals("请输入收款金额", app.toast());
        app.type("et_input_money", "12.5").tap("btn_input_money_confirm");
        assertShows("本次收款12.50元，确定吗？");
        app.tap("btn_confirm").current(PaySelectActivity.class);
        assertShows("选择支付方式");
    }

    @Test
    public void productLookupListsGoodsAndOpensTheEditor() {
        app.tapText("商品上传").tap("right_text").tap("right_btn").current(BarCodeFindProductActivity.class);
        // An unknown code is refused in a dialog that has to be dismissed before the next search.
        app.type("et_find_code", "6900000000000").tap("btn_find_search");
        assertShows("此编号无商品");
        // The search is tapped twice for the same code, yet the list holds one row, so a repeated
        // lookup adds no second row.
        app.tap("message_btn").type("et_find_code", WATER).tap("btn_find_search").tap("btn_find_search");
        assertEquals(1, app.<android.widget.ListView>view("lv_find_product").getAdapter().getCount());
        // Leaving asks first; choosing cancel stays on the list, where tapping the product opens
        // the editor with its barcode.
        app.tap("left_btn");
        assertShows("取消后您已扫描的商品将不会被添加，是否继续？");
        app.tapText("取消").tapText("农夫山泉矿泉水").current(ProductEditActivity.class);
        assertShows("商品编辑", WATER);
    }

    @Test
    public void scannedCodesGoOnToStockTakingAndStockIn() {
        // A scan from the stock list opens the stock-taking search for that code; two backs return
        // home before the same scan is done from stock-in.
        app.tapText("库存商品").tap("right_btn").scan(WATER).current(InventorySearchActivity.class);
        assertShows("农夫山泉矿泉水", "库存：45");
        app.back().back().tapText("商品进货").tap("right_btn").scan(WATER).current(CommoditywarehousingSearchActivity.class);
        assertShows("农夫山泉矿泉水");
    }

    @Test
    public void scanTestScreenShowsEachScanAndAsksBeforeLeaving() {
        Navigator.getInstance().openScanProduct();
        app.settle().scan(WATER);
        assertEquals("扫描结果:" + WATER, app.toast());
        app.later(2000).scan("6948195800019");
        assertEquals("扫描结果:6948195800019", app.toast());
        // The scan test's right button is not open yet and says so by toast.
        app.tap("right_text");
        assertEquals("此功能还没开放", app.toast());
        app.tap("left_text");
        assertShows("取消后您已扫描的商品不会被添加.是否继续?");
        app.tap("btn_confirm").current(MainActivity.class);
    }

    @Test
    public void myGoodsScreenListsItsRows() {
        // Started by explicit intent rather than from a tile; its list shows 10 rows.
        app.start(new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class));
        assertShows("我的商品");
        assertEquals(10, app.<android.widget.ListView>view("listView").getAdapter().getCount());
    }

    @Test
    public void textPagesShowTheirMessageOrTheRules() {
        // Reached from settings, the text page shows the review message with its feature block;
        // the points rules page shows only the rules block and none of the review text.
        app.tap("right_btn").tap("shopping_cart_layout").current(TextViewActivity.class);
        assertShows("开店资料提交", "您的资料已通过审核\n恭喜您开启以下高级功能");
        assertEquals(View.VISIBLE, app.view("ll_permissions").getVisibility());
        app.back().back().tapText("积分兑换").tap("tv_integral_rules").current(TextViewActivity.class);
        assertShows("积分规则");
        assertEquals(View.VISIBLE, app.view("ll_integral_rule").getVisibility());
        assertTrue(app.text().indexOf("您的资料") < 0);
    }

    @Test
    public void webPagesLoadTheirAddresses() {
        app.tap("right_btn").tap("store_agreement").current(WebViewActivity.class);
        assertShows("店铺注册协议");
        assertTrue(web("webview").getLastLoadedUrl().endsWith("page/storeAgreement.html"));
        app.back().back().tapText("门店钱包").current(YiJiFuWebActivity.class);
        ShadowWebView wallet = web("yijifu_webview");
        // The wallet address carries the shop id S1 as a query parameter.
        assertTrue(wallet.getLastLoadedUrl(), wallet.getLastLoadedUrl().contains("page/wallet.html?shopId=S1"));
        // When the wallet page goes to registerNotify with acceptStatus=1, the app leaves for the
        // text page.
        app.page("yijifu_webview", "page/registerNotify.html?acceptStatus=1").current(TextViewActivity.class);
    }

    @Test
    public void backGoesBackThroughTheWebPagesOpened() {
        // Back first walks the web view's own history, from walletBill to walletDetail, and only a
        // further back leaves the screen. A page with no earlier page leaves at once.
        app.tapText("门店钱包").page("yijifu_webview", "page/walletDetail.html").page("yijifu_webview", "page/walletBill.html").back();
        assertTrue(app.<WebView>view("yijifu_webview").getUrl().endsWith("page/walletDetail.html"));
        app.back().current(MainActivity.class);
        app.tapText("门店钱包").page("yijifu_webview", "page/walletDetail.html").back().current(MainActivity.class);
        app.tap("right_btn").tap("store_agreement").page("webview", "page/other.html").back();
        assertTrue(app.<WebView>view("webview").getUrl().endsWith("page/storeAgreement.html"));
        app.back().current(com.velbelix.clerk.activity.set.SetActivity.class);
    }

    @Test
    public void walletPageIsGivenTheChosenFileAndAnOpenChooserNothing() {
        app.tapText("门店钱包").choose("yijifu_webview");
        // The chooser intent wraps a GET_CONTENT request in its extra.
        assertEquals(Intent.ACTION_GET_CONTENT, app.outside().get(app.outside().size() - 1).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        app.answerPicture(false);
        assertTrue(app.screen(), app.screen().contains("files given: [file:"));
        // Opening a second chooser while one is open answers the first with null, then the next
        // picture goes to the new one.
        app.choose("yijifu_webview").choose("yijifu_webview");
        assertTrue(app.screen(), app.screen().contains("files given: null"));
        app.answerPicture(false);
        assertTrue(app.screen(), app.screen().contains("files given: [file:"));
    }

    @Test
    public void downloadLinkOpensTheBrowser() {
        // The list of outside intents is cleared first, so indexes 0 and 1 are the two downloads.
        app.tap("right_btn").tap("store_agreement").outside().clear();
        app.download("webview", "download/clerk.apk");
        // A relative link is resolved against the page's address; an absolute one is passed to the
        // browser unchanged.
        assertTrue(app.outside().get(0).getDataString().endsWith("/download/clerk.apk"));
        app.download("webview", "https://files.example/x.pdf");
        assertEquals("https://files.example/x.pdf", app.outside().get(1).getDataString());
    }

    @Test
    public void paymentPageReportsTheRechargeResult() {
        app.tapText("网上进货").current(YiJiFuWebActivity.class);
        ShadowWebView page = web("yijifu_webview");
        assertTrue(page.getLastLoadedUrl().startsWith("http://"));
        // A FAIL result code shows the failure dialog, and dismissing it returns home.
        app.page("yijifu_webview", "page/rechargeNotify.html?resultCode=FAIL");
        assertShows("充值失败");
        app.tap("message_btn").current(MainActivity.class);
    }
}
