/*
 * Builds list, grid and text views on the launched screen and opens DialogHelper and PayDialog
 * dialogs. It checks paging, footer layout, the calendar, and the input and price formats.
 * Listeners and dialog callbacks all append to seen, so a single string compare checks the order
 * of events. rows makes an adapter of numbered rows. layout measures a view and lays it out at 480
 * by 800, so that positions and child views exist.
 */
package com.velbelix.clerk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velbelix.clerk.AppDriver;
import com.velbelix.clerk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The view package's logic that the screens use: paging lists, grid footers, the calendar, dialogs, prices, decimal inputs. */
@RunWith(RobolectricTestRunner.class)
public class ViewRulesTest {
    private AppDriver app;
    private Activity screen;
    /** What the listeners and dialog callbacks reported, in order. */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() {
        app = new AppDriver();
        screen = app.launch().current();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private ArrayAdapter<String> rows(int count) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(screen, android.R.layout.simple_list_item_1);
        for (int i = 0; i < count; i++) {
            adapter.add("row " + i);
        }
        return adapter;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /**
     * One class serves as the paging listener for both views and as a plain scroll listener. Only
     * load-more requests, scroll stops and scroll state changes are recorded.
     */
    class Paging implements NormalListView.LoadMoreListener, HeaderAndFooterGridView.OnLoadMoreListener, AbsListView.OnScrollListener {
        public void onLoadMore() {
            seen.add("more");
        }

        public void onScrollUp() {
        }

        public void onScrollDown() {
        }

        public void onScrollStop() {
            seen.add("stop");
        }

        public void onScrollStateChanged(AbsListView view, int state) {
            seen.add("state " + state);
        }

        public void onScroll(AbsListView view, int first, int visible, int total) {
        }
    }

    @Test
    public void aListAsksForTheNextPageWhenAScrollRestsOnItsLastRow() {
        NormalListView list = new NormalListView(screen);
        list.setAdapter(rows(40));
        list.setScrollStateEvent(new Paging());
        list.setOnScrollListener(new Paging());
        layout(list);
        // Idle at the top only forwards state 0. No page is requested because the last row is not
        // visible.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        list.setSelection(39);
        layout(list);
        // The fling (state 2) is forwarded. The next idle, with row 39 visible, first requests
        // more and then forwards state 0.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals("[state 0, state 2, more, state 0]", seen.toString());

        list.showFooterText("加载中");
        // A second footer text replaces the first instead of adding another footer, so the count
        // is 40 rows plus 1.
        list.showFooterText("已经到底了");
        assertEquals(1, list.getFooterViewsCount());
        assertEquals(41, list.getCount());
        View shown = list.getAdapter().getView(40, null, list);
        assertEquals("已经到底了", ((TextView) shown.findViewById(R.id.footer_text)).getText().toString());
    }

    @Test
    public void aGridCarriesFootersAddedBeforeOrAfterItsAdapter() {
        HeaderAndFooterGridView grid = new HeaderAndFooterGridView(screen);
        grid.setNumColumns(3);
        ArrayAdapter<String> goods = rows(4);
        View footer = FootViewHelper.createFootView(screen, "已经到底了");
        // As the exchange screen sets it up: the footer is only there while setAdapter runs.
        grid.addFooterView(footer);
        grid.setAdapter(goods);
        grid.removeFooterView(footer);
        layout(grid);
        // Only the four goods are counted while no footer is attached.
        assertEquals(4, grid.getCount());

        grid.addFooterView(footer);
        layout(grid);
        // Four goods, two empty cells to fill their row, then the footer's row.
        assertEquals(9, grid.getCount());
        assertSame(footer.getParent(), grid.getChildAt(6));
        // The footer's row starts under the last goods row, which the empty cells fill.
        View row = grid.getChildAt(3);
        // An empty cell takes the height of the goods row it fills.
        assertEquals(row.getHeight(), grid.getChildAt(5).getHeight());
        assertEquals(row.getBottom(), ((View) footer.getParent()).getTop());
        goods.addAll("row 4", "row 5", "row 6");
        // Seven goods plus 2 empty cells plus the footer row's 3 cells give 12. Cell 7 is an empty
        // cell and cannot be chosen.
        assertEquals(12, grid.getCount());
        assertFalse(grid.getAdapter().isEnabled(7));

        grid.setScrollStateEvent(new Paging());
        grid.setSelection(11);
        layout(grid);
        grid.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Once the grid's last cell is visible, the grid reports the scroll stop before requesting
        // the next page.
        assertEquals("[stop, more]", seen.toString());
    }

    @Test
    public void theCalendarShowsTheChosenMonthAndReturnsATappedDay() {
        DialogHelper.showDateSelectDialog(screen, "2024-02-10", date -> seen.add(date));
        app.settle();
        assertEquals("2024", app.<TextView>view("tv_year").getText().toString());
        assertEquals("2", app.<TextView>view("tv_month").getText().toString());
        // 1 February 2024 is a Thursday: four empty cells, then 29 days.
        AdapterView<?> days = app.view("gv_date");
        assertEquals(33, days.getAdapter().getCount());
        assertEquals("1", days.getAdapter().getItem(4));
        // Cell 3 is one of the empty cells, so tapping it reports nothing.
        app.item("gv_date", 3);
        assertTrue(seen.isEmpty());

        app.tap("iv_prev_year");
        // February 2023 starts on a Wednesday: 3 empty cells plus 28 days give 31.
        assertEquals(31, app.<AdapterView<?>>view("gv_date").getAdapter().getCount());
        app.tap("iv_next_year").tap("iv_next_month");
        // Back to 2024, then on to March. 1 March 2024 is a Friday, so 5 empty cells plus 31 days
        // give 36, and cell 35 is the 31st.
        assertEquals(36, app.<AdapterView<?>>view("gv_date").getAdapter().getCount());
        app.item("gv_date", 35);
        assertEquals("[2024-03-31]", seen.toString());
        // Tapping a day reports it as year-month-day and closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void dialogsHandTheTypedValuesBack() {
        DialogHelper.showEditDialog(value -> seen.add("count " + value));
        app.type("edit_dialog", "3.456");
        // The field keeps at most two decimals by cutting, not rounding: 3.456 becomes 3.45.
        assertEquals("3.45", app.<TextView>view("edit_dialog").getText().toString());
        app.type("edit_dialog", ".");
        // A leading point is completed to "0.".
        assertEquals("0.", app.<TextView>view("edit_dialog").getText().toString());
        app.type("edit_dialog", "0.5").tap("btn_confirm");

        DialogHelper.showNumberCostDialog((num, cost) -> seen.add("stock " + num + " " + cost));
        // The number field also keeps two decimals: 12.555 becomes 12.55.
        app.type("edit_dialog_num", "12.555").type("edit_dialog_cost", ".");
        assertEquals("0.", app.<TextView>view("edit_dialog_cost").getText().toString());
        app.type("edit_dialog_cost", "4.5").tap("btn_confirm");

        DialogHelper.showInputDialog("请输入密码", false, value -> seen.add("password " + value), "确定");
        app.type("edit_dialog", "123456").tap("message_btn");

        DialogHelper.showCheckboxDialog("确定开卡吗？", "不再提示", false, "取消", "确定", checked -> seen.add("checked " + checked));
        app.<CheckBox>view("cb_no_prompt").setChecked(true);
        app.tap("btn_confirm");

        DialogHelper.showPromptDialog("是否继续？", "取消", "确认", () -> seen.add("cancel"), () -> seen.add("confirm"));
        app.tapText("取消");
        // Each dialog hands back its typed or checked value. In the prompt dialog, tapping the
        // cancel text runs only the first action.
        assertEquals("[count 0.5, stock 12.55 4.5, password 123456, checked true, cancel]", seen.toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cashAndPricesAreShownAsMoney() {
        PayDialog pay = new PayDialog(screen, "c1", "o1");
        pay.show();
        app.type("et_cash", "12.34");
        // The cash field keeps one decimal: 12.34 becomes 12.3.
        assertEquals("12.3", pay.cashInput.getText().toString());
        app.type("et_cash", ".");
        assertEquals("0.", pay.cashInput.getText().toString());

        PricesTextView price = new PricesTextView(screen);
        price.setText("12.50");
        Spanned text = (Spanned) price.getText();
        // The price is prefixed with the ¥ sign. Two size spans shrink parts of the text, and the
        // second span starts at index 3, the decimal point of "¥12.50".
        assertEquals("¥12.50", text.toString());
        RelativeSizeSpan[] small = text.getSpans(0, text.length(), RelativeSizeSpan.class);
        assertEquals(2, small.length);
        assertEquals(3, text.getSpanStart(small[1]));
        price.setText((String) null);
        // Null text is shown as empty.
        assertEquals("", price.getText().toString());
    }
}
