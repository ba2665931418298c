package com.velbelix.clerk.base;

import android.os.Looper;
import android.os.Message;

/**
 * Hands the messages of a BaseMessageFragment to its MessageCallback hooks. The message code
 * picks the hook; any other code is a finished job of the fragment and goes to onSuccess.
 */
public class CallbackHandler extends WeakHandler<MessageCallback> {

    public static final int MSG_START = 0x7f000001;
    public static final int MSG_SUCCESS = 0x7f000002;
    /** arg1 carries the extra value passed to onSuccess(Message, int). */
    public static final int MSG_SUCCESS_VALUE = 0x7f000003;
    public static final int MSG_FAILURE = 0x7f000004;
    public static final int MSG_CANCEL = 0x7f000005;
    /** arg1 carries the progress. */
    public static final int MSG_PROGRESS = 0x7f000006;

    public CallbackHandler(MessageCallback callback, Looper looper) {
        super(callback, looper);
    }

    @Override
    public void onMessage(MessageCallback callback, Message msg) {
        switch (msg.what) {
            case MSG_START:
                callback.onStart(msg);
                break;
            case MSG_SUCCESS_VALUE:
                callback.onSuccess(msg, msg.arg1);
                break;
            case MSG_FAILURE:
                callback.onFailure(msg);
                break;
            case MSG_CANCEL:
                callback.onCancel(msg);
                break;
            case MSG_PROGRESS:
                callback.onProgress(msg, msg.arg1);
                break;
            case MSG_SUCCESS:
            default:
                callback.onSuccess(msg);
                break;
        }
    }
}
