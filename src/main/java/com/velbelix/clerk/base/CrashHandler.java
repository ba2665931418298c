package com.velbelix.clerk.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;

import com.velbelix.clerk.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * Handles exceptions that nothing else caught: writes the device data and the stack trace to
 * /sdcard/crashlog/, keeps the newest logs only, shows the log screen through CrashLogThread and
 * then ends the process.
 */
class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String LOG_DIR = "/sdcard/crashlog/";

    /**
     * Logs kept in LOG_DIR; older ones are deleted when a new one is written.
     */
    private static final int MAX_LOGS = 10;

    /**
     * Time the log screen gets to start before the process ends.
     */
    private static final long EXIT_DELAY_MS = 3000;

    private final Context context;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Name of the last log written; CrashLogThread opens it.
     */
    String fileName;

    CrashHandler(Context context) {
        this.context = context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second install (a new Application in the same VM) keeps the original handler.
        this.defaultHandler = current instanceof CrashHandler ? ((CrashHandler) current).defaultHandler : current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The log screen is opened from the current activity; without one (or when the log thread
        // itself fails) the default handling applies.
        if (ex == null || thread instanceof CrashLogThread || AppContext.getActivity() == null) {
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, ex);
            } else if (ex != null) {
                Logger.error("CrashHandler", "uncaught exception in " + thread.getName(), ex);
            }
            return;
        }
        Logger.error("CrashHandler", "uncaught exception", ex);
        fileName = "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date()) + ".log";
        saveLog(ex);
        new CrashLogThread(this).start();
        try {
            Thread.sleep(EXIT_DELAY_MS);
        } catch (InterruptedException e) {
            // ends the process below either way
        }
        Process.killProcess(Process.myPid());
    }

    private void saveLog(Throwable ex) {
        StringBuilder log = new StringBuilder();
        log.append("time=").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())).append('\n');
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            log.append("versionName=").append(info.versionName).append('\n');
            log.append("versionCode=").append(info.versionCode).append('\n');
        } catch (Exception e) {
            log.append("version=unknown\n");
        }
        log.append("model=").append(Build.MODEL).append('\n');
        log.append("manufacturer=").append(Build.MANUFACTURER).append('\n');
        log.append("release=").append(Build.VERSION.RELEASE).append('\n');
        log.append("sdk=").append(Build.VERSION.SDK_INT).append('\n');
        log.append('\n');
        StringWriter trace = new StringWriter();
        PrintWriter writer = new PrintWriter(trace);
        ex.printStackTrace(writer);
        writer.close();
        log.append(trace.toString());

        File dir = new File(LOG_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            Logger.error("CrashHandler", "cannot create " + LOG_DIR);
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(dir, fileName));
            out.write(log.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            Logger.error("CrashHandler", "cannot write the crash log", e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    // nothing more to do
                }
            }
        }
        deleteOldLogs(dir);
    }

    @SuppressWarnings("unchecked")
    private void deleteOldLogs(File dir) {
        File[] logs = dir.listFiles();
        if (logs == null || logs.length <= MAX_LOGS) {
            return;
        }
        // Oldest first, so the first entries are the ones to drop.
        Arrays.sort(logs, new FileTimeComparator(this));
        for (int i = 0; i < logs.length - MAX_LOGS; i++) {
            logs[i].delete();
        }
    }
}
