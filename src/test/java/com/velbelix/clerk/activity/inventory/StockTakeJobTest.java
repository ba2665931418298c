/*
 * Drives the stock-count screens: each test logs in, opens the 库存商品 tile, and counts a product
 * through its row's button and dialog. It then checks the list, the search results, the warnings,
 * the product's count history, and the day's gain-and-loss report and summary. Rows are read as
 * text joined by " | ", and messages are compared with the app's string resources read through the
 * current activity. Each test starts from fresh data, with 康师傅红烧牛肉面 at 31 in row 0 and 农夫山泉矿泉水 at
 * 45 in row 1.
 */
package com.velbelix.clerk.activity.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velbelix.clerk.AppDriver;
import com.velbelix.clerk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Stock-taking: the 库存商品 tile, counting a product, searching, the stock-take history. */
@RunWith(RobolectricTestRunner.class)
public class StockTakeJobTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver().login();
        app.tapText("库存商品");
        app.current(InventoryActivity.class);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Counts row n of the list on the screen (the rows are ordered by the last count). */
    private void count(int n, String counted) {
        // The typed number replaces the stock rather than adding to it: counting 31 as 40 shows
        // 40.
        app.tapIn("lv_inventory_pro", n, "btn_inventory").type("edit_dialog", counted).tap("btn_confirm");
    }

    private String string(int id) {
        // Reads the resource through whichever activity is current, so it works on any screen the
        // test has reached.
        return app.current().getString(id);
    }

    @Test
    public void countingAProductSetsTheStockTheListShows() {
        assertTrue(app.textIn("lv_inventory_pro").startsWith("康师傅红烧牛肉面 | 105g | ¥4.5 | 库存：31"));
        count(0, "40");
        assertEquals(string(R.string.inventory_suceess), app.toast());
        assertTrue(app.textIn("lv_inventory_pro").startsWith("康师傅红烧牛肉面 | 105g | ¥4.5 | 库存：40"));
    }

    @Test
    public void blankCountSendsNothingAndARefusedCountShowsTheFailure() {
        // A blank count brings no failure message, while -3 is refused with one and the row stays
        // at 31.
        count(0, "");
        assertFalse(app.text().contains(string(R.string.inventory_failer)));

        count(0, "-3");
        assertTrue(app.text().contains(string(R.string.inventory_failer)));
        app.tapText("确定");
        assertTrue(app.textIn("lv_inventory_pro").contains("库存：31"));
    }

    @Test
    public void searchByNameThenByBarcodeListsTheMatches() {
        app.tap("btn_search");
        assertEquals(string(R.string.input_search_content), app.toast());

        app.type("et_search", "米").tap("btn_search");
        app.current(InventorySearchActivity.class);
        assertEquals("金龙鱼大米 | 5kg | ¥39.9 | 库存：3 | 盘点 | ", app.textIn("lv_inventory_pro"));

        // A submitted barcode replaces the name results with its match, and counting that product
        // to 44 succeeds.
        app.type("product_code_num", "6921168509256").submit("product_code_num");
        assertEquals("农夫山泉矿泉水 | 550ml | ¥2.0 | 库存：45 | 盘点 | ", app.textIn("lv_inventory_pro"));
        count(0, "44");
        assertEquals(string(R.string.inventory_suceess), app.toast());

        // The find screen's typed code opens the search results, where the rice still shows 3
        // because this test never counted it.
        app.tap("right_btn").type("et_find_code", "6948195800019").tap("btn_find_search"); // the scanner's typed code
        app.current(InventorySearchActivity.class);
        assertEquals("金龙鱼大米 | 5kg | ¥39.9 | 库存：3 | 盘点 | ", app.textIn("lv_inventory_pro"));
    }

    @Test
    public void aCountedSearchedRowShowsTheCountedStock() {
        app.type("et_search", "米").tap("btn_search");
        // Counting a row of the search results updates that same row to 5.
        count(0, "5");
        assertTrue(app.textIn("lv_inventory_pro").contains("库存：5"));
    }

    @Test
    public void countedLowStockShowsInTheStockoutWarningsWithTheLastWeeksSales() {
        // Counting the eggs to 2 puts them in the stock-in warnings; the two back steps return to
        // the home tiles.
        app.type("et_search", "鸡蛋").tap("btn_search");
        count(0, "2");
        app.back().back().tapText("商品进货").tap("btn_inventory_table");
        assertTrue(app.textIn("lv_stockout").contains("散装鸡蛋 | ¥6.50 | 库存:2 | 前七天销量:0 | "));
    }

    @Test
    public void aRowOpensTheProductsCountHistory() {
        app.item("lv_inventory_pro", 0);
        app.current(InventoryDetailActivity.class);
        assertEquals("康师傅红烧牛肉面", app.textIn("tv_inv_det_title").replace(" | ", ""));
        assertEquals("31", app.textIn("tv_inv_det_num").replace(" | ", ""));
        String rows = app.textIn("lv_inventory_detail");
        // A history row reading 33, -1.0, 32 fits 33 - 1 = 32, and the list ends with the no-more
        // footer.
        assertTrue(rows, rows.contains("张店主 | ") && rows.contains(" | 33 | -1.0 | 32 | "));
        assertTrue(rows.endsWith(string(R.string.no_more_action) + " | "));
    }

    @Test
    public void historyShowsTheDaysGainAndLossAndItsSummary() {
        count(0, "40"); // 康师傅 31 -> 40
        count(1, "40"); // 农夫山泉 45 -> 40
        // With 31 -> 40 (+9) and 45 -> 40 (-5), the day's report row shows 2 products and a net of
        // 9 - 5 = 4.
        app.tap("btn_inventory_table");
        app.current(InventoryReportActivity.class);
        String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
        assertTrue(app.textIn("lv_inv_report").startsWith(today + " | 2 | 4 | "));

        app.item("lv_inv_report", 0);
        app.current(ProfitLossDetailActivity.class);
        assertEquals(today + " | ", app.textIn("tv_profit_time"));
        assertEquals("4 | ", app.textIn("tv_profit_num"));
        String rows = app.textIn("lv_profit");
        // The detail lists each counted product with its price and its signed change.
        assertTrue(rows, rows.contains("农夫山泉矿泉水 | ¥2.00 | -5.0 | ") && rows.contains("康师傅红烧牛肉面 | ¥4.50 | +9.0 | "));

        app.tap("right_text");
        app.current(SummaryInventoryActivity.class);
        String summary = app.textIn("lv_inv_summary");
        // The summary compares totals before and after, 31 + 45 = 76 and 40 + 40 = 80, and leaves
        // out the uncounted 金龙鱼大米.
        assertTrue(summary, summary.startsWith(today + " | 76 | 80 | "));
        assertTrue(summary.contains("康师傅红烧牛肉面 | ¥4.50 | 31 | 40 | "));
        assertFalse(summary.contains("金龙鱼大米"));
    }
}
