/*
 * Runs the points-exchange screens end to end: each test logs in, opens the 积分兑换 tile, and moves
 * from the exchange grid to the goods edit, store-goods search, set-points and upload screens,
 * checking texts, dialogs and toasts along the way. Helpers read a TextView's text, fire the Done
 * editor action on a field and settle, look up a member by card, click one grid cell's edit icon,
 * and add a photo through the permission and picture prompts. Card 100000000001 starts with 1200
 * points and 100000000002 with 5, and the mall holds two goods, so tests that spend points or
 * remove goods rely on a fresh start.
 */
package com.velbelix.clerk.activity.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.velbelix.clerk.AppDriver;
import com.velbelix.clerk.activity.TextViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Points jobs I1-I7 (member-integral.md section 1), through the home menu. */
@RunWith(RobolectricTestRunner.class)
public class IntegralJobTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        app.login().tapText("积分兑换");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private String text(String id) {
        return app.<TextView>view(id).getText().toString();
    }

    private void done(String id) {
        // Fires Done as the keyboard would, because the barcode fields look up their code on that
        // action; settle is called so the result is on screen before the caller asserts.
        app.<TextView>view(id).onEditorAction(EditorInfo.IME_ACTION_DONE);
        app.settle();
    }

    private void member(String card) {
        app.type("et_member_barcode", card);
        done("et_member_barcode");
    }

    /** Taps the edit icon of the n-th goods of the exchange grid. */
    private void edit(int n) {
        // Goes through getChildAt so that one chosen cell's icon is clicked; n counts the grid's
        // child views, and a missing child makes getChildAt return null and the test fail.
        app.<AdapterView<?>>view("gv_goods").getChildAt(n).findViewById(com.velbelix.clerk.R.id.iv_goods_edit).performClick();
        app.settle();
    }

    // ---------------------------------------------------------------- I1, I2 exchange

    @Test
    public void i1ExchangeGoodsForPoints() {
        app.current(IntegralExchangeActivity.class);
        member("100000000001");
        assertEquals("王芳", text("tv_member_name"));
        assertEquals("1200", text("tv_member_integral"));
        assertEquals("¥200.00", text("tv_member_balance"));
        // Cell 1 costs 500 points, so after confirming, 1200 - 500 leaves 700.
        app.item("gv_goods", 1);
        assertTrue(app.text().contains("确定兑换立白洗洁精,并抵消掉500积分"));
        app.tapText("确定");
        assertTrue(app.screen(), app.text().contains("兑换成功"));
        app.tapText("确定");
        assertEquals("700", text("tv_member_integral"));
    }

    @Test
    public void i2PointsRules() {
        app.tap("tv_integral_rules");
        app.current(TextViewActivity.class);
        assertTrue(app.text().contains("积分规则"));
        app.view("ll_integral_rule");
    }

    // ---------------------------------------------------------------- I3, I4 edit and remove

    @Test
    public void i3ChangeThePointsOfAGoods() {
        // The edit form loads the goods' code and its 800 points; saving 600 then shows on the
        // grid as 需要600积分.
        app.tap("iv_goods_edit");
        app.current(IntegralGoodsEditActivity.class);
        assertEquals("6922266446504", text("product_code"));
        assertEquals("800", text("integral_num"));
        app.type("integral_num", "600").tap("btn_submit");
        assertTrue(app.text().contains("修改成功"));
        app.tapText("确定");
        app.current(IntegralExchangeActivity.class);
        assertTrue(app.text().contains("需要600积分"));
    }

    @Test
    public void i4RemoveAGoodsFromThePointsMall() {
        // Removal asks for confirmation and then reports success; afterwards the grid keeps 立白洗洁精
        // but no longer shows 清风抽纸.
        app.tap("iv_goods_edit").tap("btn_remove").tapText("确定");
        assertTrue(app.text().contains("移除成功"));
        app.tapText("确定");
        app.current(IntegralExchangeActivity.class);
        assertFalse(app.text().contains("清风抽纸"));
        assertTrue(app.text().contains("立白洗洁精"));
    }

    @Test
    public void i4NothingIsSentForGoodsWhoseInfoDidNotLoad() {
        // With the server stopped before the edit screen opens, the goods details never arrive,
        // and neither submit nor remove leaves the edit screen.
        app.server.stop();
        app.tap("iv_goods_edit").current(IntegralGoodsEditActivity.class);
        app.type("integral_num", "200").tap("btn_submit").tap("btn_remove");
        app.current(IntegralGoodsEditActivity.class);
    }

    // ---------------------------------------------------------------- I5, I6 set store goods

    @Test
    public void i5FindStoreGoods() {
        app.tap("right_btn");
        app.current(IntegralGoodsActivity.class);
        app.type("et_search", "大米").tap("btn_search");
        // Searching 大米 must leave exactly one row in the store-goods list.
        assertEquals(1, app.<AdapterView<?>>view("listview").getAdapter().getCount());
        assertTrue(app.text().contains("金龙鱼大米"));
    }

    @Test
    public void i6MakeAGoodsAPointsGoods() {
        app.tap("right_btn");
        app.tapText("设为积分商品");
        app.current(SetIntegralGoodsActivity.class);
        // 300 is not below the 100-point mark that other tests warn on, so saving gives no
        // warning, and back on the grid the goods shows 需要300积分.
        app.type("integral_num", "300").tap("integral_save");
        assertTrue(app.text().contains("设置成功"));
        app.tapText("确定");
        app.current(IntegralGoodsActivity.class);
        app.back();
        app.current(IntegralExchangeActivity.class);
        assertTrue(app.screen(), app.text().contains("需要300积分"));
    }

    // ---------------------------------------------------------------- I7 upload

    @Test
    public void i7UploadAStandardGoods() {
        // The second right_btn tap, made on the store-goods screen, opens the upload form.
        app.tap("right_btn").tap("right_btn");
        app.current(UploadIntegralGoodsActivity.class);
        app.type("et_goods_barcode", "6901028075862");
        // Done on a known barcode fills in the product's name; saving with 150 points then returns
        // to the store-goods list.
        done("et_goods_barcode");
        assertEquals("可口可乐 330ml", text("et_goods_name"));
        app.type("et_goods_integral", "150").tap("iv_btn_list");
        assertTrue(app.text().contains("保存成功"));
        app.tapText("确定");
        app.current(IntegralGoodsActivity.class);
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void exchangeNeedsAMemberAndEnoughPointsAndStock() {
        // With no member loaded, any exchange is refused with a prompt to scan a card first.
        app.item("gv_goods", 1);
        assertTrue(app.text().contains("请先扫描会员卡"));
        app.tapText("确定");
        // Member 100000000002 has 5 points, short of the 500 that cell 1 costs; after clearing and
        // loading 100000000001, cell 0 fails on stock, and the refused exchange leaves 1200
        // points.
        app.scan(app.current(IntegralExchangeActivity.class).barcodeCallback, "100000000002");
        assertEquals("5", text("tv_member_integral"));
        app.item("gv_goods", 1);
        assertTrue(app.text().contains("积分不足，暂时无法兑换"));
        app.tapText("确定").tap("ib_member_clear");
        member("100000000001");
        app.item("gv_goods", 0).tapText("确定");
        assertTrue(app.text().contains("库存不足"));
        app.tapText("确定");
        assertEquals("1200", text("tv_member_integral"));
    }

    @Test
    public void lowPointsAreConfirmedAndEqualPointsAreEnough() {
        edit(1);
        // The points checks run in order: empty, then zero, then below 100, which is not refused
        // but asks for confirmation; the two 确定 taps get through that warning and the dialog after
        // it.
        app.type("integral_num", "").tap("btn_submit");
        assertTrue(app.text().contains("请输入商品兑换积分"));
        app.tapText("确定").type("integral_num", "0").tap("btn_submit");
        assertTrue(app.text().contains("积分数必须大于0"));
        app.tapText("确定").type("integral_num", "5").tap("btn_submit");
        assertTrue(app.text().contains("积分数小于100分"));
        app.tapText("确定").tapText("确定");
        assertTrue(app.text().contains("需要5积分"));
        // Member 100000000002 holds exactly 5 points, so the 5-point goods is affordable and 5 - 5
        // leaves 0, showing that equal points are enough.
        member("100000000002");
        app.item("gv_goods", 1).tapText("确定");
        assertTrue(app.text().contains("兑换成功"));
        app.tapText("确定");
        assertEquals("0", text("tv_member_integral"));
    }

    @Test
    public void anUnknownMemberIsReported() {
        // An unknown card gives a toast and leaves the scanner view on screen.
        member("100000000099");
        assertEquals("未找到该会员", app.toast());
        app.view("dbv_barcode_scanner");
    }

    @Test
    public void refreshAndPagingKeepOnePageOfGoods() {
        // With two goods there is only one page: reaching the end keeps page 1 and two goods, a
        // pull does not add copies, and the grid keeps one footer with the no-more-data text and a
        // stopped spinner.
        app.scrollToEnd("gv_goods");
        IntegralExchangeActivity exchange = app.current(IntegralExchangeActivity.class);
        assertEquals(1, exchange.page);
        assertEquals(2, exchange.goodsList.size());
        app.pull("srl_refresh");
        assertEquals(2, exchange.goodsList.size());
        assertEquals(1, exchange.goodsGrid.getFooterViewCount());
        assertEquals("没有更多数据了...", exchange.footerText.getText().toString());
        assertFalse(app.<android.support.v4.widget.SwipeRefreshLayout>view("srl_refresh").isRefreshing());
    }

    @Test
    public void removingTheLastGoodsLeavesAnEmptyMall() {
        // Each line removes the goods that the edit icon opens, confirming and then dismissing the
        // result; after two removals the mall shows its empty text.
        app.tap("iv_goods_edit").tap("btn_remove").tapText("确定").tapText("确定");
        app.tap("iv_goods_edit").tap("btn_remove").tapText("确定").tapText("确定");
        assertTrue(app.text().contains("积分商城暂无商品"));
    }

    @Test
    public void storeGoodsSearchAndCodeLookup() {
        // An empty search gives a toast, while a search with no match gives a dialog instead.
        app.tap("right_btn").tap("btn_search");
        assertEquals("请输入搜索内容", app.toast());
        app.type("et_search", "可乐").tap("btn_search");
        assertTrue(app.text().contains("对不起,没找到相应的商品"));
        app.tapText("确定").type("product_code_num", "6903148042441");
        done("product_code_num");
        assertTrue(app.text().contains("没有找到对应的商品"));
        app.tapText("确定");
        // A barcode that finds nothing is cleared once the dialog closes, so the next code goes
        // into an empty field.
        assertEquals("", text("product_code_num"));
        // Scrolling to the end of the 康 results shows the end-of-list text.
        app.type("et_search", "康").tap("btn_search").scrollToEnd("listview");
        assertTrue(app.text().contains("已经到底了"));
        app.type("product_code_num", "6921168509256");
        done("product_code_num");
        assertTrue(app.text().contains("农夫山泉矿泉水"));
        // 50 points is below 100, so saving asks for confirmation; after both taps, the
        // store-goods list no longer shows 农夫山泉矿泉水.
        app.tapText("设为积分商品").type("integral_num", "50").tap("integral_save");
        assertTrue(app.text().contains("积分数小于100"));
        app.tapText("确定").tapText("确定");
        app.current(IntegralGoodsActivity.class);
        assertFalse(app.text().contains("农夫山泉矿泉水"));
    }

    @Test
    public void aSearchWithNoHitLeavesNoRows() {
        app.tap("right_btn").type("et_search", "鸡").tap("btn_search");
        assertTrue(app.text().contains("散装鸡蛋"));
        // Closing the dialog for a search with no hit also removes the previous search's 散装鸡蛋 row.
        app.type("et_search", "咖啡").tap("btn_search").tapText("确定");
        assertFalse(app.text().contains("散装鸡蛋"));
    }

    @Test
    public void setGoodsRefusesEmptyOrZeroPoints() {
        // Saving with no points and then with 0 gives a different refusal each time.
        app.tap("right_btn").tapText("设为积分商品").tap("integral_save");
        assertTrue(app.text().contains("积分数为空，无法保存"));
        app.tapText("确定").type("integral_num", "0").tap("integral_save");
        assertTrue(app.text().contains("积分数必须大于0"));
    }

    @Test
    public void uploadOwnGoodsLocksTheFormAndSaveAndNextClearsIt() {
        // Saving before any barcode is refused; once a known barcode fills in the name, the name
        // field is disabled, and after a save the form is emptied and the name field enabled
        // again.
        app.tap("right_btn").tap("right_btn").tap("integral_upload");
        assertTrue(app.text().contains("条码为空，无法保存"));
        app.tapText("确定").type("et_goods_barcode", "6921168509256");
        done("et_goods_barcode");
        assertEquals("农夫山泉矿泉水", text("et_goods_name"));
        assertFalse(app.view("et_goods_name").isEnabled());
        app.type("et_goods_integral", "200").tap("integral_upload");
        assertTrue(app.text().contains("保存成功"));
        app.tapText("确定");
        app.current(UploadIntegralGoodsActivity.class);
        assertEquals("", text("et_goods_barcode"));
        assertTrue(app.view("et_goods_name").isEnabled());
    }

    @Test
    public void leavingTheBarcodeLooksItUpAndANewGoodsIsTypedIn() {
        app.tap("right_btn").tap("right_btn").type("et_goods_barcode", "6901028075862");
        // Moving focus away from the barcode field, without any Done action, also runs the lookup.
        app.view("et_goods_integral").requestFocus();
        app.settle();
        assertEquals("可口可乐 330ml", text("et_goods_name"));
        // A code that matches no product leaves the name to be typed by hand, together with both
        // prices, before saving.
        app.type("et_goods_barcode", "6900000000012");
        done("et_goods_barcode");
        app.type("et_goods_name", "手工皂").type("et_goods_retailprice", "8").type("et_goods_vipprice", "7");
        app.type("et_goods_integral", "120").tap("iv_btn_list");
        assertTrue(app.text().contains("保存成功"));
    }

    @Test
    public void uploadChecksThePrices() {
        app.tap("right_btn").tap("right_btn");
        app.type("et_goods_barcode", "6901028075862");
        done("et_goods_barcode");
        // A retail price of 0 is refused, and a member price that is not a number gets a message
        // of its own.
        app.type("et_goods_retailprice", "0").type("et_goods_integral", "150").tap("iv_btn_list");
        assertTrue(app.text().contains("商品零售价不能为零"));
        app.tapText("确定").type("et_goods_retailprice", "3.0").type("et_goods_vipprice", "x").tap("iv_btn_list");
        assertTrue(app.text().contains("商品会员价输入异常，请重新输入"));
    }

    /** Taps the add cell, allows storage, picks camera or gallery, which hands back a small image. */
    private void addPhoto(boolean camera) {
        // Cell 0 of the photo grid is the add cell; storage permission is granted before the
        // camera or gallery option is chosen.
        app.item("gv_goods_image", 0).answerPermission(true);
        app.tap(camera ? "tv_photo_camera" : "tv_photo_gallery").answerPicture(camera);
    }

    @Test
    public void photosAreUploadedUpToThreeAndATapRemovesOne() {
        app.tap("right_btn").tap("right_btn");
        addPhoto(true);
        addPhoto(false);
        addPhoto(false);
        UploadIntegralGoodsActivity upload = app.current(UploadIntegralGoodsActivity.class);
        // Three added photos leave four entries in editBeans; tapping cell 0 again shows the
        // three-picture limit, and tapping cell 3 takes one out, leaving three entries.
        assertEquals(4, upload.editBeans.size());
        assertTrue(upload.editBeans.get(1).getUploadId().startsWith("f"));
        app.item("gv_goods_image", 0);
        assertTrue(app.text().contains("最多只能上传3张图片"));
        app.tapText("确定").item("gv_goods_image", 3);
        assertEquals(3, upload.editBeans.size());
    }

    @Test
    public void anUploadedGoodsShowsItsTwoPhotosOnItsEditScreen() {
        app.tap("right_btn").tap("right_btn").type("et_goods_barcode", "6900000000012");
        done("et_goods_barcode");
        app.type("et_goods_name", "手工皂").type("et_goods_retailprice", "8").type("et_goods_vipprice", "7");
        app.type("et_goods_integral", "120");
        addPhoto(false);
        addPhoto(false);
        // After saving, going back and pulling reloads the grid so that the new goods is cell 0,
        // whose edit screen shows its name and both photos.
        app.tap("iv_btn_list").tapText("确定").back().pull("srl_refresh");
        edit(0);
        assertEquals("手工皂", text("productTitle"));
        assertEquals(2, app.<AdapterView<?>>view("gv_goods_image").getAdapter().getCount());
    }
}
