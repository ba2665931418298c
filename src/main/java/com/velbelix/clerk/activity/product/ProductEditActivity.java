package com.velbelix.clerk.activity.product;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.EditItemAdapter;
import com.velbelix.clerk.base.AppEnter;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.EditBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.image.ImageFileSaver;
import com.velbelix.clerk.util.AppInfo;
import com.velbelix.clerk.util.FileHelper;
import com.velbelix.clerk.util.Logger;
import com.velbelix.clerk.view.CommonGridView;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.InputMedthEditText;
import com.velbelix.clerk.view.photo.PhotoPicker;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 商品上传 / 商品编辑
 * Without a "productid" extra a new product is entered: scan or type its barcode, which is checked
 * against the shop's goods and prefilled from the standard catalogue. With one, that product is
 * loaded for editing and can be deleted. Up to 3 photos are uploaded before saving.
 */
@ContentView(R.layout.activity_product_edit)
public class ProductEditActivity extends BusinessBaseActivity implements PhotoPicker.PhotoPickerListener {

    /**
     * The int handed to SaveProductCallback / UpdateProductCallback and back to onSaveFinished:
     * which kind of save finished.
     */
    static final int SAVED_NEW = 0;
    static final int SAVED_EDIT = 1;

    /**
     * Camera request code; the gallery request code is separate.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 66;

    @ViewInject(R.id.dbv_barcode_scanner)
    DecoratedBarcodeView barcodeView;
    @ViewInject(R.id.et_product_barcode)
    InputMedthEditText barCodeEdit;
    @ViewInject(R.id.et_product_title)
    InputMedthEditText titleEdit;
    @ViewInject(R.id.et_product_retailprice)
    InputMedthEditText retailPriceEdit;
    @ViewInject(R.id.et_product_vipprice)
    InputMedthEditText vipPriceEdit;

    @ViewInject(R.id.rg_product_discount)
    RadioGroup radioGroup;
    @ViewInject(R.id.rb_discount_no)
    RadioButton noDiscountRadio;
    @ViewInject(R.id.rb_discount_98)
    RadioButton discount98Radio;
    @ViewInject(R.id.rb_discount_95)
    RadioButton discount95Radio;
    @ViewInject(R.id.rb_discount_9)
    RadioButton discount90Radio;

    @ViewInject(R.id.gv_product_image)
    CommonGridView photoGrid;
    @ViewInject(R.id.pb_product_upload)
    ProgressBar uploadProgressBar;

    @ViewInject(R.id.btn_product_delete)
    Button deleteButton;
    @ViewInject(R.id.btn_product_finish)
    Button finishButton;
    @ViewInject(R.id.btn_product_discard)
    Button discardButton;

    /**
     * The photos in grid order. Item 0 is the add cell (no photo info); photos follow it.
     */
    ArrayList<EditBean> photoList = new ArrayList<>();
    EditItemAdapter photoAdapter;

    /**
     * The VIP price is the retail price times discountRate once a discount has been picked
     * (discountChanged).
     */
    double discountRate = 1;
    boolean discountChanged = false;

    /**
     * The product edited; "" for a new one.
     */
    String goodsId = "";

    /**
     * True while an existence check of the barcode is on its way; BarCodeCheckCallback clears it.
     */
    boolean checkingBarCode = false;

    /**
     * hasCode: the barcode field holds text (scans are ignored then). scanPending: a scan result
     * arrived, so emptying the field restarts scanning. codeChanged: the field was edited.
     */
    boolean hasCode = false;
    boolean scanPending = false;
    boolean codeChanged = false;

    /**
     * An edited product's own barcode is locked in lastCode: leaving the field with that code
     * does not check it again.
     */
    boolean codeLocked = false;
    String lastCode = "";

    /**
     * 1 after a code was scanned, 0 while the scanner waits for one.
     */
    int scanState = 0;

    private CaptureManager captureManager;
    BarcodeCallback barcodeCallback;
    /**
     * Beeps when a code is scanned.
     */
    BeepManager scanView;

    ProductCodeFocusListener codeFocusListener;

    private File photoFile;

    /**
     * Created with the activity, so it exists before onResume first posts to it.
     */
    Handler handler = new ProductEditHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String productId = getIntent().getStringExtra("productid");
        String barcode = getIntent().getStringExtra("barcode");
        if (productId != null) {
            goodsId = productId;
        }

        initTitleBar();
        getTitleBar().setTitle(goodsId.equals("") ? "商品上传" : "商品编辑");
        getTitleBar().setLeftClickListener(new ExitClickListener(this));
        getTitleBar().setRightText("商品查询");
        getTitleBar().setRightClickListener(new ProductSubmitClickListener(this));

