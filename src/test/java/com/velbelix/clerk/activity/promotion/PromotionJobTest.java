/*
 * Drives the promotion screen opened from settings. It covers starting and ending the shop's
 * promotion, how member-card sales during it move the spent figure, the running and ended detail
 * screens, the list of ended promotions, and a newly registered shop with no promotion. setUp logs
 * in and opens PromotionActivity through settings. start() is the confirmed start that several
 * tests share. cardSale runs the cashier flow from the home screen, so callers must go back there
 * first.
 */
package com.velbelix.clerk.activity.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.velbelix.clerk.AppDriver;
import com.velbelix.clerk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Promotions: the shop's promotion from the settings, started and ended; its orders; the ended ones. */
@RunWith(RobolectricTestRunner.class)
public class PromotionJobTest {
    /**
     * A new driver is made for each test; tearDown stops it.
     */
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver().login();
        // right_btn opens settings, whose promotion row opens the promotion screen.
        app.tap("right_btn").tap("clear_sales_promotion");
        app.current(PromotionActivity.class);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private void start() {
        // Starting needs a confirmation, so the dialog's 确定 is tapped as well.
        app.tap("btn_operation").tapText("确定");
    }

    @Test
    public void promotionIsStartedThenEnded() {
        // The whole screen text is kept and passed as the failure message.
        String shown = app.text();
        assertTrue(shown, shown.contains(app.current().getString(R.string.promotion_not_start_message)));
        // Before starting, both times show placeholders.
        assertTrue(shown.contains("活动名称：会员随机立减 | 开始时间：（暂未开始） | 结束时间：（暂未结束） | 1、活动期间会员卡消费每单立减2元"));

        app.tap("btn_operation");
        assertTrue(app.text().contains("确定要启动本次活动吗？"));
        app.tapText("取消");
        // Cancelling leaves the button on 开始; the separator is removed to compare the one label.
        assertEquals("开始", app.textIn("btn_operation").replace(" | ", ""));
        start();
        shown = app.text();
        assertTrue(shown, shown.contains(app.current().getString(R.string.promotion_starting_message)));
        // After starting, the start time is filled, the end keeps its placeholder and the button
        // turns to 结束.
        assertFalse(shown.contains("（暂未开始）"));
        assertTrue(shown.contains("结束时间：（暂未结束）"));
        assertEquals("结束", app.textIn("btn_operation").replace(" | ", ""));

        // Ending uses its own confirm label, 确定结束.
        app.tap("btn_operation").tapText("确定结束");
        shown = app.text();
        assertTrue(shown, shown.contains(app.current().getString(R.string.promotion_stop_keeper)));
        assertFalse(shown.contains("（暂未结束）"));
        assertFalse(shown.contains("本店暂无活动"));
        // Once ended, the bottom area holds no text, so no button is left.
        assertEquals("", app.textIn("ll_promotion_bottom"));
    }

    /** From the home screen: a bag of rice on 王芳's card, 36.00 at the member price less the promotion's 2.00. */
    private void cardSale() {
        // Scans the rice, settles, enters the member card number and charges the card. Each sale
        // is 36.00 − 2.00 = 34.00, so two make the 68 checked below.
        app.tapText("收银记账").type("product_code_num", "6948195800019").submit("product_code_num").tap("btn_settlement");
        app.type("product_code_num", "100000000001").submit("product_code_num").tap("tv_cashier_cloud_charge");
        // Returns home, so a second sale can start from the same place.
        app.tap("btn_pay_result_home");
    }

    private String shown(String idName) {
        return app.<TextView>view(idName).getText().toString();
    }

    @Test
    public void cardSalesMoveTheSpentFigureOnThePromotionAndBothDetails() {
        start();
        // Two backs go from the promotion screen through settings to the home screen, where
        // cardSale begins.
        app.back().back();
        cardSale();
        cardSale();
        app.tap("right_btn").tap("clear_sales_promotion");
        // The promotion screen shows one decimal (68.0元) and its detail shows two (68.00元); after
        // ending, the same sum is shown as funding.
        assertEquals("68.0元", shown("tv_promotion_spendmoney"));
        app.tap("rl_promotion_information");
        assertEquals("68.00元", shown("tv_promotion_spendmoney"));
        app.back().tap("btn_operation").tapText("确定结束").tap("rl_promotion_information");
        assertEquals("68.00元", shown("tv_promotion_funding"));
    }

    @Test
    public void detailsOfTheRunningThenOfTheEndedPromotion() {
        start();
        app.tap("rl_promotion_information");
        // The running promotion's detail has its own title and no orders yet.
        app.current(PromotionDetailActivity.class);
        assertEquals("活动进展详情", app.textIn("title_show").replace(" | ", ""));
        assertTrue(app.text().contains("暂无订单"));

        app.back().tap("btn_operation").tapText("确定结束");
        app.tap("rl_promotion_information");
        app.current(PromotionDetailActivity.class);
        // After ending, the detail takes the ended title and lists the promotion by name first.
        assertEquals("已结束活动详情", app.textIn("title_show").replace(" | ", ""));
        assertTrue(app.textIn("lv_order_detail").startsWith("会员随机立减 | "));
    }

    @Test
    public void endedPromotionsListOpensOneWithItsOrders() {
        // right_text opens the list of ended promotions.
        app.tap("right_text");
        app.current(PromotionFinishActivity.class);
        String list = app.textIn("lv_promotion_finish");
        assertTrue(list, list.startsWith("开业会员立减 | "));
        // The first row reads 13.0元 from 1 person.
        assertTrue(list.contains(" | 13.0元 | 1人 | "));
        assertFalse(app.text().contains("暂无已结束的活动"));

        app.item("lv_promotion_finish", 0);
        app.current(PromotionDetailActivity.class);
        String orders = app.textIn("lv_order_detail");
        assertTrue(orders, orders.startsWith("开业会员立减 | "));
        assertTrue(orders.contains("1、开业期间会员卡消费每单立减2元"));
        assertTrue(orders.contains("王芳(13900000001)") && orders.contains("NO.202400000005"));
        // 15.0 − 2.0 = 13.0, the same received figure as the list row.
        assertTrue(orders.contains(" | 15.0元 | 2.0元 | 13.0元 | ")); // paid, its promotion discount, received
    }

    @Test
    public void aNewShopHasNoPromotionAndCallsTheHotline() {
        // The location permission is granted for the location step of registration.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Logs out and registers a new shop, then skips the remaining steps before opening
        // settings again.
        app.back().tap("logout_layout").tap("btn_confirm").tap("login_register").type("mobile", "13900000005");
        app.tap("get_verification_code").type("verification_code", "123456").type("register_password", "abcdef");
        app.tap("register").tap("message_btn").type("store_name", "新店").tap("iv_location").tap("areachoice_confim");
        app.type("detailed_address", "一路1号").tap("checkbox_agreement").tap("btn_apply").tap("btn_skip").tap("btn_confirm");
        app.tap("right_btn").tap("clear_sales_promotion");
        PromotionActivity promotion = app.current(PromotionActivity.class);
        TextView empty = app.view("tv_promotion_empty");
        assertTrue(empty.getText().toString().startsWith("本店暂无活动"));

        // Tapping the empty notice and confirming first asks for CALL_PHONE.
        app.tap("tv_promotion_empty").tap("btn_confirm");
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(promotion).getLastRequestedPermission().requestedPermissions[0]);
        // Granting it lets the call intent go out, which is the last intent sent outside the app.
        app.answerPermission(true);
        Intent call = app.outside().get(app.outside().size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString()); // the number the confirm dialog shows
    }
}
