/*
 * Checkout screen that takes a goods list from the launching intent, resolves a member card by
 * scan or phone, has the server reprice the goods, and submits the sale. The goods list is shared
 * mutable state: adapter callbacks edit quantities and prices in it, each edit reruns
 * updateTotalAmount and verifyCoupon, and applySettlement writes server prices back into it.
 * onPayClick chooses a password dialog, a PayDialog, a cash prompt or a direct submit from the
 * member card, balance, coupon face value and checkoutMode. PayDialog results come back through
 * onPay, which leads to change, deposit or shortfall dialogs. The app-wide speech synthesizer
 * voices amounts and is null-checked before every use.
 */
package com.velbelix.clerk.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizeBag;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.ProductCashierAdapter;
import com.velbelix.clerk.base.BaseApp;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.JIesuanReturnBean;
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.velbelix.clerk.net.CashierApi;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.util.Logger;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.InputMedthEditText;
import com.velbelix.clerk.view.MoneyAnimationDialog;
import com.velbelix.clerk.view.PayDialog;
import com.velbelix.clerk.view.PayPwdDialog;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 收银记账
 */

@ContentView(R.layout.activity_cashiering)
public class CashieringActivity extends BusinessBaseActivity implements DialogInterface.OnDismissListener, SpeechSynthesizerListener, ProductCashierAdapter.CashierListener, PayDialog.PayDialogListener {

    /**
     * 添加商品：传入要购买的商品到收银页面
     */
    public static final String EXTRA_GOOD_LIST = "my_good_list";

    // UI控件
    /**
     * 会员卡号
     */
    @ViewInject(R.id.cardNumberTV)
    TextView cardNumberView;

    /**
     * 优惠劵
     */
    @ViewInject(R.id.couponTV)
    TextView couponView;

    /**
     * 总金额
     */
    @ViewInject(R.id.amountTV)
    TextView amountView;

    /**
     * 商品条码搜索
     */
    @ViewInject(R.id.product_code_num)
    InputMedthEditText productCodeInput;

    /**
     * Hidden by applySettlement once the server returns a member card, together with the scanner
     * and the product code input.
     */
    @ViewInject(R.id.ll_forget_card)
    LinearLayout forgetCardLayout;

    /**
     * 扫条码框
     */

    @ViewInject(R.id.dbv_barcode_scanner)
    DecoratedBarcodeView barcodeScannerView;

    /**
     * 扫码管理器
     */
    private CaptureManager barcodeCaptureManager;

    /**
     * BeepManager built in onCreate with this activity, right after the capture manager.
     */
    BeepManager memberCardService;

    /**
     * 扫条码回调
     */
    BarcodeCallback barcodeScanCallback;

    /**
     * 随机优惠金额的动画对话框
     */
    MoneyAnimationDialog randomDiscountDialog;

    // 逻辑控件
    /**
     * 需要扫描
     */
    boolean needScan = true;

    /**
     * 手机号输入框
     */
    @ViewInject(R.id.et_phone)
    InputMedthEditText phoneInput;

    /**
     * 要结账的商品列表
     */
    ArrayList<ProductDtlBean> goodsList;

    /**
     * 商品结账适配器
     */
    private ProductCashierAdapter productAdapter;

    /**
     * 扫描到的会员卡
     */
    JIesuanReturnBean.MembercardBean memberCard;


    /**
     * 收银计算结果
     */
    JIesuanReturnBean settlementResult;

    /**
     * 优惠劵标识 null表示不可用
     */
    String couponNumber;


    /**
     * 收款Dialog
     */
    PayDialog paymentDialog;

    /**
     * 为1时允许余额支付
     */
    int payType;

    /**
     * 经营方式：为2时由收款对话框收款
     */
    int checkoutMode = 1;

    private TextView discountTextView;
    private TextView totalTextView;
    private TextView changeTextView;
    private ImageView scanIconView;
    private RelativeLayout scanOverlayLayout;
    private LinearLayout cardInfoLayout;
    private AnimationSet shakeAnimation;
    private ImageView closeIconView;

    //屏幕宽高
    private int screenWidth;
    /**
     * Both are filled from the default display only when onPayClick creates a PayDialog in the
     * branch where balance plus coupon does not cover the amount.
     */
    private int screenHeight;


    /**
     * 界面消息处理
     */
    Handler uiHandler = new CashieringHandler(this);

