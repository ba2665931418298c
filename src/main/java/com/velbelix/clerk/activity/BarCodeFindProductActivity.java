/*
 * Product lookup by camera scan or typed text, with findMode (from the "showtype" extra) choosing
 * the behavior. Modes 2 and 3 pass a code straight to the inventory or warehousing search screen
 * and close. Mode 1 pages keyword results into the list through ProductQueryCallback and
 * FindProductLoadMoreListener. Every other mode queries by barcode through
 * ProductCodeQueryCallback. Picks from a ProductListDialog are merged into productAdapter, and
 * addedGoods records which goods are already listed so that a repeat only raises the count.
 */
package com.velbelix.clerk.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.SearchProductAdapter;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.NormalListView;
import com.velbelix.clerk.view.ProductListDialog;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 通过条码查询商品。showtype：0 商品查询（点行进入编辑），1 按关键字分页查询并可加数量，
 * 2 盘点扫码，3 入库扫码（2、3 扫到即转到对应的查询页）。
 */
@ContentView(R.layout.activity_barcode_find_product)
public class BarCodeFindProductActivity extends BusinessBaseActivity implements ProductListDialog.ProductSelectListener, DialogInterface.OnDismissListener {

    /** 摄像头 */
    @ViewInject(R.id.dbv_barcode_scanner)
    DecoratedBarcodeView barcodeView;

    /** 手输条码或名称 */
    @ViewInject(R.id.et_find_code)
    EditText codeInput;

    @ViewInject(R.id.lv_find_product)
    NormalListView productListView;

    /** 有结果后显示的确定栏 */
    @ViewInject(R.id.ll_find_confirm)
    View confirmLayout;

    @ViewInject(R.id.btn_find_confirm)
    View confirmButton;

    private CaptureManager captureManager;

    /** 扫到条码时的提示音 */
    BeepManager beepManager;

    /** 扫码结果回调，按查询方式而定 */
    BarcodeCallback barcodeCallback;

    /**
     * Its pending messages are cleared in onDestroy, so none are handled after the screen is gone.
     */
    Handler scanHandler = new BarCodeFindHandler(this);

    SearchProductAdapter productAdapter;

    /** 已扫到的商品，返回时据此提示 */
    SearchProductAdapter scannedAdapter;

    /**
     * Defaults to 0 when the extra is absent; any value other than 1, 2 or 3 behaves like 0
     * everywhere below.
     */
    int findMode;
    /**
     * searchProducts sends whatever page this holds; a newly typed keyword resets it to 1.
     */
    int pageIndex = 1;
    int totalCount;
    /**
     * Set only in modes 0 and 1, because modes 2 and 3 leave the screen instead of searching here.
     */
    String currentKeyword;

    /** 扫码后等待重新开始扫描 */
    boolean pendingScan;

    /** 已列出的商品：goodsId -> 名称 */
    Map<String, String> addedGoods = new HashMap<String, String>();

    /** 确定时选中的商品 */
    ArrayList<ProductDtlBean> selectedProducts = new ArrayList<ProductDtlBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the title, the scan callback and the adapter are set up, since all three
        // depend on it.
        findMode = getIntent().getIntExtra("showtype", 0);

        initTitleBar();
        getTitleBar().setTitle(findMode == 2 || findMode == 3 ? "扫描条码" : "商品查询");
        // The title-bar back button and the system back key (onBackPressed) use this same
        // listener.
        getTitleBar().setLeftClickListener(new BarCodeFindProductBackListener(this));

        captureManager = new CaptureManager(this, barcodeView);
        beepManager = new BeepManager(this);
        barcodeView.setStatusText("扫描商品条形码");
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        // Each mode gets its own single-shot callback: mode 2 FindProductScanNavigateCallback,
        // mode 3 FindProductScanSearchCallback, and all others the camera-search callback.
        if (findMode == 2) {
            barcodeCallback = new FindProductScanNavigateCallback(this);
        } else if (findMode == 3) {
            barcodeCallback = new FindProductScanSearchCallback(this);
        } else {
            barcodeCallback = new FindProductCameraScanCallback(this);
        }

