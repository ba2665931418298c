/*
 * Password reset screen. The send-code button asks ApiClient for a find-password code for the
 * typed mobile number, and submit sends the mobile number, code and new password through
 * findPassword. FindPwdCountDown controls how the send-code button looks, and isCounting blocks
 * repeated requests; within this class only the timer's onFinish sets it back to false. The timer
 * is created in initData and cancelled in onDestroy.
 */
package com.velbelix.clerk.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.http.ApiConstants;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.InputMedthEditText;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Sets a new password with a code sent to the clerk's mobile number. FindPwdLoginCallback logs in
 * with the answer and FindPwdStateCallback routes by the shop state, as after a login.
 */
@ContentView(R.layout.activity_find_pwd)
public class FindPwdActivity extends BusinessBaseActivity {

    @ViewInject(R.id.find_pwd_mobile)
    private InputMedthEditText mobileInput;

    @ViewInject(R.id.find_pwd_code)
    private InputMedthEditText codeInput;

    @ViewInject(R.id.find_pwd_password)
    private InputMedthEditText passwordInput;

    @ViewInject(R.id.find_pwd_get_code)
    private Button sendCodeButton;

    /**
     * While ticking, this countdown locks the send-code button and greys it out. onFinish restores
     * it, so a new code can be asked for.
     */
    class FindPwdCountDown extends CountDownTimer {
        public FindPwdCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Lock and grey are applied again on every tick, so the button stays disabled for the
            // whole countdown.
            sendCodeButton.setClickable(false);
            // Whole seconds left, rounded down: 59500 ms shows "59秒".
            sendCodeButton.setText(millisUntilFinished / 1000 + "秒");
            sendCodeButton.setTextColor(getResources().getColor(R.color.font_color_3));
            sendCodeButton.setBackgroundResource(R.drawable.login_btn_unedit_bg);
        }

        @Override
        public void onFinish() {
            // Clearing the flag here is what lets onGetCodeClick send a request again.
            isCounting = false;
            sendCodeButton.setText(getResources().getString(R.string.start_code_again));
            sendCodeButton.setClickable(true);
            sendCodeButton.setTextColor(getResources().getColor(R.color.font_color_1));
            sendCodeButton.setBackgroundResource(R.drawable.login_btn_bg);
        }
    }

    FindPwdCountDown countDownTimer;

    /**
     * True while a code has been asked for and its countdown runs.
     */
    boolean isCounting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitleRes(R.string.start_find_pwd_title);
        // Called here explicitly so the timer exists before any click can reach it.
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        // 60000 ms in 1000 ms steps; the timer stays idle until start() is called on it.
        countDownTimer = new FindPwdCountDown(60000, 1000);
    }

    @Event(R.id.find_pwd_get_code)
    private void onGetCodeClick(View v) {
        // A tap during the countdown sends nothing.
        if (isCounting) {
            return;
        }
        // The number is only checked for being non-empty and is sent untrimmed, with no format
        // check.
        if (!StringUtils.isNotEmpty(mobileInput.getText().toString())) {
            DialogHelper.showMessage("", getString(R.string.phone_empty_message), "确定", false);
            return;
        }
        // The code type comes from ApiConstants.FIND_PWD_CODE_TYPE, and the answer goes to
        // FindPwdCodeCallback.
        ApiClient.sendVerifyCode(ApiConstants.FIND_PWD_CODE_TYPE, "0", mobileInput.getText().toString(), new FindPwdCodeCallback(this));
    }

    @Event(R.id.find_pwd_submit)
    private void onSubmitClick(View v) {
        // Mobile, code and new password are checked in that order; the first empty one is named.
        if (!StringUtils.isNotEmpty(mobileInput.getText().toString())) {
            DialogHelper.showMessage("", getString(R.string.input_phone_number), getString(R.string.btn_confirm_message), false);
            return;
        }
        if (!StringUtils.isNotEmpty(codeInput.getText().toString())) {
            DialogHelper.showMessage("", getString(R.string.input_verification_code), getString(R.string.btn_confirm_message), false);
            return;
        }
        if (!StringUtils.isNotEmpty(passwordInput.getText().toString())) {
            DialogHelper.showMessage("", getString(R.string.start_new_password_hint), getString(R.string.btn_confirm_message), false);
            return;
        }
        // All three field texts are sent exactly as typed, without trimming.
        ApiClient.findPassword(mobileInput.getText().toString(), codeInput.getText().toString(),
                passwordInput.getText().toString(), new FindPwdLoginCallback(this));
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so that no later tick touches the button of a closed
        // screen.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
