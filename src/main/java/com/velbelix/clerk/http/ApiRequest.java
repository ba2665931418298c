package com.velbelix.clerk.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velbelix.clerk.config.PrefKeys;
import com.velbelix.clerk.config.TimeoutConfig;
import com.velbelix.clerk.image.LoadingDialogManager;
import com.velbelix.clerk.image.PreferenceHelper;

import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.math.BigDecimal;
import java.util.Map;

/**
 * 发送接口请求：表单参数加上 token、userid，用 xUtils 以 POST 发到服务器地址下的路径。
 * 应答由 ResponseHandler 解析并交给 ApiCallback（都在主线程）。
 */
public class ApiRequest {

    /** 解析 data 用；接口类型的 Map 建成 HashMap（List 本来就是 ArrayList） */
    static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Map.class, new HashMapCreator())
            .create();

    /**
     * Requests go out one after another, so their answers arrive in the order they were asked
     * (the cashier settles again on its return and then with the coupon it brought back: the
     * later answer stands).
     */
    static final PriorityExecutor EXECUTOR = new PriorityExecutor(1, true);

    /** 正在显示加载框的请求数 */
    private static int loadingCount = 0;

    /**
     * 建立请求参数。keyValues 依次是参数名和值；值为 null 的参数不发送。
     */
    public static RequestParams params(String path, String... keyValues) {
        RequestParams params = new RequestParams(ApiConstants.getUrl(path));
        params.setConnectTimeout(TimeoutConfig.timeoutMs);
        params.setUseCookie(false);
        params.setCharset("UTF-8");
        params.setExecutor(EXECUTOR);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                params.addBodyParameter(keyValues[i], keyValues[i + 1]);
            }
        }
        // Read at request time: login stores them just before its next request.
        params.addBodyParameter("token", PreferenceHelper.getString(PrefKeys.tokenKey, ""));
        params.addBodyParameter("userid", PreferenceHelper.getString(PrefKeys.userIdKey, ""));
        return params;
    }

    /**
     * 发送请求。showLoading 为 true 时请求期间显示加载框。
     */
    public static void post(RequestParams params, ApiCallback<?> callback, boolean showLoading) {
        send(params, callback, showLoading, false);
    }

    /**
     * 以 multipart 上传文件（参数名 file），其余参数照常；上传进度交给 onProgress。
     */
    public static void upload(String path, String localPath, ApiCallback<?> callback, String... keyValues) {
        RequestParams params = params(path, keyValues);
        params.setMultipart(true);
        File file = localPath == null ? null : new File(localPath);
        if (file == null || !file.isFile()) {
            // Reported like any other failure, on the main thread and after this call returns.
            x.task().post(new FailureTask(new ResponseHandler(callback, false, true), 0, "文件不存在，无法上传"));
            return;
        }
        params.addBodyParameter("file", file);
        send(params, callback, false, true);
    }

    /**
     * 对象转成 JSON 文本（商品列表等作为一个表单参数发送）。
     */
    public static String toJson(Object value) {
        return value == null ? null : GSON.toJson(value);
    }

    /**
     * 数字参数的文本形式，null 时不发送。
     */
    public static String text(Object value) {
        if (value instanceof BigDecimal) {
            return ((BigDecimal) value).toPlainString();
        }
        return value == null ? null : String.valueOf(value);
    }

    private static void send(RequestParams params, ApiCallback<?> callback, boolean showLoading, boolean upload) {
        if (showLoading) {
            showLoading();
        }
        x.http().post(params, new ResponseHandler(callback, showLoading, upload));
    }

    static void showLoading() {
        loadingCount++;
        LoadingDialogManager.getInstance().show();
    }

    static void hideLoading() {
        if (loadingCount > 0) {
            loadingCount--;
        }
        // The dialog is shared, so it closes when the last request that showed it ends.
        if (loadingCount == 0) {
            LoadingDialogManager.getInstance().dismissDialog();
        }
    }
}