        // Prices are written with two decimals, e.g. 10 at 0.98 gives 9.80.
        DecimalFormat format = new DecimalFormat("0.00");

        photoAdapter = new EditItemAdapter(this);
        photoList.add(new EditBean());
        photoAdapter.setItems(photoList);
        photoGrid.setAdapter(photoAdapter);
        photoGrid.setOnItemClickListener(new PhotoItemClickListener(this));
        uploadProgressBar.setMax(100);
        showUploadProgress(false);

        barCodeEdit.addTextChangedListener(new ProductCodeWatcher(this));
        codeFocusListener = new ProductCodeFocusListener(this);
        barCodeEdit.setOnFocusChangeListener(codeFocusListener);
        barCodeEdit.setOnEditorActionListener(new BarCodeEditorActionListener(this));
        retailPriceEdit.addTextChangedListener(new ProductPriceWatcher(this, format));
        // Typing a VIP price by hand clears the discount choice.
        vipPriceEdit.setOnFocusChangeListener(new ProductFocusListener(this));
        radioGroup.setOnCheckedChangeListener(new DiscountCheckedChangeListener(this, format));

        deleteButton.setOnClickListener(new DeleteClickListener(this));
        discardButton.setOnClickListener(new DiscardClickListener(this));
        finishButton.setOnClickListener(new ProductEditExitListener(this));

