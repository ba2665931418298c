package com.velbelix.clerk.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.velbelix.clerk.image.LoadingDialogManager;
import com.velbelix.clerk.util.Logger;

import org.xutils.x;

/**
 * Activity base: registers the screen with the app, injects the xUtils annotations
 * (@ContentView, @ViewInject, @Event) and offers a background and a UI handler.
 */
public class BaseFragmentActivity extends FragmentActivity {

    private final String className = this.getClass().getName();

    private HandlerThread backThread;
    private Handler backHandler;
    private Handler uiHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApp.addActivity(this);
        AppContext.setActivity(this);
        // Sets the @ContentView layout, if any, and binds the annotated views and clicks.
        x.view().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Navigator and LoadingDialogManager work on the screen that is in front.
        AppContext.setActivity(this);
    }

    @Override
    protected void onDestroy() {
        if (backHandler != null) {
            backHandler.removeCallbacksAndMessages(null);
            backThread.quit();
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        BaseApp.removeActivity(this);
        super.onDestroy();
    }

    /**
     * Sends a message with the given code and data (which may be null) to the handler.
     */
    public void sendHandlerMessage(Handler handler, int what, Bundle data) {
        Message message = handler.obtainMessage(what);
        if (data != null) {
            message.setData(data);
        }
        handler.sendMessage(message);
    }

    /**
     * Handler on a thread of its own; its messages reach onBackProcessHandleMessage.
     */
    public Handler getBackHandler() {
        if (backHandler == null) {
            backThread = new HandlerThread(className);
            backThread.start();
            backHandler = new ActivityHandler(this, backThread.getLooper(), true);
        }
        return backHandler;
    }

    /**
     * Handler on the main thread; its messages reach onUiHandleMessage.
     */
    public Handler getUiHandler() {
        if (uiHandler == null) {
            uiHandler = new ActivityHandler(this, Looper.getMainLooper(), false);
        }
        return uiHandler;
    }

    /**
     * Runs on the background thread for each message sent to getBackHandler().
     */
    public void onBackProcessHandleMessage(Message msg) {
    }

    /**
     * Runs on the main thread for each message sent to getUiHandler().
     */
    public void onUiHandleMessage(Message msg) {
    }

    public void logDebug(String message) {
        Logger.debug(className, message);
    }

    public void showLoading() {
        LoadingDialogManager.getInstance().show();
    }

    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }
}