    /**
     * Gets productAdapter in setupGoodsList; rows come from goodsList.
     */
    @ViewInject(R.id.listView)
    ListView goodsListView;

    /**
     * Starts hidden behind the scanner; applySettlement makes it visible and fills the name,
     * phone, card number and balance views below.
     */
    @ViewInject(R.id.vipInfoLL)
    LinearLayout vipInfoLayout;

    @ViewInject(R.id.nameTV)
    TextView nameView;

    @ViewInject(R.id.phontTV)
    TextView phoneView;

    /**
     * Receives a spannable from applySettlement in which only the amount after the currency sign
     * is red.
     */
    @ViewInject(R.id.blanceTV)
    TextView balanceView;

    /**
     * goodsList must be read from the intent before setupGoodsList and updateTotalAmount, because
     * both iterate it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("收银记账");
        getTitleBar().setRightText("忘记带卡");
        getTitleBar().setRightClickListener(new CashieringModeToggleListener(this));
        goodsList = this.getIntent().getParcelableArrayListExtra(EXTRA_GOOD_LIST);
        setupGoodsList();

        // 显示最新的总金额
        updateTotalAmount();

        // 初始化扫码条控件
        barcodeCaptureManager = new CaptureManager(this, barcodeScannerView);
        memberCardService = new BeepManager(this);

        barcodeScannerView.setStatusText(getResources().getString(R.string.scan_member_cardnumber));
        barcodeCaptureManager.initializeFromIntent(getIntent(), savedInstanceState);
        // The callback keeps a reference to this activity so scan results can reach it.
        barcodeScanCallback = new CashieringScanCallback(this);

        // 初始化TTS播放控件监听
        if (BaseApp.getInstance().getSpeechSynthesizer() != null)
            BaseApp.getInstance().getSpeechSynthesizer().setSpeechSynthesizerListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // 需要扫描且还没有会员卡时通知开始扫码
        if (needScan && memberCard == null && barcodeScannerView.getVisibility() == View.VISIBLE)
            uiHandler.sendEmptyMessage(1);

        // Camera preview and decoding resume after the base resume, paired with onPause.
        barcodeCaptureManager.onResume();
        if (BaseApp.getInstance().getSpeechSynthesizer() != null) {
            BaseApp.getInstance().getSpeechSynthesizer().resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Scanning and speech are paused together and resumed together in onResume.
        barcodeCaptureManager.onPause();
        if (BaseApp.getInstance().getSpeechSynthesizer() != null) {
            BaseApp.getInstance().getSpeechSynthesizer().pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the capture manager and decoding, then clears the synthesizer listener so the
        // singleton holds no reference to this destroyed activity.
        barcodeCaptureManager.onDestroy();
        barcodeScannerView.getBarcodeView().stopDecoding();
        if (BaseApp.getInstance().getSpeechSynthesizer() != null)
            BaseApp.getInstance().getSpeechSynthesizer().setSpeechSynthesizerListener(null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the capture manager keep its state across recreation; onCreate passes the same
        // bundle back.
        barcodeCaptureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded so the capture manager can react to the camera permission result.
        barcodeCaptureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 初始化要结账的商品列表
     */
    private void setupGoodsList() {
        // Focus starts on the product code input; its editor action is handled by
        // BarCodeEditorActionListener.
        productCodeInput.requestFocus();
        productCodeInput.setOnEditorActionListener(new BarCodeEditorActionListener(this));

        // 设置商品列表的内容
        productAdapter = new ProductCashierAdapter(this, this);
        productAdapter.setProducts(goodsList);
        goodsListView.setAdapter(productAdapter);
    }

    /**
     * 检查优惠劵是否可用并作抵扣金额重新计算
     *
     * @param vipNo      会员卡条码
     * @param couponCode 优惠劵条码
     */
    void verifyCoupon(String vipNo, String couponCode) {
        // The call is asynchronous; the SettlementCallback receives couponCode and vipNo along
        // with this activity. vipNo here is the card barcode, not the card id.
        CashierApi.calculateSettlement(vipNo, couponCode, goodsList, new SettlementCallback(this, couponCode, vipNo));
    }

