/*
 * Feeds a successful sales ranking reply into SalesRankFragment's rank adapter and reattaches that
 * adapter to the rank list. On failure it shows the message in a one-button dialog, then returns
 * whatever ApiCallback's own failure handling returns.
 */
package com.velbelix.clerk.activity.business;

import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.bean.normal.SalesRankBean;
import com.velbelix.clerk.view.DialogHelper;

import java.util.List;

class SalesRankCallback extends ApiCallback<List<SalesRankBean>> {

    final SalesRankFragment fragment;

    SalesRankCallback(SalesRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<SalesRankBean> result, String message) {

        // A null result leaves the list as it was; an empty one empties it.
        if (result != null) {
            fragment.rankAdapter.setRanks(result);
            fragment.rankList.setAdapter(fragment.rankAdapter);
        }
    }

    @Override
    public boolean onFailure(int pReturnCode, String pErrorMsg) {

        DialogHelper.showMessageButton("", pErrorMsg, "确定", null);
        return super.onFailure(pReturnCode, pErrorMsg);
    }
}
