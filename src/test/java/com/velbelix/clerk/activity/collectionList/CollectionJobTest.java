/*
 * Tests the collection list opened from home, which shows totals and clerk rows for today by
 * default and a wider range once an earlier start day is chosen. Tapping a figure in a clerk's row
 * opens that clerk's detail list, titled for the figure's kind. The helpers press the row's views
 * and read detail rows by visible child index, so row numbers refer to what is laid out on screen.
 */
package com.velbelix.clerk.activity.collectionList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AbsListView;
import android.widget.TextView;

import com.velbelix.clerk.AppDriver;
import com.velbelix.clerk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Collection list (收款列表): totals and one row per clerk for the chosen days, and each clerk's details. */
@RunWith(RobolectricTestRunner.class)
public class CollectionJobTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        app.login().tapText("收款列表");
        app.current(CollectionListActivity.class);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private String shown(String idName) {
        return app.<TextView>view(idName).getText().toString();
    }

    /** Taps a number of a clerk's row, as a user would. */
    private void tapNumber(int row, int textId) {
        AbsListView list = app.view("nl_collection_list");
        // The click goes to the number view inside the row, not to the list item, and settle lets
        // the details screen open before anything is asserted.
        list.getChildAt(row).findViewById(textId).performClick();
        app.settle();
    }

    private String detail(int row, int textId) {
        AbsListView list = app.view("lv_detailed");
        return ((TextView) list.getChildAt(row).findViewById(textId)).getText().toString();
    }

    @Test
    public void todaysTotalsAndAClerksCardPayments() {
        assertEquals("0.00", shown("tv_cash"));
        assertEquals("5.40", shown("tv_vip_card"));
        assertEquals("1", shown("tv_add_member"));
        assertEquals("63.90", shown("tv_open_card"));
        tapNumber(1, R.id.tv_vip_card);
        app.current(ListDetailsActivity.class);
        assertEquals("会员卡明细", shown("title_show"));
        assertEquals("李店员", shown("tv_name"));
        assertEquals("5.40", detail(0, R.id.tv_cash));
        assertEquals("100000000002", detail(0, R.id.member_cardnumber));
        assertEquals("202400000003", detail(0, R.id.tv_order_number));
    }

    @Test
    public void anEarlierStartDayWidensTheTotalsAndTheDetails() {
        // iv_prev_month steps back a month and day cell 7 becomes the start, which adds an 8.50
        // cash sale and 100.00 of opening recharges, taking 63.90 to 163.90.
        app.tap("tv_start_time").tap("iv_prev_month").item("gv_date", 7);
        app.tap("tv_query");
        assertEquals("8.50", shown("tv_cash"));
        assertEquals("163.90", shown("tv_open_card"));
        tapNumber(0, R.id.tv_cash);
        assertEquals("现金明细", shown("title_show"));
        assertEquals("8.50", detail(0, R.id.tv_cash));
        assertEquals("202400000001", detail(0, R.id.tv_order_number));
        // The second scroll finds no further page, so the list stays at a count of 2 and shows the
        // end note.
        app.scrollToEnd("lv_detailed").scrollToEnd("lv_detailed");
        assertEquals(2, app.<AbsListView>view("lv_detailed").getCount());
        assertTrue(app.text().contains("没有更多数据了..."));
        app.back();
        tapNumber(1, R.id.tv_open_card);
        assertEquals("开卡充值明细", shown("title_show"));
        // Opening recharges show as a signed amount without a trailing zero, unlike the plain
        // two-decimal figures elsewhere.
        assertEquals("+63.9", detail(0, R.id.tv_cash));
        app.back();
        tapNumber(1, R.id.tv_new_member);
        assertEquals("新增会员明细", shown("title_show"));
        assertEquals("李强", detail(0, R.id.tv_name));
        assertEquals("100000000002", detail(0, R.id.tv_vipnumber));
    }
}