    /**
     * 收银计算优惠后处理，优惠劵和折扣结算
     */
    void applySettlement(JIesuanReturnBean settlement) {
        if (settlement != null) {
            settlementResult = settlement;

            if (settlement.getMembercard() != null) {
                memberCard = settlement.getMembercard();

                barcodeScannerView.setVisibility(View.GONE);
                forgetCardLayout.setVisibility(View.GONE);
                phoneInput.setText("");
                productCodeInput.setVisibility(View.GONE);
                vipInfoLayout.setVisibility(View.VISIBLE);

                nameView.setText(settlement.getMembercard().getName());
                phoneView.setText(settlement.getMembercard().getPhoneNumber());
                cardNumberView.setText("NO." + settlement.getMembercard().getBarCode());
                SpannableStringBuilder text;
                // Balance is compared against the server total parsed from a string. With balance
                // 50 and total "80.00" the text becomes "余额不足：¥50". The span starts at 6, the
                // length of "余额不足：¥", so only the amount is red; the other branch starts at 4 for
                // "余额：¥".
                if (settlement.getMembercard().getBalance().doubleValue() < Double.parseDouble(settlement.getAmountMap().getTotalAmount())) {
                    String info = "余额不足：¥" + settlement.getMembercard().getBalance();
                    text = new SpannableStringBuilder(info);
                    text.setSpan(new ForegroundColorSpan(Color.RED), 6, info.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    String info = "余额：¥" + settlement.getMembercard().getBalance();
                    text = new SpannableStringBuilder(info);
                    text.setSpan(new ForegroundColorSpan(Color.RED), 4, info.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                balanceView.setText(text);
            }

            // couponNumber is cleared only when the coupon is unavailable; an available coupon
            // leaves it as it was.
            if (settlement.isIsAvailable()) {
                couponView.setVisibility(View.VISIBLE);
                couponView.setText("现金券抵扣：" + settlement.getFaceValue() + "元");
            } else {
                couponView.setVisibility(View.GONE);
                couponNumber = null;
            }

            // 给出新的商品金额
            HashMap<String, String> newPrices = settlement.getAmountMap().getNewGoodsPrice();
            Set<String> productIds = newPrices.keySet();
            for (String id : productIds) {
                for (ProductDtlBean bean : goodsList) {
                    if (bean.getId().equals(id)) {
                        bean.setReturnPrice(Double.parseDouble(newPrices.get(id)));
                    }
                }
            }

            productAdapter.notifyDataSetChanged();

            // 显示最新的总金额
            updateTotalAmount();
        }
    }

    @Event(R.id.tv_sales_return_open)
    private void onClearCartClick(View v) {
        // Confirmation outcome is handled by DialogDismissCallback.
        DialogHelper.showSimpleConfirmDialog(new DialogDismissCallback(this));
    }

    @Event(R.id.tv_coupon)
    private void onCouponClick(View view) {
        // Opens the coupon lookup; a coupon code returned with result code 99 is handled in
        // onActivityResult.
        Navigator.getInstance().openBarCodeFindCash();
    }

    @Event(R.id.tv_open_cash_box)
    private void onOpenCashDrawerClick(View view) {
        //调用打开钱箱
        ApiClient.openCashBox(new CashBoxCallback(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On returning from another screen with a member card present, the settlement is
        // recalculated with the card barcode and the current couponNumber. Without a card nothing
        // is refreshed.
        if (memberCard != null) {
            //  更新会员信息，重新计算
            verifyCoupon(memberCard.getBarCode(), couponNumber);
        }
    }

    /**
     * 结算：计算应付金额，按会员余额与经营方式处理付款
     */
    @Event(R.id.tv_cashier_cloud_charge)
    private void onPayClick(View view) {
        double shouldPay = 0;
        double v_commoditySum = 0;

        // Per-item price precedence is userPrice, then returnPrice, then retailPrice, each taken
        // only when above zero. Example: num 2, userPrice 0, returnPrice 8.5, retailPrice 10 gives
        // 17.
        for (ProductDtlBean bean : goodsList) {
            v_commoditySum += bean.getNum();

            if (bean.getUserPrice() > 0)
                shouldPay += bean.getNum() * bean.getUserPrice();
            else if (bean.getReturnPrice() > 0)
                shouldPay += bean.getNum() * bean.getReturnPrice();
            else
                shouldPay += bean.getNum() * bean.getRetailPrice();
        }

        // With a member card the label shows the server total clamped at 0; otherwise it shows the
        // local sum. The count is formatted with %s from a double, so 3 items show as "3.0".
        if (memberCard != null && settlementResult.getAmountMap() != null && settlementResult.getAmountMap().getTotalAmount() != null) {
            double result = Double.parseDouble(settlementResult.getAmountMap().getTotalAmount());
            amountView.setText(Html.fromHtml(String.format("¥<font color=\"#ec584e\">%.2f</font>     共<font color=\"#ec584e\">%s</font>件",
                    result >= 0 ? result : 0, v_commoditySum)));
        } else {
            amountView.setText(Html.fromHtml(String.format("¥<font color=\"#ec584e\">%.2f</font>     共<font color=\"#ec584e\">%s</font>件",
                    shouldPay, v_commoditySum)));
        }

        // The random discount is subtracted before rounding half-up to two places. Example: 45.678
        // minus 5 gives 40.68.
        if (settlementResult != null && settlementResult.getAmountMap() != null && settlementResult.getAmountMap().getRandomDiscount() != null) {
            shouldPay = BigDecimal.valueOf(shouldPay).subtract(settlementResult.getAmountMap().getRandomDiscount()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } else {
            shouldPay = BigDecimal.valueOf(shouldPay).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }

        // Shortfall branch: the amount exceeds balance plus coupon face value. With shouldPay 120,
        // balance 80 and face value 10, need is 90 and needPay is 30.00.
        if (memberCard != null && (shouldPay > memberCard.getBalance().doubleValue() +
                (settlementResult == null || settlementResult.getFaceValue() == null ? 0 : Double.parseDouble(settlementResult.getFaceValue())))) {
            double need = (memberCard.getBalance().doubleValue() + (settlementResult == null || settlementResult.getFaceValue() == null ? 0 : Double.parseDouble(settlementResult.getFaceValue())));
            BigDecimal bd=new BigDecimal(shouldPay-need);
            final double needPay = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            final double total = new BigDecimal(shouldPay).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            // A balance of at least 100 requires the password dialog. PayCashDialogCallback
            // carries total, needPay and need, and the early return skips the random discount
            // animation.
            if (memberCard.getBalance().doubleValue() >= 100) {
                PayPwdDialog.showPayPwdDialog(memberCard.getId(), new PayCashDialogCallback(this, total, needPay, need), true, "取消", "确定");
                return;
            } else {
                // Checkout mode 2 voices the full total, other modes only the cash shortfall.
                // Speech exceptions are swallowed so they cannot stop payment.
                try {
                    if (BaseApp.getInstance().getSpeechSynthesizer() != null) {
                        BaseApp.getInstance().getSpeechSynthesizer().stop();
                        if (checkoutMode == 2)
                            BaseApp.getInstance().getSpeechSynthesizer().speak("请付" + total + "元现金");
                        else
                            BaseApp.getInstance().getSpeechSynthesizer().speak("请付" + needPay + "元现金");
                    }
                } catch (Exception ex) {

                }
                // A dialog is created only when none is open; onDismiss resets the field to null,
                // so repeated taps do not stack dialogs.
                if (paymentDialog == null) {
                    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    screenWidth = wm.getDefaultDisplay().getWidth();
                    screenHeight = wm.getDefaultDisplay().getHeight();
                    paymentDialog = new PayDialog(this,
                            memberCard.getId(), memberCard.getBarCode());
                    paymentDialog.setListener(this);
                    paymentDialog.setShouldPay(total);//需要扣除金额
                    System.out.println("我需要的-------------" + total);
                    if (settlementResult.getAmountMap() != null) {
                        paymentDialog.setPromotionMoney(settlementResult.getAmountMap().getRandomDiscount());
                    }
                    // Balance payment is offered only when payType is 1; setHasBalance follows
                    // checkoutMode 2.
                    paymentDialog.setBalanceAvailable(payType == 1);
                    paymentDialog.setHasBalance(checkoutMode == 2);
                    paymentDialog.setNeedPay(needPay);//需要支付的
                    paymentDialog.setOnDismissListener(this);
                    paymentDialog.show();
                }
            }
            // Shown with submit false, so the animation itself does not submit the order.
            if (settlementResult.getAmountMap() != null && settlementResult.getAmountMap().getRandomDiscount() != null) {
                showRandomDiscountDialog(settlementResult.getAmountMap().getRandomDiscount(), false);
            }
        } else {
            // 检查商品是否已选择
            if (goodsList.size() == 0) {
                showToast("未选择商品");
                return;
            }

            // Submission uses the card id, while verifyCoupon uses the card barcode.
            String vipNo = null;
            if (memberCard != null) {
                vipNo = memberCard.getId();
                // In checkout mode 2 balance and coupon already cover the amount, so the PayDialog
                // gets needPay 0 and collection happens inside the dialog.
                if (checkoutMode == 2) {
                    // 弹出付款提示
                    if (paymentDialog == null) {
                        if (BaseApp.getInstance().getSpeechSynthesizer() != null) {
                            BaseApp.getInstance().getSpeechSynthesizer().stop();
                            BaseApp.getInstance().getSpeechSynthesizer().speak("请付" + shouldPay + "元现金");
                        }
                        paymentDialog = new PayDialog(this,
                                memberCard.getId(), memberCard.getBarCode());
                        paymentDialog.setListener(this);
                        paymentDialog.setShouldPay(shouldPay);
                        if (settlementResult.getAmountMap() != null) {
                            paymentDialog.setPromotionMoney(settlementResult.getAmountMap().getRandomDiscount());
                        }
                        paymentDialog.setBalanceAvailable(payType == 1);
                        paymentDialog.setHasBalance(checkoutMode == 2);
                        paymentDialog.setNeedPay(0);//需要支付的
                        paymentDialog.setOnDismissListener(this);
                        paymentDialog.show();
                    }
                    if (settlementResult.getAmountMap() != null && settlementResult.getAmountMap().getRandomDiscount() != null) {
                        showRandomDiscountDialog(settlementResult.getAmountMap().getRandomDiscount(), false);
                    }
                    return;
                } else {
                    // 消费额不低于100元时需要密码验证
                    if (shouldPay >= 100) {
                        PayPwdDialog.showPayPwdDialog(memberCard.getId(), new DiscountDepositCallback(this), true, "取消", "确定");
                        if (settlementResult.getAmountMap() != null && settlementResult.getAmountMap().getRandomDiscount() != null) {
                            showRandomDiscountDialog(settlementResult.getAmountMap().getRandomDiscount(), false);
                        }
                        return;
                    }
                }
            }
            // vipNo is null only when there is no member card; the cashier must confirm receiving
            // cash first.
            if (vipNo == null) {
                // 非会员：确认已收到现金后再结算
                try {
                    if (BaseApp.getInstance().getSpeechSynthesizer() != null)
                        BaseApp.getInstance().getSpeechSynthesizer().speak("记得收钱");
                } catch (Exception ex) {

                }
                // The cancel action goes to StopSpeechListener and the confirm action to
                // ClearSettlementListener.
                DialogHelper.showPromptDialog("请确认已收到客户的现金再进行结算", "取消", "确认", new StopSpeechListener(this), new ClearSettlementListener(this));
            }
            else {
                // With a random discount the animation is shown with submit true and the submit
                // decision is left to PaymentCancelListener; otherwise the order is submitted with
                // no discount.
                if (settlementResult != null && settlementResult.getAmountMap() != null && settlementResult.getAmountMap().getRandomDiscount() != null) {
                    showRandomDiscountDialog(settlementResult.getAmountMap().getRandomDiscount(), true);
                } else {
                    submitSale(vipNo, null);
                }
            }
        }
    }

    void submitSale(String vipNo, BigDecimal discount) {
        Logger.debug(String.format("___________couponNumber:%s,vipNo:%s", couponNumber, vipNo));
        // couponNumber is read from the field at call time; CashieringOrderSubmitCallback receives
        // vipNo.
        CashierApi.submitOrder(vipNo, couponNumber, goodsList, discount, new CashieringOrderSubmitCallback(this, vipNo));
    }

    /**
     * 重新计算明细金额
     */
    private void updateTotalAmount() {
        // Unlike onPayClick, this local sum ignores userPrice and uses returnPrice, else
        // retailPrice.
        double v_commoditySum = 0.0;
        double shouldPay = 0.0;

        for (ProductDtlBean bean : goodsList) {
            v_commoditySum += bean.getNum();

            if (bean.getReturnPrice() > 0)
                shouldPay += bean.getReturnPrice() * bean.getNum();
            else
                shouldPay += bean.getRetailPrice() * bean.getNum();
        }

        // settlementResult is non-null here because applySettlement sets it before memberCard. The
        // random discount is added back, so the label shows the amount before it. Example: total
        // "40.00" with discount 5 shows ¥45.00.
        if (memberCard != null && settlementResult.getAmountMap() != null && settlementResult.getAmountMap().getTotalAmount() != null) {
            double result = Double.parseDouble(settlementResult.getAmountMap().getTotalAmount());
            if (settlementResult.getAmountMap() != null && settlementResult.getAmountMap().getRandomDiscount() != null) {
                result += settlementResult.getAmountMap().getRandomDiscount().doubleValue();
            }
            amountView.setText(Html.fromHtml(String.format("¥<font color=\"#ec584e\">%.2f</font>     共<font color=\"#ec584e\">%s</font>件",
                    result >= 0 ? result : 0, v_commoditySum)));
        } else {
            amountView.setText(Html.fromHtml(String.format("¥<font color=\"#ec584e\">%.2f</font>     共<font color=\"#ec584e\">%s</font>件",
                    shouldPay, v_commoditySum)));
        }
    }

    @Override
    public void onIncrease(ProductDtlBean bean) {
        // Matching uses equals. Only the first match is changed because of the break, then totals
        // are recomputed locally and the server is asked to reprice.
        for (ProductDtlBean b : goodsList) {
            if (!b.equals(bean))
                continue;

            b.setNum(b.getNum() + 1);

            productAdapter.setProducts(goodsList);
            productAdapter.notifyDataSetChanged();

            // 显示最新的总金额
            updateTotalAmount();

            // 重新检查商品列表是否有优惠劵可用
            verifyCoupon(memberCard == null ? null : memberCard.getBarCode(), couponNumber);

            break;
        }
    }

    @Override
    public void onDecrease(ProductDtlBean bean) {
        // Removing from goodsList inside the for-each is followed at once by break, so the
        // iterator is never advanced after the change.
        for (ProductDtlBean b : goodsList) {
            if (!b.equals(bean))
                continue;

            b.setNum(b.getNum() - 1);

            if (b.getNum() <= 0) {
                goodsList.remove(b);
            }

            productAdapter.setProducts(goodsList);
            productAdapter.notifyDataSetChanged();

            // 显示最新的总金额
            updateTotalAmount();

            // 重新检查商品列表是否有优惠劵可用
            verifyCoupon(memberCard == null ? null : memberCard.getBarCode(), couponNumber);

            break;
        }
    }

    /**
     * userPrice affects only the amount computed in onPayClick; updateTotalAmount does not read
     * it.
     */
    @Override
    public void onUserPriceChanged(ProductDtlBean bean, double price) {
        for (ProductDtlBean b : goodsList) {
            if (!b.equals(bean))
                continue;

            b.setUserPrice(price);
            productAdapter.setProducts(goodsList);
            productAdapter.notifyDataSetChanged();

            // 显示最新的总金额
            updateTotalAmount();

            // 重新检查商品列表是否有优惠劵可用
            verifyCoupon(memberCard == null ? null : memberCard.getBarCode(), couponNumber);

            break;
        }
    }

    @Override
    public void onReturnPriceChanged(ProductDtlBean bean, double price) {
        // A value of exactly 0.0 removes the entry; the break right after keeps the for-each from
        // continuing over the changed list.
        for (ProductDtlBean b : goodsList) {
            if (!b.equals(bean))
                continue;

            b.setNum(price);
            if (0.0 == price) {
                goodsList.remove(bean);
            }

            productAdapter.setProducts(goodsList);

            // 显示最新的总金额
            updateTotalAmount();

            // 重新检查商品列表是否有优惠劵可用
            verifyCoupon(memberCard == null ? null : memberCard.getBarCode(), couponNumber);
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 带回优惠劵码时重新计算
        if (resultCode == 99) {
            String couponCode = data.getStringExtra("couponcode");
            verifyCoupon(memberCard == null ? null : memberCard.getBarCode(), couponCode);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    // 能按 ISO-8859-1 编码的字符串，按 GB2312 重新解码；否则原样返回。
    // 解码失败时返回空串。
    protected String decodeGbkString(String stringExtra) {
        String key = "";
        try {
            if (Charset.forName("ISO-8859-1").newEncoder().canEncode(stringExtra)) {
                key = new String(stringExtra.getBytes("ISO-8859-1"), "GB2312");
                Log.i("1234      ISO8859-1", key);
            } else {
                key = stringExtra;
                Log.i("1234      stringExtra", key);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return key;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the scanner hidden a member is loaded, so back first offers the reset dialog. The
        // event still goes to super, so the default back handling also runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && barcodeScannerView.getVisibility() == View.GONE) {
            DialogHelper.showSimpleCancelDialog(new CashieringResetCallback(this));
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * These synthesizer callbacks only log the utterance id or error; no checkout state depends on
     * them.
     */
    @Override
    public void onSynthesizeStart(String s) {
        System.out.println("onSynthesizeStart utteranceId=" + s);
    }

    @Override
    public void onSynthesizeDataArrived(String s, byte[] bytes, int i) {
        // Do Nothing
    }

    @Override
    public void onSynthesizeFinish(String s) {
        System.out.println("onSynthesizeFinish utteranceId=" + s);
    }

    @Override
    public void onSpeechStart(String s) {
        System.out.println("onSpeechStart utteranceId=" + s);
    }

    @Override
    public void onSpeechProgressChanged(String s, int i) {
        // Do Nothing
    }

    @Override
    public void onSpeechFinish(String s) {
        System.out.println("onSpeechFinish utteranceId=" + s);
    }

    @Override
    public void onError(String s, SpeechError speechError) {
        System.out.println("onError error=("+speechError.code+")"+speechError.description+ "--utteranceId=" + s);
    }

    /**
     * The server random discount is attached only when the settlement has one; the caller's
     * discount is passed as a double.
     */
    public void submitSaleWithDiscount(String vipNo, double discount) {
        BigDecimal randomDiscount = null;
        if (settlementResult != null && settlementResult.getAmountMap() != null && settlementResult.getAmountMap().getRandomDiscount() != null)
            randomDiscount = settlementResult.getAmountMap().getRandomDiscount();
        CashierApi.submitDiscountOrder(vipNo, couponNumber, goodsList, discount, randomDiscount, new OrderSubmitWithDialogCallback(this, vipNo));
    }

    public void applyBalance(String vipNo, String orderNumber, double discount, double total) {
        // The discount is sent as its string form with the fixed type "1"; orderNumber and total
        // travel to RechargeCallback for the next step.
        CashierApi.recharge(vipNo, String.valueOf(discount), "1", new RechargeCallback(this, orderNumber, total));
    }

    @Override
    public void onCancel() {
        // Cancelling the payment dialog silences any amount still being spoken.
        try {
            if (BaseApp.getInstance().getSpeechSynthesizer() != null)
                BaseApp.getInstance().getSpeechSynthesizer().stop();
        } catch (Exception ex) {

        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only the PayDialog clears its field, so onPayClick may build a new one next time.
        if (dialog instanceof PayDialog) {
            paymentDialog = null;
        }
    }

    /**
     * onPay has three cases. When shouldPay is 0, finalAmount above 100 needs the password, a
     * positive destineAmount leads to change handling, and anything else submits directly.
     */
    @Override
    public void onPay(String payCode, String memberNumber, double shouldPay, double finalAmount, double destineAmount) {
        // 应收金额为零
        if (shouldPay == 0) {
            if (finalAmount > 100) {
                PayPwdDialog.showPayPwdDialog(memberCard.getId(), new ChangeDialogCallback(this, destineAmount, shouldPay, memberNumber, payCode), true, "取消", "确定");
            } else if (destineAmount > 0) {
                // When shouldPay is 0 the change equals destineAmount rounded to two places.
                double change = new BigDecimal(destineAmount - shouldPay).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                // 告诉商家找零多少元

                try {
                    if (BaseApp.getInstance().getSpeechSynthesizer() != null) {
                        BaseApp.getInstance().getSpeechSynthesizer().stop();
                        BaseApp.getInstance().getSpeechSynthesizer().speak("找零" + change + "元");
                    }
                } catch (Exception ex) {

                }
                // 告诉用户需要找零金额，是否直接存入储值卡余额
                final String findMsg = "本次需要找零\n" + change + "元";
                SpannableStringBuilder findMoney = new SpannableStringBuilder(findMsg);
                // "本次需要找零" is 6 characters, so the red span covers the line break and the amount.
                findMoney.setSpan(new ForegroundColorSpan(Color.RED), 6, findMsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The cashier can hand out change or store it on the card; each button gets its
                // own listener with the amounts it needs.
                DialogHelper.showSpannedTwoButtonDialog(findMoney, true, "找零", "存入余额", new PayConfirmListener(this, memberNumber,payCode,shouldPay), new DepositCardListener(this, change, memberNumber, payCode, destineAmount));
            } else {
                submitSaleWithDiscount(payCode, shouldPay);

            }

        } else if (shouldPay > destineAmount) {
            // 提示少收的金额，询问如何处理这个差额
            double lack = new BigDecimal(destineAmount - shouldPay).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            try {
                if (BaseApp.getInstance().getSpeechSynthesizer() != null) {
                    BaseApp.getInstance().getSpeechSynthesizer().stop();
                    BaseApp.getInstance().getSpeechSynthesizer().speak("少收" + Math.abs(lack) + "元");
                }
            } catch (Exception ex) {

            }

            final String arrearage = "你少收了\n" + Math.abs(lack) + "元";
            SpannableStringBuilder arrearageLack = new SpannableStringBuilder(arrearage);
            // "你少收了" is 4 characters, so only the line break and the amount are red.
            arrearageLack.setSpan(new ForegroundColorSpan(Color.RED), 4, arrearage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The first button accepts the shortfall as a discount; the second reopens payment
            // with the original amounts.
            DialogHelper.showSpannedTwoButtonDialog(arrearageLack, true, "当作优惠", "返回修改", new PayDialogConfirmListener(this, destineAmount, payCode, shouldPay, memberNumber), new ShowPaymentDialogListener(this, payCode, memberNumber, finalAmount, shouldPay));
        } else {
            // Exact payment goes straight to applyBalance with destineAmount and a total of 0.
            if (shouldPay == destineAmount) {
                applyBalance(memberNumber, payCode, destineAmount, 0);
            } else {
                // Overpayment, for example destineAmount 100 and shouldPay 87.3, gives change
                // 12.7, which is spoken and then shown with the same choice between change and
                // deposit.
                double change = new BigDecimal(destineAmount - shouldPay).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                // 告诉商家找零多少元
                try {
                    if (BaseApp.getInstance().getSpeechSynthesizer() != null) {
                        BaseApp.getInstance().getSpeechSynthesizer().stop();
                        BaseApp.getInstance().getSpeechSynthesizer().speak("找零" + change + "元");
                    }
                } catch (Exception ex) {

                }

                // 告诉用户需要找零金额，是否直接存入储值卡余额
                final String findMsg = "本次需要找零\n" + change + "元";
                SpannableStringBuilder findMoney = new SpannableStringBuilder(findMsg);
                findMoney.setSpan(new ForegroundColorSpan(Color.RED), 6, findMsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                DialogHelper.showSpannedTwoButtonDialog(findMoney, true, "找零", "存入余额", new ConfirmPayListener(this, memberNumber,payCode, shouldPay), new DepositCardDialogListener(this, change, memberNumber, payCode, destineAmount));
            }
        }
    }

    private SpeechSynthesizeBag buildSpeechBag(String textContent, String utteranceId) {
        // Packs text with an utterance id; that id is the value the listener callbacks above log.
        SpeechSynthesizeBag speechSynthesizeBag = new SpeechSynthesizeBag();
        speechSynthesizeBag.setText(textContent);
        speechSynthesizeBag.setUtteranceId(utteranceId);
        return speechSynthesizeBag;
    }

    @Event(R.id.btn_open_vip)
    private void onQueryPhoneClick(View view) {
        //  检查手机号是否合法
        if (StringUtils.isPhoneNumber(phoneInput.getText().toString())) {
            CashierApi.openMember(phoneInput.getText().toString(), new ActivateCardCallback(this));
        }
    }

    /**
     * 显示/隐藏软键盘
     *
     * @param edittext 输入框
     * @param pop      是否弹出 false为隐藏
     */
    void setSoftInputVisible(View edittext, boolean pop) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Showing needs the view itself, while hiding needs only its window token.
        if (pop) {
            imm.showSoftInput(edittext, 0);
        } else {
            imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
        }
    }

    /**
     * 展示获得金额属性动画
     */
    void showRandomDiscountDialog(BigDecimal randomDiscount, final boolean submit) {
        // While a discount dialog already exists, later calls do nothing.
        if (randomDiscountDialog == null) {
            randomDiscountDialog = new MoneyAnimationDialog(this);
            randomDiscountDialog.setAmount(randomDiscount);

            // The window behind the animation is dimmed to alpha 0.3: the PayDialog if one is
            // open, otherwise this activity.
            if (paymentDialog != null) {
                Window window = paymentDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 0.3f;
                window.setAttributes(lp);
            } else {
                Window window = this.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 0.3f;
                window.setAttributes(lp);
            }

            // PaymentCancelListener receives the submit flag and amount, so a cancel can finish
            // the sale when submit is true.
            randomDiscountDialog.setOnCancelListener(new PaymentCancelListener(this, submit, randomDiscount));
            randomDiscountDialog.show();
        }
    }


}
