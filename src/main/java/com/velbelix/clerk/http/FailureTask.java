/*
 * Reports a request that failed before it was sent, then finishes it the way a sent request would
 * be finished.
 */
package com.velbelix.clerk.http;

/**
 * 请求发出之前就失败时，在主线程上报失败并结束请求。
 */
class FailureTask implements Runnable {
    private final ResponseHandler handler;
    private final int code;
    private final String msg;

    FailureTask(ResponseHandler handler, int code, String msg) {
        this.handler = handler;
        this.code = code;
        this.msg = msg;
    }

    @Override
    public void run() {
        // finally still ends the request, which hides the loading box and calls onFinish, if
        // onFailure throws.
        try {
            handler.fail(code, msg);
        } finally {
            handler.onFinished();
        }
    }
}
