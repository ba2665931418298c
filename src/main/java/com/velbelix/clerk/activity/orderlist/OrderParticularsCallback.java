/*
 * Receives the order-detail response for OrderParticularsActivity. A bean is handed to bindOrder,
 * a null bean shows the raw response text as a toast when there is any, and a failure shows the
 * response in a dialog.
 */
package com.velbelix.clerk.activity.orderlist;

import com.velbelix.clerk.bean.normal.OrderParticularsBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.DialogHelper;

class OrderParticularsCallback extends ApiCallback<OrderParticularsBean>{

    final OrderParticularsActivity activity;

    OrderParticularsCallback(OrderParticularsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrderParticularsBean result, String responseJson) {
        if(result == null){
            if (StringUtils.isNotEmpty(responseJson)){
                activity.showToast(responseJson);
            }
        }else{
            activity.bindOrder(result);
        }

    }

    @Override
    public boolean onFailure(int numberCode, String response) {
        DialogHelper.showMessage("",response,"确定",false);
        // The dialog is shown first, then the base class decides the return value.
        return super.onFailure(numberCode, response);
    }
}
