package com.velbelix.clerk.image;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbelix.clerk.base.AppContext;

import java.util.HashMap;
import java.util.Map;

/**
 * One registered WeChat OpenSDK handle per app id. pay() hands the prepay parameters from the
 * server to the WeChat app, which asks the user to confirm; the result goes back to the WeChat
 * app's callback activity, not to this class.
 */
public class WechatApiHelper extends AppContext {

    private static final Map<String, WechatApiHelper> apis = new HashMap<String, WechatApiHelper>();

    private final IWXAPI api;

    private WechatApiHelper(String appId) {
        api = WXAPIFactory.createWXAPI(getApp(), appId);
        api.registerApp(appId);
    }

    public static synchronized WechatApiHelper getApi(String appId) {
        WechatApiHelper helper = apis.get(appId);
        if (helper == null) {
            helper = new WechatApiHelper(appId);
            apis.put(appId, helper);
        }
        return helper;
    }

    public boolean isAppInstalled() {
        return api.isWXAppInstalled();
    }

    public void pay(String appId, String partnerId, String prepayId, String packageValue, String nonceStr,
                    String timeStamp, String sign) {
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = packageValue;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        api.sendReq(request);
    }
}
