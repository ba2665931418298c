/*
 * Runs the goods-picking screen, where products reach a cart by camera barcode scan, typed code,
 * paged keyword search, a hot-goods grid or a product-choice dialog. The cart's running money and
 * quantity totals live only as text in two TextViews, so every cart change parses them back,
 * adjusts them and writes them rounded. The zxing CaptureManager is created in onCreate and gets
 * every lifecycle, state and permission callback forwarded to it. Settlement drops zero-quantity
 * lines and opens cashiering; a result code of 16 coming back resets the cart, totals and search.
 */
package com.velbelix.clerk.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.ProductCartAdapter;
import com.velbelix.clerk.adapter.ProductGridAdapter;
import com.velbelix.clerk.adapter.ProductListAdapter;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.http.ApiClient;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.InputMedthEditText;
import com.velbelix.clerk.view.NormalListView;
import com.velbelix.clerk.view.ProductListDialog;
import com.velbelix.clerk.view.recycler.ListDividerDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.Iterator;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_choose_goods)
public class ChooseGoodsActivity extends BusinessBaseActivity implements DialogInterface.OnDismissListener, ProductCartAdapter.OnProductChangeListener, ProductListDialog.ProductSelectListener {

    @ViewInject(R.id.rlv_goods_cart)
    SwipeMenuRecyclerView cartRecyclerView;
    ProductCartAdapter cartAdapter;
    @ViewInject(R.id.tv_order_money)
    private TextView orderMoney;
    @ViewInject(R.id.tv_order_number)
    private TextView orderNumber;
    @ViewInject(R.id.gv_hot_goods)
    GridView hotGoodsGrid;
    @ViewInject(R.id.rl_hot_sales)
    RelativeLayout hotSalesLayout;
    @ViewInject(R.id.tv_empty_hotsale)
    TextView emptyHotSaleText;

    ArrayList<ProductDtlBean> hotGoodsList;
    ProductGridAdapter hotGoodsAdapter;
    @ViewInject(R.id.top_hotsales)
    ImageView topHotSalesImage;

    View footView;
    TextView footerText;

    @ViewInject(R.id.dbv_barcode_scanner)
    DecoratedBarcodeView barcodeScanner;
    private CaptureManager captureManager;
    com.google.zxing.client.android.BeepManager scanHelper;
    com.journeyapps.barcodescanner.BarcodeCallback barcodeCallback;
    ProductListDialog scanDialog;
    @ViewInject(R.id.product_code_num)
    InputMedthEditText productCodeInput;
    @ViewInject(R.id.ll_search_result)
    LinearLayout searchResultLayout;
    @ViewInject(R.id.ll_choose_goods)
    RelativeLayout chooseGoodsLayout;

    @ViewInject(R.id.lv_search_goods)
    NormalListView searchGoodsList;
    @ViewInject(R.id.et_search)
    InputMedthEditText searchInput;
    ProductListAdapter searchGoodsAdapter;
    ArrayList<ProductDtlBean> searchResults = new ArrayList<>();
    private ArrayList<ProductDtlBean> cartItems = new ArrayList<>();

