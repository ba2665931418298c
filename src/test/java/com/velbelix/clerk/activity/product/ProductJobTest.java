/*
 * Drives the product upload screen and the product search screen. It covers a new product from a
 * catalogue barcode, barcode conflicts, photos, save validation, the member-price discount
 * buttons, editing, deleting and scanning. setUp logs in and opens ProductEditActivity from the
 * 商品上传 tile. Several tests save a product and then reopen it by barcode through the search screen,
 * to show what was stored and not only what was shown. Photos and scans are fed straight into the
 * activity through Robolectric shadows and the activity's barcode callback.
 */
package com.velbelix.clerk.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.velbelix.clerk.AppDriver;
import com.velbelix.clerk.R;
import com.velbelix.clerk.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Products: the 商品上传 tile (new product), 商品查询 (find, open, edit, delete). */
@RunWith(RobolectricTestRunner.class)
public class ProductJobTest {
    /**
     * A new driver is made for each test; tearDown stops it.
     */
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver().login();
        app.tapText("商品上传");
        // The form screen is reached before any field is typed.
        app.current(ProductEditActivity.class);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private String field(String idName) {
        // Reads a field's current text by its id name, for comparing with what a lookup or a save
        // should have put there.
        return app.<TextView>view(idName).getText().toString();
    }

    private int photos() {
        // Counts the image grid's items, and the add cell is one of them, so n photos give n + 1
        // items (2 for the logo alone, 4 for three photos).
        return app.<AdapterView<?>>view("gv_product_image").getCount();
    }

    /** Adds a photo through the gallery: the system picker answers with a picture file. */
    private void addPhoto() throws IOException {
        // The name uses the current grid count, so each call writes a new file: from the lone add
        // cell the calls make photo1, photo2 and photo3.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + photos() + ".jpg");
        // Cell 0 is the add cell; choosing the gallery option makes the top activity start a
        // picker for a result.
        app.item("gv_product_image", 0).tapText("从相册选择");
        Activity picker = app.current();
        // The JPEG, 40 by 30 at quality 90, is written before the result is sent, so the file
        // exists when the app reads it.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the exact intent the activity started for a result, with RESULT_OK and the
        // file's URI as data.
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Lets the app handle the result before photos() is read again.
        app.settle();
    }

    private void openByBarcode(String code) {
        // right_text opens the search screen; the code is typed into its code field and submitted.
        app.tap("right_text").type("product_code_num", code).submit("product_code_num");
    }

    @Test
    public void newProductFromTheCatalogueIsSavedAndFoundAgain() {
        // A catalogue barcode fills the name, the retail price (3.50), the member price (3.20) and
        // the logo.
        app.type("et_product_barcode", "6925303721367").submit("et_product_barcode");
        assertEquals("统一冰红茶 500ml", field("et_product_title"));
        assertEquals("3.50", field("et_product_retailprice"));
        assertEquals("3.20", field("et_product_vipprice"));
        assertEquals(2, photos()); // the add cell and the logo
        app.tap("btn_product_save");
        assertTrue(app.text().contains("保存成功"));
        app.tapText("确定");
        // The three fields are joined, so an empty result means all three were cleared after the
        // save.
        assertEquals("", field("et_product_barcode") + field("et_product_title") + field("et_product_retailprice"));

        app.tap("right_text");
        app.current(SearchProductActivity.class);
        // The search list shows the price as ¥3.5 with no trailing zero, where the form showed
        // 3.50.
        assertTrue(app.textIn("gv_my_product").startsWith("统一冰红茶 500ml | ¥3.5 | "));
        app.tap("btn_search");
        // Searching with an empty box gives the input_search_content toast and no list.
        assertEquals(app.current().getString(R.string.input_search_content), app.toast());
        app.type("et_search", "冰红茶").tap("btn_search");
        // The result row has an empty unit slot between the name and the price; the edited egg
        // product below shows 斤 there.
        assertEquals("统一冰红茶 500ml |  | ¥3.5 | ", app.textIn("lv_search_result"));
        app.tapText("统一冰红茶 500ml");
        app.current(ProductEditActivity.class);
        // Opening a result shows the edit title with the saved barcode and the same two grid
        // items.
        assertEquals("商品编辑", field("title_show"));
        assertEquals("6925303721367", field("et_product_barcode"));
        assertEquals(2, photos());
    }

