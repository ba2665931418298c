/*
 * Confirms an employee's training. On creation it loads personal info through
 * ConfirmTrainCallback. The confirm button checks the phone number and then the agreement box
 * before opening a password dialog handled by ConfirmPasswordListener. Each failed check stops
 * there with a toast or a message dialog.
 */
package com.velbelix.clerk.activity.set;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.PersonalInformationBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.InputMedthEditText;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 确认培训信息
 */
@ContentView(R.layout.activity_confirm_train)
public class ConfirmTrainActivity extends BusinessBaseActivity {
    @ViewInject(R.id.employees_phone)
    InputMedthEditText phoneEditText;// 员工手机号

    @ViewInject(R.id.checkbox_agreement)
    CheckBox agreementCheckBox;// 完全确认同意培训内容

    private PersonalInformationBean personalInfo;// 返回的员工信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle(
                getResources().getString(R.string.confim_train_message));
        ApiClient.loadPersonalInfo(new ConfirmTrainCallback(this));
    }

    /**
     * 确认按钮
     */
    @Event(R.id.btn_confirm)
    private void onConfirmClick(View view) {
        // An empty phone field goes straight to the empty-phone message; the format and agreement
        // checks run only on non-empty input.
        if (StringUtils.isNotEmpty(phoneEditText.getText().toString())) {
            // The number must be exactly 11 characters and start with "1": "1" followed by ten
            // digits passes, while 10 characters or a leading "2" shows the toast.
            if (phoneEditText.getText().length() != 11 || !phoneEditText.getText().toString().startsWith("1")) {
                showToast(getString(R.string.true_phone));
                return;
            }
            // Without the box ticked, only a message appears; the password dialog opens only when
            // both checks pass.
            if (!agreementCheckBox.isChecked()) {
                DialogHelper.showMessage("", getString(R.string.unmaster_shiowaiter_message),
                        getString(R.string.btn_confirm_message), false);
            } else {
                DialogHelper.showInputDialog(getString(R.string.input_password), false, new ConfirmPasswordListener(this),
                        getString(R.string.btn_confirm_message));
            }
        } else {
            DialogHelper.showMessage("", getString(R.string.phone_empty_message),
                    "确定", false);
        }
    }
}
