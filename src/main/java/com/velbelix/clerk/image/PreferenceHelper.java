/*
 * Static wrappers over the app's default SharedPreferences. init stores the instance once; the put
 * methods then write single values with apply, and the get methods read them back with a
 * caller-supplied default.
 */
package com.velbelix.clerk.image;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velbelix.clerk.base.AppContext;

public class PreferenceHelper extends AppContext {

	private static SharedPreferences prefs;
	
	public static void init(Context context) {
		// Must run before any other method here except clearPreferences; until then prefs is null
		// and every call throws NullPointerException.
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	public static void putString2(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}
	
	public static void putInt2(String key, int value) {
		prefs.edit().putInt(key, value).apply();
	}
	
	public static void putLong2(String key, long value) {
		prefs.edit().putLong(key, value).apply();
	}
	
	public static void putBoolean2(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}
	
	public static String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}
	
	public static int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}
	
	public static long getLong(String key, long defValue) {
		return prefs.getLong(key, defValue);
	}
	
	public static boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}
	
	public static void clear2() {
		prefs.edit().clear().apply();
	}
	
	/**
	 * Clears the private file named by the class's full name, not the default file that clear2
	 * empties.
	 */
	public static void clearPreferences(Context context, Class prefClass) {
		context.getSharedPreferences(prefClass.getName(), Context.MODE_PRIVATE).edit().clear().apply();
	}
}