        productAdapter = new SearchProductAdapter(this);
        // Only mode 1 uses adapter mode 1; every other mode, including 2 and 3, shows mode 0 rows.
        productAdapter.setMode(findMode == 1 ? 1 : 0);
        productAdapter.setListener(new FindProductItemClickListener(this));
        // scannedAdapter refers to the same object as productAdapter, not to a second list, so
        // both always see the same products.
        scannedAdapter = productAdapter;
        productListView.setAdapter(productAdapter);
        // Only keyword search is paged, so only mode 1 gets the load-more scroll listener.
        if (findMode == 1) {
            productListView.setScrollStateEvent(new FindProductLoadMoreListener(this));
        }
        confirmButton.setOnClickListener(new FindProductConfirmListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // decodeSingle hands over one result and then stops decoding, so each resume arms exactly
        // one scan.
        barcodeView.decodeSingle(barcodeCallback);
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Queued messages, such as the delayed one posted in onDismiss, are dropped before the
        // capture manager is torn down.
        scanHandler.removeCallbacksAndMessages(null);
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the title-bar listener, which receives a null view
        // here.
        new BarCodeFindProductBackListener(this).onClick(null);
    }

    /**
     * 手输的条码或名称，与扫到的条码同样处理
     */
    @Event(R.id.btn_find_search)
    private void onSearchClick(View view) {
        String keyword = codeInput.getText().toString().trim();
        if (keyword.equals("")) {
            showToast("请输入商品条码或名称");
            return;
        }
        // Modes 2 and 3 do not search here: they pass the text as page 1 to the target search
        // screen and close this one.
        if (findMode == 2) {
            Navigator.getInstance().openInventorySearch(1, keyword);
            finish();
        } else if (findMode == 3) {
            Navigator.getInstance().openCommodityWarehousingSearch(1, keyword);
            finish();
        } else if (findMode == 1) {
            currentKeyword = keyword;
            // A new keyword restarts paging from the first page.
            pageIndex = 1;
            searchProducts(keyword);
        } else {
            currentKeyword = keyword;
            findProductByCode(keyword);
        }
    }

    /**
     * 按关键字分页查询，结果追加到列表
     */
    void searchProducts(String keyword) {
        ApiClient.searchGoodsByKeyword(keyword, pageIndex, new ProductQueryCallback(this, keyword));
    }

    /**
     * 按条码查询，多个结果时弹出选择框
     */
    void findProductByCode(String code) {
        ApiClient.queryProductByBarcode(code, new ProductCodeQueryCallback(this, code));
    }

    /**
     * 已列出的商品数量加一
     */
    void increaseProductNum(ProductDtlBean bean) {
        // Linear search by goodsId. Only the first matching row is raised, and a bean that is not
        // listed changes nothing; for example, a listed row with num 2 becomes 3.
        for (int i = 0; i < productAdapter.getCount(); i++) {
            ProductDtlBean listed = productAdapter.getProduct(i);
            if (listed.getGoodsId().equals(bean.getGoodsId())) {
                listed.setNum(listed.getNum() + 1);
                break;
            }
        }
    }

    @Override
    public void onProductSelected(ProductDtlBean bean) {
        // A pick from the dialog is merged like a single match.
        if (addedGoods.containsKey(bean.getGoodsId())) {
            increaseProductNum(bean);
        } else {
            // A new product starts at quantity 1 and is recorded in addedGoods, so the next pick
            // with the same goodsId only raises its count.
            bean.setNum(1);
            productAdapter.addProduct(bean);
            addedGoods.put(bean.getGoodsId(), bean.getGoodsTitle());
        }
        // Refreshes in both branches, because increaseProductNum changes a row in place without
        // notifying the list.
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Scanning restarts a second after the picker closes, picked or not.
        if (dialog instanceof ProductListDialog) {
            // The instanceof check means that closing any other dialog posts nothing.
            scanHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    /**
     * 能按 ISO-8859-1 编码的字符串按 GB2312 重新解码，否则原样返回；解码失败时返回空串。
     */
    protected String formatBarcode(String stringExtra) {
        // This empty default is what is returned when getBytes or the String constructor throws
        // UnsupportedEncodingException.
        String str = "";
        try {
            // For example, a pure ASCII code such as "A123" passes through unchanged, while text
            // with characters outside Latin-1 takes the else branch as is.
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
