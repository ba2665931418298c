/*
 * Registers a new account in setUp, with the coarse location permission granted, to reach the
 * screen whose location icon opens the area picker. picker() finds the AreaChoiceDialog that is
 * still showing. The tests either feed location results in or deny the permission. They then check
 * the picker's fields, its automatic button and the address it hands back.
 */
package com.velbelix.clerk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.velbelix.clerk.AppDriver;
import com.velbelix.clerk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The area picker's automatic positioning; a fix is handed to its location listener as AMap would. */
@RunWith(RobolectricTestRunner.class)
public class AreaPickerTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        app.launch().tap("button_jump").tap("login_register");
        app.type("mobile", "13900000001").tap("get_verification_code");
        app.type("verification_code", "123456").type("register_password", "abcdef").tap("register").tap("message_btn");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private AreaChoiceDialog picker() {
        // getShownDialogs also keeps dialogs that have closed, so only one that is still showing
        // is taken.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AreaChoiceDialog && dialog.isShowing()) {
                return (AreaChoiceDialog) dialog;
            }
        }
        throw new AssertionError("the area picker is not open");
    }

    @Test
    public void locationFixFillsTheNearestAreaAndConfirmGivesIt() {
        app.tap("iv_location").tap("automtic_button").tap("btn_confirm");
        AreaChoiceDialog picker = picker();
        // The automatic button is disabled while positioning runs.
        assertFalse(picker.automaticButton.isEnabled());

        // A location result at these coordinates fills the fields with the nearest area and
        // enables the button again.
        app.locate(113.345, 23.131);
        assertEquals("广州市", picker.cityView.getText().toString());
        assertEquals("石牌街道", picker.streetView.getText().toString());
        assertTrue(picker.automaticButton.isEnabled());

        picker.findViewById(R.id.areachoice_confim).performClick();
        app.settle();
        // Confirming joins province, city, district and street with underscores in the screen's
        // address field.
        assertEquals("广东省_广州市_天河区_石牌街道", app.<TextView>view("address").getText().toString());
    }

    @Test
    public void deniedLocationStillOpensThePickerWithAHint() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        app.tap("iv_location");
        // The permission result is delivered by hand with request code 101, in the same form as a
        // user refusal reaches the screen.
        app.current().onRequestPermissionsResult(101, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        app.settle();
        assertEquals("关闭定位权限之后无法实现自动定位功能，请在设置中重新设置权限", app.toast());
        // The picker still opens after the refusal and shows a province.
        assertEquals("广东省", picker().provinceView.getText().toString());
    }

    @Test
    public void failedFixGivesThePositioningButtonBack() {
        app.tap("iv_location").tap("automtic_button").tap("btn_confirm");
        AreaChoiceDialog picker = picker();
        AMapLocation fix = new AMapLocation("gps");
        // A location result carrying a nonzero error code is handed straight to a new
        // AreaLocationListener for the open picker.
        fix.setErrorCode(12);
        new AreaLocationListener(picker).onLocationChanged(fix);
        app.settle();
        assertTrue(picker.automaticButton.isEnabled());
        // After the failed result the button can be used again and shows its normal label.
        assertEquals("自动定位", picker.automaticButton.getText().toString());
    }
}
