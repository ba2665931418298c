/*
 * Drives the stock-in screens through an app driver that logs in and opens the 商品进货 tile before
 * each test, then stops after it. Each test reads list rows as text joined by " | ", stocks in
 * through a row's button and its quantity-and-cost dialog, and then checks what the list, the
 * search results, the product's flow list and the two warning lists show. Every test starts from a
 * fresh login, so each sees the starting stocks that its first assertions state.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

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

/** Stock-in: the 商品进货 tile, stocking in a quantity, searching, a product's stock flow, warnings. */
@RunWith(RobolectricTestRunner.class)
public class StockInJobTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver().login();
        app.tapText("商品进货");
        app.current(CommoditywarehousingActivity.class);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Stocks in row n of the list on the screen (the rows are ordered by the last stock-in). */
    private void stockIn(int n, String number, String cost) {
        // Empty strings are typed as they are, which is how the required-field cases reach the
        // dialog's own checks.
        app.tapIn("lv_inventory_pro", n, "btn_putIntstorage");
        app.type("edit_dialog_num", number).type("edit_dialog_cost", cost).tap("btn_confirm");
    }

    @Test
    public void stockInRaisesTheStockTheListAndTheStockFlowShow() {
        // The first row starts at 12 units, so stocking in 5 must show 12 + 5 = 17 in the same
        // row.
        assertTrue(app.textIn("lv_inventory_pro").startsWith("立白洗洁精 | 1.29kg | ¥12.9 | 12 | 入库 | "));
        stockIn(0, "5", "1.5");
        assertEquals("入库成功", app.toast());
        assertTrue(app.textIn("lv_inventory_pro").startsWith("立白洗洁精 | 1.29kg | ¥12.9 | 17 | 入库 | "));

        // The row opens its flow list newest first: the stock-in of +5 ending at 17, followed by a
        // row starting with 兑换, then a row of 1 at 12, and finally the no-more-data footer.
        app.item("lv_inventory_pro", 0);
        app.current(MyInventorydetailActivity.class);
        assertEquals("立白洗洁精 | ", app.textIn("tv_detail_title"));
        assertEquals("17 | ", app.textIn("tv_detail_title_num"));
        String flows = app.textIn("lv_inventory_detail_my");
        assertTrue(flows, flows.startsWith("入库 | ") && flows.contains(" | 张店主 | +5 | 17 | 兑换 | "));
        assertTrue(flows.contains(" | 张店主 | 1 | 12 | "));
        assertTrue(flows.endsWith("没有更多数据了... | "));
    }

    @Test
    public void quantityAndCostAreBothNeeded() {
        // Each case pairs the quantity and cost typed with the message expected, and 确定 closes
        // that message so the next case starts again from the list.
        String[][] cases = {{"", "2", "请输入入库数量"}, {"2", "", "请输入单件成本"}, {"", "", "入库数量/单件成本不能为空！"}};
        for (String[] c : cases) {
            stockIn(0, c[0], c[1]);
            assertTrue(c[2], app.text().contains(c[2]));
            app.tapText("确定");
        }

        stockIn(0, "0", "2"); // refused by the server, which says why
        assertTrue(app.text().contains("请输入入库数量"));
        app.tapText("确定");
        // After every refused attempt the row still shows 12, so none of them changed the stock.
        assertTrue(app.textIn("lv_inventory_pro").startsWith("立白洗洁精 | 1.29kg | ¥12.9 | 12 | "));
    }

    @Test
    public void searchByNameAndBarcodeThenStockInAFoundProduct() {
        // An empty search box is answered with the searchelements string as a toast instead of
        // opening results.
        app.tap("btn_search");
        assertEquals(app.current().getString(R.string.searchelements), app.toast());

        app.type("et_search", "米").tap("btn_search");
        app.current(CommoditywarehousingSearchActivity.class);
        assertEquals("金龙鱼大米 | 5kg | ¥39.9 | 3 | 入库 | ", app.textIn("lv_inventory_pro"));
        // Stocking in from the search results updates that list as well: 3 + 10 = 13, and the
        // detail screen then shows 13 with the stock-in as its newest flow.
        stockIn(0, "10", "30");
        assertEquals("入库成功", app.toast());
        assertEquals("金龙鱼大米 | 5kg | ¥39.9 | 13 | 入库 | ", app.textIn("lv_inventory_pro"));
        app.item("lv_inventory_pro", 0);
        assertEquals("13 | ", app.textIn("tv_detail_title_num"));
        assertTrue(app.textIn("lv_inventory_detail_my").startsWith("入库 | "));

        // Back on the search screen, a barcode submitted from the code field replaces the results
        // with its one matching product.
        app.back().type("product_code_num", "6921168509256").submit("product_code_num");
        assertEquals("农夫山泉矿泉水 | 550ml | ¥2.0 | 45 | 入库 | ", app.textIn("lv_inventory_pro"));

        app.tap("right_btn").type("et_find_code", "6920152400777").tap("btn_find_search"); // the scanner's typed code
        app.current(CommoditywarehousingSearchActivity.class);
        assertEquals("康师傅红烧牛肉面 | 105g | ¥4.5 | 31 | 入库 | ", app.textIn("lv_inventory_pro"));
    }

    @Test
    public void warningsListLowStockAndUnsoldGoodsUntilStockedIn() {
        // Low stock and unsold goods are listed apart: 金龙鱼大米 at 3 with one sale last week is only
        // low, 清风抽纸 at 0 with no sales is in both lists, and 农夫山泉矿泉水 is in neither.
        app.tap("btn_inventory_table");
        app.current(MyInventoryWarningActivity.class);
        String stockout = app.textIn("lv_stockout");
        assertTrue(stockout, stockout.contains("金龙鱼大米 | ¥39.90 | 库存:3 | 前七天销量:1 | "));
        assertTrue(stockout.contains("清风抽纸 | ¥15.80 | 库存:0 | "));
        assertFalse(stockout.contains("农夫山泉矿泉水"));
        String unsold = app.textIn("lv_unsold");
        assertTrue(unsold, unsold.contains("清风抽纸 | 3层10包 | ¥ 15.80 | 库存:0 | 前七天销量:0 | "));
        assertFalse(unsold.contains("金龙鱼大米"));

        app.back();
        stockIn(1, "10", "30"); // 金龙鱼大米 3 -> 13, above the shop's warning line of 5
        app.tap("btn_inventory_table");
        assertFalse(app.textIn("lv_stockout").contains("金龙鱼大米"));
    }
}
