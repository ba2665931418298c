package com.velbelix.clerk.base;

import org.xutils.db.DbManagerImpl;
import org.xutils.x;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The application under Robolectric (picked by name for AppEnter). Robolectric starts a new
 * Application for each test in the same class loader, so xUtils' static state from the previous
 * test is cleared first: its application, its open databases (and the region cache holding one) and its
 * click debounce.
 */
public class TestAppEnter extends AppEnter {

    @Override
    public void onCreate() {
        try {
            set(x.Ext.class, "app", null);
            Field daoMap = DbManagerImpl.class.getDeclaredField("DAO_MAP");
            daoMap.setAccessible(true);
            Map<?, ?> daos = (Map<?, ?>) daoMap.get(null);
            for (Object dao : new java.util.ArrayList<>(daos.values())) {
                ((DbManagerImpl) dao).close();
            }
            daos.clear();
            // The region cache keeps one of those databases in a static of its own.
            set(com.velbelix.clerk.image.AddressCache.class, "instance", null);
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
