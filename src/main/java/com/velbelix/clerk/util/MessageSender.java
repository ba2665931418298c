/*
 * Wraps android.os.Handler for callers whose handlers may be null. createUiHandler and
 * createBackgroundHandler build a CallbackHandler on the main looper or on a new HandlerThread.
 * The send and post helpers forward only when the handler, and any given message or runnable, is
 * non-null. clearHandlers empties the queues and quits background loopers. A background thread
 * keeps running until its looper is quit, so each handler from createBackgroundHandler has to
 * reach clearHandlers.
 */
package com.velbelix.clerk.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.velbelix.clerk.base.CallbackHandler;
import com.velbelix.clerk.base.MessageCallback;

/**
 * Builds the handlers of BaseMessageFragment and sends messages through them. Every send does
 * nothing when the handler is null, which is the case for a handler that was never created.
 */
public class MessageSender {

    public static CallbackHandler createUiHandler(MessageCallback callback) {
        return new CallbackHandler(callback, Looper.getMainLooper());
    }

    /**
     * Each background handler has a thread of its own, ended by clearHandlers.
     */
    public static CallbackHandler createBackgroundHandler(MessageCallback callback) {
        HandlerThread thread = new HandlerThread("MessageSender");
        // The thread must be started first, because HandlerThread.getLooper returns null for a
        // thread that is not alive and otherwise waits until the looper is ready.
        thread.start();
        return new CallbackHandler(callback, thread.getLooper());
    }

    /**
     * Drops every queued message and runnable, and quits the looper of a background handler.
     */
    public static void clearHandlers(Handler[] handlers) {
        if (handlers == null) {
            return;
        }
        for (Handler handler : handlers) {
            if (handler == null) {
                continue;
            }
            // A null token removes every pending callback and message, whatever token they were
            // posted with.
            handler.removeCallbacksAndMessages(null);
            // Quitting the main looper is not allowed, so only loopers of other threads are
            // stopped. Messages still queued there are dropped.
            if (handler.getLooper() != Looper.getMainLooper()) {
                handler.getLooper().quit();
            }
        }
    }

    public static void sendMessage(Handler handler, Message message) {
        if (handler != null && message != null) {
            // The message is delivered to this handler even if it was obtained elsewhere, since
            // sending sets its target to the handler it goes through.
            handler.sendMessage(message);
        }
    }

    public static void sendEmptyMessage(Handler handler, int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    public static void sendMessage(Handler handler, int what, Object obj) {
        if (handler != null) {
            // obtainMessage takes a Message from the shared pool and already targets this handler.
            handler.sendMessage(handler.obtainMessage(what, obj));
        }
    }

    public static void sendMessage(Handler handler, int what, Bundle data) {
        if (handler != null) {
            Message message = handler.obtainMessage(what);
            message.setData(data);
            handler.sendMessage(message);
        }
    }

    public static void sendMessage(Handler handler, int what, int arg1, int arg2) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(what, arg1, arg2));
        }
    }

    public static void sendMessage(Handler handler, int what, int arg1, int arg2, Bundle data) {
        if (handler != null) {
            Message message = handler.obtainMessage(what, arg1, arg2);
            message.setData(data);
            handler.sendMessage(message);
        }
    }

    public static void sendMessage(Handler handler, int what, int arg1, int arg2, Object obj) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
        }
    }

    public static void sendMessageDelayed(Handler handler, int what, long delayMillis) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(what, delayMillis);
        }
    }

    public static void sendMessageDelayed(Handler handler, int what, Object obj, long delayMillis) {
        if (handler != null) {
            handler.sendMessageDelayed(handler.obtainMessage(what, obj), delayMillis);
        }
    }

    public static void sendMessageDelayed(Handler handler, int what, int arg1, Object obj, long delayMillis) {
        if (handler != null) {
            // arg2 is fixed at 0, so only arg1 and obj carry data.
            handler.sendMessageDelayed(handler.obtainMessage(what, arg1, 0, obj), delayMillis);
        }
    }

    public static void postDelayed(Handler handler, Runnable runnable, long delayMillis) {
        if (handler != null && runnable != null) {
            handler.postDelayed(runnable, delayMillis);
        }
    }
}
