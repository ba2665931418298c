/*
 * Saves the shop state string under "state", then routes by it. "createShop" opens shop creation,
 * "suppliersApplySubmit" fetches a payment account registration URL, "waitAudit" shows the
 * under-review page, and "index" fetches the wallet URL.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.R;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.image.PreferenceHelper;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.http.ApiClient;

class ShopStateCallback extends ApiCallback<String> {

    final MainActivity activity;

    ShopStateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result, String resultCode) {
        PreferenceHelper.putString2("state", result);

        // The constants are on the left of equals, so a null state just matches nothing; unknown
        // states are stored but open nothing.
        if ("createShop".equals(result)) {
            //去创建微店
            Navigator.getInstance().openStoreCreate();
        } else if ("suppliersApplySubmit".equals(result)) {
            //申请易支付账号
            ApiClient.getYiJiFuRegisterUrl(new AlipayAccountCallback(this));
        } else if ("waitAudit".equals(result)) {
            //审批中
            Navigator.getInstance().openTextView(activity.getResources().getString(R.string.data_auditing_title), activity.getResources().getString(R.string.data_auditing_message));
        } else if ("index".equals(result)) {
            ApiClient.getYiJiFuWalletUrl(new WalletAccountCallback(this));
        }
    }
}
