/*
 * Shows the integral goods ranking. Each successful response replaces the adapter's ranks with the
 * returned list as is, including null, and binds the adapter to the list view again. Failures show
 * errorDesc in a one-button dialog.
 */
package com.velbelix.clerk.activity.business;

import com.velbelix.clerk.bean.normal.IntergralGoodsRankBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

import java.util.List;

class IntegralRankCallback extends ApiCallback<List<IntergralGoodsRankBean>> {
    private final IntegralGoodsRankActivity activity;

    IntegralRankCallback(IntegralGoodsRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<IntergralGoodsRankBean> data, String errorDesc) {
        activity.adapter.setRanks(data);
        activity.lvIntegralRank.setAdapter(activity.adapter);
    }

    @Override
    public boolean onFailure(int status, String errorDesc) {
        DialogHelper.showMessageButton("", errorDesc, "确定", null);
        return super.onFailure(status, errorDesc);
    }
}