    /**
     * Gates the scan-related message 1 on refreshHandler: it is sent on resume and again one
     * second after a ProductListDialog closes, only while this is true.
     */
    boolean scanEnabled = true;
    /**
     * True while the hot-sales panel is open: toggleHotSales expands the panel when this is false
     * and collapses it when true.
     */
    boolean cartCollapsed = false;
    /**
     * Full height used by the panel animation; while it is still 0 the animation sizes the panel
     * to 0 in both directions.
     */
    int hotSalesHeight = 0;
    Handler refreshHandler = new ChooseGoodsHandler(this);
    /**
     * Static, so the page position is shared by every instance of this screen; a new search resets
     * it to 1 before the first page is requested.
     */
    static int pageIndex = 1;
    static int pageSize = 10;
    private SwipeMenuCreator swipeMenuCreator = new DeleteMenuCreator(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("挑选商品");
        getTitleBar().setLeftClickListener(new BackClickListener(this));

        productCodeInput.requestFocus();
        productCodeInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        orderMoney.setText("0");
        orderNumber.setText("0");

        // The footer view is inflated here but added to and then removed from the list below.
        footView = getLayoutInflater().inflate(R.layout.footview, null);
        footerText = (TextView) footView.findViewById(R.id.footer_text);
        searchGoodsAdapter = new ProductListAdapter(this);
        searchGoodsAdapter.setProducts(searchResults);
        // Adding a footer before setAdapter makes the ListView wrap the adapter so a footer can be
        // added again later, for example while more pages load; it is removed at once so none
        // shows at first.
        searchGoodsList.addFooterView(footView);
        searchGoodsList.setAdapter(searchGoodsAdapter);
        searchGoodsList.removeFooterView(footView);

        // The cart list uses swipe menus built by DeleteMenuCreator, with DeleteSwipeListener
        // handling the menu item clicks.
        cartRecyclerView.setHasFixedSize(true);
        cartRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        cartRecyclerView.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL, 1, this.getResources().getColor(R.color.black)));
        cartRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        cartRecyclerView.setSwipeMenuItemClickListener(new DeleteSwipeListener(this));
        // 为RecyclerView设置Adapter。
        cartAdapter = new ProductCartAdapter(this);
        cartAdapter.setListener(this);
        cartAdapter.setProducts(cartItems);
        cartRecyclerView.setAdapter(cartAdapter);

        hotGoodsAdapter = new ProductGridAdapter(this);
        hotGoodsAdapter.setProducts(hotGoodsList);
        hotGoodsGrid.setAdapter(hotGoodsAdapter);
        hotGoodsGrid.setOnItemClickListener(new GoodsItemClickListener(this));

        captureManager = new CaptureManager(this, barcodeScanner);
        scanHelper = new com.google.zxing.client.android.BeepManager(this);
        barcodeScanner.setStatusText("扫描商品条形码");
        // Let the capture manager read scan options from the launching intent and restore its
        // state from savedInstanceState.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);

        barcodeCallback = new BarcodeScanCallback(this);

        searchGoodsList.setScrollStateEvent(new GoodsLoadMoreListener(this));

        // Hot goods are requested once per creation; GoodsListCallback receives the result.
        ApiClient.queryHotGoods(new GoodsListCallback(this));

        // The layout listener is attached before the first layout pass, when the hot-sales panel's
        // height is not yet measured.
        hotSalesLayout.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));

        chooseGoodsLayout.setOnTouchListener(new TouchHideListener(this));
    }

    /**
     * The scanned or typed code goes to the server; ProductSearchCallback also keeps the code
     * itself.
     */
    void queryProductByCode(final String gdBarCode) {
        ApiClient.queryProductByBarcode(gdBarCode, new ProductSearchCallback(this, gdBarCode));
    }

    @Event(R.id.iv_change)
    private void onHotSalesToggleClick(View view) {
        Log.e("数据", hotSalesHeight + "");
        toggleHotSales(200);
    }

    @Event(R.id.btn_cancle)
    private void onClearSearchClick(View view) {
        searchInput.setText("");
    }

    @Event(R.id.tv_search)
    private void onSearchClick(View view) {
        // An empty search box shows a prompt and leaves the current results and page untouched.
        if (!(searchInput.getText().toString()).equals("")) {
            pageIndex = 1;
            // Clearing the shared result list before page 1 keeps a new keyword from being
            // appended to the old results.
            searchResults.clear();
            searchGoods(searchInput.getText().toString());
        } else {
            DialogHelper.showMessage("", "请输入搜索内容", "确定", false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
        if (scanEnabled) {
            refreshHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Adds product.getNum() units of the product and updates the totals shown. Example: money text
     * "10.5" plus 2 × 3.25 gives 17.0, and quantity text "1" plus 2 gives 3.0. A line with the
     * same goodsId has its quantity raised; only otherwise is ProductDtlBean.copy(product)
     * appended.
     */
    protected void addToCart(ProductDtlBean product) {
        double count = 0;
        double oldMoney = 0;
        try {
            // Text that does not parse leaves the old total at 0, so an unreadable label restarts
            // the sum from this product alone.
            oldMoney = Double.parseDouble(orderMoney.getText().toString());
        } catch (Exception e) {

        }
        double newMoney = oldMoney + product.getNum() * product.getRetailPrice();

        try {
            count = Double.parseDouble(orderNumber.getText().toString());
        } catch (Exception e) {

        }
        double newCount = count + product.getNum();

        boolean repeat = false;
        for (ProductDtlBean tempBean : cartItems) {
            if (tempBean.getGoodsId().equals(product.getGoodsId())) {
                tempBean.setNum(tempBean.getNum() + product.getNum());
                repeat = true;
                break;
            }
        }
        if (!repeat) {
            cartItems.add(ProductDtlBean.copy(product));
        }
        // BigDecimal.valueOf goes through the double's shortest decimal text, so 0.1 + 0.2 becomes
        // 0.3 at two places. Quantities round to three places, allowing fractional amounts such as
        // 1.5.
        double moneyNumber = BigDecimal.valueOf(newMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        orderMoney.setText(moneyNumber + "");
        double countNumber = new BigDecimal(newCount).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
        orderNumber.setText(countNumber + "");
        // The adapter is set again so the whole cart list rebinds after a merge or an append.
        cartAdapter.setProducts(cartItems);
        cartRecyclerView.setAdapter(cartAdapter);
        cartRecyclerView.invalidateItemDecorations();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onDestroy() {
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
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    final void searchGoods(String queryBody) {
        ApiClient.searchGoods(queryBody, pageIndex, pageSize, new GoodsPageCallback(this));
    }

    @Override
    public void onBackPressed() {
        if (searchResultLayout.getVisibility() == View.VISIBLE) {
            getTitleBar().hideRightLayout();
            searchResultLayout.setVisibility(View.GONE);
            chooseGoodsLayout.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @Override
    public void onProductSelected(ProductDtlBean bean) {
        // A product picked from the dialog always goes in with quantity 1, whatever quantity the
        // bean held.
        bean.setNum(1.0);
        addToCart(bean);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only a ProductListDialog closing clears the scan dialog reference and the code field;
        // the scan-related message follows one second later, but only while scanning is enabled.
        if (dialog instanceof ProductListDialog) {
            scanDialog = null;
            productCodeInput.setText("");
            if (scanEnabled) {
                refreshHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    }

    /**
     * 将扫描出的信息转换
     */
    protected String decodeText(String stringExtra) {
        // When every character fits ISO-8859-1, the characters are taken as raw bytes and decoded
        // again as GB2312; any other text comes back unchanged. An UnsupportedEncodingException
        // makes the result the empty string.
        try {
            Charset charset = Charset.forName("ISO-8859-1");
            CharsetEncoder charsetEncoder = charset.newEncoder();
            if (charsetEncoder.canEncode(stringExtra)) {
                stringExtra = new String(stringExtra.getBytes("ISO-8859-1"), "GB2312");
                Log.i("1234      ISO8859-1", stringExtra);
            } else {
                Log.i("1234      stringExtra", stringExtra);
            }
        } catch (UnsupportedEncodingException e) {
            stringExtra = "";
            e.printStackTrace();
        }
        return stringExtra;
    }

    @Event(R.id.btn_settlement)
    private void onSettleClick(View view) {
        // An open hot-sales panel is closed first, with a 200 ms animation.
        if (cartCollapsed) {
            toggleHotSales(200);
        }
        double count = 0;
        try {
            count = Double.parseDouble(orderNumber.getText().toString());
        } catch (Exception e) {

        }
        // The check uses the shown quantity total; an empty or unparsable label counts as 0 and
        // blocks settlement.
        if (count == 0) {
            DialogHelper.showMessage("", "购物车暂无商品，无法结算", "确定", false);
        } else {
            // Removing through the iterator drops zero-quantity lines while walking the list
            // without a concurrent-modification error; the adapter is refreshed before the list
            // goes to cashiering.
            Iterator<ProductDtlBean> iterator = cartAdapter.getProducts().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getNum() == 0) {
                    iterator.remove();
                }
            }
            cartAdapter.notifyDataSetChanged();
            Navigator.getInstance().openCashiering(cartAdapter.getProducts());
        }
    }

    /**
     * Subtracts quantity × retail price of the line at itemPostion from both totals. It reads that
     * line from the adapter, so it has to run while the line is still in the list.
     */
    @Override
    public void onItemRemoved(int itemPostion) {
        double oldMoney = 0;
        try {
            oldMoney = Double.parseDouble(orderMoney.getText().toString());
        } catch (Exception e) {

        }
        double delNum = cartAdapter.getProducts().get(itemPostion).getNum();
        double delMoney = cartAdapter.getProducts().get(itemPostion).getRetailPrice();
        double newMoney = oldMoney - delNum * delMoney;

        double count = 0;
        try {
            count = Double.parseDouble(orderNumber.getText().toString());
        } catch (Exception e) {

        }
        double newCount = count - cartAdapter.getProducts().get(itemPostion).getNum();

        double moneyNumber = BigDecimal.valueOf(newMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        double countNumber = new BigDecimal(newCount).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
        orderMoney.setText(moneyNumber + "");
        orderNumber.setText(countNumber + "");
    }

    @Override
    public void onQuantityChanged() {
        double newCount = 0;
        double newMoney = 0;
        for (ProductDtlBean bean : cartAdapter.getProducts()) {
            newMoney += bean.getNum() * bean.getRetailPrice();
            newCount += bean.getNum();
        }
        double moneyNumber = BigDecimal.valueOf(newMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        double countNumber = new BigDecimal(newCount).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
        orderMoney.setText(moneyNumber + "");
        orderNumber.setText(countNumber + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 16 (the sale was paid) resets the screen: a hot-sales panel still open snaps
        // shut (duration 0), and the cart, totals and search text are cleared.
        if (resultCode == 16) {
            if (cartCollapsed) {
                toggleHotSales(0);
            }
            cartItems.clear();
            orderMoney.setText("0");
            orderNumber.setText("0");
            cartAdapter.notifyDataSetChanged();
            searchInput.setText("");
        }
    }

    /**
     * The animation's direction comes from the current cartCollapsed value; fillAfter keeps the
     * panel at its final height once the animation ends. A duration of 0 jumps straight to the end
     * state.
     */
    void toggleHotSales(long duration) {
        HotSalesAnimation animation = new HotSalesAnimation(hotSalesLayout, hotSalesHeight, !cartCollapsed);
        animation.setAnimationListener(new HotSalesArrowAnimListener(this));
        animation.setDuration(duration);
        animation.setFillAfter(true);
        hotSalesLayout.startAnimation(animation);
    }

    /**
     * Resizes a view's layout height frame by frame between 0 and a target height.
     */
    class HotSalesAnimation extends Animation {
        private boolean expanding;
        private View target;
        private int targetHeight;

        public HotSalesAnimation(View v, int targetHeight, boolean expand) {
            target = v;
            this.targetHeight = targetHeight;
            this.expanding = expand;
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }

        /**
         * Example with a target height of 300: expanding at time 0.5 sets 150, and collapsing at
         * time 0.25 sets 225. The int cast truncates, and requestLayout makes each frame's height
         * take effect.
         */
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            int newHeight;
            if (expanding) {
                newHeight = (int) (targetHeight * interpolatedTime);
            } else {
                newHeight = (int) (targetHeight * (1 - interpolatedTime));
            }
            target.getLayoutParams().height = newHeight;
            target.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }
    }
}
