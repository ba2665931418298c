/*
 * Drives a till sale from goods choice to the pay result: scanning or typing codes into the cart,
 * settling at the cashier, member lookup, coupons, cash, short balances with change or discount,
 * and the pay password. cashier() logs in, fills the cart and opens the cashier screen; code()
 * types a goods or card number, so it feeds the chooser and the cashier alike. balanceOf() reads a
 * card's balance afterwards from the recharge screen.
 */
package com.velbelix.clerk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.velbelix.clerk.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sale at the till: choose goods, settle with or without a member card and coupon, pay. */
@RunWith(RobolectricTestRunner.class)
public class SaleJobTest {
    /**
     * Retail prices traced from the totals: water 2.0, rice 39.9, noodles 4.5; member prices are
     * 1.8 for water and 36.00 for rice.
     */
    static final String WATER = "6921168509256", RICE = "6948195800019", NOODLE = "6920152400777";
    /**
     * Card balances at start: 200.00 on WANG and 58.50 on LI.
     */
    static final String WANG = "100000000001", LI = "100000000002";
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private String shown(String id) {
        return app.<TextView>view(id).getText().toString();
    }

    private void code(String code) {
        app.type("product_code_num", code).submit("product_code_num");
    }

    /** Logs in, picks the goods by their codes and goes on to the cashier. */
    private void cashier(String... codes) {
        app.login().tapText("收银记账");
        for (String c : codes) {
            code(c);
        }
        app.tap("btn_settlement");
        app.current(CashieringActivity.class);
    }

    private void assertShows(String... parts) {
        String text = app.text();
        for (String part : parts) {
            assertTrue(part + " in " + text, text.contains(part));
        }
    }

    /** From the home screen, the card's balance as the recharge screen shows it. */
    private String balanceOf(String card) {
        app.tapText("会员充值").type("et_card_no", card).submit("et_card_no");
        return shown("tv_card_balance");
    }

    @Test
    public void cashSalePaysClearsTheCartAndTakesStock() {
        app.login().tapText("收银记账");
        app.current(ChooseGoodsActivity.class);
        // One second passes between the two scans of the same code, which gives 2.0 items at 2.0
        // each, so 4.0.
        app.scan(WATER).later(1000).scan(WATER);
        assertEquals("2.0", shown("tv_order_number"));
        assertEquals("4.0", shown("tv_order_money"));
        app.tap("btn_settlement");
        app.current(CashieringActivity.class);
        assertShows("¥4.00");
        app.tap("tv_cashier_cloud_charge").tapText("确认");
        app.current(PayResultActivity.class);
        assertShows("实收金额：¥4.00", "支付方式：现金");

        app.back();
        app.current(ChooseGoodsActivity.class);
        // After a paid sale the chooser opens with an empty cart.
        assertEquals("0", shown("tv_order_number"));
        app.back().current(MainActivity.class);
        app.tapText("库存商品");
        // Stock falls from 45 to 43 by the two bottles sold.
        assertShows("库存：43");
    }

    @Test
    public void memberCardPaysMemberPricesFromTheBalance() {
        cashier(WATER, RICE);
        app.scan(WANG);
        // Member prices give 1.80 + 36.00 = 37.80.
        assertShows("王芳", "NO." + WANG, "余额：¥200.00", "¥37.80");
        assertEquals("1.8", app.<TextView>view("priceET").getText().toString());
        app.tap("tv_cashier_cloud_charge");
        assertShows("实收金额：¥37.80", "支付方式：会员卡", "今日累计消费 37.80 元", "累计获得积分1237分");
        app.tap("btn_pay_result_home");
        // 200.00 − 37.80 leaves 162.20 on the card.
        assertEquals("余额:￥162.20", balanceOf(WANG));
    }

    @Test
    public void unknownFrozenAndReturnedCardsAreRefused() {
        cashier(WATER);
        // Each refusal names the card number and the reason; none of them loads a member, so no
        // balance is shown.
        String[][] cases = {{"100000000009", "会员卡不存在"}, {"100000000003", "会员卡已冻结"}, {"100000000004", "该卡已退卡"}};
        for (String[] c : cases) {
            code(c[0]);
            assertShows(c[0] + "\n" + c[1]);
            app.tap("message_btn");
        }
        assertFalse(app.text().contains("余额"));
    }

