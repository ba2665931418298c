/*
 * Fills the PromotionActivity summary from a loaded PromotionBean. It stores the bean on the
 * activity and writes the start and end dates, or a placeholder when either is null. It then
 * writes the total and spent amounts in yuan and the consumer counts, reveals the information,
 * bottom and refresh layouts, and stops the refresh spinner. A null bean leaves the screen
 * untouched. An error shows requestId in a dialog and stops the spinner.
 */
package com.velbelix.clerk.activity.promotion;

import android.view.View;

import com.velbelix.clerk.bean.normal.PromotionBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class PromotionDetailCallback extends ApiCallback<PromotionBean> {
    final PromotionActivity activity;

    PromotionDetailCallback(PromotionActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onSuccess(PromotionBean data, String requestId) {
        if (data != null) {
            this.activity.bean = data;
            // A null start date is shown as "not started yet" instead of a date; the end date
            // below follows the same pattern.
            if (data.getStartDate() != null) {
                this.activity.startDateText.setText("开始时间："
                        + data.getStartDate());
            } else {
                this.activity.startDateText.setText("开始时间：（暂未开始）");
            }
            if (data.getCloseDate() != null) {
                this.activity.endDateText.setText("结束时间："
                        + data.getCloseDate());
            } else {
                this.activity.endDateText.setText("结束时间：（暂未结束）");
            }
            // Amounts go through doubleValue before concatenation, so 12.5 shows as "12.5元" and a
            // whole 30 as "30.0元".
            this.activity.moneyText.setText(data.getSumAmount().doubleValue()
                    + "元");
            this.activity.spendMoneyText.setText(data.getAmount().doubleValue()
                    + "元");
            this.activity.spendPeopleText.setText(data.getConsumers() + "人");
            this.activity.peopleText
                    .setText(data.getSumConsumers() + "人");
            // These layouts are made visible only here, after every text has been filled.
            this.activity.informationLayout.setVisibility(View.VISIBLE);
            this.activity.bottomLayout.setVisibility(View.VISIBLE);
            this.activity.refreshLayout.setVisibility(View.VISIBLE);
            this.activity.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public boolean onError(int code, String requestId) {
        DialogHelper.showMessage("", requestId, "确定", false);
        this.activity.refreshLayout.setRefreshing(false);
        return super.onError(code, requestId);
    }
}
