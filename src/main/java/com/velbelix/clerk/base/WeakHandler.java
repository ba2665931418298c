package com.velbelix.clerk.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Holds its target weakly so queued messages do not keep it alive. Messages that arrive after the
 * target has been collected are dropped silently.
 */
public abstract class WeakHandler<T> extends Handler {

    private final WeakReference<T> ref;

    /**
     * Create a new WeakHandler, providing a WeakReference to the specified (wrapped) object
     *
     * @param wrapped WeakReference to the specified object
     */
    public WeakHandler(T wrapped) {
        // With no Looper given, the Handler binds to the looper of the constructing thread.
        this.ref = new WeakReference<T>(wrapped);
    }

    /**
     * Create a new WeakHandler, providing a WeakReference to the specified (wrapped) object, and the Looper
     * to use for this WeakHandler
     *
     * @param wrapped WeakReference to the specified object
     * @param looper  Looper instance for this WeakHandler to use
     */
    public WeakHandler(T wrapped, Looper looper) {
        super(looper);
        this.ref = new WeakReference<T>(wrapped);
    }

    @Override
    public void handleMessage(Message msg) {
        T t = ref.get();
        // The target can vanish between posting and delivery, so it is fetched once and checked
        // here.
        if (t != null) {
            onMessage(t, msg);
        }
    }

    public abstract void onMessage(T t, Message msg);

}