    @Test
    public void couponComesOffTheMemberTotalOnlyWhileUnused() {
        cashier(RICE);
        code(WANG);
        app.tap("tv_coupon").current(BarCodeFindCashActivity.class);
        app.type("et_coupon_code", "Q100001").tap("btn_coupon_confirm");
        // 36.00 for rice less the 5.00 coupon gives 31.00.
        assertShows("现金券抵扣：5.00元", "¥31.00");
        app.tap("tv_coupon").scan("Q100002");
        // A second coupon is refused and the first one stays applied.
        assertShows("优惠券不存在或已使用");
        app.tap("message_btn");
        assertShows("现金券抵扣：5.00元", "¥31.00");
        app.tap("tv_cashier_cloud_charge");
        assertShows("实收金额：¥31.00");
        app.tap("btn_pay_result_home");
        // The day's takings go from 5.40 to 36.40 by the 31.00 sale.
        assertShows("36.40 | 今日营业额");
        app.tapText("订单列表").item("lv_orderlist_all", 0);
        assertEquals("¥ 5.00", shown("tv_cash_coupon"));
    }

    /** Li Qiang's card holds 58.50; two bags of rice at the member price come to 72.00. */
    private void payShortBalanceWithCash(String cash) {
        cashier(RICE, RICE);
        code(LI);
        assertShows("余额不足：¥58.50", "¥72.00");
        app.tap("tv_cashier_cloud_charge");
        assertEquals("13.5元", shown("tv_need_pay"));
        assertFalse(app.text().contains("未识别会员"));
        app.type("et_cash", cash).tap("btn_confirm");
    }

    @Test
    public void shortBalanceChangeIsHandedBack() {
        payShortBalanceWithCash("20");
        // 20 − 13.5 gives 6.5 in change, and the card is left at 0.00.
        assertShows("本次需要找零\n6.5元");
        app.tapText("找零");
        assertShows("实收金额：¥72.00", "支付方式：会员卡");
        app.tap("btn_pay_result_home");
        assertEquals("余额:￥0.00", balanceOf(LI));
    }

    @Test
    public void shortBalanceChangeIsDepositedToTheCard() {
        payShortBalanceWithCash("80");
        app.tapText("存入余额");
        assertShows("实收金额：¥72.00");
        app.tap("btn_pay_result_home");
        // 80 − 13.5 = 66.5 is put on the card instead of handed back.
        assertEquals("余额:￥66.50", balanceOf(LI));
    }

    @Test
    public void cashShortOfTheBalanceCanBeRetypedOrTakenAsDiscount() {
        payShortBalanceWithCash("10");
        // 13.5 − 10 leaves 3.5 short; going back keeps the 13.5 due, and taking the gap as
        // discount records 72.00 − 3.5 = 68.50.
        assertShows("你少收了\n3.5元");
        app.tapText("返回修改");
        assertEquals("13.5元", shown("tv_need_pay"));
        app.type("et_cash", "10").tap("btn_confirm").tapText("当作优惠");
        assertShows("实收金额：¥68.50");
        app.tap("btn_pay_result_home");
        assertEquals("余额:￥0.00", balanceOf(LI));
    }

    @Test
    public void payPasswordIsCheckedFromAHundred() {
        // Three bags at 36.00 make 108.00, above the 100 at which the pay password is asked;
        // 111111 is refused and 123456 accepted.
        cashier(RICE, RICE, RICE);
        code(WANG);
        app.tap("tv_cashier_cloud_charge");
        app.type("pwdET", "111111").tap("btn_confirm");
        assertEquals("支付密码错误", app.toast());
        app.current(CashieringActivity.class);
        app.type("pwdET", "123456").tap("btn_confirm");
        assertShows("实收金额：¥108.00");
    }
    @Test
    public void forgottenCardPaysFromTheBalanceFoundByPhone() {
        cashier(WATER);
        // The phone belongs to the WANG card, so its member and balance are loaded without a scan.
        app.tapText("忘记带卡").type("et_phone", "13900000001").tap("btn_open_vip");
        assertShows("王芳", "扫描会员卡");
        app.tap("tv_cashier_cloud_charge").tap("cb_use_balance");
        app.type("et_cash", "5").tap("btn_confirm");
        // With the balance used, the card pays the 1.80, so all 5 in cash comes back as change.
        assertShows("本次需要找零\n5.0元");
        app.tapText("找零");
        assertShows("实收金额：¥1.80", "支付方式：会员卡");
    }

