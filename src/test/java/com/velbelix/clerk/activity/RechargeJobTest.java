/*
 * Tests member recharge and card opening through their screens: card lookup by typing, submitting
 * or scanning, preset and typed amounts, confirmation, and the result page with the new balance.
 * Opening a card passes through activate(), which ends on the recharge screen for that card, from
 * where a test either skips or recharges. The last test follows the WeChat path up to the point
 * where the app finds no WeChat installed.
 */
package com.velbelix.clerk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.velbelix.clerk.AppDriver;
import com.velbelix.clerk.activity.active.ActiveCardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Member recharge and opening a card: lookup, amounts, cash or WeChat payment, the result page. */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobTest {
    /**
     * A card number the sample data has not opened yet, so it can be activated.
     */
    static final String NEW_CARD = "100000000099";
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver().login();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private String shown(String id) {
        return app.<TextView>view(id).getText().toString();
    }

    private void assertShows(String... parts) {
        String text = app.text();
        for (String part : parts) {
            assertTrue(part + " in " + text, text.contains(part));
        }
    }

    @Test
    public void rechargeFromTheHomeTileRaisesTheBalance() {
        app.tap("second_vip_recharge").scan("100000000002");
        // The card starts at 58.50; with 50 added the result page shows 108.50.
        assertShows("NO.100000000002", "李强", "余额:￥58.50");
        app.tap("rb_recharge_50").tap("btn_recharge_confirm");
        assertShows("确定为会员卡100000000002充值50元吗？");
        app.tap("btn_confirm").current(OffLinePayActivity.class);
        assertShows("充值成功", "李强", "回到首页");
        assertEquals("108.50", shown("tv_balance"));
        app.tap("btn_start_main").current(MainActivity.class);
    }

    @Test
    public void cardTypedButNotLookedUpIsLookedUpOnConfirm() {
        app.tapText("会员充值").type("et_card_no", "100000000001");
        // Typing an amount clears the preset choice, so 25 is charged instead of 50.
        app.tap("rb_recharge_50").type("et_recharge_amount", "25");
        assertFalse(app.<android.widget.RadioButton>view("rb_recharge_50").isChecked());
        assertEquals("¥25", shown("tv_recharge_amount"));
        // The card was typed but never submitted; confirming looks it up first, and its balance
        // goes from 200.00 to 225.00.
        app.tap("btn_recharge_confirm").tap("btn_confirm");
        assertShows("王芳");
        assertEquals("225.00", shown("tv_balance"));
        // After two seconds the result page returns home on its own.
        app.later(2000).current(MainActivity.class);
    }

    @Test
    public void rechargeRefusesMissingInputAndBadCards() {
        // Checks run in order: card number, then amount, then amount above zero, so 0 is refused.
        app.tapText("会员充值").tap("btn_recharge_confirm");
        assertEquals("请输入或扫描会员卡号", app.toast());
        app.type("et_card_no", "100000000009").tap("btn_recharge_confirm");
        assertEquals("请选择或输入充值金额", app.toast());
        app.type("et_recharge_amount", "0").tap("btn_recharge_confirm");
        assertEquals("请输入正确的充值金额", app.toast());
        // Submitting the field looks the card up and reports an unknown card with its number.
        app.submit("et_card_no");
        assertShows("100000000009\n会员卡不存在");
        app.tap("message_btn").type("et_card_no", "100000000003").submit("et_card_no");
        // A card with a bad status passes lookup and is only refused when the recharge is
        // confirmed.
        app.type("et_recharge_amount", "10").tap("btn_recharge_confirm").tap("btn_confirm");
        assertShows("会员卡状态异常");
        app.current(VipRechargeActivity.class);
    }

    /** Types a new card number on the open-card screen and activates it. */
    private void activate(String number, boolean noMorePrompt) {
        app.current(ActiveCardActivity.class);
        app.type("et_active_card_no", number).submit("et_active_card_no");
        // A new card shows a zero balance before it is opened.
        assertShows("卡号:" + number, "余额:￥0");
        app.tap("rb_card_type_vip").tap("btn_active_card");
        assertShows("确定将卡号" + number + "开通为VIP卡吗？");
        if (noMorePrompt) {
            // Ticking this box turns off the confirmation for later activations.
            app.tap("cb_no_prompt");
        }
        app.tap("btn_confirm").current(VipRechargeActivity.class);
        assertShows("NO." + number);
    }

    @Test
    public void openCardThenSkipTheRecharge() {
        app.tapText("会员开卡");
        activate(NEW_CARD, false);
        app.tap("btn_skip_recharge").current(OffLinePayActivity.class);
        assertShows("开卡成功", "会员卡消费可累积积分，积分可兑换礼品");
        // Skipping the recharge leaves the opened card at 0.
        assertEquals("0", shown("tv_balance"));
    }

    @Test
    public void openedCardIsRechargedAndTheConfirmationCanBeTurnedOff() {
        app.tapText("会员开卡");
        activate(NEW_CARD, true);
        app.tap("rb_recharge_100").tap("btn_recharge_confirm").tap("btn_confirm");
        assertShows("开卡成功");
        assertEquals("100.00", shown("tv_balance"));
        app.tap("btn_start_main").tapText("会员开卡");
        app.type("et_active_card_no", "100000000098").submit("et_active_card_no");
        // The box was ticked during the first activation, so this one goes straight to recharge
        // with no dialog.
        app.tap("btn_active_card").current(VipRechargeActivity.class);
    }

    @Test
    public void scannedLinksGiveTheCardNumberAndOpenedCardsAreRefused() {
        app.tapText("会员开卡");
        // The card number is taken from the link's no parameter; an already opened card is refused
        // and the field is left empty.
        app.scan("http://card.example/open?no=100000000001");
        assertShows("100000000001\n该卡已开通");
        assertEquals("", shown("et_active_card_no"));
        app.tap("message_btn").later(1000).scan("http://card.example/open?no=" + NEW_CARD);
        assertShows("卡号:" + NEW_CARD);
    }

    @Test
    public void newCardIsRechargedByWechat() {
        app.tapText("会员开卡").type("et_active_card_no", NEW_CARD).submit("et_active_card_no");
        app.tap("btn_active_wechat");
        // An empty amount is refused by toast; 30 is shown as 30.00 with a pay code starting with
        // P.
        assertEquals("请输入充值金额", app.toast());
        app.type("et_active_amount", "30").tap("btn_active_wechat").current(VipPaySelectActivity.class);
        assertShows("会员卡" + NEW_CARD + "充值30.00元", "支付码：P");
        app.tap("btn_wechat_pay");
        assertEquals("抱歉,你尚未安装微信", app.toast());
    }
}
