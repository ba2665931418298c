package com.velbelix.clerk.base;

import com.velbelix.clerk.image.LoadingDialogManager;
import com.velbelix.clerk.util.AppInfo;
import com.velbelix.clerk.util.Logger;

public class BaseLogFragment extends BaseMessageFragment {

    /**
     * Tagged with the runtime subclass name, so each fragment logs under its own class.
     */
    private String className = this.getClass().getName();

    /**
     * LoadingDialogManager is a singleton, so every fragment shows and hides the same dialog.
     */
    public void showLoading(){
        LoadingDialogManager.getInstance().show();
    }

    public void hideLoading(){
        LoadingDialogManager.getInstance().dismissDialog();
    }


    /**
     * logDebug and logError go through AppInfo without a tag. The methods below go through Logger
     * and use className as the tag.
     */
    public void logDebug(String message){
        AppInfo.debug(message);
    }

    public void logError(String message){
        AppInfo.error(message);
    }

    /**
     * Send a VERBOSE log message.
     *
     * @param msg
     *            The message you would like logged.
     */
    public void verbose(String msg) {

        Logger.verbose(className, msg);
    }

    /**
     * Send a VERBOSE log message and log the exception.
     *
     * @param msg
     *            The message you would like logged.
     * @param tr
     *            An exception to log
     */
    public void verbose(String msg, Throwable tr) {

        Logger.verbose(className, msg, tr);
    }

    /**
     * Send a DEBUG log message.
     *
     * @param msg
     *            The message you would like logged.
     */
    public void debug(String msg) {
        Logger.debug(className, msg);
    }

    /**
     * Send a DEBUG log message and log the exception.
     *
     * @param msg
     *            The message you would like logged.
     * @param tr
     *            An exception to log
     */
    public void debug(String msg, Throwable tr) {

        Logger.debug(className, msg, tr);
    }

    /**
     * Send an INFO log message.
     *
     * @param msg
     *            The message you would like logged.
     */
    public void info(String msg) {
        Logger.info(className, msg);
    }

    /**
     * Send a INFO log message and log the exception.
     *
     * @param msg
     *            The message you would like logged.
     * @param tr
     *            An exception to log
     */
    public void info(String msg, Throwable tr) {
        Logger.info(className, msg, tr);
    }

    /**
     * Send an WARN log message.
     *
     * @param msg
     *            The message you would like logged.
     */
    public void warn(String msg) {
        Logger.warn(className, msg);
    }

    /**
     * Send a WARN log message and log the exception.
     *
     * @param msg
     *            The message you would like logged.
     * @param tr
     *            An exception to log
     */
    public void warn(String msg, Throwable tr) {
        Logger.warn(className, msg, tr);
    }


    /**
     * Send an ERROR log message.
     *
     * @param msg
     *            The message you would like logged.
     */
    public void error(String msg) {
        Logger.error(className, msg);
    }

    /**
     * Send a ERROR log message and log the exception.
     *
     * @param msg
     *            The message you would like logged.
     * @param tr
     *            An exception to log
     */
    public void error(String msg, Throwable tr) {

        Logger.error(className, msg, tr);
    }
}
