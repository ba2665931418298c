package com.velbelix.clerk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.clerk.base.TestAppEnter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.common.task.PriorityExecutor;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import standin.server.StandInServer;

/**
 * Runs the app under Robolectric the way the system would: the stand-in server on a free port, the
 * launcher activity from the manifest, every activity the app starts created on top, finished ones
 * taken off. Steps (tap, type, back) let the main looper run until the server's answers have arrived.
 */
public class AppDriver {
    public final StandInServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public AppDriver(int port) {
        server = StandInServer.start(port);
        System.setProperty("clerk.api.base", "http://127.0.0.1:" + server.port() + "/");
        Robolectric.setupContentProvider(MediaStore.class, "media");
    }

    /** The device's media store, which turns the camera's output file into a shareable Uri. */
    public static class MediaStore extends android.content.ContentProvider {
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, android.net.Uri.fromFile(new java.io.File(arg)));
            return out;
        }

        public boolean onCreate() { return true; }
        public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(android.net.Uri u) { return null; }
        public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
        public int delete(android.net.Uri u, String s, String[] a) { return 0; }
        public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    public AppDriver() {
        this(0);
    }

    public void stop() {
        server.stop();
    }

    /** Starts the activity the manifest names as the launcher, as the app's icon does (again after the app closed). */
    public AppDriver launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app, found.get(0).activityInfo.name);
        open(main);
        settle();
        return this;
    }

    /** Launches the app and logs in with the seed's shop owner; the home screen shows. */
    public AppDriver login() {
        launch().tap("button_jump");
        return type("login_account", "13800000000").type("login_password", "123456").tap("login_submit");
    }

    /** Starts an activity with the given intent, as a start from the current screen would. */
    public AppDriver start(Intent intent) {
        open(intent);
        settle();
        return this;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T current(Class<T> type) {
        Activity activity = current();
        if (!type.isInstance(activity)) {
            throw new AssertionError("expected " + type.getSimpleName() + " but the screen is " + name(activity) + "\n" + screen());
        }
        return (T) activity;
    }

    public <T extends View> T view(String idName) {
        View view = find(idName);
        if (view == null) {
            throw new AssertionError("no visible view " + idName + " on " + name(current()) + "\n" + screen());
        }
        @SuppressWarnings("unchecked") T found = (T) view;
        return found;
    }

    public AppDriver tap(String idName) {
        click(shownPage(view(idName)));
        return this;
    }

    /** Taps the first visible view whose text is the given one. */
    public AppDriver tapText(String text) {
        View view = findText(roots(), text);
        if (view == null) {
            throw new AssertionError("no visible text \"" + text + "\"\n" + screen());
        }
        click(view);
        return this;
    }

    /** Taps row n of the list or grid with the given id. */
    public AppDriver item(String idName, int n) {
        AdapterView<?> list = view(idName);
        int first = list instanceof AbsListView ? ((AbsListView) list).getFirstVisiblePosition() : 0;
        View row = list.getChildAt(n - first);
        list.performItemClick(row, n, list.getAdapter().getItemId(n));
        settle();
        return this;
    }

    public AppDriver type(String idName, String text) {
        return enter(view(idName), text);
    }

    private AppDriver enter(TextView field, String text) {
        field.requestFocus();
        field.setText(text);
        return settle();
    }

    /**
     * Presses the device's Back key: down, then up, each sent to the window that has focus at that
     * moment (the newest dialog showing over the screen, or else the screen), which handles it as
     * Android does (onKeyDown and onKeyUp, onBackPressed where the key is not taken).
     */
    public AppDriver back() {
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            List<View> windows = roots();
            if (!windows.isEmpty()) {
                windows.get(0).dispatchKeyEvent(new KeyEvent(now, now, action, KeyEvent.KEYCODE_BACK, 0));
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return settle();
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void click(View view) {
        try {
            TestAppEnter.resetClickTime();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (!tapLink(view) && !view.performClick()) {
            // A row or a label without its own listener passes the tap to the nearest clickable parent.
            for (View parent = view; parent.getParent() instanceof View; ) {
                parent = (View) parent.getParent();
                if (parent.isClickable() && parent.performClick()) {
                    break;
                }
            }
        }
        settle();
    }

    private void open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (singleTask(intent)) {
                // The one instance comes to the front: the screens above it close, it gets the intent.
                for (int i = 0; i < stack.size(); i++) {
                    if (type.isInstance(stack.get(i).get())) {
                        for (int j = i + 1; j < stack.size(); j++) {
                            stack.get(j).get().finish();
                        }
                        dropFinished();
                        stack.get(i).newIntent(intent);
                        return;
                    }
                }
            }
            if ((intent.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)) != 0) {
                for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
                    if (type.isInstance(controller.get())) {
                        controller.get().finish();
                    }
                }
                dropFinished();
            }
            ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (below != null) {
                below.pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.add(controller);
            controller.setup();
            if (below != null && !below.get().isFinishing()) {
                below.stop(); // covered now, as the system stops it; coming back restarts it
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the app run until it is quiet: the main looper has nothing to do, the server has answered
     * every request, the app's HTTP client has none queued or running and no new one came for a
     * while; started activities are created, finished ones destroyed.
     */
    public AppDriver settle() {
        followStarts(); // a started screen comes up before an answer the server may already have sent
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 15000;
        int served = -1;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = followStarts() | dropFinished();
            int now = server.served();
            if (changed || now != served || server.busy() || clientBusy() || loading()) {
                served = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 100) {
                break;
            }
            sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return this;
    }

    private boolean followStarts() {
        boolean started = false;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && isActivity(next)) {
                open(next);
                started = true;
            } else {
                outside.add(next); // another app's screen opens over the app
            }
        }
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            startService(next);
            started = true;
        }
        return started;
    }

    private static boolean singleTask(Intent intent) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                    == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean isActivity(Intent intent) {
        try {
            return Activity.class.isAssignableFrom(Class.forName(intent.getComponent().getClassName()));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private boolean dropFinished() {
        List<Activity[]> results = new ArrayList<>();
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                results.add(new Activity[] {controller.get(), i > 0 ? stack.get(i - 1).get() : null});
                stack.remove(i);
                controller.pause().stop().destroy();
            }
        }
        if (!results.isEmpty() && !stack.isEmpty()) {
            // As the system does: the screen shown again restarts, gets the results, then resumes.
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            top.restart();
            for (Activity[] result : results) {
                deliverResult(result[0], result[1]);
            }
            top.resume();
        }
        return !results.isEmpty();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---------------------------------------------------------------- reading the screen

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        // Every dialog showing over the screen, newest first: a short one (the loading dialog)
        // may have come and gone over one that is still open.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && dialog.getWindow() != null
                    && (owner(dialog) == null || owner(dialog) == current())) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    private View find(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "com.velbelix.clerk");
        if (id == 0) {
            throw new AssertionError("no id named " + idName);
        }
        for (View root : roots()) {
            View view = findShown(root, id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static View findShown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findText(List<View> roots, String text) {
        for (View root : roots) {
            View found = findText(root, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            android.graphics.Rect shown = new android.graphics.Rect(group.getScrollX(), group.getScrollY(),
                    group.getScrollX() + group.getWidth(), group.getScrollY() + group.getHeight());
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (!shown.isEmpty() && child.getWidth() > 0 && child.getHeight() > 0
                        && !shown.intersects(child.getLeft(), child.getTop(), child.getRight(), child.getBottom())) {
                    continue; // laid out wholly outside what its parent shows (a closed swipe menu): off screen
                }
                View found = findText(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the screen shows: the activity, a dialog over it, the last toast, then each visible view. */
    public String screen() {
        StringBuilder out = new StringBuilder("== " + name(current()));
        String toast = toast();
        if (toast != null) {
            out.append("   (toast: ").append(toast).append(')');
        }
        out.append('\n');
        for (View root : roots()) {
            dump(root, out, 1);
        }
        return out.toString();
    }

    /** All visible text of the screen on one line, for assertions. */
    public String text() {
        StringBuilder out = new StringBuilder();
        for (View root : roots()) {
            collect(root, out);
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void dump(View view, StringBuilder out, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = describe(view);
        if (line != null) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(line).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), out, line == null ? depth : depth + 1);
            }
        }
    }

    private static String describe(View view) {
        String id = idName(view);
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString();
            if (view instanceof EditText) {
                return "[" + id + "] input: " + shown + (shown.isEmpty() && text.getHint() != null ? " (" + text.getHint() + ")" : "");
            }
            if (shown.isEmpty() && id.isEmpty()) {
                return null;
            }
            String state = view instanceof Checkable ? (((Checkable) view).isChecked() ? " [x]" : " [ ]") : "";
            return (id.isEmpty() ? "" : "[" + id + "] ") + shown + state + (view.isClickable() ? "  (tap)" : "");
        }
        if (id.isEmpty()) {
            return null;
        }
        if (view instanceof android.webkit.WebView) {
            String given = ((WebEngine) shadowOf((android.webkit.WebView) view)).given;
            return "[" + id + "] page: " + ((android.webkit.WebView) view).getUrl() + (given == null ? "" : "  (files given: " + given + ")");
        }
        if (view instanceof ImageView) {
            return "[" + id + "] (image)" + (view.isClickable() ? "  (tap)" : "");
        }
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            return "[" + id + "] list of " + (list.getAdapter() == null ? 0 : list.getAdapter().getCount());
        }
        return view.isClickable() ? "[" + id + "]  (tap)" : null;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) != 0x7f) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static String name(Activity activity) {
        return activity == null ? "(no screen)" : activity.getClass().getSimpleName();
    }

    // ---------------------------------------------------------------- rows, fields and parts of a screen

    /** Taps the view with the given id inside row n of the list with the given id. */
    public AppDriver tapIn(String listIdName, int n, String idName) {
        click(inRow(listIdName, n, idName));
        return this;
    }

    /** Types into the field with the given id inside row n of the list with the given id. */
    public AppDriver typeIn(String listIdName, int n, String idName, String text) {
        return enter((TextView) inRow(listIdName, n, idName), text);
    }

    /** The view with the given id inside row n of a list, a grid or a RecyclerView. */
    private View inRow(String listIdName, int n, String idName) {
        View list = view(listIdName);
        View row;
        if (list instanceof android.support.v7.widget.RecyclerView) {
            row = rowOf((android.support.v7.widget.RecyclerView) list, n);
        } else if (list instanceof AbsListView) {
            AbsListView rows = (AbsListView) list;
            if (n < rows.getFirstVisiblePosition() || n > rows.getLastVisiblePosition()) {
                rows.setSelection(n); // scrolled to, as a finger would
                shadowOf(Looper.getMainLooper()).idle();
            }
            row = rows.getChildAt(n - rows.getFirstVisiblePosition());
        } else {
            row = ((ViewGroup) list).getChildAt(n);
        }
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "com.velbelix.clerk");
        View found = row.findViewById(id);
        if (found == null) {
            throw new AssertionError("no view " + idName + " in row " + n + " of " + listIdName);
        }
        return found;
    }

    /** Row n of a RecyclerView, scrolled to first if it is not laid out, as a finger would. */
    private static View rowOf(android.support.v7.widget.RecyclerView list, int n) {
        if (list.findViewHolderForAdapterPosition(n) == null) {
            list.scrollToPosition(n);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the next frame lays it out
        }
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    /** Opens the swipe menu of row n of the SwipeMenuRecyclerView with the given id, as a finger would. */
    public AppDriver swipe(String listIdName, int n) {
        com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView list = view(listIdName);
        View row = rowOf(list, n);
        list.smoothOpenRightMenu(n);
        for (int i = 0; i < 50; i++) { // the frames the menu slides open in (Robolectric draws none)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            row.computeScroll();
        }
        return settle();
    }

    /** Chooses tab n (from 0) of the screen's TabHost. */
    public AppDriver tab(int n) {
        ((android.widget.TabHost) current().findViewById(android.R.id.tabhost)).setCurrentTab(n);
        return settle();
    }

    /** Answers the screen's last permission request as the user would: allowed or denied. */
    public AppDriver answerPermission(boolean allow) {
        Activity activity = current();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked == null) {
            throw new AssertionError("no permission asked on " + name(activity));
        }
        if (allow) {
            shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        } else {
            shadowOf(activity.getApplication()).denyPermissions(asked.requestedPermissions);
        }
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        return settle();
    }

    /**
     * The gallery or the camera that the screen opened answers with a small image: the camera
     * writes it where the app asked, the gallery (or a chooser offering it) hands back a new file.
     */
    public AppDriver answerPicture(boolean camera) {
        Activity asker = current();
        ShadowActivity.IntentForResult asked = shadowOf(asker).peekNextStartedActivityForResult();
        String action = camera ? android.provider.MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_GET_CONTENT;
        Intent picker = asked == null ? null : asked.intent;
        if (picker != null && Intent.ACTION_CHOOSER.equals(picker.getAction())) {
            picker = picker.getParcelableExtra(Intent.EXTRA_INTENT); // a chooser hands the choice on to the gallery
        }
        if (picker == null || !action.equals(picker.getAction())) {
            throw new AssertionError("no " + (camera ? "camera" : "gallery") + " open on " + name(asker));
        }
        shadowOf(asker).getNextStartedActivityForResult();
        android.net.Uri output = picker.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.io.File file = camera ? new java.io.File(output.getPath()) : new java.io.File(asker.getCacheDir(), "photo" + System.nanoTime() + ".png");
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(asker).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        return settle();
    }

    /** A location fix at the given place reaches the open area picker, as AMap would hand it on. */
    public AppDriver locate(double longitude, double latitude) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof com.velbelix.clerk.view.AreaChoiceDialog && dialog.isShowing()) {
                com.amap.api.location.AMapLocation fix = new com.amap.api.location.AMapLocation("gps");
                fix.setLongitude(longitude);
                fix.setLatitude(latitude);
                fix.setErrorCode(0);
                try {
                    java.lang.reflect.Constructor<?> listener = Class.forName("com.velbelix.clerk.view.AreaLocationListener")
                            .getDeclaredConstructor(com.velbelix.clerk.view.AreaChoiceDialog.class);
                    listener.setAccessible(true);
                    ((com.amap.api.location.AMapLocationListener) listener.newInstance(dialog)).onLocationChanged(fix);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return settle();
            }
        }
        throw new AssertionError("the area picker is not open\n" + screen());
    }

    // ---------------------------------------------------------------- services, outside screens and contacts

    private final List<Intent> outside = new ArrayList<>();
    private final java.util.Map<Class<?>, org.robolectric.android.controller.ServiceController<?>> services = new java.util.HashMap<>();
    private final AddressBook addressBook = Robolectric.setupContentProvider(AddressBook.class, android.provider.ContactsContract.AUTHORITY);

    /**
     * The screens of other apps that the app opened, oldest first (a call, the installer, the
     * contacts picker, a browser): no screen of the app shows them. The start prints and clears them.
     */
    public List<Intent> outside() {
        return outside;
    }

    /** Runs a service the app started, as the system does: created at its first start, then handed each start. */
    private void startService(Intent intent) {
        try {
            Class<? extends android.app.Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Service.class);
            services.computeIfAbsent(type, k -> Robolectric.buildService(type, intent).create()).withIntent(intent).startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the first link (a ClickableSpan) in the view's text, as a finger on it does; false if it holds none. */
    private static boolean tapLink(View view) {
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        Object[] links = text instanceof android.text.Spanned
                ? ((android.text.Spanned) text).getSpans(0, text.length(), android.text.style.ClickableSpan.class) : new Object[0];
        if (links.length > 0) {
            ((android.text.style.ClickableSpan) links[0]).onClick(view);
        }
        return links.length > 0;
    }

    /**
     * The contacts picker that the screen opened answers with a contact of that name and number (as
     * written there, e.g. "+86 139 0000 0022"), which the device's address book holds from then on.
     */
    public AppDriver contact(String name, String number) {
        Activity asker = current();
        ShadowActivity.IntentForResult asked = shadowOf(asker).peekNextStartedActivityForResult();
        if (asked == null || !Intent.ACTION_PICK.equals(asked.intent.getAction())) {
            throw new AssertionError("no contacts picker open on " + name(asker));
        }
        shadowOf(asker).getNextStartedActivityForResult();
        addressBook.people.add(new String[] {name, number});
        shadowOf(asker).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(android.content.ContentUris.withAppendedId(
                android.provider.ContactsContract.Contacts.CONTENT_URI, addressBook.people.size() - 1)));
        return settle();
    }

    /** The device's address book (its other calls do nothing, as the media store's): contact N and its number. */
    public static class AddressBook extends MediaStore {
        final List<String[]> people = new ArrayList<>();

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] args, String o) {
            // A contact (.../contacts/N) gives its name and lookup key N; the phones under key N its number.
            boolean phones = uri.toString().startsWith(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString());
            int n = Integer.parseInt(phones ? args[0] : uri.getLastPathSegment());
            android.database.MatrixCursor rows = new android.database.MatrixCursor(phones ? new String[] {android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER}
                    : new String[] {android.provider.ContactsContract.Contacts.DISPLAY_NAME, android.provider.ContactsContract.Contacts.LOOKUP_KEY});
            rows.addRow(phones ? new Object[] {people.get(n)[1]} : new Object[] {people.get(n)[0], n});
            return rows;
        }
    }

    /** Presses Enter (the Done action) in the field with the given id, as a scan gun does. */
    public AppDriver submit(String idName) {
        TextView field = view(idName);
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        settle();
        return this;
    }

    /** All visible text inside the view with the given id, for assertions on one part of the screen. */
    public String textIn(String idName) {
        StringBuilder out = new StringBuilder();
        collect(view(idName), out);
        return out.toString();
    }

    // ---------------------------------------------------------------- results and time

    /** Hands a finished activity's result to the one below it if that one started it for a result. */
    private static void deliverResult(Activity finished, Activity caller) {
        if (caller == null) {
            return;
        }
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(caller).getNextStartedActivityForResult()) != null) {
            if (started.requestCode >= 0 && started.intent.filterEquals(finished.getIntent())) { // -1: a plain start
                ShadowActivity done = shadowOf(finished);
                shadowOf(caller).receiveResult(started.intent, done.getResultCode(), done.getResultIntent());
                return;
            }
        }
    }

    /**
     * Lets that many milliseconds pass, then settles: the looper's clock runs on (delayed tasks fall
     * due) and so does the wall clock the app's code reads (System.currentTimeMillis, the real one).
     */
    public AppDriver later(long millis) {
        sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return settle();
    }

    // ---------------------------------------------------------------- web pages and the banner

    /**
     * The web engine moves the page in the WebView with the given id on to url (a path is taken
     * against the app's base address), as a link tapped in the page does: it asks the app's
     * WebViewClient, loads the page unless the client took it, tells the client the page has
     * finished, then settles.
     */
    public AppDriver page(String webViewIdName, String url) {
        android.webkit.WebView web = view(webViewIdName);
        String address = address(url);
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        if (!client.shouldOverrideUrlLoading(web, address)) {
            web.loadUrl(address);
        }
        client.onPageFinished(web, address);
        return settle();
    }

    /** A path taken against the app's base address (the stand-in server); a full address stays. */
    private static String address(String url) {
        return java.net.URI.create(System.getProperty("clerk.api.base")).resolve(url).toString();
    }

    /**
     * A file input tapped in the page of the WebView with the given id: the engine asks the app's
     * WebChromeClient to show a file chooser, with a callback that hands the choice to the page
     * (the screen shows what it was given).
     */
    public AppDriver choose(String webViewIdName) {
        android.webkit.WebView web = view(webViewIdName);
        WebEngine engine = (WebEngine) shadowOf(web);
        engine.getWebChromeClient().onShowFileChooser(web, files -> engine.given = java.util.Arrays.toString(files), new android.webkit.WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[] {""}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"); }
        });
        return settle();
    }

    /**
     * A link in the page of the WebView with the given id turns out to be a download (a path is
     * taken against the app's base address): the engine hands it to the web view's DownloadListener
     * with its user agent and the file's name, type and (unknown) length.
     */
    public AppDriver download(String webViewIdName, String url) {
        android.webkit.WebView web = view(webViewIdName);
        String address = address(url);
        String name = android.net.Uri.parse(address).getLastPathSegment();
        String type = java.net.URLConnection.guessContentTypeFromName(name);
        shadowOf(web).getDownloadListener().onDownloadStart(address, web.getSettings().getUserAgentString(),
                "attachment; filename=\"" + name + "\"", type == null ? "application/octet-stream" : type, -1);
        return settle();
    }

    /**
     * The device's web engine as far as the driver plays it (robolectric.properties sets it): every
     * page that a WebView loads goes into its history, the first one included (Robolectric records
     * one only when told), so canGoBack, goBack and getUrl answer as on a device; and it keeps what
     * the page's file input was last given.
     */
    @org.robolectric.annotation.Implements(android.webkit.WebView.class)
    public static class WebEngine extends org.robolectric.shadows.ShadowWebView {
        String given;

        @Override
        @org.robolectric.annotation.Implementation
        protected void loadUrl(String url, java.util.Map<String, String> headers) {
            super.loadUrl(url, headers);
            pushEntryToHistory(url);
        }

        @Override
        @org.robolectric.annotation.Implementation
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            pushEntryToHistory(historyUrl == null ? "about:blank" : historyUrl);
        }
    }

    /** A finger on a paging view (a ViewPager, or a banner holding one) lands on the page it shows. */
    private static View shownPage(View view) {
        View pager = view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (((ViewGroup) view).getChildAt(i) instanceof android.support.v4.view.ViewPager) {
                pager = ((ViewGroup) view).getChildAt(i);
            }
        }
        if (pager instanceof android.support.v4.view.ViewPager) {
            pager.computeScroll(); // the frames of its last turn, which Robolectric does not draw:
            pager.computeScroll(); // it comes to rest on the page it turned to
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < ((ViewGroup) pager).getChildCount(); i++) {
                if (((ViewGroup) pager).getChildAt(i).getLeft() == pager.getScrollX()) {
                    return ((ViewGroup) pager).getChildAt(i);
                }
            }
        }
        return view;
    }

    // ---------------------------------------------------------------- scans

    /**
     * Hands a scanned code to a screen's BarcodeCallback, as its camera would, then settles. The
     * beep it plays gets a media player that knows the sound.
     */
    public AppDriver scan(com.journeyapps.barcodescanner.BarcodeCallback callback, String code) {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        callback.barcodeResult(new com.journeyapps.barcodescanner.BarcodeResult(
                new com.google.zxing.Result(code, null, null, com.google.zxing.BarcodeFormat.QR_CODE), null));
        return settle();
    }

    // ---------------------------------------------------------------- pull and scroll

    /** Pulls the SwipeRefreshLayout with the given id down, as a finger would, then settles. */
    public AppDriver pull(String idName) {
        android.support.v4.widget.SwipeRefreshLayout layout = view(idName);
        try {
            java.lang.reflect.Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    /** Scrolls the list, grid or RecyclerView with the given id to its last row and lets the scroll come to rest there. */
    public AppDriver scrollToEnd(String idName) {
        View shown = view(idName);
        if (shown instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) shown;
            rows.smoothScrollToPosition(rows.getAdapter().getItemCount() - 1); // flung: its scroll listeners see it move
            do {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the frames it moves in, until it rests
            } while (rows.getScrollState() != android.support.v7.widget.RecyclerView.SCROLL_STATE_IDLE);
            return settle();
        }
        AbsListView list = (AbsListView) shown;
        for (int i = 0; i < 100 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(Math.max(1, list.getHeight() / 2));
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        return settle();
    }

    /**
     * True while xUtils works on a request or its answer: between the server's answer and its
     * callback on the main looper (and before the next request reaches the server) nothing else shows
     * that the app is still working, and a cold start can take longer there than settle's quiet time.
     */
    private static boolean clientBusy() {
        try {
            for (String[] pool : new String[][] {{"org.xutils.common.task.TaskProxy", "sDefaultExecutor"},
                    {"org.xutils.http.HttpTask", "HTTP_EXECUTOR"}, {"com.velbelix.clerk.http.ApiRequest", "EXECUTOR"}}) {
                Field field = Class.forName(pool[0]).getDeclaredField(pool[1]);
                field.setAccessible(true);
                ThreadPoolExecutor executor = ((PriorityExecutor) field.get(null)).getThreadPoolExecutor();
                if (executor.getActiveCount() > 0 || !executor.getQueue().isEmpty()) {
                    return true;
                }
            }
            return false;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Whether a request that shows the loading dialog is still under way: its answer may not even
     * have reached the server yet (the first request of a run can take a while to leave).
     */
    private boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Activity owner = owner(dialog);
            if (dialog.isShowing() && dialog.getClass().getSimpleName().equals("LoadingDialog")
                    && owner != null && !owner.isFinishing() && !owner.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    /** The activity a dialog was built for, or null. */
    private static Activity owner(Dialog dialog) {
        android.content.Context context = dialog.getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * The screen's scanner (dbv_barcode_scanner) reads the given code, as its camera would: the
     * result reaches the screen only while the screen has decoding armed.
     */
    public AppDriver scan(String code) {
        com.journeyapps.barcodescanner.DecoratedBarcodeView scanner = view("dbv_barcode_scanner");
        // The beep the screens play on a scan: any sound plays.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        try {
            java.lang.reflect.Field field = com.journeyapps.barcodescanner.BarcodeView.class.getDeclaredField("resultHandler");
            field.setAccessible(true);
            android.os.Handler handler = (android.os.Handler) field.get(scanner.getBarcodeView());
            int decoded = scanner.getResources().getIdentifier("zxing_decode_succeeded", "id", "com.velbelix.clerk");
            com.google.zxing.Result result = new com.google.zxing.Result(code, null, null, com.google.zxing.BarcodeFormat.QR_CODE);
            handler.obtainMessage(decoded, new com.journeyapps.barcodescanner.BarcodeResult(result, null)).sendToTarget();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        settle();
        return this;
    }
}
