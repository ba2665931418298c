/*
 * Receives member details for MemberManagerActivity, stores them under the requested id and shows
 * them. It shares the memberInfoLoading and cardConsumLoading flags with CardConsumCallback to
 * stop the swipe-refresh spinner.
 */
package com.velbelix.clerk.activity.member;

import com.velbelix.clerk.bean.normal.MemberInfoBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.StringUtils;

class MemberInfoCallback extends ApiCallback<MemberInfoBean> {

    final MemberManagerActivity activity;
    /**
     * The id the request was made with. It overwrites whatever id the returned bean carries.
     */
    final String memberId;
    final boolean refresh;

    MemberInfoCallback(MemberManagerActivity activity, String memberId, boolean refresh) {
        this.activity = activity;
        this.memberId = memberId;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(MemberInfoBean data, String errMsg) {
        // As in CardConsumCallback, a null body with an empty errMsg is ignored without a message,
        // and the flags are untouched.
        if (data == null) {
            if (StringUtils.isNotEmpty(errMsg)) {
                activity.showError(errMsg);
            }
        } else {
            activity.memberInfoLoading = true;
            activity.memberInfo = data;
            // memberInfo and data are the same object, so showMemberInfo also sees the overwritten
            // id.
            activity.memberInfo.setId(memberId);
            activity.showMemberInfo(data);
            // memberInfoLoading is set just above, so this branch runs whenever refresh is false.
            if (!refresh && activity.memberInfoLoading) {
                activity.refreshLayout.setRefreshing(false);
                activity.cardConsumLoading = false;
                activity.memberInfoLoading = false;
            }
        }
    }

    @Override
    public boolean onFailure(int code, String errMsg) {
        // memberInfoLoading is shared with CardConsumCallback. The spinner stops here only while
        // some load has set it.
        if (!refresh && activity.memberInfoLoading) {
            activity.refreshLayout.setRefreshing(false);
            activity.cardConsumLoading = false;
            activity.memberInfoLoading = false;
        }

        return super.onFailure(code, errMsg);
    }
}
