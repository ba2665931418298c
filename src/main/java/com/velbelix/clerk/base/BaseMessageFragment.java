/*
 * Fragment base that sends and receives messages through handlers. Its UI and background
 * CallbackHandlers come from MessageSender, which gets this fragment at creation, and each is
 * built on first request. The send helpers pass their arguments straight to MessageSender.
 * setLoading can show a loading dialog, and the single-argument onSuccess or onFailure then
 * dismisses it. onDestroyView clears both handlers before the base teardown runs.
 */
package com.velbelix.clerk.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.velbelix.clerk.image.LoadingDialogManager;
import com.velbelix.clerk.util.MessageSender;

public class BaseMessageFragment extends BaseFragment implements MessageCallback {

    private CallbackHandler uiHandler;
    private CallbackHandler backgroundHandler;

    /**
     * Set only by setLoading. While it is true, onSuccess(Message) and onFailure(Message) dismiss
     * the dialog. Neither callback resets it, so it stays true until setLoading is called again
     * with false.
     */
    private Boolean loadingEnabled = false;


    /**
     * Returns the same handler on every later call. The field stays null until first requested, so
     * onDestroyView can pass a null entry to clearHandlers for a handler that was never used.
     */
    public CallbackHandler getUiHandler(){
        if(uiHandler == null) {
            this.uiHandler = MessageSender.createUiHandler(this);
        }
        return uiHandler;
    }
    public CallbackHandler getBackgroundHandler(){
        if(backgroundHandler == null) {
            this.backgroundHandler = MessageSender.createBackgroundHandler(this);
        }
        return backgroundHandler;
    }

    @Override
    public void onStart(Message m) {

    }

    /**
     * Only this one-argument form dismisses the dialog; onSuccess(Message, int) leaves it showing.
     */
    @Override
    public void onSuccess(Message m) {
        if(loadingEnabled){
            LoadingDialogManager.getInstance().dismissDialog();
        }
    }

    @Override
    public void onCancel(Message m) {

    }


    @Override
    public void onSuccess(Message m, int rand) {

    }

    @Override
    public void onFailure(Message m) {
        if(loadingEnabled){
            LoadingDialogManager.getInstance().dismissDialog();
        }
    }

    @Override
    public void onProgress(Message m, int progress) {

    }


    public void sendMessage(Handler handler, Message message){
        MessageSender.sendMessage(handler, message);
    }
    public void sendEmptyMessage(Handler handler, int messageType){
        MessageSender.sendEmptyMessage(handler, messageType);
    }
    /**
     * Stores the flag, shows the dialog if it is true, then queues an empty message. For example,
     * setLoading(true, h, 3) shows the dialog and sends message type 3 to h. The dialog closes
     * when onSuccess or onFailure runs with the flag still true.
     */
    public void setLoading(Boolean enabled, Handler handler, int messageType){
        loadingEnabled = enabled;
        if(loadingEnabled){
            LoadingDialogManager.getInstance().show();
        }
        MessageSender.sendEmptyMessage(handler, messageType);
    }

    public void sendMessage(Handler handler, int messageType, Object data)
    {
        MessageSender.sendMessage( handler, messageType, data);
    }
    public void sendMessage(Handler handler, int messageType, Bundle data)
    {
        MessageSender.sendMessage( handler, messageType, data);
    }
    public void sendMessage(Handler handler, int messageType, int arg1, int arg2)
    {
        MessageSender.sendMessage( handler, messageType, arg1, arg2);
    }
    public void sendMessage(Handler handler, int messageType, int arg1, int arg2, Bundle data)
    {
        MessageSender.sendMessage( handler, messageType, arg1, arg2, data);
    }
    public void sendMessage(Handler handler, int messageType, int arg1, int arg2, Object data)
    {
        MessageSender.sendMessage( handler, messageType, arg1, arg2, data);
    }
    public void sendMessageDelayed(Handler handler, int messageType, long delayMillis)
    {
        MessageSender.sendMessageDelayed( handler, messageType, delayMillis);
    }
    public void sendMessageDelayed(Handler handler, int messageType, Object data, long delayMillis)
    {
        MessageSender.sendMessageDelayed( handler, messageType, data, delayMillis);
    }
    public void sendMessageDelayed(Handler handler, int messageType, int arg1, Object data, long delayMillis)
    {
        MessageSender.sendMessageDelayed( handler, messageType, arg1, data, delayMillis);
    }
    public void postDelayed(Handler handler, Runnable runnable, long delayMillis)
    {
        MessageSender.postDelayed( handler, runnable, delayMillis);
    }

    @Override
    public void onDestroyView() {

        // Clears both handlers before super.onDestroyView(), so no queued message for this
        // fragment is handled after teardown.
        MessageSender.clearHandlers(new Handler[] { uiHandler, backgroundHandler });

        super.onDestroyView();
    }

}
