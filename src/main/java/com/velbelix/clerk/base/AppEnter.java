/*
 * Keeps session-wide state in static fields: login token, user id, account name, current fragment,
 * title, edit beans and counters. clearSession ends the session and sends the user back to login.
 */
package com.velbelix.clerk.base;

import android.support.v4.app.Fragment;

import com.velbelix.clerk.bean.normal.EditBean;
import com.velbelix.clerk.config.PrefKeys;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.image.PreferenceHelper;

import java.util.List;

public class AppEnter extends BaseApp {
	public static UiCallback uiCallback;

	/*** 当前版本**/
	public static String currentVersion;

	/*** 当前Fragment**/
	public static Fragment currentFragment;

	public static List<EditBean> editBeans;
	public static String currentTitle;

	public static String defaultSerial = "010187890000021";
	public static  String token = "";
	public static  String userId = "";
	public static  String accountName;

	public static int pendingCount = 0;

	public static int reloadCount = 0;

	/**
	 * 清除会话
	 */
	public static void clearSession(){
		// Blanks both the in-memory fields and their stored preference copies, so neither source
		// still holds the token or user id. After that it calls finishActivities and opens the
		// login screen through Navigator.
		token = "";
		userId = "";
		PreferenceHelper.putString2(PrefKeys.tokenKey, "");
		PreferenceHelper.putString2(PrefKeys.userIdKey, "");
		PreferenceHelper.putString2(PrefKeys.stateKey,"");
		PreferenceHelper.putString2(PrefKeys.auditKey,"");
		finishActivities();
		Navigator.getInstance().openLogin();
	}


}
