package com.velbelix.clerk.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the speech model files from the assets to a directory the speech engine can read.
 * dirPath is set by the constructor and read by TtsInitTask after copy().
 */
public class AssetCopier {

    private static final String TAG = "AssetCopier";

    private static final String[] FILES = {"bd_etts_text.dat", "bd_etts_speech_female.dat"};

    public static String dirPath;

    private final Context context;

    public AssetCopier(Context context) {
        this.context = context;
        dirPath = new File(context.getFilesDir(), "baiduTTS").getAbsolutePath();
    }

    /**
     * Files already there are kept. A file missing from the assets is skipped with a log line, so
     * the engine reports it when it loads the models.
     */
    public void copy() {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create " + dirPath);
            return;
        }
        for (String name : FILES) {
            File target = new File(dir, name);
            if (target.exists()) {
                continue;
            }
            copyFile(name, target);
        }
    }

    private void copyFile(String name, File target) {
        InputStream in = null;
        OutputStream out = null;
        File part = new File(target.getPath() + ".part");
        try {
            in = context.getAssets().open(name);
            out = new FileOutputStream(part);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.close();
            out = null;
            // Renamed only when complete, so a broken copy is not taken as done next time.
            if (!part.renameTo(target)) {
                Log.e(TAG, "cannot rename " + part);
            }
        } catch (IOException e) {
            Log.e(TAG, "copy " + name + " failed", e);
            part.delete();
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
