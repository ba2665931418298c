/*
 * Drives a brand-new account from first launch through registration and shop setup to the home
 * screen. It then checks that two home entries refuse to open while the shop's identity documents
 * are missing. The collection list only shows a notice, which is dismissed back to home. Staff
 * management offers a confirm button that leads to the document submission screen, and the
 * settings path to shopping_cart_layout ends on that screen too.
 */
package com.velbelix.clerk.activity.Staff;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.velbelix.clerk.AppDriver;
import com.velbelix.clerk.activity.MainActivity;
import com.velbelix.clerk.activity.SubmitInformationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Staff management and the collection list wait for the shop's documents to be audited. */
@RunWith(RobolectricTestRunner.class)
public class AuditGateJobTest {
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void aNewShopWithoutDocumentsIsSentToSubmitThem() {
        // Location permission is granted up front because the shop form's iv_location button is
        // tapped later, and Robolectric leaves permissions denied unless they are granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        app.launch().tap("button_jump").tap("login_register");
        app.type("mobile", "13700000009").tap("get_verification_code");
        app.type("verification_code", "123456").type("register_password", "123456").tap("register").tap("message_btn");
        app.type("store_name", "新开小店").tap("iv_location").tap("areachoice_confim");
        app.type("detailed_address", "新路2号").tap("checkbox_agreement").tap("btn_apply");
        app.tap("btn_skip").tap("btn_confirm");
        app.current(MainActivity.class);

        app.tapText("收款列表");
        assertTrue(app.text().contains("暂时无法使用该功能"));
        app.tap("btn_cancel");
        app.current(MainActivity.class);
        app.tapText("员工管理");
        assertTrue(app.text().contains("您尚未提交身份资料审核或者审核中"));
        app.tap("btn_confirm");
        app.current(SubmitInformationActivity.class);
        app.back().tap("right_btn").tap("shopping_cart_layout");
        app.current(SubmitInformationActivity.class);
    }
}
