package com.velbelix.clerk.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.http.ApiConstants;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.InputMedthEditText;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Login with the account (the clerk's mobile number) and either the password or a code sent by
 * SMS. LoginCallback saves the session and LoginStateCallback opens the screen the shop state
 * asks for.
 */
@ContentView(R.layout.activity_login)
public class LoginActivity extends BusinessBaseActivity {

    @ViewInject(R.id.login_account)
    InputMedthEditText accountInput;

    /**
     * Holds the password, or the SMS code in code mode.
     */
    @ViewInject(R.id.login_password)
    InputMedthEditText passwordInput;

    @ViewInject(R.id.login_get_code)
    private Button sendCodeButton;

    @ViewInject(R.id.login_switch_mode)
    private TextView switchModeText;

    /**
     * While ticking, this countdown locks the send-code button and greys it out. onFinish restores
     * it, so a new code can be asked for.
     */
    class LoginCountDown extends CountDownTimer {
        public LoginCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            sendCodeButton.setClickable(false);
            sendCodeButton.setText(millisUntilFinished / 1000 + "秒");
            sendCodeButton.setTextColor(getResources().getColor(R.color.font_color_3));
            sendCodeButton.setBackgroundResource(R.drawable.login_btn_unedit_bg);
        }

        @Override
        public void onFinish() {
            isCounting = false;
            sendCodeButton.setText(getResources().getString(R.string.start_code_again));
            sendCodeButton.setClickable(true);
            sendCodeButton.setTextColor(getResources().getColor(R.color.font_color_1));
            sendCodeButton.setBackgroundResource(R.drawable.login_btn_bg);
        }
    }

    LoginCountDown countDownTimer;

    /**
     * True while a code has been asked for and its countdown runs.
     */
    boolean isCounting = false;

    /**
     * Code mode: passwordInput takes the SMS code and the login goes through loginByCode.
     */
    boolean codeLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitleRes(R.string.start_login_title);
        // Nothing lies behind the login screen, so there is no back button.
        getTitleBar().hideLeftButton();
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        // One tick per second for 60 s; it runs only after start().
        countDownTimer = new LoginCountDown(60000, 1000);
    }

    @Event(R.id.login_submit)
    private void onLoginClick(View v) {
        String account = accountInput.getText().toString();
        String password = passwordInput.getText().toString();
        if (!StringUtils.isNotEmpty(account)) {
            DialogHelper.showMessage("", getString(R.string.input_phone_number), getString(R.string.btn_confirm_message), false);
            return;
        }
        if (!StringUtils.isNotEmpty(password)) {
            DialogHelper.showMessage("", getString(codeLogin ? R.string.input_verification_code : R.string.start_password_empty),
                    getString(R.string.btn_confirm_message), false);
            return;
        }
        if (codeLogin) {
            ApiClient.loginByCode(account, password, new LoginCallback(this));
        } else {
            ApiClient.login(account, password, new LoginCallback(this));
        }
    }

    @Event(R.id.login_get_code)
    private void onGetCodeClick(View v) {
        if (isCounting) {
            return;
        }
        if (!StringUtils.isNotEmpty(accountInput.getText().toString())) {
            DialogHelper.showMessage("", getString(R.string.phone_empty_message), "确定", false);
            return;
        }
        ApiClient.sendVerifyCode(ApiConstants.LOGIN_CODE_TYPE, "0", accountInput.getText().toString(), new LoginCountdownCallback(this));
    }

    @Event(R.id.login_switch_mode)
    private void onSwitchModeClick(View v) {
        codeLogin = !codeLogin;
        passwordInput.setText("");
        if (codeLogin) {
            passwordInput.setHint(R.string.start_code_hint);
            passwordInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            sendCodeButton.setVisibility(View.VISIBLE);
            switchModeText.setText(R.string.start_password_login);
        } else {
            passwordInput.setHint(R.string.start_password_hint);
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            sendCodeButton.setVisibility(View.GONE);
            switchModeText.setText(R.string.start_code_login);
        }
    }

    @Event(R.id.login_register)
    private void onRegisterClick(View v) {
        Navigator.getInstance().openRegister();
    }

    @Event(R.id.login_find_pwd)
    private void onFindPwdClick(View v) {
        Navigator.getInstance().openFindPwd();
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }
}
