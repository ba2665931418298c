/*
 * Coupon-scanning screen: a CaptureManager drives the camera view, and each lifecycle,
 * state-saving and permission callback is forwarded to it. Decoding is set up again on every
 * resume with a fresh BarCodeFindCashScanCallback. A typed code goes through the confirm button to
 * getMemberIdByBarCode, which either rejects an empty code or returns the code and closes the
 * screen.
 */
package com.velbelix.clerk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 从收银界面扫码：扫到或输入的券码以结果 99（"couponcode"）带回收银页，由收银页重新结算。
 */
@ContentView(R.layout.activity_barcode_find_cash)
public class BarCodeFindCashActivity extends BusinessBaseActivity {

    /** 摄像头 */
    @ViewInject(R.id.dbv_barcode_scanner)
    DecoratedBarcodeView barcodeView;

    @ViewInject(R.id.et_coupon_code)
    EditText codeInput;

    private CaptureManager captureManager;

    /** 扫到条码时的提示音 */
    BeepManager scanner;

    /** 上次接受扫码的时间 */
    long lastScanTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("扫描优惠券");

        captureManager = new CaptureManager(this, barcodeView);
        scanner = new BeepManager(this);
        barcodeView.setStatusText("请扫描优惠券条码");
        // Lets the capture manager take its settings from the launching intent and restore
        // anything it saved in onSaveInstanceState.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Continuous: BarCodeFindCashScanCallback drops repeats within four seconds itself.
        barcodeView.decodeContinuous(new BarCodeFindCashScanCallback(this));
        // The callback is attached before captureManager.onResume starts the camera, so the first
        // decoded frame already has a receiver.
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the camera while the screen is hidden; onResume sets decoding up again.
        captureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results only go to the capture manager; super is not called here.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Event(R.id.btn_coupon_confirm)
    private void onConfirmClick(View view) {
        // The text is trimmed first, so input of only spaces arrives as an empty string and is
        // rejected.
        getMemberIdByBarCode(codeInput.getText().toString().trim());
    }

    /**
     * 把券码带回收银页
     */
    void getMemberIdByBarCode(String code) {
        // A null or empty code stops here with a toast, and the screen stays open for another try.
        if (code == null || code.equals("")) {
            showToast("请输入或扫描优惠券码");
            return;
        }
        Intent data = new Intent();
        data.putExtra("couponcode", code);
        // The result is set before finish() so that it is delivered when the activity closes.
        setResult(99, data);
        finish();
    }

    /**
     * 能按 ISO-8859-1 编码的字符串按 GB2312 重新解码，否则原样返回；解码失败时返回空串。
     */
    String parseScanResult(String stringExtra) {
        // Starts empty, so if the GB2312 decoding throws, the method returns an empty string
        // rather than the input.
        String str = "";
        try {
            // A plain digit barcode such as "6901234" comes out unchanged, because both encodings
            // map ASCII bytes to the same characters.
            if (Charset.forName("ISO-8859-1").newEncoder().canEncode(stringExtra)) {
                str = new String(stringExtra.getBytes("ISO-8859-1"), "GB2312");
                Log.i("1234      ISO8859-1", str);
            } else {
                Log.i("1234      stringExtra", stringExtra);
                str = stringExtra;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }
}
