package com.velbelix.clerk.image;

import android.content.Context;
import android.util.Log;

import com.velbelix.clerk.bean.dbbean.AddressBean;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the provinces, cities, districts and streets the server sent in a local database, so the
 * address pickers ask the server only for levels not seen before. Rows are AddressBean, found by
 * their level ("1" for provinces) or by the id of their parent.
 */
public class AddressCache {

    private static final String TAG = "AddressCache";
    private static final String DB_NAME = "address.db";
    private static final int DB_VERSION = 1;

    private static AddressCache instance = null;
    private final DbManager db;

    private AddressCache(Context context) {
        File dir = context.getApplicationContext().getDatabasePath(DB_NAME).getParentFile();
        DbManager.DaoConfig config = new DbManager.DaoConfig()
                .setDbName(DB_NAME)
                .setDbDir(dir)
                .setDbVersion(DB_VERSION)
                .setAllowTransaction(true);
        db = x.getDb(config);
    }

    public static synchronized AddressCache getInstance(Context context) {
        if (instance == null)
            instance = new AddressCache(context);
        return instance;
    }

    /**
     * Stores the list, replacing the rows with the same id.
     */
    public void saveAddresses(List<AddressBean> addresses) {
        if (addresses == null || addresses.isEmpty()) {
            return;
        }
        try {
            db.saveOrUpdate(addresses);
        } catch (DbException e) {
            Log.e(TAG, "saveAddresses", e);
        }
    }

    /**
     * The rows of one level, or null when none are stored.
     */
    public List<AddressBean> queryByLevel(String level) {
        return query("level", level);
    }

    /**
     * The rows below the given parent, or null when none are stored.
     */
    public List<AddressBean> queryByParentId(String parentId) {
        return query("parentId", parentId);
    }

    /**
     * The value goes to the selector as a parameter; callers cast the result to ArrayList.
     */
    private List<AddressBean> query(String column, String value) {
        if (value == null) {
            return null;
        }
        try {
            List<AddressBean> rows = db.selector(AddressBean.class).where(column, "=", value).findAll();
            if (rows == null || rows.isEmpty()) {
                return null;
            }
            return new ArrayList<AddressBean>(rows);
        } catch (DbException e) {
            Log.e(TAG, "query " + column, e);
            return null;
        }
    }
}
