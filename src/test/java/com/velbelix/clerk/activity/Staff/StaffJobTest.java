/*
 * Exercises staff management on a logged-in account against the test server's fixed staff data:
 * two seeded members, the second one disabled. setUp logs in and opens the staff list, so every
 * test starts there. The helpers read a row's name or a permission checkbox from the child views
 * currently laid out. The tests cover listing and search, the add form's checks, a saved member
 * reappearing with its choices, cancelling, a refusal from the server, editing, paging by ten, and
 * filling the form from a picked contact.
 */
package com.velbelix.clerk.activity.Staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.velbelix.clerk.AppDriver;
import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.StaffBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.http.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Staff management: the list and its search, adding a staff member, editing one (status, permissions). */
@RunWith(RobolectricTestRunner.class)
public class StaffJobTest {
    /**
     * Text colour expected on a disabled member's row; enabled rows are only asserted not to have
     * it.
     */
    private static final int GREY = Color.parseColor("#bebebe");
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        app.login().tapText("员工管理");
        app.current(StaffManagerActivity.class);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * getChildAt indexes visible child views, not adapter positions, so these row numbers hold
     * only while the list sits at its top.
     */
    private TextView rowName(int row) {
        ListView list = app.view("lv_staff");
        return (TextView) list.getChildAt(row).findViewById(R.id.tv_staff_name);
    }

    /**
     * Reads the n-th checkbox of the add or edit screen's permission grid by visible child index,
     * like rowName.
     */
    private boolean permission(int n) {
        android.widget.AbsListView grid = app.view("gv_staff_premission");
        return ((CheckBox) grid.getChildAt(n).findViewById(R.id.cb_premission)).isChecked();
    }

    @Test
    public void listGreysDisabledStaffAndSearchNarrowsIt() {
        assertEquals("李店员", rowName(0).getText().toString());
        assertFalse(rowName(0).getCurrentTextColor() == GREY);
        assertEquals("王小二", rowName(1).getText().toString());
        assertEquals(GREY, rowName(1).getCurrentTextColor());
        app.type("et_search", "王").tap("btn_search");
        // The adapter reports one more entry than the members shown, so one is subtracted, leaving
        // the single match for 王; the cancel test does the same with two seeded members.
        assertEquals(1, app.<ListView>view("lv_staff").getAdapter().getCount() - 1);
        assertEquals("王小二", rowName(0).getText().toString());
        app.type("et_search", "无此人").tap("btn_search");
        // A search with no match hides gr_layout rather than showing an empty list.
        assertEquals(View.GONE, app.current().findViewById(R.id.gr_layout).getVisibility());
    }

    @Test
    public void addedStaffIsCheckedFirstThenListedDisabledWithItsPermissions() {
        app.tap("right_text");
        app.current(StaffAddActivity.class);
        app.tap("rb_save");
        assertEquals("员工姓名和手机号不能为空", app.toast());
        // A ten-digit phone passes the non-empty check but fails the format check, so the second
        // toast differs from the first.
        app.type("et_staff_name", "赵晚班").type("et_staff_phone", "1390000001").tap("rb_save");
        assertEquals("手机号码格式不正确", app.toast());
        app.type("et_staff_phone", "13900000011").type("et_remark", "晚班").tap("rb_invalid");
        // Only grid item 4 is tapped, yet the edit screen later shows 0, 1 and 4 checked and 3
        // unchecked, so 0 and 1 come checked without being tapped.
        app.item("gv_staff_premission", 4).tap("rb_save");
        assertEquals("添加员工成功", app.toast());
        // Saving keeps the add screen open; only back returns to the list, where the new member
        // appears third and greyed because rb_invalid was chosen.
        app.current(StaffAddActivity.class);
        app.back();
        app.current(StaffManagerActivity.class);
        assertEquals("赵晚班", rowName(2).getText().toString());
        assertEquals(GREY, rowName(2).getCurrentTextColor());

        app.item("lv_staff", 2);
        app.current(StaffRedactActivity.class);
        assertEquals("13900000011", app.<TextView>view("et_staff_phone").getText().toString());
        assertEquals("晚班", app.<TextView>view("et_remark").getText().toString());
        assertTrue(app.view("rb_invalid").isSelected());
        assertTrue(permission(0) && permission(1) && permission(4));
        assertFalse(permission(3));
    }

