/*
 * Passes a fetched order detail to OrderDetailsActivity.showOrderDetail, or shows a fixed failure
 * dialog when the reply body is null. A request error shows the server message in a dialog and
 * then defers to the base ApiCallback handling.
 */
package com.velbelix.clerk.activity.member;

import com.velbelix.clerk.bean.normal.OrderDetailBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

class OrderDetailCallback extends ApiCallback<OrderDetailBean> {
  final OrderDetailsActivity activity;

  OrderDetailCallback( OrderDetailsActivity activity) {
    this.activity = activity;
  }

    @Override
    public void onSuccess(OrderDetailBean response, String msg) {
        // A success call can still carry no body; it is reported like a failure instead of being
        // passed to the activity.
        if (response == null) {
            DialogHelper.showMessage("", "数据获取失败", "确定", false);
        } else {
            this.activity.showOrderDetail(response);
        }
    }

    @Override
    public boolean onError(int code, String msg) {
        DialogHelper.showMessage("", msg, "确定", false);
        return super.onError(code, msg);
    }
}
