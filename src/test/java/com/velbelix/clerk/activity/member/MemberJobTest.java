/*
 * Runs the member-care screens end to end: each test logs in, opens the 会员维护 tile, and finds a
 * member by card number, phone or scan. It then checks the profile, the consumption and recharge
 * histories, order details, work and crop registrations, card replacement, card return and
 * password reset. Helpers read a TextView's text, type a card and tap its search button, and fire
 * the Done editor action and settle. Cards 100000000001 to 100000000003 open 王芳, 李强 and 赵敏, while
 * 100000000004 finds no member; tests that change a card or a registration rely on a fresh start.
 */
package com.velbelix.clerk.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velbelix.clerk.AppDriver;
import com.velbelix.clerk.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Member jobs M1-M11 (member-integral.md section 1), through the home menu. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        app.login().tapText("会员维护");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private String text(String id) {
        return app.<TextView>view(id).getText().toString();
    }

    private void byCard(String card) {
        app.type("et_card_number", card).tap("btn_search_card");
    }

    private void done(String id) {
        app.<TextView>view(id).onEditorAction(EditorInfo.IME_ACTION_DONE);
        app.settle();
    }

    // ---------------------------------------------------------------- M1, M2 find a member

    @Test
    public void m1CardNumberOpensTheMember() {
        byCard("100000000001");
        app.current(MemberManagerActivity.class);
        assertEquals("王芳", text("tv_member_name"));
    }

    @Test
    public void m1PhoneAndScanFindTheMember() {
        // A phone search opens the profile; going back clears the phone field, and a scan through
        // the search screen's callback opens the scanned member.
        app.type("et_phone_number", "13900000002").tap("btn_search_phone");
        assertEquals("李强", text("tv_member_name"));
        app.back();
        assertEquals("", text("et_phone_number"));
        MemberSearchActivity search = app.current(MemberSearchActivity.class);
        app.scan(search.barcodeCallback, "100000000003");
        assertEquals("赵敏", text("tv_member_name"));
    }

    @Test
    public void m1UnknownOrReturnedCardIsRefusedAndInputsCleared() {
        // An unknown card gives a dialog; closing it clears the card field, and a phone search
        // with an empty field asks for a number.
        byCard("100000000004");
        app.current(MemberSearchActivity.class);
        assertTrue(app.text().contains("未找到该会员"));
        app.tapText("确定");
        assertEquals("", text("et_card_number"));
        app.tap("btn_search_phone");
        assertTrue(app.text().contains("请输入手机号码"));
    }

    @Test
    public void m2BirthdaysOfTheNextThreeDays() {
        // Each birthday list's first item is a string of name and phone, one member each for
        // today, tomorrow and the day after.
        assertEquals("王芳 13900000001", app.<android.widget.ListView>view("lv_today").getAdapter().getItem(0));
        assertEquals("李强 13900000002", app.<android.widget.ListView>view("lv_tomorrow").getAdapter().getItem(0));
        assertEquals("赵敏 13900000003", app.<android.widget.ListView>view("lv_after_tomorrow").getAdapter().getItem(0));
    }

    // ---------------------------------------------------------------- M3 profile

    @Test
    public void m3ProfileAndSpending() {
        byCard("100000000001");
        assertEquals("200.00元", text("tv_member_money"));
        // Points show here with one decimal, though the exchange screen shows 1200; the state
        // label is hidden for this member and visible for 100000000003.
        assertEquals("1200.0", text("tv_member_integral"));
        assertEquals("NO.100000000001", text("tv_member_barCode"));
        assertEquals("今天生日", text("tv_member_birthday_day"));
        assertEquals("未登记", text("tv_register_state"));
        assertEquals("已登记", text("tv_field_state"));
        assertEquals(View.GONE, app.current().findViewById(com.velbelix.clerk.R.id.tv_member_state).getVisibility());
    }

    @Test
    public void m3FrozenMemberShowsItsState() {
        byCard("100000000003");
        assertEquals(View.VISIBLE, app.view("tv_member_state").getVisibility());
    }

    // ---------------------------------------------------------------- M4-M6 histories

    @Test
    public void m4ConsumptionHistoryPagesByDay() {
        byCard("100000000001");
        app.tap("btn_onsumption");
        app.current(OnsumptionOrRechargeActivity.class);
        assertTrue(app.text().contains("消费明细"));
        // The adapter holds one row more than the three asserted, and the load-more text is on
        // screen.
        assertEquals(3, app.<android.widget.ListView>view("lv_onsumption").getAdapter().getCount() - 1);
        assertTrue(app.text().contains("滑动加载更多..."));
    }

    @Test
    public void m5RechargeHistory() {
        byCard("100000000001");
        app.tap("btn_recharge");
        assertTrue(app.text().contains("充值记录"));
        // The recharge row shows +100.00 with a balance of 236.00, and the list ends with its
        // no-more text.
        assertEquals("+100.00元", text("tv_recharge_money"));
        assertTrue(app.text().contains("09:00:00"));
        assertEquals("236.00元", text("tv_recharge_balance"));
        assertTrue(app.text().contains("没有更多数据了..."));
    }

    @Test
    public void m6OrderDetailsOfOneConsumption() {
        byCard("100000000001");
        // The history's first child row opens that order's time, goods, count and operator.
        app.tap("btn_onsumption").item("lv_child", 0);
        app.current(OrderDetailsActivity.class);
        assertEquals("16:45:00", text("tv_order_time"));
        assertEquals("金龙鱼大米", text("tv_goods_name"));
        assertEquals("x1件", text("tv_goods_number"));
        assertEquals("张店主", text("tv_order_operation"));
    }

    // ---------------------------------------------------------------- M7, M8 registrations

    @Test
    public void m7WorkRegistration() {
        byCard("100000000001");
        app.tap("ll_into_work_register");
        app.current(WorkRegisterActivity.class);
        // The form takes needs-work, a place, a kind of work and a free-text date; submitting
        // marks work as registered on the profile.
        app.tap("rb_need_work").tap("ll_village").tap("ll_fram_work").type("et_workdate", "农闲时");
        app.tap("tv_submit_work_register");
        assertTrue(app.text().contains("登记成功"));
        app.tapText("确定");
        app.current(MemberManagerActivity.class);
        assertEquals("已登记", text("tv_register_state"));
    }

    @Test
    public void m8FieldCropsRegistration() {
        byCard("100000000002");
        app.tap("ll_into_field_crops");
        app.current(FieldCropsActivity.class);
        // A radio choice, a crop and the farming choice are enough to submit, after which the
        // profile shows 已登记.
        app.tap("rb_three").tap("ll_wheat").tap("rb_myself_farming").tap("btn_submit");
        assertTrue(app.text().contains("登记成功"));
        app.tapText("确定");
        app.current(MemberManagerActivity.class);
        assertEquals("已登记", text("tv_field_state"));
    }

    // ---------------------------------------------------------------- M9-M11 card changes

    @Test
    public void m9ReplaceALostCard() {
        byCard("100000000002");
        app.tap("ll_fill_card");
        app.current(FillCardActivity.class);
        app.type("et_new_card_number", "100000000009");
        // Done on the new number loads the member's card, name and balance 58.50; the code button
        // switches to its sending text, and code 123456 goes through a confirm dialog before the
        // success message.
        done("et_new_card_number");
        assertEquals("NO.100000000009", text("tv_member_cardnumber"));
        assertEquals("李强", text("tv_member_name"));
        assertEquals("58.50", text("tv_member_balance"));
        app.tap("btn_verification_code");
        assertTrue(text("btn_verification_code").startsWith("正在发送("));
        app.type("et_verification_code", "123456").tap("btn_submit");
        app.tapText("确定");
        assertTrue(app.text().contains("换卡成功"));
        app.tapText("确定");
        app.current(MemberManagerActivity.class);
        assertEquals("NO.100000000009", text("tv_member_barCode"));
    }

    @Test
    public void m10ReturnTheCard() {
        byCard("100000000001");
        app.tap("ll_back_card");
        app.current(BackCardActivity.class);
        assertEquals("¥200.00", text("tv_member_balance"));
        assertEquals("13900000001", text("tv_member_phone"));
        // A return needs the code too; the result names the 200.00 balance to refund, and closing
        // it goes back to the home screen.
        app.tap("btn_verification_code").type("et_verification_code", "123456").tap("btn_submit");
        app.tapText("确认");
        assertTrue(app.text().contains("退卡成功\n需退款余额为200.00元"));
        app.tapText("确认");
        app.current(MainActivity.class);
    }

    @Test
    public void m11ResetThePassword() {
        byCard("100000000001");
        // Reset asks for confirmation first, then reports that the message was sent.
        app.tap("ll_reset_password").tapText("确定");
        assertTrue(app.text().contains("信息已发送，请注意查收"));
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void scanIsIgnoredWhileASearchFieldHoldsText() {
        // With text in the phone field, a scan is ignored: the search screen stays and the card
        // field is not filled.
        app.type("et_phone_number", "139");
        app.scan(app.current(MemberSearchActivity.class).barcodeCallback, "100000000001");
        app.current(MemberSearchActivity.class);
        assertEquals("", text("et_card_number"));
    }

    @Test
    public void pullingTheProfileReloadsItAndStopsTheSpinner() {
        byCard("100000000001");
        // A pull reloads the profile, stops the spinner and shows a count of 2次.
        app.pull("srl_refresh");
        assertFalse(app.<SwipeRefreshLayout>view("srl_refresh").isRefreshing());
        assertEquals("2次", text("tv_member_num"));
    }

    @Test
    public void historyPagesAppendUntilAnEmptyPageAndRefreshStartsOver() {
        // An exchange by 100000000001 first adds a consumption, so the history loads four orders
        // over two pages and ends with the no-more text.
        app.back().tapText("积分兑换").type("et_member_barcode", "100000000001");
        done("et_member_barcode");
        app.item("gv_goods", 1).tapText("确定").tapText("确定");
        app.back().tapText("会员维护");
        byCard("100000000001");
        app.tap("btn_onsumption").scrollToEnd("lv_onsumption");
        OnsumptionOrRechargeActivity history = app.current(OnsumptionOrRechargeActivity.class);
        assertEquals(4, history.orders.size());
        assertTrue(app.text().contains("没有更多数据了..."));
        // Scrolling again keeps page 2 and four orders; a pull goes back to page 1, which holds
        // three.
        app.scrollToEnd("lv_onsumption");
        assertEquals(2, history.currentPage);
        assertEquals(4, history.orders.size());
        app.pull("srl_refresh");
        assertEquals(1, history.currentPage);
        assertEquals(3, history.orders.size());
        assertFalse(app.<SwipeRefreshLayout>view("srl_refresh").isRefreshing());
    }

    @Test
    public void anEmptyHistoryShowsNoData() {
        // Member 100000000003 has no recharges, so the list shows the no-data text.
        byCard("100000000003");
        app.tap("btn_recharge");
        assertTrue(app.text().contains("暂无数据"));
    }

    @Test
    public void savedWorkIsShownAndNoWorkClearsTheRegistration() {
        // 李强's saved work choices come back checked; choosing no work makes the need-work panel
        // invisible rather than gone, and saving clears the state text to empty.
        byCard("100000000002");
        app.tap("ll_into_work_register");
        assertTrue(app.<CheckBox>view("cb_city").isChecked());
        assertTrue(app.<CheckBox>view("cb_construction").isChecked());
        app.tap("rb_unneed_work");
        assertEquals(View.INVISIBLE, app.current().findViewById(com.velbelix.clerk.R.id.ll_need_work).getVisibility());
        app.tap("tv_submit_work_register").tapText("确定");
        assertEquals("", text("tv_register_state"));
    }

    @Test
    public void noWorkIsSavedForAMemberWithNoRecord() {
        byCard("100000000001");
        // Saving no work for 王芳, shown as 未登记 before, leaves the state empty, and the form reopens
        // with no-work selected.
        app.tap("ll_into_work_register").tap("rb_unneed_work").tap("tv_submit_work_register").tapText("确定");
        assertEquals("", text("tv_register_state"));
        app.tap("ll_into_work_register");
        assertTrue(app.<RadioButton>view("rb_unneed_work").isChecked());
    }

    @Test
    public void savedCropsAreShownAndAnEmptyFormIsRefused() {
        byCard("100000000001");
        app.tap("ll_into_field_crops");
        // 王芳's saved crops come back checked with the amount field enabled; for 李强, an empty form
        // is refused and the amount field stays disabled.
        assertTrue(app.<RadioButton>view("rb_ten").isChecked());
        assertTrue(app.<CheckBox>view("cb_rice").isChecked());
        assertTrue(app.<RadioButton>view("rb_myself_farming").isChecked());
        assertTrue(app.view("et_amount").isEnabled());
        app.back().back();
        byCard("100000000002");
        app.tap("ll_into_field_crops").tap("btn_submit");
        assertTrue(app.text().contains("您还没有选中任何信息"));
        assertFalse(app.view("et_amount").isEnabled());
    }

    @Test
    public void fillCardRefusesAUsedCardAndAWrongCode() {
        byCard("100000000002");
        // Replacement checks run in order: no number, then a card already in use (refused and
        // cleared), then, after a scanned free card, a missing code, then the wrong code 654321.
        app.tap("ll_fill_card").tap("btn_submit");
        assertTrue(app.text().contains("请输入未使用的会员卡号"));
        app.tapText("确定").type("et_new_card_number", "100000000001");
        done("et_new_card_number");
        assertTrue(app.text().contains("该卡号已被使用"));
        app.tapText("确定");
        assertEquals("", text("et_new_card_number"));
        app.scan(app.current(FillCardActivity.class).barcodeCallback, "100000000008");
        assertEquals("NO.100000000008", text("tv_member_cardnumber"));
        app.tap("btn_submit");
        assertTrue(app.text().contains("请输入验证码"));
        app.tapText("确定").type("et_verification_code", "654321").tap("btn_submit").tapText("确定");
        assertTrue(app.text().contains("验证码错误"));
    }

    @Test
    public void aReturnedCardIsRefusedAfterAWrongCodeWasRefused() {
        byCard("100000000002");
        app.tap("ll_back_card").tap("btn_verification_code");
        // After 60000 ms the code button shows its first text again; a wrong code is refused,
        // 123456 returns the card, and searching that card afterwards finds no member.
        app.later(60000);
        assertEquals("获取语音验证码", text("btn_verification_code"));
        app.type("et_verification_code", "000000").tap("btn_submit").tapText("确认");
        assertTrue(app.text().contains("验证码错误"));
        app.tapText("确认").type("et_verification_code", "123456").tap("btn_submit").tapText("确认");
        app.tapText("确认");
        app.tapText("会员维护");
        byCard("100000000002");
        assertTrue(app.text().contains("未找到该会员"));
    }
}
