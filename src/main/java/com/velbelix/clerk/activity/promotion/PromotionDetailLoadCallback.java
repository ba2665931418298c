/*
 * Loads a promotion's summary for PromotionDetailActivity and chains the order list after it. On
 * success it shows the summary, then calls loadOrderPage with the keyword and refresh flag
 * captured at construction, so orders are fetched only after the summary has arrived. A null bean
 * ends the chain. An error shows requestId and stops the refresh spinner.
 */
package com.velbelix.clerk.activity.promotion;

import com.velbelix.clerk.bean.normal.PromotionBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class PromotionDetailLoadCallback extends ApiCallback<PromotionBean> {
    final PromotionDetailActivity activity;
    final String keyword;
    final boolean refresh;

    PromotionDetailLoadCallback(PromotionDetailActivity activity_, String keyword_, boolean refresh_) {
        this.activity = activity_;
        this.keyword = keyword_;
        this.refresh = refresh_;
    }

    @Override
    public void onSuccess(PromotionBean data, String requestId) {
        if (data != null) {
            this.activity.showSummary(data);
            this.activity.loadOrderPage(this.keyword, this.refresh);
        }
    }

    @Override
    public boolean onError(int code, String requestId) {
        DialogHelper.showMessage("", requestId, "确定", false);
        this.activity.refreshLayout.setRefreshing(false);
        return super.onError(code, requestId);
    }
}
