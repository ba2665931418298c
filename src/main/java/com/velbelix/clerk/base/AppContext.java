/*
 * Holds the application object and the current FragmentActivity in static fields so any code can
 * reach them; both stay null until setApp and setActivity run.
 */
package com.velbelix.clerk.base;

import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;

public class AppContext {
    private static BaseApp app;
    private static FragmentActivity activity;

    public static void setActivity(FragmentActivity activity) {
        AppContext.activity = activity;
    }

    public static FragmentActivity getActivity() {
        return activity;
    }


    protected static BaseApp getApp() {
        return app;
    }

    public static void setApp(BaseApp ap) {
        AppContext.app = ap;
    }


    /**
     * Goes through getApp(), so calling it before setApp has run throws a NullPointerException.
     */
    public static Resources getResources2() {
        return getApp().getResources();
    }
}
