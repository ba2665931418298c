/*
 * Checks small utilities that the screens depend on: the phone and ID number rules, start-up
 * routing for a stored login, the address cache, file sizes in units and ViewFinder's lookup.
 * Tests that need screens drive them through AppDriver, which is created for each test and stopped
 * after it. address() reads the four levels shown on the store address screen.
 */
package com.velbelix.clerk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.velbelix.clerk.AppDriver;
import com.velbelix.clerk.R;
import com.velbelix.clerk.activity.LoginActivity;
import com.velbelix.clerk.activity.MainActivity;
import com.velbelix.clerk.activity.set.StoreAddressActivity;
import com.velbelix.clerk.image.ImageFileSaver;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.image.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;

/** The utilities the screens rest on: text rules, login state, the address cache, file sizes, row views. */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void phoneAndIdNumberRules() {
        assertTrue(StringUtils.isPhoneNumber("13800000000"));
        // Spaces around the number are trimmed, but spaces inside it make the check fail.
        assertTrue(StringUtils.isPhoneNumber(" 19912345678 "));
        // Ten digits are too few, and a first digit other than 1 is refused.
        assertFalse(StringUtils.isPhoneNumber("1380000000"));
        assertFalse(StringUtils.isPhoneNumber("23800000000"));
        assertFalse(StringUtils.isPhoneNumber("138 0000 000"));
        assertFalse(StringUtils.isPhoneNumber(null));
        // An 18-character number may end in X, and a 15-digit number is also accepted. Sixteen
        // characters, an X anywhere else, or only blanks are refused.
        assertTrue(StringUtils.isValidIdNumber("44030519900101123X"));
        assertTrue(StringUtils.isValidIdNumber("440305199001011234"));
        assertTrue(StringUtils.isValidIdNumber("440305900101123"));
        assertFalse(StringUtils.isValidIdNumber("4403051990010112"));
        assertFalse(StringUtils.isValidIdNumber("4403051990X1011234"));
        assertFalse(StringUtils.isValidIdNumber("   "));
    }

    @Test
    public void aLoggedInShopSkipsLoginOnTheNextStart() {
        app.login();
        // After a login, the next launch goes from the splash screen straight to the home screen.
        app.launch().tap("button_jump");
        app.current(MainActivity.class);

        // A shop still being set up goes through login, which routes it.
        PreferenceHelper.putString2("state", "createShop");
        app.launch().tap("button_jump");
        app.current(LoginActivity.class);
    }

    @Test
    public void addressesLoadedOnceAreReadFromTheCacheAfterwards() {
        app.login();
        Navigator.getInstance().openStoreAddress("", "");
        app.settle();
        app.current(StoreAddressActivity.class);
        String shown = address();
        assertTrue(shown, shown.startsWith("广东省 深圳市 南山区 "));
        app.back();

        // Counts the requests the server has served so far. Reopening the screen must not raise
        // this count.
        int served = app.server.served();
        Navigator.getInstance().openStoreAddress("", "");
        app.settle();
        assertEquals(shown, address());
        assertEquals("no request: every level came from the cache", served, app.server.served());
        // The city chooser lists the cached cities, including the one shown.
        app.tap("layout_city");
        assertTrue(app.text().contains("深圳市"));
    }

    private String address() {
        StringBuilder text = new StringBuilder();
        // The four fields are joined with spaces and the result is trimmed, so empty trailing
        // levels leave no trailing space.
        for (String id : new String[] {"text_province", "text_city", "text_area", "text_street"}) {
            text.append(app.<android.widget.TextView>view(id).getText()).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void fileSizesInTheirUnits() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sizes");
        dir.mkdirs();
        try (RandomAccessFile one = new RandomAccessFile(new File(dir, "a.jpg"), "rw");
             RandomAccessFile two = new RandomAccessFile(new File(dir, "b.jpg"), "rw")) {
            // 1,572,864 bytes. In unit 3 that is 1572864 / 1024 / 1024 = 1.5.
            one.setLength(1024 * 1024 + 512 * 1024);
            // 1536 bytes. In unit 2 that is 1536 / 1024 = 1.5; in unit 1 it is the byte count
            // itself.
            two.setLength(1536);
        }
        assertEquals(1.5, ImageFileSaver.getFileSize(new File(dir, "a.jpg").getPath(), 3), 0);
        assertEquals(1.5, ImageFileSaver.getFileSize(new File(dir, "b.jpg").getPath(), 2), 0);
        // A folder's size is the sum of its files: (1572864 + 1536) / 1024 = 1537.5 in unit 2.
        assertEquals(1537.5, ImageFileSaver.getFileSize(dir.getPath(), 2), 0);
        assertEquals(1536, ImageFileSaver.getFileSize(new File(dir, "b.jpg").getPath(), 1), 0);
        // A missing file has size 0, and its hash is the empty string.
        assertEquals(0, ImageFileSaver.getFileSize(new File(dir, "none.jpg").getPath(), 3), 0);
        assertEquals("", AppInfo.getFileHash(new File(dir, "none.jpg").getPath()));
    }

    @Test
    public void rowViewsAreFoundByIdAndKept() {
        View row = View.inflate(RuntimeEnvironment.getApplication(), R.layout.onsumption_child_item, null);
        View money = ViewFinder.findView(row, R.id.tv_order_child_money);
        // ViewFinder returns the same view as findViewById and returns that same instance on a
        // repeat lookup. A different id gives a different view.
        assertSame(row.findViewById(R.id.tv_order_child_money), money);
        assertSame(money, ViewFinder.findView(row, R.id.tv_order_child_money));
        assertNotSame(money, ViewFinder.findView(row, R.id.tv_order_child_date));
    }
}
