/*
 * Shows the crash log on a separate thread. It prepares a Looper so UI calls can run here and
 * finishes the current activity if one is set. It then opens the crash file under
 * /sdcard/crashlog/ and keeps the Looper running.
 */
package com.velbelix.clerk.base;

import android.os.Looper;

import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.util.Logger;

class CrashLogThread extends Thread{
    final CrashHandler crashHandler;

    CrashLogThread(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    @Override
    public void run() {

        Looper.prepare();
        String path = String.format("file://%s%s", "/sdcard/crashlog/", crashHandler.fileName);
        Logger.info(path);

        if(AppContext.getActivity() != null) AppContext.getActivity().finish();
        Navigator.getInstance().openCrashLog("/sdcard/crashlog/" + crashHandler.fileName);
        Looper.loop();
    }
}
