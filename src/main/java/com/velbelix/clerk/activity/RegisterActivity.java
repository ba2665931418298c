/*
 * Registers a user with a mobile number, a verification code and a password. onGetCodeClick asks
 * the server to send a code and onRegisterClick submits all three fields; each first checks that
 * its required fields are non-empty and shows a dialog on the first empty one. Server replies go
 * to RegisterCodeCallback and RegisterCallback. The VerificationCountDown created in initData
 * disables and relabels the code button while it ticks and restores it when it finishes. onDestroy
 * cancels that timer, so initData must have run from onCreate before then.
 */
package com.velbelix.clerk.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.InputMedthEditText;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_register)
public class RegisterActivity extends BusinessBaseActivity {

    @ViewInject(R.id.get_verification_code)
    private Button sendCodeButton;

    @ViewInject(R.id.mobile)
    private InputMedthEditText mobileInput;

    @ViewInject(R.id.verification_code)
    private InputMedthEditText codeInput;

    @ViewInject(R.id.register_password)
    private InputMedthEditText passwordInput;

    /**
     * This is an inner class so that its callbacks can restyle the activity's sendCodeButton
     * directly.
     */
    class VerificationCountDown extends CountDownTimer {
        public VerificationCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick makes the button unclickable again, which blocks repeated code requests
            // during the countdown. Integer division drops the remainder, so 59,400 ms left shows
            // "59秒".
            sendCodeButton.setClickable(false);
            sendCodeButton.setText( millisUntilFinished / 1000 + "秒");
            sendCodeButton.setTextColor(getResources().getColor(R.color.font_color_3));
            sendCodeButton.setBackgroundResource(R.drawable.login_btn_unedit_bg);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button is re-enabled and relabelled with the voice-code
            // string, not the original label.
            sendCodeButton.setText(getResources().getString(R.string.get_voice_verification_code));
            sendCodeButton.setClickable(true);
            sendCodeButton.setTextColor(getResources().getColor(R.color.font_color_1));
            sendCodeButton.setBackgroundResource(R.drawable.login_btn_bg);
        }
    }

    VerificationCountDown countDownTimer;

    /**
     * Chooses the first argument to sendVerificationCode, "1" when true and "0" when false; it
     * starts as false.
     */
    boolean isVoiceCode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.initTitleBar();
        super.getTitleBar().setTitleRes(R.string.user_register);
        initData();
    }

    /**
     * 为按钮控件设置点击注册事件
     */
    @Event(R.id.register)
    private void onRegisterClick(View v) {
        // Checks run in order: mobile, then code, then password. The first empty field stops the
        // request with its own message.
        if (!StringUtils.isNotEmpty(mobileInput.getText().toString())) {
            DialogHelper.showMessage("", getString(R.string.input_phone_number), getResources().getString(R.string.btn_confirm_message), false);
            return;
        }
        if (!StringUtils.isNotEmpty(codeInput.getText().toString())) {
            DialogHelper.showMessage("", getString(R.string.input_verification_code), getResources().getString(R.string.btn_confirm_message), false);
            return;
        }
        if (!StringUtils.isNotEmpty(passwordInput.getText().toString())) {
            DialogHelper.showMessage("", getString(R.string.input_password_1), getResources().getString(R.string.btn_confirm_message), false);
            return;
        }
        ApiClient.register(mobileInput.getText().toString(), codeInput.getText().toString(),passwordInput.getText().toString(),new RegisterCallback(this));
    }

    /**
     * 为按钮控件设置点击获取验证码事件
     */
    @Event(R.id.get_verification_code)
    private void onGetCodeClick(View v) {
        // A code can only be requested once a mobile number is present.
        if (!StringUtils.isNotEmpty(mobileInput.getText().toString())) {
            DialogHelper.showMessage("", getResources().getString(R.string.phone_empty_message), "确定", false);
            return;
        }
        ApiClient.sendVerificationCode(isVoiceCode ? "1" : "0", mobileInput.getText().toString(),new RegisterCodeCallback(this));
    }

    @Override
    public void initData() {
        super.initData();
        // A one-minute countdown that updates the button once per second.
        countDownTimer = new VerificationCountDown(60000, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before destruction stops further ticks from touching the button of a
        // destroyed activity.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
