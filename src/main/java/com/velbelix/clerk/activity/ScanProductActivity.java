/*
 * Barcode scanning screen built on the ZXing embedded CaptureManager and DecoratedBarcodeView.
 * Lifecycle, state-saving and permission events are forwarded to CaptureManager, and each resume
 * arms one single-shot decode that reports to ScanResultCallback. decodeGb2312 re-reads a string
 * as GB2312 when every character fits ISO-8859-1.
 */
package com.velbelix.clerk.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.google.zxing.client.android.BeepManager;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.scanproduct)
public class ScanProductActivity extends BusinessBaseActivity {
	/** 摄像头 */
	@ViewInject(R.id.dbv_barcode_scanner)
	DecoratedBarcodeView barcodeView;
	/** 捕捉管理 */
	private CaptureManager captureManager;

	BeepManager scanHelper;
	/** 扫码结果回调 */
	BarcodeCallback barcodeCallback;
	/**
	 * A handler tied to this activity, used for delayed work after a scan.
	 */
	Handler handler = new ScanDelayHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTitleBar();

		getTitleBar().setTitle("\u6761\u7801\u626b\u63cf");
		getTitleBar().setRightText("\u786e\u5b9a");
		getTitleBar().setRightClickListener(new ScanUnavailableClickListener(this));
		getTitleBar().setLeftText("\u53d6\u6d88");
		getTitleBar().setLeftClickListener(new ScanBackClickListener(this));
		// The manager must exist before the lifecycle methods below forward calls to it.
		captureManager = new CaptureManager(this, barcodeView);
		scanHelper = new BeepManager(this);
		barcodeView.setStatusText(getResources().getString(R.string.scan_member_cardnumber));
		captureManager.initializeFromIntent(getIntent(), savedInstanceState);
		barcodeCallback = new ScanResultCallback(this);

	}

	@Override
	public void onResume() {
		super.onResume();
		// decodeSingle reports only one result, so it is armed again on every resume.
		barcodeView.decodeSingle(barcodeCallback);
		captureManager.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		captureManager.onPause();
	}

	/**
	 * 释放相机并取消扫描
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		captureManager.onDestroy();
		// Decoding is stopped after the manager is destroyed, so no callback reaches the finished
		// activity.
		barcodeView.getBarcodeView().stopDecoding();
	}

	/**
	 * 保存Activity状态时系统调用
	 * 
	 * @param outState
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		captureManager.onSaveInstanceState(outState);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Forwards the result so CaptureManager can handle the camera permission it requests.
		captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	protected String decodeGb2312(String stringExtra) {
		String str = "";
		try {

			//判断是否属于ISO8859-1编码
			boolean isISO8859_1 = Charset.forName("ISO-8859-1").newEncoder().canEncode(stringExtra);
			if (isISO8859_1) {
				String str2 = new String(stringExtra.getBytes("ISO-8859-1"), "GB2312");
				Log.i("1234      ISO8859-1", str2);
				str = str2;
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
