/*
 * Stand-in for GalleryFinal's cn.finalteam.galleryfinal.GalleryFinal (the GalleryFinal photo picker
 * library, not served by any reachable registry). openGallerySingle opens the system's own picker
 * ("image/*") through GalleryPickActivity and hands the picked photo back as a local file path.
 */
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class GalleryFinal {
    static int pendingRequestCode;
    static OnHanlderResultCallback pendingCallback;

    /**
     * Lets the user pick one photo; the result, or the reason there is none, goes to callback.
     */
    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        Context context = applicationContext();
        if (context == null) {
            if (callback != null) {
                callback.onHanlderFailure(requestCode, "无法打开相册");
            }
            return;
        }
        pendingRequestCode = requestCode;
        pendingCallback = callback;
        Intent intent = new Intent(context, GalleryPickActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The real library is given its Context by an init call; this stand-in asks the running
     * application instead.
     */
    private static Context applicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            return null;
        }
    }

    static void deliverSuccess(List<PhotoInfo> photos) {
        OnHanlderResultCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.onHanlderSuccess(pendingRequestCode, photos);
        }
    }

    static void deliverFailure(String message) {
        OnHanlderResultCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.onHanlderFailure(pendingRequestCode, message);
        }
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
