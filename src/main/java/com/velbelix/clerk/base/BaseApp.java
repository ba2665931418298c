package com.velbelix.clerk.base;

import android.app.Activity;
import android.app.Application;

import com.baidu.tts.client.SpeechSynthesizer;
import com.velbelix.clerk.config.PrefKeys;
import com.velbelix.clerk.image.PreferenceHelper;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * Application base: sets up the shared helpers in onCreate and keeps the stack of open activities
 * that BaseFragmentActivity registers itself in.
 */
public class BaseApp extends Application {

    private static BaseApp instance;

    /**
     * Open activities, oldest first. BaseFragmentActivity adds itself in onCreate and removes
     * itself in onDestroy.
     */
    private static final List<Activity> activities = new ArrayList<Activity>();

    /**
     * Null until TtsInitTask has run; callers check for null before speaking.
     */
    SpeechSynthesizer speechSynthesizer;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // AppContext, xUtils and the preferences must be ready before any screen or request.
        AppContext.setApp(this);
        x.Ext.init(this);
        x.Ext.setDebug(false);
        PreferenceHelper.init(this);
        restoreSession();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        // Copying the speech models takes a while, so the engine is prepared off the main thread.
        new Thread(new TtsInitTask(this)).start();
    }

    public static BaseApp getInstance() {
        return instance;
    }

    public SpeechSynthesizer getSpeechSynthesizer() {
        return speechSynthesizer;
    }

    /**
     * Loads the token and user id saved at login into AppEnter.
     */
    static void restoreSession() {
        AppEnter.token = PreferenceHelper.getString(PrefKeys.tokenKey, "");
        AppEnter.userId = PreferenceHelper.getString(PrefKeys.userIdKey, "");
    }

    /**
     * Called when a login reaches the home screen: the session is read from the preferences and
     * the login screens still open are closed, so Back from the home screen does not return to
     * them.
     */
    public static void onLogin() {
        restoreSession();
        finishActivities();
    }

    static void addActivity(Activity activity) {
        synchronized (activities) {
            activities.add(activity);
        }
    }

    static void removeActivity(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
    }

    /**
     * Finishes every open activity.
     */
    public static void finishActivities() {
        for (Activity activity : copyActivities()) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Leaves the app: every open activity is finished and the stack is emptied.
     */
    public static void finishAllActivities() {
        finishActivities();
        synchronized (activities) {
            activities.clear();
        }
    }

    /**
     * Finishes every open activity except the home screen, which then shows again.
     */
    public static void backToMain(Activity main) {
        for (Activity activity : copyActivities()) {
            if (activity != main && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private static List<Activity> copyActivities() {
        synchronized (activities) {
            return new ArrayList<Activity>(activities);
        }
    }
}
