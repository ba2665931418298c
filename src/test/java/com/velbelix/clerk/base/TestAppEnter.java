package com.velbelix.clerk.base;

import com.velbelix.clerk.image.AddressCache;

import org.xutils.db.DbManagerImpl;
import org.xutils.x;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/**
 * The application under Robolectric (picked by name for AppEnter). Robolectric starts a new
 * Application for each test in the same class loader, so xUtils' static state from the previous
 * test is cleared first: its application, its open databases (and the address cache holding one) and
 * its click debounce; so are the file provider's folders, which lie in the previous test's directory.
 */
public class TestAppEnter extends AppEnter {

    @Override
    public void onCreate() {
        try {
            set(x.Ext.class, "app", null);
            Field daoMap = DbManagerImpl.class.getDeclaredField("DAO_MAP");
            daoMap.setAccessible(true);
            Map<?, ?> daos = (Map<?, ?>) daoMap.get(null);
            // close() takes each one out of DAO_MAP, so the loop runs over a copy.
            for (Object dao : new ArrayList<Object>(daos.values())) {
                ((DbManagerImpl) dao).close();
            }
            daos.clear();
            // The address cache keeps the database it opened; the next test opens its own.
            set(AddressCache.class, "instance", null);
            set(android.support.v4.content.FileProvider.class, "sCache", new java.util.HashMap<>());
            resetClickTime();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    /** xUtils drops a click within 300 ms of the last one; tests click faster than that. */
    public static void resetClickTime() throws Exception {
        set(Class.forName("org.xutils.view.EventListenerManager$DynamicHandler"), "lastClickTime", Long.MIN_VALUE / 2);
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
