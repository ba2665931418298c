/*
 * Decides whether the promotion badge on the settings screen is visible, and records the current
 * promotion id on the activity.
 */
package com.velbelix.clerk.activity.set;

import android.text.TextUtils;
import android.view.View;

import com.velbelix.clerk.bean.normal.PromotionShowBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.image.PreferenceHelper;

class PromotionShowCallback extends ApiCallback<PromotionShowBean> {

    final SetActivity activity;

    PromotionShowCallback(SetActivity activity){
        this.activity = activity;
    }


    @Override
    public void onSuccess(PromotionShowBean data, String msg) {

        //点击消失标识
        boolean	isSalesShow =data.isSalesShow();
        activity.salesId=data.getId();
        if(TextUtils.isEmpty(activity.salesId)){
            //没有促销
            activity.salesImage.setVisibility(View.GONE);
        }else{
            //有促销判断是否已经点击过
            String id= PreferenceHelper.getString("sales_id", "");
            // The badge shows only when the server flag is set and the id saved under "sales_id"
            // differs from the current one; e.g. saved "7", current "8" and flag true give
            // VISIBLE, while saved "8" hides it whatever the flag.
            if(TextUtils.isEmpty(id)||!id.equals(activity.salesId)){
                //没有点击过
                if(isSalesShow) {
                    //显示标识
                    activity.salesImage.setVisibility(View.VISIBLE);
                }else{
                    //隐藏标识
                    activity.salesImage.setVisibility(View.GONE);
                }
            }else{
                //点击过
                //隐藏标识
                activity.salesImage.setVisibility(View.GONE);
            }

        }

    }

}
