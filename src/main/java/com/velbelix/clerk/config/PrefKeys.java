/*
 * Holds preference key names, a broadcast action string and three numbered mode constants. It also
 * holds four mutable static cache strings shared across the app.
 */
package com.velbelix.clerk.config;

public class PrefKeys {

	/**
	 * token
	 * */
	public static final String tokenKey = "token";

    public static final String userIdKey = "userid";
	/**
	 * 首次支付
	 */
	public static final String firstPayOkKey = "first_pay_ok";

	/**
	 * 终端序列号
	 *
	 */
	public static final String deviceSerialKey = "deviceSerialNumber";

	public static final int modeOne = 1;
	public static final int modeTwo = 2;
	public static final int modeThree = 3;

	/**
	 * AppEnter.clearSession blanks the values stored under stateKey and auditKey together with
	 * tokenKey and userIdKey.
	 */
	public static final String stateKey = "state";

	public static final String auditKey = "audit";

	public static final String updateReceiverAction   = "com.velbelix.clerk.UpdateReceiver";

	public static final String hasKnowKey   = "has_know";

	public static final String salesIdKey = "sales_id";

	/**
	 *缓存字段1
	 *
	 */
	public static String cacheValue1 = "";

	/**
	 *缓存字段2
	 *
	 */
	public static String cacheValue2 = "";

	/**
	 *缓存字段3
	 *
	 */
	public static String cacheValue3 = "";

	/**
	 *缓存字段4
	 *
	 */
	public static String cacheValue4 = "";



}
