/*
 * Shows the member passed in through the intent extra "member" and lets the clerk request a
 * verification code for that member's phone. Once a code has been typed, it asks for confirmation
 * before the card is returned. The send request and the confirm dialog hand their outcome to
 * BackCardRequestCallback and BackCardConfirmListener, each built with this activity. A 60-second
 * countdown, created in onCreate and cancelled in onDestroy, controls the send button's look and
 * clickability while it runs.
 */
package com.velbelix.clerk.activity.member;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.MemberInfoBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.http.ApiConstants;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.InputMedthEditText;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_back_card)
public class BackCardActivity extends BusinessBaseActivity {
    /***********************************************************************************************
     * 对象区
     ***********************************************************************************************/
    @ViewInject(R.id.tv_member_name)
    private TextView nameText;// 姓名
    @ViewInject(R.id.tv_member_phone)
    private TextView phoneText;// 手机号
    @ViewInject(R.id.tv_member_balance)
    private TextView balanceText;// 余额
    @ViewInject(R.id.tv_member_cardnumber)
    private TextView cardNumberText;// 会员卡号
    @ViewInject(R.id.btn_verification_code)
    private Button sendCodeButton;// 发送验证码按钮
    @ViewInject(R.id.et_verification_code)
    InputMedthEditText codeEditText;// 验证码
    /**
     * Package-private, unlike the injected private views, so other classes in this package that
     * hold the activity can reach it.
     */
    BackCardCodeTimer countDownTimer;// 计时器
    /**
     * false sends "0" as the send-method argument of sendVerifyCode, true sends "1".
     */
    boolean voiceFlag = false;// 验证码发送方式标识
    MemberInfoBean memberInfo;// 选中的会员

    /***********************************************************************************************
     * 初始化函数区
     ***********************************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("退卡");
        // Null when the extra is absent; showMemberInfo then leaves the views with their layout
        // text.
        memberInfo = getIntent().getParcelableExtra("member");
        showMemberInfo(memberInfo);
        // 60,000 ms in total with a tick every 1,000 ms, so the label counts down about once a
        // second.
        countDownTimer = new BackCardCodeTimer(60 * 1000, 1 * 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so that no later tick or finish touches the button of a
        // destroyed screen.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * 显示加载的用户信息到页面
     */
    private void showMemberInfo(MemberInfoBean memberInfo) {
        if (memberInfo != null) {
            nameText.setText(memberInfo.getName());
            balanceText.setText("¥" + memberInfo.getBalance());
            // The + "" forces the String overload of setText whatever getPhone returns; a null
            // phone shows as "null".
            phoneText.setText(memberInfo.getPhone() + "");
            cardNumberText.setText("NO." + memberInfo.getBarCode());
        }
    }

    /***********************************************************************************************
     * 时间相关类
     ***********************************************************************************************/
    //验证码倒计时，计时期间禁用按钮
    class BackCardCodeTimer extends CountDownTimer {

        public BackCardCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            sendCodeButton.setTextColor(getResources().getColor(R.color.font_color_3));
            sendCodeButton.setBackgroundResource(R.drawable.login_btn_unedit_bg);
            sendCodeButton.setClickable(false);
            // Integer division: with 45,300 ms left the label reads "正在发送(45)".
            sendCodeButton.setText("正在发送(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            // Restores the enabled look and relabels the button with the voice-code string, ready
            // for another request.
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
    private void onSubmitClick(View v) {// 点击执行发送验证码按钮
        // The number is read back from phoneText, so it is whatever showMemberInfo wrote there.
        ApiClient.sendVerifyCode(ApiConstants.VERIFY_CODE_TYPE, voiceFlag ? "1" : "0", "" + phoneText.getText().toString(), new BackCardRequestCallback(this));
    }

    @Event(R.id.btn_submit)
    private void onRefundClick(View v) {// 点击执行退卡按钮
//        合法性判断
        if (StringUtils.isNotEmpty(codeEditText.getText().toString())) {
            DialogHelper.showConfirmDialogFull(getResources().getString(R.string.back_card_message), new BackCardConfirmListener(this), true, false, "取消", "确认");
        } else {
            DialogHelper.showMessage("", "请输入验证码", "确认", false);
        }
    }

}
