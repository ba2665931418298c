/*
 * Drives the settings screen and the screens it opens. It covers version and update download, the
 * store's name, logo and address, a profile that failed to load, staff training confirmation, what
 * a clerk account sees, the promotion badge, the document rows and logout. setUp logs in and opens
 * SetActivity. Several tests save a change, leave, and reopen the store screen to show the value
 * was kept and not only shown. Permissions, the installed version code and gallery results are set
 * through Robolectric shadows.
 */
package com.velbelix.clerk.activity.set;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryPickActivity;

import com.velbelix.clerk.AppDriver;
import com.velbelix.clerk.activity.LoginActivity;
import com.velbelix.clerk.activity.PrinterListActivity;
import com.velbelix.clerk.activity.TextViewActivity;
import com.velbelix.clerk.activity.WebViewActivity;
import com.velbelix.clerk.activity.promotion.PromotionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

/** Settings: version and update check, store profile (name, address), training, promotion badge, logout entry. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    /**
     * A new driver is made for each test; tearDown stops it.
     */
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        app.login().tap("right_btn");
        app.current(SetActivity.class);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private String shown(String idName) {
        return app.<TextView>view(idName).getText().toString();
    }

    @Test
    public void aboutShowsVersionAndFindsNoNewerOne() {
        // The settings row and the about screen show the same version, and the check reports no
        // newer one.
        assertEquals("V1.0", shown("version"));
        app.tap("soft_update");
        app.current(AboutSoftActivity.class);
        assertEquals("V1.0", shown("version_aboutsoft"));
        app.tap("version_layout");
        assertEquals("已是最新版本", shown("message_content"));
    }

    @Test
    public void updateDownloadsTheAdvertisedFileAndOpensTheInstallerOnIt() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // Lowering the installed versionCode to 0 makes the same check offer an update instead of
        // the latest-version message.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode = 0;
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.tap("soft_update").tap("version_layout").tap("btn_confirm");
        // The installer intent is the last one sent outside the app.
        Intent install = app.outside().get(app.outside().size() - 1);
        File apk = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        // The data must be a FileProvider URI, under this authority, for update.apk in the app's
        // downloads directory, with the APK MIME type.
        assertEquals(FileProvider.getUriForFile(context, "com.velbelix.clerk.fileprovider", apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded bytes must equal the file at stubs/server/clerk.apk, byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/clerk.apk")), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void renamedStoreIsShownAndKept() {
        app.tap("info_feedback");
        app.current(StoreInformationActivity.class);
        assertEquals("惠民便利店", shown("store_name"));
        assertEquals("13800000000", shown("tv_phone_number"));
        app.tap("layout_name");
        assertEquals("惠民便利店", shown("new_name"));
        // Clearing the name hides the clear button, and saving an empty name is refused.
        app.tap("btn_clear");
        assertEquals(View.INVISIBLE, app.current().findViewById(com.velbelix.clerk.R.id.btn_clear).getVisibility());
        app.tap("btn_save");
        assertEquals("店铺名称不能为空", shown("message_content"));
        app.tap("message_btn").type("new_name", "惠民超市");
        app.tap("btn_save");
        // The new name is shown at once and again after the store screen is reopened.
        assertEquals("惠民超市", shown("store_name"));
        app.back().tap("info_feedback");
        assertEquals("惠民超市", shown("store_name"));
    }

    @Test
    public void aPickedPhotoBecomesTheStoreLogo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The head row's gallery option opens GalleryPickActivity, whose started intent is
        // answered with an 8 by 8 PNG.
        app.tap("info_feedback").tap("layout_head").tap("tv_photo_gallery");
        GalleryPickActivity picker = app.current(GalleryPickActivity.class);
        File photo = new File(picker.getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        app.settle().back().tap("info_feedback");
        // After a reopen, the logo id no longer ends with the default f-logo.
        assertFalse(app.current(StoreInformationActivity.class).personalInfo.getLogoId().endsWith("f-logo"));
    }

    @Test
    public void pickedProvinceResetsLowerLevelsAndTheDeepestAreaIsSaved() {
        app.tap("info_feedback").tap("layout_address");
        app.current(StoreAddressActivity.class);
        assertEquals("粤海街道", shown("text_street"));
        assertEquals("科技路88号", shown("detailed_address"));
        // Picking province 1 fills city, area and street anew, which drops the old street.
        app.tap("layout_province").item("address_list", 1);
        assertEquals("长沙市", shown("text_city"));
        assertEquals("岳麓区", shown("text_area"));
        assertEquals("橘子洲街道", shown("text_street"));
        // An empty detail is refused; a saved address joins the five levels with '_', as in
        // 湖南省_长沙市_岳麓区_橘子洲街道_潇湘路1号.
        app.type("detailed_address", "").tap("btn_save");
        assertEquals("请输入详细地址", shown("message_content"));
        app.tap("message_btn").type("detailed_address", "潇湘路1号").tap("btn_save");
        assertEquals("湖南省_长沙市_岳麓区_橘子洲街道_潇湘路1号", shown("store_address"));
        app.back().tap("info_feedback");
        assertEquals("湖南省_长沙市_岳麓区_橘子洲街道_潇湘路1号", shown("store_address"));
    }

    @Test
    public void aDetailHoldingAnUnderscoreIsSavedAndShownWhole() {
        app.tap("info_feedback").tap("layout_address").type("detailed_address", "科技路_88号").tap("btn_save");
        app.back().tap("info_feedback");
        // The saved address ends with the street and then the whole detail. On reopening, the
        // street and the detail, with its own underscore, come back in their own fields.
        assertTrue(shown("store_address"), shown("store_address").endsWith("_粤海街道_科技路_88号"));
        app.tap("layout_address");
        assertEquals("粤海街道", shown("text_street"));
        assertEquals("科技路_88号", shown("detailed_address"));
    }

    @Test
    public void storeRowsDoNothingWhenTheProfileDidNotLoad() {
        // With the server stopped the profile never loads, and tapping the name and address rows
        // must leave the store screen where it is.
        app.server.stop();
        app.tap("info_feedback").tap("layout_name").tap("layout_address");
        app.current(StoreInformationActivity.class);
    }

    @Test
    public void trainingIsConfirmedAfterEachCheckAndThenLocked() {
        // Checks run in order: empty phone, malformed phone (a toast, since 23800000000 starts
        // with 2), unchecked agreement, empty password, wrong password, right password.
        app.tap("refresh_sales_promotion");
        app.current(ConfirmTrainActivity.class);
        app.tap("btn_confirm");
        assertEquals("手机号码不能为空", shown("message_content"));
        app.tap("message_btn").type("employees_phone", "23800000000").tap("btn_confirm");
        assertEquals("请输入正确的手机号码", app.toast());
        app.type("employees_phone", "13800000000").tap("btn_confirm");
        assertEquals("请先勾选确认已掌握培训内容", shown("message_content"));
        app.tap("message_btn").tap("checkbox_agreement").tap("btn_confirm");
        app.tap("message_btn");
        assertEquals("请输入密码", shown("message_content"));
        app.tap("message_btn").tap("btn_confirm").type("edit_dialog", "654321").tap("message_btn");
        assertEquals("密码错误", shown("message_content"));
        app.tap("message_btn").tap("btn_confirm").type("edit_dialog", "123456").tap("message_btn");
        assertEquals("已确认培训", shown("message_content"));
        app.tap("message_btn");
        app.current(SetActivity.class);

        // Reopening shows the confirmed phone in a disabled field with the box checked.
        app.tap("refresh_sales_promotion");
        assertEquals("13800000000", shown("employees_phone"));
        assertFalse(app.view("employees_phone").isEnabled());
        assertTrue(app.<CheckBox>view("checkbox_agreement").isChecked());
    }

    @Test
    public void aClerkSeesTheShopWithoutEditArrows() {
        app.tap("logout_layout").tap("btn_confirm");
        // Logs back in as the clerk account, whose store screen hides both edit arrows.
        app.type("login_account", "13800000001").type("login_password", "123456").tap("login_submit");
        app.tap("right_btn").tap("info_feedback").tap("layout_name");
        app.current(StoreInformationActivity.class);
        assertEquals(View.GONE, app.current().findViewById(com.velbelix.clerk.R.id.image_right_name).getVisibility());
        assertEquals(View.GONE, app.current().findViewById(com.velbelix.clerk.R.id.image_right_address).getVisibility());
    }

    @Test
    public void promotionBadgeGoesOnceThePromotionIsSeen() {
        // The badge shows until the promotion screen has been opened once.
        assertEquals(View.VISIBLE, app.view("img_sales").getVisibility());
        app.tap("clear_sales_promotion");
        app.current(PromotionActivity.class);
        app.back();
        app.current(SetActivity.class);
        assertEquals(View.GONE, app.current().findViewById(com.velbelix.clerk.R.id.img_sales).getVisibility());
    }

    @Test
    public void rowsOpenDocumentsStatePrinterAndAgreement() {
        // The three rows open a text page, the printer list and the agreement web page.
        app.tap("shopping_cart_layout");
        app.current(TextViewActivity.class);
        assertTrue(app.text().contains("您的资料已通过审核"));
        app.back().tap("help_layout");
        app.current(PrinterListActivity.class);
        app.back().tap("store_agreement");
        app.current(WebViewActivity.class);
        assertTrue(app.text().contains("店铺注册协议"));
    }

    @Test
    public void logoutAsksFirstThenOpensLoginWhereAClerkHasNoTrainingPower() {
        app.tap("logout_layout");
        assertTrue(app.text().contains("确定要退出登录吗？"));
        app.tap("btn_confirm");
        app.current(LoginActivity.class);
        // For the clerk account, the training row gives the no-permission message and stays on
        // SetActivity.
        app.type("login_account", "13800000001").type("login_password", "123456").tap("login_submit");
        app.tap("right_btn").tap("refresh_sales_promotion");
        app.current(SetActivity.class);
        assertEquals("您没有此权限", shown("message_content"));
    }
}
