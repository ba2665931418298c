/*
 * Drives the order list end to end through AppDriver under Robolectric. It checks the tab for each
 * payment kind, paging and pull-to-refresh, search, and an order's detail and tracking screens.
 * setUp logs in and taps the order list tile, so every test begins on OrderListActivity. tearDown
 * stops the driver, so no screen or data state carries into the next test. The expected codes,
 * names and counts are those of the orders the app loads after login, so these assertions change
 * whenever that data does.
 */
package com.velbelix.clerk.activity.orderlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.TextView;

import com.velbelix.clerk.AppDriver;
import com.velbelix.clerk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Orders: the tabs by payment kind, paging, search, an order's details and its tracking. */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobTest {
    /**
     * A new driver is made for each test in setUp, and every helper reads screens through it.
     */
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        // login() returns the driver, so the tile tap chains onto it.
        app.login().tapText("订单列表");
        // Names the activity the tile tap is expected to open before any list is read.
        app.current(OrderListActivity.class);
    }

    @After
    public void tearDown() {
        // Stops the driver after each test, so the next setUp starts from a new login.
        app.stop();
    }

    /**
     * view is generic, so the TextView type is given at the call; the text is turned into a String
     * for assertEquals.
     */
    private String shown(String idName) {
        return app.<TextView>view(idName).getText().toString();
    }

    /** The payment kinds of the rows of a tab's list, one text. */
    private String kinds(String listIdName) {
        AbsListView list = app.view(listIdName);
        StringBuilder out = new StringBuilder();
        // Rows are built through the adapter rather than read from the list's children, so rows
        // outside the visible area are counted too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passes no recycled view, so every row is inflated fresh with its own data.
            View row = list.getAdapter().getView(i, null, list);
            // Appends a ';' after each entry, so three member rows give "会员卡支付;会员卡支付;会员卡支付;" with
            // a trailing separator.
            out.append(((TextView) row.findViewById(R.id.tv_orderPayMethodDes_cash)).getText()).append(';');
        }
        return out.toString();
    }

    @Test
    public void orderDetailMatchesTheSaleAndLeadsToItsTracking() {
        // Opens the first row of the all tab, which is order 202400000003: three bottles, paid ¥
        // 5.40, earning 5 points.
        app.item("lv_orderlist_all", 0);
        app.current(OrderParticularsActivity.class);
        assertEquals("202400000003", shown("tv_order_code"));
        assertEquals("李强", shown("tv_user_name"));
        assertEquals("李强 13900000002", shown("tv_phone"));
        assertEquals("会员卡支付", shown("tv_order_paymethod"));
        assertEquals("农夫山泉矿泉水", shown("tv_order_title"));
        assertEquals("x 3", shown("tv_order_list_num"));
        assertEquals("¥ 5.40", shown("tv_order_pay"));
        assertEquals("5", shown("tv_get_integral"));
        // Tapping the order code opens the tracking screen for the same order, whose header puts a
        // label before the code.
        app.tap("tv_order_code");
        OrderTrackActivity track = app.current(OrderTrackActivity.class);
        assertEquals("订单标号：202400000003", shown("tv_orderCode"));
        assertEquals("已完成", shown("tv_status"));

        // Calls the tracking callback directly with an empty list and an empty string, then
        // requires the header to be unchanged, so an empty answer must not clear it.
        new OrderTrackCallback(track).onSuccess(new java.util.ArrayList<>(), ""); // no shipping entries yet
        assertEquals("订单标号：202400000003", shown("tv_orderCode"));
    }

    @Test
    public void pointsAndDiscountedOrdersShowTheirOwnRows() {
        // Each tab opens its own first or third row, and back returns to the list so the next tab
        // can be tapped.
        app.tapText("积分").item("lv_orderlist_integral", 0);
        assertEquals("500分", shown("tv_set_integral"));
        app.back().tapText("会员").item("lv_orderlist_vip", 2);
        assertEquals("202400000005", shown("tv_order_code"));
        assertEquals("-¥ 2.00", shown("tv_member_first"));
        app.back().tapText("现金").item("lv_orderlist_cash", 0);
        assertEquals("202400000001", shown("tv_order_code"));
        // A cash order hides both the phone block and the points block, where the card order above
        // showed a discount row.
        assertEquals(View.GONE, app.current().findViewById(R.id.ll_phone).getVisibility());
        assertEquals(View.GONE, app.current().findViewById(R.id.rl_getset).getVisibility());
    }

    @Test
    public void tabsKeepTheirPaymentKind() {
        // The all tab starts with 5 rows; the member, cash and points tabs hold 3, 1 and 1, which
        // also sum to 5.
        assertEquals(5, app.<AbsListView>view("lv_orderlist_all").getAdapter().getCount());
        app.tapText("会员");
        assertEquals("会员卡支付;会员卡支付;会员卡支付;", kinds("lv_orderlist_vip"));
        app.tapText("现金");
        assertEquals("现金支付;", kinds("lv_orderlist_cash"));
        app.tapText("积分");
        assertEquals("积分兑换;", kinds("lv_orderlist_integral"));
    }

    @Test
    public void pagingPastTheLastOrderAddsNothingAndSaysSo() {
        // Two scrolls to the end page past the last order; the list's own count goes from 5 to 6
        // while the no-more-data text appears, although no order is added.
        app.scrollToEnd("lv_orderlist_all").scrollToEnd("lv_orderlist_all");
        assertEquals(6, app.<AbsListView>view("lv_orderlist_all").getCount());
        assertTrue(app.text().contains("没有更多数据了..."));
        // A pull to refresh brings the count back to 5, and the member tab goes from its 3 rows to
        // 4 the same way.
        app.pull("all_refresh");
        assertEquals(5, app.<AbsListView>view("lv_orderlist_all").getCount());
        app.tapText("会员").scrollToEnd("lv_orderlist_vip").scrollToEnd("lv_orderlist_vip");
        assertEquals(4, app.<AbsListView>view("lv_orderlist_vip").getCount());
    }

    @Test
    public void searchFindsTheMembersOrdersAndSearchesAgain() {
        // Each search is sent with the IME done action on the field, and settle lets the results
        // load before they are counted.
        app.later(1000).type("edit_search_orderlist", "王芳");
        app.<TextView>view("edit_search_orderlist").onEditorAction(EditorInfo.IME_ACTION_DONE);
        app.settle();
        app.current(OrderListSearchActivity.class);
        // A member's name finds 3 orders, an exact order code finds 1, and an unknown text shows
        // the empty image.
        assertEquals(3, app.<AbsListView>view("lv_orderlist_all").getAdapter().getCount());
        app.type("edit_search_orderlist", "202400000001");
        app.<TextView>view("edit_search_orderlist").onEditorAction(EditorInfo.IME_ACTION_DONE);
        app.settle();
        assertEquals(1, app.<AbsListView>view("lv_orderlist_all").getAdapter().getCount());
        app.type("edit_search_orderlist", "没有的订单");
        app.<TextView>view("edit_search_orderlist").onEditorAction(EditorInfo.IME_ACTION_DONE);
        app.settle();
        assertEquals(View.VISIBLE, app.view("imag_null").getVisibility());
    }
}
