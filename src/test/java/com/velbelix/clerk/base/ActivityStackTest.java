/*
 * Drives the app with AppDriver to check which screens finish as the user moves between them, and
 * checks that a picked photo is shrunk and uploaded. Each test gets a new driver in setUp and
 * stops it in tearDown. The photo test polls the server through shopLogo. shopLogo stores each
 * answer in the logo field and returns it, so that field carries state from one call to the next.
 */
package com.velbelix.clerk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.velbelix.clerk.AppDriver;
import com.velbelix.clerk.activity.LoginActivity;
import com.velbelix.clerk.activity.MainActivity;
import com.velbelix.clerk.activity.orderlist.OrderListActivity;
import com.velbelix.clerk.activity.set.StoreInformationActivity;
import com.velbelix.clerk.bean.normal.PersonalInformationBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.util.AppInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;

import cn.finalteam.galleryfinal.model.PhotoInfo;

/** BaseApp's stack of screens, the title bar of BusinessBaseActivity and BaseFragmentActivity's handlers. */
@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {
    private AppDriver app;
    /**
     * Written by the personal-info callback in shopLogo. It holds the last logo address read and
     * stays null until the first answer arrives.
     */
    private String logo;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void loginHomeAndExitCloseTheScreensBelow() {
        app.launch().tap("button_jump");
        Activity login = app.current(LoginActivity.class);
        app.type("login_account", "13800000000").type("login_password", "123456").tap("login_submit");
        MainActivity home = app.current(MainActivity.class);
        // Logging in with this account must leave the login activity finishing once the home
        // screen is current.
        assertTrue("reaching home closes the login screen", login.isFinishing());

        app.tapText("订单列表");
        // The title bar's left button on the order list goes back, so home is current again.
        app.tap("left_layout");
        assertEquals(home, app.current());

        app.tapText("订单列表");
        Activity orders = app.current(OrderListActivity.class);
        app.item("lv_orderlist_all", 0);
        Activity detail = app.current();
        // Returning to main from two screens deep must finish both the order list and the detail
        // opened from its first row.
        Navigator.getInstance().returnToMain();
        app.settle();
        assertTrue(orders.isFinishing() && detail.isFinishing());
        assertEquals(home, app.current());

        // The first back press only shows the exit hint toast and keeps home open. The second
        // press finishes it.
        app.back();
        assertEquals("再按一次退出程序", app.toast());
        assertFalse(home.isFinishing());
        app.back();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aPickedPhotoIsShrunkInTheBackgroundThenUploaded() throws Exception {
        app.login();
        Navigator.getInstance().openStoreInformation();
        app.settle();
        StoreInformationActivity info = app.current(StoreInformationActivity.class);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shop.png");
        // The 2600 by 400 bitmap is wider than the shrink width. Scaling to a width of 1280 gives
        // a height of 400*1280/2600, about 196.9, which is asserted as 197.
        Bitmap bitmap = Bitmap.createBitmap(2600, 400, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoInfo photo = new PhotoInfo();
        photo.setPhotoPath(file.getPath());
        Bundle data = new Bundle();
        data.putSerializable("photoinfo", photo);
        // This is the logo address before the upload. The loop below waits until the server
        // reports a different one.
        String before = shopLogo();

        // Message 0 on the screen's background handler carries the photo under the key
        // "photoinfo", the form in which a gallery pick delivers it.
        info.sendHandlerMessage(info.getBackHandler(), 0, data);
        // The loop polls at most 40 times. If the upload stalls, the loop ends and the size and
        // hash asserts fail instead of the test hanging.
        for (int i = 0; i < 40 && shopLogo().equals(before); i++) {
            app.settle();
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the size is read from the file at the same path, which
        // now holds the shrunk image.
        BitmapFactory.decodeFile(file.getPath(), bounds);
        assertEquals(1280, bounds.outWidth);
        assertEquals(197, bounds.outHeight);
        // The server holds the shrunk file, and the hash sent with it is that file's MD5.
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        try (InputStream in = new URL(logo).openStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                md5.update(buffer, 0, n);
            }
        }
        // The format pads the digest to 32 hex digits, so a hash that starts with zeros still
        // matches the app's string.
        assertEquals(String.format("%032x", new BigInteger(1, md5.digest())), AppInfo.getFileHash(file.getPath()));
    }

    /** The shop's logo address as the server has it now. */
    private String shopLogo() {
        // The request is sent without the loading dialog. settle must deliver onSuccess before
        // logo is returned; if it does not, the previous value comes back.
        ApiClient.getPersonalInfo(new ApiCallback<PersonalInformationBean>() {
            @Override
            public void onSuccess(PersonalInformationBean data, String msg) {
                logo = data.getLogoId();
            }
        }, false);
        app.settle();
        return logo;
    }
}
