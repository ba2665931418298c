/*
 * Receives the order-track response for OrderTrackActivity. A list, even an empty one, goes to
 * bindTrackInfo; a null list shows non-empty response text as a toast; a failure shows the
 * response in a dialog before the base class's handling decides the return value.
 */
package com.velbelix.clerk.activity.orderlist;

import com.velbelix.clerk.bean.normal.OrderTrackBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.DialogHelper;

import java.util.List;

class OrderTrackCallback extends ApiCallback<List<OrderTrackBean>>{

    final OrderTrackActivity activity;

    OrderTrackCallback(OrderTrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<OrderTrackBean> result, String responseJson) {
        if (result == null) {
            if (StringUtils.isNotEmpty(responseJson)){
                activity.showToast(responseJson);
            }
        }else{

            activity.bindTrackInfo(result);
        }

    }

    @Override
    public boolean onFailure(int numberCode, String response) {
        DialogHelper.showMessage("",response,"确定",false);
        return super.onFailure(numberCode, response);
    }
}
