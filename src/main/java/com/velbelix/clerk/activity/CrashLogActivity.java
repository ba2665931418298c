/*
 * Displays a crash log file as text. onCreate takes the path from the "path" extra, readLog loads
 * the whole file into a string, and a missing or unreadable file shows the missing-log string
 * instead.
 */
package com.velbelix.clerk.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Shows the crash log written by CrashHandler; the file path comes under "path".
 */
@ContentView(R.layout.activity_crash_log)
public class CrashLogActivity extends BusinessBaseActivity {

    @ViewInject(R.id.crash_log_text)
    private TextView logText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitleRes(R.string.start_crash_log_title);
        // readLog returns null both for a bad path and for a read error, so both cases lead to the
        // same missing-log message.
        String log = readLog(getIntentString("path"));
        logText.setText(log != null ? log : getString(R.string.start_crash_log_missing));
    }

    /**
     * The whole file as text, or null when there is no such file.
     */
    private String readLog(String path) {
        // A null path, a missing file or a directory all return null before any stream is opened.
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // Reads in 4096-byte chunks until read returns -1, so the whole file is collected in
            // memory whatever its length.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // The bytes are decoded only after the whole file is read, so a multi-byte UTF-8
            // character split across two chunks still decodes correctly.
            return out.toString("UTF-8");
        } catch (Exception e) {
            logDebug("cannot read " + path + ": " + e);
            return null;
        } finally {
            // The stream is closed after success and after failure alike; an error on close is
            // ignored so it cannot replace the result.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    // nothing more to do
                }
            }
        }
    }
}
