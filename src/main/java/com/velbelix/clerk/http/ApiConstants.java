/*
 * Builds the full address of every request and page from one server base. A non-blank system
 * property overrides the string resource, and the base always ends in "/". getUrl joins a relative
 * path onto that base but passes absolute http or https addresses through unchanged. The constants
 * hold the success and invalid-token codes, the verification-code types and the relative page
 * paths.
 */
package com.velbelix.clerk.http;

import com.velbelix.clerk.R;

import org.xutils.x;

/**
 * 接口地址与常量。服务器地址取字符串资源 api_base_url，系统属性 clerk.api.base 有值时以它为准；
 * 接口和页面都是相对这个地址的路径。
 */
public class ApiConstants {

    /** 覆盖服务器地址的系统属性 */
    public static final String BASE_URL_PROPERTY = "clerk.api.base";

    /** 成功 */
    public static final int CODE_SUCCESS = 200;

    /** 未登录或登录已失效 */
    public static final int CODE_TOKEN_INVALID = 401;

    /** 会员短信验证码（补卡、退卡） */
    public static final String VERIFY_CODE_TYPE = "member";

    /** 注册验证码 */
    public static final String REGISTER_CODE_TYPE = "register";

    /** 登录验证码 */
    public static final String LOGIN_CODE_TYPE = "login";

    /** 找回密码验证码 */
    public static final String FIND_PWD_CODE_TYPE = "findPwd";

    /** 店铺注册协议页面 */
    public static final String STORE_AGREEMENT = "page/storeAgreement.html";

    /** 支付账号申请完成后的返回页面 */
    public static final String registerNotifyUrl = "page/registerNotify.html";

    /** 充值完成后的返回页面 */
    public static final String rechargeNotifyUrl = "page/rechargeNotify.html";

    /**
     * 服务器地址，以 "/" 结尾。
     */
    public static String getBaseUrl() {
        String base = System.getProperty(BASE_URL_PROPERTY);
        // A property that is unset or only whitespace counts as absent, so the string resource is
        // used.
        if (base == null || base.trim().length() == 0) {
            base = x.app().getString(R.string.api_base_url);
        }
        base = base.trim();
        // Adding the slash here lets getUrl simply concatenate: a base ending in "api" becomes
        // "api/".
        return base.endsWith("/") ? base : base + "/";
    }

    /**
     * 服务器地址下某个路径（接口或页面）的完整地址。
     */
    public static String getUrl(String path) {
        // Addresses already complete are returned untouched, so the same call accepts both kinds.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // Every leading slash is removed so the join never doubles it: "//page/a.html" on base
        // "b/" gives "b/page/a.html".
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return getBaseUrl() + path;
    }
}
