package com.velbelix.clerk.http;

import android.util.Log;

import com.velbelix.clerk.base.AppEnter;
import com.velbelix.clerk.config.PrefKeys;
import com.velbelix.clerk.image.PreferenceHelper;

/**
 * 接口回调。ApiClient 把服务器返回的 data 按 T 解析后交给 onSuccess；
 * 其余情况（code 不是 200、解析失败、网络失败）都走 onFailure，基类的 onFailure 再交给 onError，
 * 所以子类覆盖其中任何一个都能收到每一次失败。基类不显示任何提示，提示由子类自己显示。
 */
public abstract class ApiCallback<T> {

    private static final String TAG = "ApiCallback";

    /**
     * 请求成功（code == 200）。data 可以为 null（服务器没有返回数据），msg 是服务器的提示文字。
     */
    public abstract void onSuccess(T data, String msg);

    /**
     * 请求失败。code 是服务器的业务码或 HTTP 状态码；网络失败时为 0 或负数，msg 是可读的提示。
     */
    public boolean onFailure(int code, String msg) {
        return onError(code, msg);
    }

    /**
     * 失败的通用处理：记录日志；登录失效时清除会话并回到登录页。返回 true 表示会话已被清除。
     */
    public boolean onError(int code, String msg) {
        Log.w(TAG, getClass().getSimpleName() + " code=" + code + " msg=" + msg);
        if (code == ApiConstants.CODE_TOKEN_INVALID
                && !"".equals(PreferenceHelper.getString(PrefKeys.tokenKey, ""))) {
            // Only the first of several parallel failures finds a token, so login opens once.
            AppEnter.clearSession();
            return true;
        }
        return false;
    }

    /**
     * 上传进度，0..100。
     */
    public void onProgress(int progress) {
    }

    /**
     * 请求结束（成功或失败之后都会调用一次）。
     */
    public void onFinish() {
    }
}
