/*
 * Handles the server reply for a WeChat payment. If WeChat is not installed it shows a toast;
 * otherwise it starts the pay call with the app id, partner id, prepay id, package, nonce,
 * timestamp and sign from the reply. Failure shows the message.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.bean.logicbean.WechatResultBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.image.WechatApiHelper;
import com.velbelix.clerk.view.DialogHelper;

class WechatPayCallback extends ApiCallback<WechatResultBean> {
    final VipPaySelectActivity activity;
    WechatPayCallback(VipPaySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(WechatResultBean response, String msg) {
        if (!WechatApiHelper.getApi(response.getAppid()).isAppInstalled()) {
            activity.showToast("抱歉,你尚未安装微信");
        } else {
            // All seven values are passed straight from the reply, and getApi is called again with
            // the same app id.
            WechatApiHelper.getApi(response.getAppid()).pay(response.getAppid(), response.getPartnerid()
                    , response.getPrepayid(), response.getPackageX(), response.getNoncestr(), response.getTimestamp()
                    , response.getSign());
        }
    }

    @Override
    public boolean onFailure(int errorCode, String message) {
        DialogHelper.showMessage("", message, "确定", false);
        return super.onFailure(errorCode, message);
    }
}
