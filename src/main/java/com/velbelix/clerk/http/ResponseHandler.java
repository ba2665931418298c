/*
 * Turns each xUtils result into exactly one outcome on the ApiCallback, either onSuccess or
 * onFailure, and then passes on xUtils' onFinished. A 200 envelope has its data parsed into the
 * type argument that resultType finds on the callback's class. A non-200 code, a malformed body,
 * an HTTP error, a network exception or a cancel each becomes a code and message for fail. Upload
 * progress is reported only when the percentage changes. onFinished releases this request's share
 * of the shared loading box.
 */
package com.velbelix.clerk.http;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;

import java.io.FileNotFoundException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 解析应答 {"code":200,"msg":"...","data":...}：code 为 200 时把 data 按回调的类型参数解析后交给
 * onSuccess，其余情况交给 onFailure；最后调用 onFinish。xUtils 在主线程调用这里的方法。
 */
class ResponseHandler implements Callback.ProgressCallback<String> {

    private static final String TAG = "ApiClient";

    /** 连接不上服务器 */
    static final int CODE_CONNECT_FAILED = -1;
    /** 连接或读取超时 */
    static final int CODE_TIMEOUT = -2;
    /** 应答不是约定的格式 */
    static final int CODE_BAD_RESPONSE = -3;
    /** 其他网络错误、请求被取消、文件读取失败 */
    static final int CODE_NETWORK = 0;

    private final ApiCallback<?> callback;
    private final boolean showLoading;
    private final boolean upload;
    /**
     * Starting at -1 means the first report, even 0%, always reaches the callback.
     */
    private int lastProgress = -1;

    ResponseHandler(ApiCallback<?> callback, boolean showLoading, boolean upload) {
        this.callback = callback;
        this.showLoading = showLoading;
        this.upload = upload;
    }

    @Override
    public void onSuccess(String result) {
        JsonObject root;
        try {
            // A body that is not JSON, or is JSON but not an object, throws here and is reported
            // as CODE_BAD_RESPONSE.
            root = new JsonParser().parse(result).getAsJsonObject();
            if (!root.has("code")) {
                throw new IllegalStateException("no code");
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "bad response: " + result, e);
            fail(CODE_BAD_RESPONSE, "服务器返回的数据格式错误");
            return;
        }
        int code = root.get("code").getAsInt();
        String msg = text(root.get("msg"));
        if (code != ApiConstants.CODE_SUCCESS) {
            // An empty msg is replaced with one that names the code, for example "请求失败(401)".
            fail(code, msg.length() > 0 ? msg : "请求失败(" + code + ")");
            return;
        }
        Object data = null;
        JsonElement element = root.get("data");
        // When data is missing or JSON null, nothing is parsed and onSuccess receives null.
        if (element != null && !element.isJsonNull()) {
            try {
                data = ApiRequest.GSON.fromJson(element, resultType(callback));
            } catch (RuntimeException e) {
                Log.e(TAG, "data does not fit " + resultType(callback) + ": " + element, e);
                // Code 200 stays: the server did the work, only its data could not be read.
                fail(code, "返回数据解析失败");
                return;
            }
        }
        // The last upload callback may stop short, for example at 97, so 100 is reported before
        // onSuccess runs.
        if (upload && lastProgress < 100) {
            progress(100);
        }
        success(data, msg);
    }

    @SuppressWarnings("unchecked")
    private void success(Object data, String msg) {
        ((ApiCallback<Object>) callback).onSuccess(data, msg);
    }

    void fail(int code, String msg) {
        callback.onFailure(code, msg);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        if (isOnCallback) {
            // The request itself succeeded; the app's own callback threw. That is a bug of the
            // screen, not a network failure, so it is not reported as one.
            Log.e(TAG, "callback " + callback.getClass().getName() + " failed", ex);
            throw ex instanceof RuntimeException ? (RuntimeException) ex : new RuntimeException(ex);
        }
        Log.w(TAG, "request failed", ex);
        if (ex instanceof HttpException) {
            HttpException http = (HttpException) ex;
            // A server that refuses with an HTTP status may still send the usual envelope.
            String body = http.getResult();
            // The body may be absent. When it is, only the HTTP status is reported.
            if (body != null) {
                try {
                    JsonObject root = new JsonParser().parse(body).getAsJsonObject();
                    if (root.has("code")) {
                        String msg = text(root.get("msg"));
                        int code = root.get("code").getAsInt();
                        fail(code, msg.length() > 0 ? msg : "请求失败(" + code + ")");
                        return;
                    }
                } catch (RuntimeException ignored) {
                    // not an envelope: reported by status below
                }
            }
            // A 502 status becomes code 502 with the message "服务器错误(502)，请稍后再试".
            fail(http.getCode(), "服务器错误(" + http.getCode() + ")，请稍后再试");
        } else if (ex instanceof SocketTimeoutException) {
            fail(CODE_TIMEOUT, "网络连接超时，请检查网络后再试");
        } else if (ex instanceof ConnectException || ex instanceof UnknownHostException
                || ex instanceof NoRouteToHostException) {
            fail(CODE_CONNECT_FAILED, "无法连接服务器，请检查网络");
        } else if (ex instanceof FileNotFoundException) {
            fail(CODE_NETWORK, "文件读取失败");
        } else {
            fail(CODE_NETWORK, "网络异常，请稍后再试");
        }
    }

    @Override
    public void onCancelled(CancelledException cex) {
        // A cancel is reported as an ordinary failure with code 0.
        fail(CODE_NETWORK, "请求已取消");
    }

    @Override
    public void onFinished() {
        // Only handlers created with showLoading decrement the counter, which keeps it paired with
        // showLoading in ApiRequest.
        if (showLoading) {
            ApiRequest.hideLoading();
        }
        callback.onFinish();
    }

    @Override
    public void onWaiting() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {
        // Download progress is ignored, and a total of 0 is skipped so the division never hits
        // zero. 512 of 2048 bytes gives 25.
        if (upload && !isDownloading && total > 0) {
            progress((int) (current * 100 / total));
        }
    }

    private void progress(int percent) {
        // Several byte updates inside the same percent produce only one onProgress call.
        if (percent != lastProgress) {
            lastProgress = percent;
            callback.onProgress(percent);
        }
    }

    private static String text(JsonElement element) {
        // A missing or null msg becomes "", so callers only need to test its length.
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    /**
     * T of the callback, read from the ApiCallback<T> its class (or a superclass) extends.
     */
    static Type resultType(ApiCallback<?> callback) {
        Class<?> type = callback.getClass();
        // The walk climbs superclasses, so a callback that extends an intermediate subclass of
        // ApiCallback still finds its argument.
        while (type != null && type != ApiCallback.class) {
            Type parent = type.getGenericSuperclass();
            if (parent instanceof ParameterizedType
                    && ((ParameterizedType) parent).getRawType() == ApiCallback.class) {
                Type argument = ((ParameterizedType) parent).getActualTypeArguments()[0];
                // For a callback declared as ApiCallback<List<Item>> the ParameterizedType
                // List<Item> is returned. A type variable or wildcard falls back to Object.class.
                return argument instanceof Class || argument instanceof ParameterizedType
                        ? argument : Object.class;
            }
            type = type.getSuperclass();
        }
        // Reaching ApiCallback itself, or running out of superclasses, means no argument was
        // declared, so data is parsed as Object.
        return Object.class;
    }
}
