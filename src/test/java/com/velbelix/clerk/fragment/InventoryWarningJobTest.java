/*
 * Logs in and opens the stock warning screen from the goods purchase entry. It then checks the
 * goods titles listed on the stockout and unsold tabs, both after a pull to refresh and after
 * scrolling to the end. The titles helper reads the rows through each list's adapter.
 */
package com.velbelix.clerk.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.widget.SwipeRefreshLayout;

import android.widget.AbsListView;
import android.widget.TextView;

import com.velbelix.clerk.AppDriver;
import com.velbelix.clerk.R;
import com.velbelix.clerk.activity.commoditywarehousing.MyInventoryWarningActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Stock warnings (商品进货, 库存预警): goods at or under the warning line, and goods unsold for 30 days. */
@RunWith(RobolectricTestRunner.class)
public class InventoryWarningJobTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        app.login().tapText("商品进货").tap("btn_inventory_table");
        app.current(MyInventoryWarningActivity.class);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Builds each row's view from the adapter and reads its title view, joining the titles with
     * ';'. Null items are skipped, so only rows that hold data count.
     */
    private String titles(String listIdName, int titleId) {
        AbsListView list = app.view(listIdName);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) != null) {
                out.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(titleId)).getText()).append(';');
            }
        }
        return out.toString();
    }

    @Test
    public void stockoutAndUnsoldTabsListTheirGoods() {
        assertEquals("不锈钢保温杯;清风抽纸;金龙鱼大米;", titles("lv_stockout", R.id.goodsTitle_a));
        app.pull("sw_refresh_rf");
        // A refresh must replace the rows rather than append to them, and must leave the spinner
        // stopped.
        assertEquals("不锈钢保温杯;清风抽纸;金龙鱼大米;", titles("lv_stockout", R.id.goodsTitle_a));
        assertFalse(app.<SwipeRefreshLayout>view("sw_refresh_rf").isRefreshing());
        app.tapText("滞销");
        assertEquals("不锈钢保温杯;清风抽纸;立白洗洁精;", titles("lv_unsold", R.id.goodsTitle_b));
        app.scrollToEnd("lv_unsold");
        // Reaching the end of the list must not add rows or repeat them.
        assertEquals("不锈钢保温杯;清风抽纸;立白洗洁精;", titles("lv_unsold", R.id.goodsTitle_b));
    }
}