    @Test
    public void cancelLeavesAFilledFormUnsent() {
        app.tap("right_text").type("et_staff_name", "赵晚班").type("et_staff_phone", "13900000011");
        app.item("gv_staff_premission", 4).tap("btn_cancel");
        app.current(StaffManagerActivity.class);
        assertEquals(2, app.<ListView>view("lv_staff").getAdapter().getCount() - 1);
    }

    @Test
    public void aPhoneInUseIsRefusedWithTheServersWord() {
        // 13800000001 is already known to the test server, so the dialog text comes from its
        // reply, not from a local form check.
        app.tap("right_text").type("et_staff_name", "重名").type("et_staff_phone", "13800000001").tap("rb_save");
        assertEquals("该手机号已被使用", app.<TextView>view("message_content").getText().toString());
    }

    @Test
    public void disabledStaffIsEnabledAgainAndRenamed() {
        app.item("lv_staff", 1);
        app.current(StaffRedactActivity.class);
        assertEquals("王小二", app.<TextView>view("et_staff_name").getText().toString());
        // An existing member's phone field is disabled, so only the name, status and permissions
        // can change here.
        assertFalse(app.view("et_staff_phone").isEnabled());
        assertTrue(permission(6) && permission(7));
        // An empty name gets a name-only message, unlike the add screen, which asks for both name
        // and phone.
        app.type("et_staff_name", "").tap("rb_save");
        assertEquals("员工姓名不能为空", app.toast());
        app.type("et_staff_name", "王二").tap("rb_valid").tap("rb_save");
        assertEquals("修改员工信息成功", app.toast());
        app.back();
        app.current(StaffManagerActivity.class);
        assertEquals("王二", rowName(1).getText().toString());
        assertFalse(rowName(1).getCurrentTextColor() == GREY);
    }

    @Test
    public void listPagesByTenAndEndsWithANote() {
        // Nine more members plus the two seeded make eleven, one more than a page of ten. The
        // callbacks ignore the results, so settle runs before the search reloads the list.
        for (int i = 0; i < 9; i++) {
            ApiClient.addStaff("店员" + i, "1390000010" + i, "r01", "", "1", new ApiCallback<String>() {
                @Override
                public void onSuccess(String data, String msg) {
                }
            });
        }
        app.settle().tap("btn_search");
        ListView list = app.view("lv_staff");
        assertEquals(10, list.getCount());
        String base = System.getProperty("clerk.api.base");
        // Nothing listens on loopback port 1, so this load ends in an error dialog that 确定
        // dismisses; the previous base is restored before the retry scroll.
        System.setProperty("clerk.api.base", "http://127.0.0.1:1/"); // the second page fails once
        app.scrollToEnd("lv_staff").tapText("确定");
        System.setProperty("clerk.api.base", base);
        app.scrollToEnd("lv_staff");
        assertEquals(12, list.getCount());
        assertEquals("王小二", ((StaffBean) list.getItemAtPosition(10)).getStaffUserName());
        // A further scroll past the last page adds nothing and shows the end note instead.
        app.scrollToEnd("lv_staff");
        assertEquals(12, list.getCount());
        assertTrue(app.text().contains("没有更多数据了"));
    }

    @Test
    public void aPickedContactGivesNameAndAPlainNumber() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The contact's number arrives spaced and with the +86 prefix; the form keeps the name and
        // only the eleven local digits, 13900000022.
        app.tap("right_text").tap("btn_staff_addpeople").contact("孙早班", "+86 139 0000 0022");
        assertEquals("孙早班", app.<TextView>view("et_staff_name").getText().toString());
        assertEquals("13900000022", app.<TextView>view("et_staff_phone").getText().toString());
    }
}
