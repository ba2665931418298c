/*
 * Shows a pay-password prompt in a single static Dialog on the activity from getActivity(). A new
 * prompt first dismisses any prompt still showing. The cancel listener and the success callback
 * both close whatever dialog the static field holds at that moment, so two prompts open at once
 * would close each other. The entered password reaches the caller's PayPwdListener only after the
 * server check succeeds.
 */
package com.velbelix.clerk.view;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.AppContext;
import com.velbelix.clerk.util.AppInfo;
import com.velbelix.clerk.util.StringUtils;

/**
 * 输入支付密码的弹框，注意全局使用了单例变量，尽量不要在一个页面
 * 里面俩个地方同时调用这个类的方法
 */
public class PayPwdDialog extends AppContext {
    static Dialog dialog;
    private PayPwdListener listener;

    /**
     * 用于弹出支付密码输入弹框
     */
    public static void showPayPwdDialog(String zdId, PayPwdListener payPwdListener, boolean hasCancel, String confirmText, String cancelText) {
        // Only a non-null activity that is already finishing stops here with a toast.
        if (null != getActivity() && getActivity().isFinishing()) {
            AppInfo.showToast("窗口已关闭");
            return;
        }
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        // show() runs before the content is set, so the views are looked up through the window of
        // a dialog that is already showing.
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_pay_pwd);
        InputMedthEditText pwdET = (InputMedthEditText) dialog.getWindow().findViewById(R.id.pwdET);
        dialog.getWindow().findViewById(R.id.btn_confirm).setOnClickListener(
                new PayPwdConfirmListener(pwdET, zdId, payPwdListener));
        if (StringUtils.isNotEmpty(cancelText)) {
            ((Button) dialog.getWindow().findViewById(R.id.btn_confirm)).setText(cancelText);
        }
        if (StringUtils.isNotEmpty(confirmText)) {
            ((Button) dialog.getWindow().findViewById(R.id.btn_cancel)).setText(confirmText);
        }
        // Without hasCancel, the cancel button keeps the visibility its layout gives it and gets
        // no click listener here.
        if (hasCancel) {
            dialog.getWindow().findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
            dialog.getWindow().findViewById(R.id.btn_cancel)
                    .setOnClickListener(new PayPwdCancelListener());
        }
    }

    public interface PayPwdListener {
        void onPasswordEntered(String pwd);
    }
}