    @Test
    public void forgottenCardOfANewPhoneOpensACardAndTakesCash() {
        cashier(WATER);
        // A 10-digit phone is refused; an 11-digit unknown phone opens a new card at 0.00, whose
        // balance cannot be used, so the sale is taken in cash.
        app.tapText("忘记带卡").type("et_phone", "1391234567").tap("btn_open_vip");
        assertFalse(app.text().contains("余额"));
        app.type("et_phone", "13912345678").tap("btn_open_vip");
        assertShows("13912345678", "余额不足：¥0.00");
        app.tap("tv_cashier_cloud_charge");
        assertShows("会员卡余额不足，不能使用余额");
        app.type("et_cash", "5").tap("btn_confirm").tapText("找零");
        assertShows("实收金额：¥1.80", "今日累计消费 1.80 元");
    }

    @Test
    public void chooserAddsHotAndSearchedGoods() {
        app.login().tapText("收银记账");
        app.item("gv_hot_goods", 0);
        assertEquals("1.0", shown("tv_order_number"));
        app.type("et_search", "面").tap("tv_search");
        app.tap("plusBtn").tap("plusBtn").tap("right_text");
        // Water at 2.0 plus two noodles at 4.5 makes 11.0 for 3 items.
        assertEquals("3.0", shown("tv_order_number"));
        assertEquals("11.0", shown("tv_order_money"));
        assertShows("农夫山泉矿泉水", "康师傅红烧牛肉面");
        app.tap("plusBtn");
        // The rise to 13.0 is one more water at 2.0.
        assertEquals("13.0", shown("tv_order_money"));
        // Two minus taps drop the count to 2.0 and leave one cart row.
        app.tap("minusBtn").tap("minusBtn");
        assertEquals("2.0", shown("tv_order_number"));
        assertEquals(1, app.<android.support.v7.widget.RecyclerView>view("rlv_goods_cart").getAdapter().getItemCount());
    }

    @Test
    public void cartRowIsDeletedFromItsSwipeMenu() {
        app.login().tapText("收银记账");
        code(WATER);
        code(RICE);
        // Deleting row 0 removes the water, leaving the rice at 39.9.
        app.swipe("rlv_goods_cart", 0).tapText("删除");
        assertEquals("1.0", shown("tv_order_number"));
        assertEquals("39.9", shown("tv_order_money"));
    }

    @Test
    public void chooserRefusesAnEmptyCartAndUnknownGoods() {
        app.login().tapText("收银记账");
        // An empty cart is refused at settlement, an unknown code and a search with no match each
        // give a dialog, and leaving with goods in the cart asks first.
        app.tap("btn_settlement");
        assertShows("购物车暂无商品，无法结算");
        app.tap("message_btn");
        code("6900000000000");
        assertShows("此编号无商品");
        app.tap("message_btn").type("et_search", "咖啡").tap("tv_search");
        assertShows("搜索无结果");
        app.tap("message_btn");
        code(WATER);
        app.tap("left_btn");
        assertShows("返回后，再次进入本页面需要重新挑选商品。您是否继续返回？");
        app.tap("btn_confirm").current(MainActivity.class);
    }

    @Test
    public void aHalfCentTotalRoundsUpInTheCartAndAtTheTill() {
        app.login().tapText("收银记账");
        code("2000000000015");
        // That item is 6.5 a unit (11.00 − 4.5 noodles in a later test); 6.5 × 0.11 = 0.715, shown
        // and charged as 0.72.
        app.typeIn("rlv_goods_cart", 0, "numET", "0.11");
        assertEquals("0.72", shown("tv_order_money"));
        app.tap("btn_settlement");
        app.tap("tv_cashier_cloud_charge").tapText("确认");
        assertShows("实收金额：¥0.72");
    }

