/*
 * Static front of android.util.Log that only chooses the tag. The one-argument log, debug and info
 * methods write under the fixed TAG. Every other method passes the caller's tag, message and
 * optional throwable unchanged to the Log method of the same level. log and debug both write at
 * debug level, so their lines look the same.
 */
package com.velbelix.clerk.util;

import android.util.Log;

/**
 * Static front of android.util.Log. The one-argument methods log under TAG; the others under the
 * tag the caller gives (BaseLogFragment passes its class name).
 */
public class Logger {

    /**
     * AppInfo uses the same tag, so one logcat filter shows both classes' lines.
     */
    private static final String TAG = "clerk";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void verbose(String tag, String msg, Throwable tr) {
        Log.v(tag, msg, tr);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg, Throwable tr) {
        Log.i(tag, msg, tr);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
