/*
 * Issues a replacement card to the member from the "member" extra. The new card number comes
 * either from a camera scan driven by CaptureManager or from the new-card text field. A
 * verification code is requested for the member's phone, and submit asks for confirmation once a
 * card number and a code are present. Scan results, editor actions, text changes, the requests and
 * the handler each get their own helper object built with this activity. The capture manager must
 * see every lifecycle, save-state and permission call, which the overrides forward to it.
 */
package com.velbelix.clerk.activity.member;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.MemberInfoBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.http.ApiConstants;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.google.zxing.client.android.BeepManager;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.InputMedthEditText;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_fill_card)
public class FillCardActivity extends BusinessBaseActivity {
    /***********************************************************************************************
     * 对象区
     ***********************************************************************************************/
    public static final int REQUEST_CODE = 101;// 请求码
    @ViewInject(R.id.dbv_barcode_scanner)
    DecoratedBarcodeView barcodeView;
    /**
     * Binds the scanner view to this activity; it is created in onCreate before
     * initializeFromIntent reads the launching intent.
     */
    private CaptureManager captureManager;
    BeepManager scanTracker;
    BarcodeCallback barcodeCallback;// 扫码回调
    @ViewInject(R.id.ll_vip_information)
    LinearLayout vipInfoLayout;
    @ViewInject(R.id.tv_member_name)
    TextView nameText;// 姓名
    @ViewInject(R.id.tv_member_phone)
    TextView phoneText;// 手机号
    @ViewInject(R.id.tv_member_balance)
    TextView balanceText;// 余额
    @ViewInject(R.id.tv_member_cardnumber)
    TextView cardNumberText;// 会员卡号
    @ViewInject(R.id.btn_verification_code)
    private Button sendCodeButton;// 发送验证码按钮
    @ViewInject(R.id.et_verification_code)
    InputMedthEditText codeEditText;// 验证码
    FillCardCodeTimer countDownTimer;// 计时器
    @ViewInject(R.id.et_new_card_number)
    InputMedthEditText newCardNumberEdit;
    //    获取传递过来的会员
    MemberInfoBean member;
    //    验证码发送方式标识
    boolean voiceFlag = false;
    //        扫码获取的会员卡号或者输入的会员卡号
    String cardNumber = "";
    String verifyCode = "";
    //    为true时onResume中向handler发送消息
    boolean scanning = true;
    boolean sent = false;

    // 供同包回调类查询卡号
    static void requestFillOf(FillCardActivity activity, String cardNo) {
        activity.requestFill(cardNo);
    }

    /***********************************************************************************************
     * 初始化函数区
     ***********************************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("补卡");
        captureManager = new CaptureManager(this, barcodeView);
        scanTracker = new BeepManager(this);
        barcodeView.setStatusText(getResources().getString(R.string.scan_unuse_card_qrcode));
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        barcodeCallback = new FillCardScanCallback(this);
        member = getIntent().getParcelableExtra("member");
        newCardNumberEdit.setOnEditorActionListener(new FillCardEditorActionListener(this));
        countDownTimer = new FillCardCodeTimer(60 * 1000, 1 * 1000);
        newCardNumberEdit.addTextChangedListener(new FillCardTextWatcher(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (scanning) {
            // The message is sent before captureManager.onResume runs.
            handler.sendEmptyMessage(1);
        }
        captureManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before teardown so no tick touches the button afterwards;
        // decoding is stopped after the capture manager is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
        captureManager.onDestroy();
        barcodeView.getBarcodeView().stopDecoding();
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

    /**
     * A field initialiser runs when the activity is constructed, so handler exists before onCreate
     * and onResume even though it is declared down here.
     */
    Handler handler = new FillCardHandler(this);

    /***********************************************************************************************
     * 网络访问方法区
     ***********************************************************************************************/
    private void requestFill(final String cardNo) {
        // Without a loaded member there is no id to send, so the clerk is told to try again
        // instead.
        if (member == null) {
            DialogHelper.showMessage("", "会员信息没有加载出来，请稍后再试", "确定", false);
        } else {
            // cardNo is handed to the callback along with the activity.
            ApiClient.checkFillCard(member.getId(), cardNo, new FillCardQueryCallback(this, cardNo));
        }
    }

    /***********************************************************************************************
     * 时间相关类
     ***********************************************************************************************/
//验证码倒计时，计时期间禁用按钮
    class FillCardCodeTimer extends CountDownTimer {

        public FillCardCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            sendCodeButton.setTextColor(getResources().getColor(R.color.font_color_3));
            sendCodeButton.setBackgroundResource(R.drawable.login_btn_unedit_bg);
            sendCodeButton.setClickable(false);
            // Integer division: with 59,999 ms left the label reads "正在发送(59)".
            sendCodeButton.setText("正在发送(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            sendCodeButton.setText(getResources().getString(R.string.get_voice_verification_code));
            sendCodeButton.setClickable(true);
            sendCodeButton.setTextColor(getResources().getColor(R.color.font_color_1));
            sendCodeButton.setBackgroundResource(R.drawable.login_btn_bg);
        }
    }

    /***********************************************************************************************
     * 事件响应区
     ***********************************************************************************************/
    @Event(R.id.btn_verification_code)
    private void onSendCodeClick(View v) {
        if (member == null) {
            DialogHelper.showMessage("", "会员信息没有加载出来，请重新加载", "确定", false);
            return;
        }
        // The phone comes from the member object rather than a view, so a missing member stops the
        // request before any call is made.
        ApiClient.sendVerifyCode(ApiConstants.VERIFY_CODE_TYPE, voiceFlag ? "1" : "0", "" + member.getPhone(), new FillCardStartCallback(this));
    }

    @Event(R.id.btn_submit)
    private void onFillClick(View v) {
        // Precedence is an already set cardNumber first, then the text of cardNumberText. If both
        // are empty, the clerk is prompted and nothing else runs.
        if (StringUtils.isNotEmpty(cardNumber)) {
//            cardNumber已有赋值，不处理
        } else {
            if (StringUtils.isNotEmpty(cardNumberText.getText().toString())) {
                cardNumber = cardNumberText.getText().toString();
            } else {
                DialogHelper.showMessage("", "请输入未使用的会员卡号", "确定", false);
                return;
            }
        }
        // The code is only checked for being non-empty before the confirm dialog opens.
        if (StringUtils.isNotEmpty(codeEditText.getText().toString())) {
            DialogHelper.showDialog(getString(R.string.fill_card_clues_message), new FillCardSubmitListener(this));
        } else {
            DialogHelper.showMessage("", "请输入验证码", "确定", false);
        }

    }
}