    @Test
    public void phoneEntryKeepsTheScannerHiddenAfterACardWasRead() {
        cashier(WATER);
        code(WANG);
        app.tap("right_text");
        // Once a card was read, opening phone entry keeps the scanner view hidden.
        assertEquals(android.view.View.GONE, app.current().findViewById(com.velbelix.clerk.R.id.dbv_barcode_scanner).getVisibility());
    }

    @Test
    public void cashierButtonsResettleAndOpenTheCashBox() {
        cashier(WATER);
        code(WANG);
        app.tap("plusBtn");
        // Two waters at the member price 1.8 make 3.60.
        assertShows("¥3.60");
        app.tap("tv_sales_return_open").tap("btn_confirm");
        // Resettling drops the member, so the total goes back to retail: 2 × 2.0 = 4.00.
        assertFalse(app.text().contains("王芳"));
        assertShows("¥4.00");
        app.tap("tv_open_cash_box");
        assertEquals("钱箱已打开", app.toast());
    }
    @Test
    public void runningPromotionTakesItsRandomDiscountOffAMemberSale() {
        // The promotion is switched on from settings; in this run it takes 2.00 off, from 37.80 to
        // 35.80.
        app.login().tap("right_btn").tap("clear_sales_promotion").tap("btn_operation").tap("btn_confirm");
        app.back().back().tapText("收银记账");
        code(WATER);
        code(RICE);
        app.tap("btn_settlement");
        code(WANG);
        assertShows("¥37.80");
        app.tap("tv_cashier_cloud_charge");
        assertShows("实收金额：¥35.80");
    }
    @Test
    public void goodsSharingABarcodeArePickedFromAList() {
        // A second product is saved with the water's barcode, so scanning it lists both and the
        // test picks the 3.0 one.
        app.login().tapText("商品上传").type("et_product_barcode", WATER).type("et_product_title", "矿泉水大瓶");
        app.type("et_product_retailprice", "3").tap("rb_discount_no").tap("btn_product_save");
        app.tap("message_btn").back().tap("btn_confirm").tapText("收银记账");
        code(WATER);
        assertShows("请选择商品", "农夫山泉矿泉水", "矿泉水大瓶");
        app.item("lv_dialog", 1);
        assertEquals("3.0", shown("tv_order_money"));
        assertShows("矿泉水大瓶");
    }
    @Test
    public void typedPriceAndQuantitySettleAgainAfterAPause() {
        cashier("2000000000015", NOODLE);
        assertShows("¥11.00");
        // Each typed value is settled again after a pause: price 5.5 for the first item gives 5.5
        // + 4.5 = 10.00. Then quantity 2 and a noodle price of 3 give 2 × 5.5 + 3 = 14.00 for 3.0
        // items.
        app.type("priceET", "5.5").later(1500);
        assertShows("¥10.00");
        app.type("numET", "2").later(1500);
        app.typeIn("listView", 1, "priceET", "3").later(1500);
        assertShows("¥14.00 共3.0件");
        app.tap("tv_cashier_cloud_charge").tapText("确认");
        assertShows("实收金额：¥14.00");
    }
    @Test
    public void typedPriceIsWhatAMemberPays() {
        cashier(NOODLE);
        code(WANG);
        // A typed price replaces the member price, so the member pays 3.00.
        app.type("priceET", "3").later(1500);
        assertShows("¥3.00");
        app.tap("tv_cashier_cloud_charge");
        assertShows("实收金额：¥3.00");
    }
    @Test
    public void shortBalanceFromAHundredAsksThePasswordThenTakesExactCash() {
        cashier(RICE);
        code(WANG);
        // Six bags at 36.00 make 216.00, over the 200.00 balance and over 100, so the password is
        // asked. The remaining 16.0 is paid in exact cash, and the card ends at 0.00.
        app.type("numET", "6").later(1500);
        assertShows("余额不足：¥200.00", "¥216.00");
        app.tap("tv_cashier_cloud_charge").type("pwdET", "123456").tap("btn_confirm");
        assertEquals("16.0元", shown("tv_need_pay"));
        app.type("et_cash", "16").tap("btn_confirm");
        assertShows("实收金额：¥216.00");
        app.tap("btn_pay_result_home");
        assertEquals("余额:￥0.00", balanceOf(WANG));
    }
}
