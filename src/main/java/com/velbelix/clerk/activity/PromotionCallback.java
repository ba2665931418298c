/*
 * Chooses the title bar's right icon from the promotion reply. The main_set_bg_msg icon appears
 * only when a sale id is present, differs from the id cached under "sales_id", and the reply says
 * it should show; every other case sets main_set_bg.
 */
package com.velbelix.clerk.activity;

import android.text.TextUtils;
import android.util.Log;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.PromotionShowBean;
import com.velbelix.clerk.image.PreferenceHelper;
import com.velbelix.clerk.http.ApiCallback;

class PromotionCallback extends ApiCallback<PromotionShowBean> {

    final MainActivity activity;

    PromotionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PromotionShowBean result, String resultcode) {
        boolean isShow = result.isSalesShow(); //是否要显示
        String saleId = result.getId();     //销售Id
        if (TextUtils.isEmpty(saleId)) {
            activity.getTitleBar().setRightIcon(R.drawable.main_set_bg);
        } else {
            String saleIds = PreferenceHelper.getString("sales_id", "");
            // A cached id equal to this one keeps the plain icon even when isShow is true.
            if (!TextUtils.isEmpty(saleIds) && saleIds.equals(saleId)) {
                activity.getTitleBar().setRightIcon(R.drawable.main_set_bg);
            } else if (isShow) {
                activity.getTitleBar().setRightIcon(R.drawable.main_set_bg_msg);
            } else {
                activity.getTitleBar().setRightIcon(R.drawable.main_set_bg);
            }
        }
    }

    @Override
    public boolean onFailure(int code, String content) {
        // Failure only logs and defers to default handling; the icon is left unchanged.
        Log.i("222", "failer----");
        return super.onFailure(code, content);

    }

}