    @Test
    public void barcodeInUseIsReportedAndItsProductsArePickedFrom() {
        app.type("et_product_barcode", "6921168509256").submit("et_product_barcode");
        // A barcode already in use raises a dialog naming the existing product; after confirming,
        // a second product is still saved under the same code.
        assertTrue(app.text().contains("该条码已存在商品\n农夫山泉矿泉水"));
        app.tapText("确定");
        app.type("et_product_title", "农夫山泉 1.5L").type("et_product_retailprice", "4").type("et_product_vipprice", "3.5");
        app.tap("btn_product_save").tapText("确定");

        openByBarcode("6921168509256");
        // Looking that code up now offers both products in a list, and picking one opens the edit
        // form.
        assertEquals(2, app.<AdapterView<?>>view("lv_dialog").getCount());
        app.item("lv_dialog", 0);
        app.current(ProductEditActivity.class);
        // Only the shared prefix is checked, since the test does not fix which product comes
        // first.
        assertTrue(field("et_product_title").startsWith("农夫山泉"));
        assertEquals("6921168509256", field("et_product_barcode"));
    }

    @Test
    public void uploadedPhotosAtMostThreeAreSavedWithTheProduct() throws IOException {
        // The storage permission is granted, so the gallery path can go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.type("et_product_barcode", "6900000000002").type("et_product_title", "手工皂");
        app.type("et_product_retailprice", "5").type("et_product_vipprice", "4.5");
        addPhoto();
        addPhoto();
        addPhoto();
        // Three photos plus the add cell make 4 items.
        assertEquals(4, photos());
        // A fourth tap on the add cell is refused with the three-photo limit.
        app.item("gv_product_image", 0);
        assertTrue(app.text().contains("最多只能上传3张图片"));
        // Tapping item 1, a photo, removes it: 4 items become 3, that is two photos plus the add
        // cell, and the reopened product shows the same 3.
        app.tapText("确定").item("gv_product_image", 1);
        assertEquals(3, photos());
        app.tap("btn_product_save").tapText("确定");

        openByBarcode("6900000000002");
        assertEquals("手工皂", field("et_product_title"));
        assertEquals(3, photos());
    }

    @Test
    public void saveNeedsBarcodeNameAndPrices() {
        // Each row gives a field to type (empty means type nothing), its value, and the message
        // expected on save. Nothing is cleared, so each save fails on the next missing rule:
        // barcode, name, retail price, a zero retail price, member price, and a lone point as
        // member price.
        String[][] steps = {
                {"", "", "条码为空，无法保存"},
                {"et_product_barcode", "6900000000001", "商品名称为空，无法保存"},
                {"et_product_title", "手工皂", "商品零售价为空，无法保存"},
                {"et_product_retailprice", "0", "商品零售价不能为零"},
                {"et_product_retailprice", "5", "商品会员价为空，无法保存"},
                {"et_product_vipprice", ".", "商品会员价输入异常，请重新输入"}};
        for (String[] step : steps) {
            if (!step[0].isEmpty()) {
                app.type(step[0], step[1]);
            }
            app.tap("btn_product_save");
            // step[2] is also the failure message, so a failing step is named.
            assertTrue(step[2], app.text().contains(step[2]));
            app.tapText("确定");
        }
        // Once a valid member price replaces the lone point, the same form saves.
        app.type("et_product_vipprice", "4.5").tap("btn_product_save");
        assertTrue(app.text().contains("保存成功"));
    }

    @Test
    public void aLonePointInTheRetailPriceLeavesTheVipPrice() {
        // A retail price of 10 with the 9 button gives 9.00; a lone point and then the 98 button
        // leave 9.00, because the point gives no price to discount.
        app.type("et_product_retailprice", "10").tap("rb_discount_9");
        app.type("et_product_retailprice", ".").tap("rb_discount_98");
        assertEquals("9.00", field("et_product_vipprice"));
    }

