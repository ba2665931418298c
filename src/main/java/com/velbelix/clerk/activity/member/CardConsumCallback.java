/*
 * Receives card-consumption data for MemberManagerActivity and shows it or an error message. It
 * shares the memberInfoLoading and cardConsumLoading flags with MemberInfoCallback so that a load
 * with refresh false can stop the swipe-refresh spinner.
 */
package com.velbelix.clerk.activity.member;

import com.velbelix.clerk.bean.normal.CardConsumBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.StringUtils;

class CardConsumCallback extends ApiCallback<CardConsumBean> {

    final MemberManagerActivity activity;
    /**
     * When false, both success and failure may stop the spinner and reset both loading flags.
     */
    final boolean refresh;

    CardConsumCallback(MemberManagerActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(CardConsumBean data, String errMsg) {
        // A null body is not handled as a failure. A non-empty errMsg is shown; otherwise nothing
        // happens, and the spinner and flags are left as they were.
        if (data == null) {
            if (StringUtils.isNotEmpty(errMsg)) {
                activity.showError(errMsg);
            }
        } else {
            activity.cardConsumLoading = true;
            activity.showCardConsum(data);
            // This tests memberInfoLoading rather than its own flag, so the spinner is cleared only
            // while the member info load is still marked.
            if (!refresh && activity.memberInfoLoading) {
                activity.refreshLayout.setRefreshing(false);
                activity.memberInfoLoading = false;
                activity.cardConsumLoading = false;
            }
        }
    }

    @Override
    public boolean onFailure(int code, String errMsg) {
        // Failure resets the spinner under the same condition as success, so a failed load does
        // not leave the spinner running.
        if (!refresh && activity.memberInfoLoading) {
            activity.refreshLayout.setRefreshing(false);
            activity.memberInfoLoading = false;
            activity.cardConsumLoading = false;
        }

        return super.onFailure(code, errMsg);
    }
}
