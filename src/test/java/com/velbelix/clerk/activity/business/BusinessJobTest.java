/*
 * Checks the business overview, whose tabs show a daily report, sales and points rankings, stock
 * cost, per-clerk performance and orders, all against the test server's fixed data. setUp logs in
 * and taps right_btn and then tv_logout to land here, and tab(n) switches pages by index. The
 * helpers read a text view by id, read a row's text from a list's visible children, or pick today
 * in the date grid.
 */
package com.velbelix.clerk.activity.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import com.velbelix.clerk.AppDriver;
import com.velbelix.clerk.R;
import com.velbelix.clerk.activity.orderlist.OrderListSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** Business overview (settings row 经营状况): daily report, rankings, stock cost, staff figures, orders. */
@RunWith(RobolectricTestRunner.class)
public class BusinessJobTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        app.login().tap("right_btn").tap("tv_logout");
        app.current(BusinessSituationActivity.class);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private String shown(String idName) {
        return app.<TextView>view(idName).getText().toString();
    }

    private String row(String listIdName, int n, int textId) {
        AbsListView list = app.view(listIdName);
        return ((TextView) list.getChildAt(n).findViewById(textId)).getText().toString();
    }

    /**
     * Opens the picker for field and taps the first cell whose item equals today's day of month as
     * a string, for example "7" on the seventh. If no cell matches, nothing is picked and the
     * field keeps its value.
     */
    private void pickToday(String field) {
        app.tap(field);
        GridView days = app.view("gv_date");
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < days.getCount(); i++) {
            if (today.equals(days.getAdapter().getItem(i))) {
                app.item("gv_date", i);
                return;
            }
        }
    }

    @Test
    public void dailyReportShowsAllSalesThenTheChosenDays() {
        // With no dates chosen the report covers all sales: 54.40 from members plus 8.50 from
        // others makes 62.90, and 54.40 / 62.90 gives the 86.49% member share.
        assertEquals("62.90元", shown("tv_turnover"));
        assertEquals("54.40元", shown("tv_member"));
        assertEquals("8.50元", shown("tv_un_member"));
        assertEquals("86.49%\n会员", shown("tv_progress_num"));
        pickToday("tv_start_time");
        pickToday("tv_end_time");
        assertTrue(shown("tv_start_time").matches("\\d{4}-\\d{2}-\\d{2}"));
        // Limited to today, turnover falls to 5.40, the same amount the collection tests show as
        // today's card payment, while recharges show 63.90.
        app.tap("btn_refresh");
        assertEquals("5.40元", shown("tv_turnover"));
        assertEquals("63.90元", shown("tv_recharge_money"));
    }

    @Test
    public void salesRankSortsByEitherColumnAndOpensThePointsRank() {
        app.tab(1);
        assertEquals("农夫山泉矿泉水", row("lv_sales_rank", 0, R.id.tv_name));
        // iv_money changes the sort by money: the first tap puts 康师傅红烧牛肉面 at 4.50 on top, and the
        // second changes the order so that 金龙鱼大米 leads.
        app.tap("iv_money");
        assertEquals("康师傅红烧牛肉面", row("lv_sales_rank", 0, R.id.tv_name));
        assertEquals("4.50", row("lv_sales_rank", 0, R.id.tv_money));
        app.tap("iv_money");
        assertEquals("金龙鱼大米", row("lv_sales_rank", 0, R.id.tv_name));
        app.tap("right_text");
        app.current(IntegralGoodsRankActivity.class);
        assertEquals("立白洗洁精", row("lv_integral_rank", 0, R.id.tv_name));
        assertEquals("500", row("lv_integral_rank", 0, R.id.tv_money));
    }

    @Test
    public void aRangeWithNoSalesEmptiesTheSalesRank() {
        app.tab(1);
        // iv_next_year moves the picker a year ahead before day cell 7 is chosen, a range with no
        // sales, so the ranking comes back with no rows.
        app.tap("tv_start_time").tap("iv_next_year").item("gv_date", 7).tap("btn_query");
        assertEquals(0, app.<AbsListView>view("lv_sales_rank").getCount());
    }

    @Test
    public void inventoryCostLeadsToUnstockedGoodsWhichCanBeStockedIn() {
        app.tab(2);
        assertTrue(shown("tv_inventory_cost").startsWith("￥"));
        app.tap("tv_show_unstorage_goods");
        app.current(UnStockGoodsActivity.class);
        assertEquals("不锈钢保温杯", row("lv_list", 0, R.id.tv_goods_name));
        // Confirming with the dialog left empty gets 入库失败. With 10 units at 9.50 it succeeds, and
        // the stocked item leaves the list, so 清风抽纸 moves to the top.
        app.tap("btn_storage").tap("btn_confirm");
        assertEquals("入库失败", shown("message_content"));
        app.tap("message_btn").tap("btn_storage").type("edit_dialog_num", "10").type("edit_dialog_cost", "9.50").tap("btn_confirm");
        assertEquals("入库成功", shown("message_content"));
        app.tap("message_btn");
        assertEquals("清风抽纸", row("lv_list", 0, R.id.tv_goods_name));
    }

    @Test
    public void employeePerformanceOpensOneClerksCollections() {
        app.tab(3);
        // Performance row 1 opens 李店员, whose figures match today's totals in the collection list.
        app.item("lv_performance", 1);
        app.current(PersonCollectionActivity.class);
        assertEquals("李店员", shown("tv_name"));
        assertEquals("5.40", shown("tv_vip_card"));
        assertEquals("63.90", shown("tv_open_card"));
        assertEquals("1", shown("tv_new_member"));
    }

    @Test
    public void ordersTabSearchesOrders() {
        app.tab(4);
        assertEquals("订单列表", shown("title_show"));
        assertEquals(5, app.<AbsListView>view("lv_orderlist_all").getAdapter().getCount());
        app.later(1000);
        app.type("edit_search_orderlist", "202400000004");
        // The search runs through the keyboard's done action rather than a button, and settle lets
        // OrderListSearchActivity open with its single matching order.
        app.<TextView>view("edit_search_orderlist").onEditorAction(EditorInfo.IME_ACTION_DONE);
        app.settle();
        app.current(OrderListSearchActivity.class);
        AbsListView list = app.view("lv_orderlist_all");
        assertEquals(1, list.getAdapter().getCount());
        // Back leaves the search screen; left_layout then returns from the overview to
        // SetActivity.
        app.back().tap("left_layout");
        app.current(com.velbelix.clerk.activity.set.SetActivity.class);
    }
}
