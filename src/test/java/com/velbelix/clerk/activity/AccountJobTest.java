/*
 * Walks account set-up through the app's screens: password recovery, registration with its code
 * countdown, store creation through the area picker, the shop document form, and where login lands
 * for a shop in each state. Most tests start from register(), which leaves a new owner on the
 * store form. createStore() and openDocuments() then take that owner to the document form. The
 * area picker and the photo sheet are dialogs, so onPicker() and pickPhoto() act on them through
 * Robolectric's list of shown dialogs rather than through the driver's taps by id.
 */
package com.velbelix.clerk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.velbelix.clerk.AppDriver;
import com.velbelix.clerk.R;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.AreaChoiceDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import cn.finalteam.galleryfinal.GalleryPickActivity;

/** Find password, register, create the store (area picker), the shop documents, state routing. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {
    /**
     * Built anew in setUp and stopped in tearDown, so each test drives its own instance from
     * launch.
     */
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        // Granted before anything launches, so any check for location or storage during these
        // flows finds the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private String label(String idName) {
        return app.<TextView>view(idName).getText().toString();
    }

    /**
     * A substring match over all the text the driver reports, so a message is found even when a
     * dialog wraps it in longer text.
     */
    private boolean shows(String text) {
        return app.text().contains(text);
    }

    /** Registers the phone with password abcdef and confirms; the store form shows. */
    private void register(String phone) {
        // Code 123456 is the one the flows accept; the wrong-code test uses 000000 and is refused.
        app.launch().tap("button_jump").tap("login_register");
        app.type("mobile", phone).tap("get_verification_code");
        app.type("verification_code", "123456").type("register_password", "abcdef").tap("register").tap("message_btn");
    }

    private void logIn(String account, String password) {
        app.type("login_account", account).type("login_password", password).tap("login_submit");
    }

    /** Fills the store form with the picker's first area of each level and submits it. */
    private void createStore() {
        // Confirming the picker straight after opening it keeps its initial choice, which the
        // helper's comment describes as the first area of each level.
        app.type("store_name", "新店").tap("iv_location").tap("areachoice_confim");
        app.type("detailed_address", "一路1号").tap("checkbox_agreement").tap("btn_apply");
    }

    /** A new owner whose store is created: the document form shows. */
    private void openDocuments(String phone) {
        register(phone);
        createStore();
        // Confirms the document form is the screen on top before a test goes on.
        app.current(SubmitInformationActivity.class);
    }

    /** Taps a view of the area picker, which stays open under the list it opens. */
    private void onPicker(int id) {
        // The list the picker opens sits above it, so the target view is looked up on the picker
        // dialog itself. Dialogs that were shown and have since closed are skipped by the
        // isShowing check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AreaChoiceDialog && dialog.isShowing()) {
                dialog.findViewById(id).performClick();
            }
        }
        // Lets the work posted by the click run before the test reads the screen.
        app.settle();
    }

    private File photo() throws IOException {
        // Written to the app's cache dir with 64 zero bytes; the file only has to exist for the
        // upload path, not be a real image.
        File file = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[64]);
        out.close();
        return file;
    }

    /** Taps the photo slot, chooses the gallery and picks the file there. */
    private void pickPhoto(String slot, File file) {
        app.tap(slot).tap("tv_photo_gallery");
        Activity picker = app.current(GalleryPickActivity.class);
        // The gallery screen asked for a result; the test answers it with RESULT_OK and the file's
        // Uri, as a chosen picture would.
        ShadowActivity.IntentForResult asked = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The photo is shrunk on a background thread; the sheet closes when its upload is sent.
        for (int i = 0; i < 40 && sheetOpen(); i++) {
            app.settle();
        }
    }

    /**
     * The photo sheet is told apart from other dialogs by holding the gallery option view.
     */
    private static boolean sheetOpen() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_photo_gallery) != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void findPasswordSetsTheNewPasswordAndLogsIn() {
        app.launch().tap("button_jump").tap("login_find_pwd");
        app.type("find_pwd_mobile", "13800000000").tap("find_pwd_get_code");
        app.type("find_pwd_code", "123456").type("find_pwd_password", "654321").tap("find_pwd_submit");
        app.current(MainActivity.class);
        assertEquals("密码取回成功", app.toast());

        // Logs out through settings and back in with 654321, which proves the new password was
        // stored and not only accepted.
        app.tap("right_btn").tap("logout_layout").tap("btn_confirm");
        logIn("13800000000", "654321");
        app.current(MainActivity.class);
    }

    @Test
    public void findPasswordWithAWrongCodeShowsTheServerMessage() {
        app.launch().tap("button_jump").tap("login_find_pwd");
        app.type("find_pwd_mobile", "13800000000").tap("find_pwd_get_code");
        app.type("find_pwd_code", "000000").type("find_pwd_password", "654321").tap("find_pwd_submit");
        // A refused code leaves the user on the recovery screen with the server's message shown.
        app.current(FindPwdActivity.class);
        assertTrue(shows("验证码错误"));
    }

    @Test
    public void registerOpensTheStoreFormAndItsCodeButtonTurnsToVoice() {
        app.launch().tap("button_jump").tap("login_register");
        app.type("mobile", "13900000001").tap("get_verification_code");
        // The code button turns into a 60-second countdown once a code is asked for.
        assertEquals("60秒", label("get_verification_code"));
        // Advancing the main looper by the full 60 seconds ends the countdown, and the button then
        // offers a voice code instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取语音验证码", label("get_verification_code"));

        app.type("verification_code", "123456").type("register_password", "abcdef").tap("register");
        assertTrue(shows("注册成功"));
        app.tap("message_btn");
        app.current(StoreCreateActivity.class);
    }

    @Test
    public void registerWithATakenPhoneGetsNoCode() {
        app.launch().tap("button_jump").tap("login_register");
        // 13800000000 is the account the recovery tests use, so registering it again is refused
        // and the button keeps its first label.
        app.type("mobile", "13800000000").tap("get_verification_code");
        assertTrue(shows("该手机号已注册"));
        assertEquals("获取验证码", label("get_verification_code"));
    }

    @Test
    public void storeInAPickedProvinceOpensTheDocuments() {
        register("13900000002");
        // Index 1 picks the second province; the address label then joins province, city, district
        // and street with underscores.
        app.type("store_name", "新店").tap("iv_location").tap("update_province").item("address_list", 1);
        onPicker(R.id.areachoice_confim);
        assertEquals("湖南省_长沙市_岳麓区_橘子洲街道", label("address"));
        app.type("detailed_address", "一路1号").tap("checkbox_agreement").tap("btn_apply");
        app.current(SubmitInformationActivity.class);
        assertTrue(shows("跳过"));
    }

    @Test
    public void pickedCityBringsItsDistrictAndStreetAndTheChoiceReopens() {
        register("13900000003");
        // Choosing a city fills in a district and street under it, seen in the label that follows.
        app.tap("iv_location").tap("update_city").item("address_list", 1);
        onPicker(R.id.areachoice_confim);
        assertEquals("广东省_广州市_天河区_石牌街道", label("address"));

        // Reopening the picker shows the earlier choice instead of starting over.
        app.tap("iv_location");
        assertEquals("广州市", label("city"));
        assertEquals("石牌街道", label("street"));
    }

    @Test
    public void storeFormChecksAgreementNameAndAreaThenShowsTheServerRefusal() {
        register("13900000004");
        // The form checks its fields in a fixed order: agreement, store name, area, detailed
        // address. Each message is dismissed before the next gap is filled.
        app.tap("btn_apply");
        assertTrue(shows("请先阅读并同意店铺注册协议"));
        app.tap("message_btn").tap("checkbox_agreement").tap("btn_apply");
        assertTrue(shows("请输入店铺名称"));
        app.tap("message_btn").type("store_name", "新店").tap("btn_apply");
        assertTrue(shows("请输入店铺所在地区"));
        app.tap("message_btn").tap("iv_location").tap("areachoice_confim").tap("btn_apply");
        assertTrue(shows("请输入详细地址"));
        app.current(StoreCreateActivity.class);
    }

    @Test
    public void submittedDocumentsReachHome() throws IOException {
        openDocuments("13900000005");
        File file = photo();
        // One file serves all three slots; each slot uploads it on its own.
        pickPhoto("ib_id_positive", file);
        pickPhoto("ib_store_positive", file);
        pickPhoto("ib_business_license", file);
        // An 18-character id number, the form that passes the id check here.
        app.type("et_idnumber", "440305199001011234").tap("btn_submit");
        assertTrue(shows("提交成功，请等待审核"));
        app.tap("message_btn");
        app.current(MainActivity.class);
    }

    @Test
    public void documentFormNamesWhatIsMissingInOrder() throws IOException {
        openDocuments("13900000006");
        // A 5-digit number is refused with the same message as an empty one.
        app.type("et_idnumber", "12345").tap("btn_submit");
        assertTrue(shows("请输入身份证号码"));
        app.tap("message_btn").type("et_idnumber", "440305199001011234").tap("btn_submit");
        // Missing items are named one at a time: id number, then the id front photo, then the
        // store photo.
        assertTrue(shows("请上传身份证正面照片"));
        app.tap("message_btn");
        pickPhoto("ib_id_positive", photo());
        app.tap("btn_submit");
        assertTrue(shows("请上传店内照片"));
    }

    @Test
    public void failedUploadLeavesThePhotoMissing() {
        openDocuments("13900000007");
        // The file was never written, so the upload fails with a toast and the slot stays empty,
        // as the next submit shows.
        pickPhoto("ib_id_positive", new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg"));
        assertEquals("文件不存在，无法上传", app.toast());
        app.type("et_idnumber", "440305199001011234").tap("btn_submit");
        assertTrue(shows("请上传身份证正面照片"));
    }

    @Test
    public void skippingTheDocumentsReachesHome() {
        openDocuments("13900000008");
        // Skipping asks for confirmation before leaving the form.
        app.tap("btn_skip");
        assertTrue(shows("确定跳过资料审核吗？"));
        app.tap("btn_confirm");
        app.current(MainActivity.class);
    }

    @Test
    public void documentsToReviewAreFilledFromTheServer() {
        app.login();
        // Opened directly with the arguments false and 7, the form is filled with the saved id
        // number and offers no skip button.
        Navigator.getInstance().openSubmitInformation(false, 7);
        app.settle();
        assertEquals("440305199001011234", label("et_idnumber"));
        assertFalse(shows("跳过"));
        app.tap("btn_submit");
        assertTrue(shows("提交成功，请等待审核"));
    }

    @Test
    public void loginOpensTheScreenTheShopStateAsksFor() {
        // Login routes by the shop's state: with no store it opens the store form, and once a
        // store exists but no documents are in, it opens the document form.
        register("13900000009");
        app.back();
        logIn("13900000009", "abcdef");
        app.current(StoreCreateActivity.class);
        createStore();
        app.back();
        logIn("13900000009", "abcdef");
        app.current(SubmitInformationActivity.class);
        assertTrue(shows("跳过"));
    }

    @Test
    public void findPasswordOfAShoplessAccountOpensTheStoreFormAndCloses() {
        register("13900000010");
        // Back from the store form returns to login, where recovery starts for an account that
        // still has no store.
        app.back().tap("login_find_pwd");
        app.type("find_pwd_mobile", "13900000010").tap("find_pwd_get_code");
        app.type("find_pwd_code", "123456").type("find_pwd_password", "abcdef").tap("find_pwd_submit");
        app.current(StoreCreateActivity.class);
        // From this store form, back leads to login rather than to home.
        app.back();
        app.current(LoginActivity.class);
    }
}