        captureManager = new CaptureManager(this, barcodeView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        scanView = new BeepManager(this);
        barcodeView.setStatusText(getString(R.string.inv_scan_waiting));
        barcodeCallback = new ProductScanCallback(this);

        if (goodsId.equals("")) {
            // A new product: the barcode comes first.
            deleteButton.setVisibility(View.GONE);
            finishButton.setVisibility(View.VISIBLE);
            barCodeEdit.requestFocus();
        } else {
            deleteButton.setVisibility(View.VISIBLE);
            finishButton.setVisibility(View.GONE);
            codeLocked = true;
            lastCode = barcode == null ? "" : barcode;
            ApiClient.getProductDetail(goodsId, new ProductDetailCallback(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
        // Message 1 asks the scanner for one code.
        handler.sendEmptyMessage(1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("path", photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.getString("path") != null) {
            photoFile = new File(savedInstanceState.getString("path"));
        }
    }

    @Override
    public void onBackPressed() {
        new ExitClickListener(this).onClick(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 101 is the storage permission asked for by PhotoItemClickListener.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            PhotoPicker.setListener(this);
            PhotoPicker.show();
        }
    }

    /**
     * Checks whether the shop already has goods with the typed or scanned barcode, and prefills
     * name, prices and logo from the standard catalogue.
     */
    void checkBarCode() {
        String code = barCodeEdit.getText().toString();
        if (!checkingBarCode) {
            checkingBarCode = true;
            ApiClient.checkBarCode(code, new BarCodeCheckCallback(codeFocusListener));
        }
        // An edited product keeps its own data while its barcode is unchanged.
        if (!codeLocked || !code.equals(lastCode)) {
            ApiClient.getProductStandInfo(code, new StandInfoCallback(this));
        }
    }

    /**
     * After a scan has filled the barcode field.
     */
    void updateFields() {
        checkBarCode();
    }

    void updateScanState(int state) {
        scanState = state;
        barcodeView.setStatusText(getString(state == 1 ? R.string.inv_scan_done : R.string.inv_scan_waiting));
    }

    /**
     * Text that fits entirely in ISO-8859-1 is read back as GB2312 bytes; other text passes
     * through unchanged. Returns "" if a charset is unsupported.
     */
    String formatCode(String raw) {
        String result = "";
        try {
            if (Charset.forName("ISO-8859-1").newEncoder().canEncode(raw)) {
                result = new String(raw.getBytes("ISO-8859-1"), "GB2312");
            } else {
                result = raw;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    void showUploadProgress(boolean show) {
        uploadProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Validation order: barcode, name, retail price, VIP price. Each price must be non-empty,
     * parse as a number and not be zero.
     */
    @Event(R.id.btn_product_save)
    private void onSaveClick(View view) {
        if (barCodeEdit.getText().toString().equals("")) {
            DialogHelper.showMessage("", "条码为空，无法保存", "确定", false);
        } else if (titleEdit.getText().toString().equals("")) {
            DialogHelper.showMessage("", "商品名称为空，无法保存", "确定", false);
        } else if (checkPrice(retailPriceEdit.getText().toString(), "商品零售价")
                && checkPrice(vipPriceEdit.getText().toString(), "商品会员价")) {
            saveProduct();
        }
    }

    /**
     * Shows why a price cannot be saved and returns false, or returns true.
     */
    private boolean checkPrice(String price, String name) {
        if (price.equals("")) {
            DialogHelper.showMessage("", name + "为空，无法保存", "确定", false);
            return false;
        }
        try {
            if (Double.parseDouble(price) == 0) {
                DialogHelper.showMessage("", name + "不能为零", "确定", false);
                return false;
            }
        } catch (Exception ex) {
            DialogHelper.showMessage("", name + "输入异常，请重新输入", "确定", false);
            return false;
        }
        return true;
    }

    /**
     * The first photo's upload id is the logo; the others follow as a comma list, e.g. ids a, b,
     * c give logo "a" and photos "b,c".
     */
    private void saveProduct() {
        String logoId = "";
        StringBuilder moreImages = new StringBuilder();
        for (EditBean bean : photoList) {
            if (bean.getPhotoInfo() != null) {
                if (logoId.equals("")) {
                    logoId = bean.getUploadId();
                } else {
                    moreImages.append(bean.getUploadId()).append(",");
                }
            }
        }
        if (moreImages.length() != 0) {
            moreImages.deleteCharAt(moreImages.length() - 1);
        }
        String barcode = barCodeEdit.getText().toString();
        String title = titleEdit.getText().toString();
        String retailPrice = retailPriceEdit.getText().toString();
        String vipPrice = vipPriceEdit.getText().toString();
        if (goodsId.equals("")) {
            ApiClient.saveGoods(barcode, title, retailPrice, vipPrice, logoId, moreImages.toString(),
                    new SaveProductCallback(this, SAVED_NEW));
        } else {
            ApiClient.updateGoods(goodsId, barcode, title, retailPrice, vipPrice, logoId, moreImages.toString(),
                    new UpdateProductCallback(this, SAVED_EDIT));
        }
    }

    /**
     * After the "保存成功" dialog. An edited product closes the editor; a new one is counted and
     * the form is cleared for the next product.
     */
    void onSaveFinished(int productId) {
        if (productId == SAVED_EDIT) {
            finish();
            return;
        }
        AppEnter.pendingCount++;
        radioGroup.clearCheck();
        discountChanged = false;
        discountRate = 1;
        titleEdit.setText("");
        retailPriceEdit.setText("");
        vipPriceEdit.setText("");
        photoList.clear();
        photoList.add(new EditBean());
        photoAdapter.setItems(photoList);
        photoAdapter.notifyDataSetChanged();
        codeChanged = false;
        // Emptying the field after a scan restarts the scanner through ProductCodeWatcher.
        barCodeEdit.setText("");
        updateScanState(0);
        barCodeEdit.requestFocus();
    }

    @Override
    public void onCameraSelected() {
        capturePhoto();
    }

    @Override
    public void onGallerySelected() {
        GalleryFinal.openGallerySingle(REQUEST_GALLERY, new PhotoSelectListener(this));
    }

    /**
     * The camera writes the picture to photoFile, named by month, day and time to the second.
     */
    private void capturePhoto() {
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "shoitwaiter");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String date = new SimpleDateFormat("MMddHHmmss").format(new Date());
        photoFile = new File(folder, "image" + date + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a camera picture that was really written goes on to be compressed and uploaded.
        if (requestCode == REQUEST_CAMERA && photoFile != null && photoFile.exists()) {
            showLoading();
            sendHandlerMessage(getBackHandler(), 1, null);
        }
    }

    /**
     * Background thread: message 1 is a camera picture at photoFile, message 0 a gallery photo
     * under "photoinfo". The file is compressed before it is uploaded.
     */
    @Override
    public void onBackProcessHandleMessage(Message msg) {
        PhotoInfo photoInfo;
        if (msg.what == 1) {
            photoInfo = new PhotoInfo();
            photoInfo.setPhotoPath(photoFile.getAbsolutePath());
        } else {
            photoInfo = (PhotoInfo) msg.getData().getSerializable("photoinfo");
        }
        FileHelper.processImageFile(photoInfo.getPhotoPath());
        Logger.debug(String.format("_________compressed:%s", ImageFileSaver.getFileSize(photoInfo.getPhotoPath(), 3)));
        Bundle arg = new Bundle();
        arg.putSerializable("photoinfo", photoInfo);
        sendHandlerMessage(getUiHandler(), 0, arg);
    }

    /**
     * Main thread: uploads the compressed photo; PhotoUploadCallback adds it to the grid.
     */
    @Override
    public void onUiHandleMessage(Message msg) {
        PhotoInfo photo = (PhotoInfo) msg.getData().getSerializable("photoinfo");
        hideLoading();
        PhotoPicker.dismiss();
        String sign = AppInfo.getFileHash(photo.getPhotoPath());
        Log.i("ProductEditActivity", "upload " + photo.getPhotoPath());
        ApiClient.uploadImage(photo.getPhotoPath(), sign, new PhotoUploadCallback(this, photo));
    }
}