    @Test
    public void discountSetsTheVipPriceFromTheRetailPrice() {
        // 10 at the 9 button gives 9.00.
        app.type("et_product_retailprice", "10").tap("rb_discount_9");
        assertEquals("9.00", field("et_product_vipprice"));
        // A new retail price keeps the checked rate: 20 gives 18.00, and the 98 button gives 20 ×
        // 0.98 = 19.60.
        app.type("et_product_retailprice", "20");
        assertEquals("18.00", field("et_product_vipprice"));
        app.tap("rb_discount_98");
        assertEquals("19.60", field("et_product_vipprice"));
        // Typing a member price by hand unchecks the rate, and emptying the retail price empties
        // the member price.
        app.type("et_product_vipprice", "15");
        assertFalse(app.<android.widget.RadioButton>view("rb_discount_98").isChecked());
        app.type("et_product_retailprice", "");
        assertEquals("", field("et_product_vipprice"));
    }

    @Test
    public void ownProductIsEditedAndFoundUnderItsNewName() {
        // The shop's own egg product opens directly, with prices shown to one decimal (6.5 and
        // 6.0).
        openByBarcode("2000000000015");
        app.current(ProductEditActivity.class);
        assertEquals("散装鸡蛋", field("et_product_title"));
        assertEquals("6.5", field("et_product_retailprice"));
        assertEquals("6.0", field("et_product_vipprice"));
        // After the save the app returns to the search screen, where the new name and the unit 斤
        // are found.
        app.type("et_product_title", "土鸡蛋").tap("btn_product_save").tapText("确定");

        app.current(SearchProductActivity.class);
        app.type("et_search", "鸡蛋").tap("btn_search");
        assertEquals("土鸡蛋 | 斤 | ¥6.5 | ", app.textIn("lv_search_result"));
    }

    @Test
    public void onlyOwnProductsAreDeleted() {
        // A catalogue product cannot be deleted; the dialog says only the shop's own products can
        // be.
        openByBarcode("6921168509256");
        app.tap("btn_product_delete").tapText("确定");
        assertTrue(app.text().contains("只能删除自己添加的商品"));
        // Dismissing, going back from the form and confirming lands on the search screen, so the
        // next code is typed there directly.
        app.tapText("确定").back().tapText("确定");
        app.current(SearchProductActivity.class);

        app.type("product_code_num", "6970000000017").submit("product_code_num");
        app.tap("btn_product_delete").tapText("确定");
        // A successful delete shows a toast and returns to the home screen.
        assertEquals("删除成功", app.toast());
        app.current(MainActivity.class);

        app.tapText("商品上传");
        openByBarcode("6970000000017");
        // Looking the deleted code up again gives a not-found toast and empties the code field.
        assertEquals("6970000000017 没找到对应商品", app.toast());
        assertEquals("", field("product_code_num"));
    }

    @Test
    public void scannedCodeFillsTheFormUntilTheFieldIsEmptiedAgain() {
        // Gives ShadowMediaPlayer media info for any source, so the scan beep has something to
        // play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the beep
        ProductEditActivity screen = app.current(ProductEditActivity.class);
        // Calls the activity's barcodeCallback directly with an EAN-13 result, so no camera is
        // needed.
        screen.barcodeCallback.barcodeResult(new BarcodeResult(new Result("6901028075862", null, null, BarcodeFormat.EAN_13), null));
        app.settle();
        assertEquals("可口可乐 330ml", field("et_product_title"));
        assertEquals(screen.getString(R.string.inv_scan_done), field("zxing_status_view"));

        // A second scan while the barcode field is filled changes nothing: both barcode and name
        // stay those of the first scan.
        screen.barcodeCallback.barcodeResult(new BarcodeResult(new Result("6925303721367", null, null, BarcodeFormat.EAN_13), null));
        app.settle();
        assertEquals("6901028075862", field("et_product_barcode"));
        assertEquals("可口可乐 330ml", field("et_product_title"));

        // Emptying the barcode field lets the next scan fill the form again.
        app.type("et_product_barcode", "");
        screen.barcodeCallback.barcodeResult(new BarcodeResult(new Result("6925303721367", null, null, BarcodeFormat.EAN_13), null));
        app.settle();
        assertEquals("统一冰红茶 500ml", field("et_product_title"));
    }
}
