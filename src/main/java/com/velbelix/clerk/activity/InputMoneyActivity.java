/*
 * Takes a payment amount and rejects empty, unparsable, zero or negative input with a toast. A
 * valid amount is shown, rounded to two decimals, in a confirmation dialog whose answer
 * InputMoneyDialogListener handles.
 */
package com.velbelix.clerk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.view.DialogHelper;

import java.math.BigDecimal;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 输入收款金额，确认后进入支付方式选择
 */
@ContentView(R.layout.activity_input_money)
public class InputMoneyActivity extends BusinessBaseActivity {

    /** 收款金额 */
    @ViewInject(R.id.et_input_money)
    EditText moneyInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("输入金额");
        moneyInput.requestFocus();
    }

    @Event(R.id.btn_input_money_confirm)
    private void onConfirmClick(View view) {
        String money = moneyInput.getText().toString().trim();
        if (money.equals("")) {
            showToast("请输入收款金额");
            return;
        }
        BigDecimal amount;
        try {
            // Text that BigDecimal cannot parse, such as "1.2.3", becomes zero, so the check below
            // rejects it with the same toast as "0" or "-5".
            amount = new BigDecimal(money);
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.compareTo(BigDecimal.ZERO) <= 0) {
            showToast("请输入正确的金额");
            return;
        }
        // Only the displayed text is rounded half up: "12.345" shows as 12.35 and "8" as 8.00;
        // amount itself is not changed.
        DialogHelper.showConfirmDialog(String.format("本次收款%s元，确定吗？", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()),
                new InputMoneyDialogListener(this), "取消", "确定");
    }
}
