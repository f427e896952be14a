package com.fenberen.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenberen.app.HomeApp;

public class PreferencesUtils {

	/**
	 * This field is public and non-final. Reassigning it changes the file used by getBoolean and
	 * putBoolean, which take no filename.
	 */
	public static String PREFERENCE_NAME = "Cniao_Pref_Common";

	/**
	 * 存储String类型数据
	 * 
	 * @param filename
	 *            文件名
	 * @param key
	 *            关键字
	 * @param value
	 *            值
	 */
	public static void setStringPreferences(String filename, String key,
			String value) {
		// HomeApp's instance must be set before the first call. Using the application context
		// avoids holding on to an activity.
		Context ctx = HomeApp.getINSTANCE().getApplicationContext();
		SharedPreferences preferences = ctx.getSharedPreferences(filename,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

		editor.putString(key, value);

		// commit() writes to disk synchronously on the calling thread, and its success result is
		// discarded here.
		editor.commit();
	}

	/**
	 * 获取String类型数据
	 * 
	 * @param filename
	 *            文件名
	 * @param key
	 *            关键字
	 * @param defValue
	 *            默认值
	 * @return value 值
	 */
	public static String getStringPreferences(String filename, String key,
			String defValue) {
		Context ctx = HomeApp.getINSTANCE().getApplicationContext();
		SharedPreferences preferences = ctx.getSharedPreferences(filename,
				Context.MODE_PRIVATE);

		return preferences.getString(key, defValue);
	}

	/**
	 * 存储Boolean类型数据
	 * 
	 * @param filename
	 *            文件名
	 * @param key
	 *            关键字
	 * @param value
	 *            值
	 */
	public static void setBooleanPreferences(String filename, String key,
			boolean value) {
		Context ctx = HomeApp.getINSTANCE().getApplicationContext();
		SharedPreferences preferences = ctx.getSharedPreferences(filename,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

		editor.putBoolean(key, value);

		editor.commit();
	}

	/**
	 * 获取Boolean类型数据
	 * 
	 * @param filename
	 *            文件名
	 * @param key
	 *            关键字
	 * @param defValue
	 *            默认值
	 * @return value 值
	 */
	public static boolean getBooleanPreferences(String filename, String key,
			boolean defValue) {
		Context ctx = HomeApp.getINSTANCE().getApplicationContext();
		SharedPreferences preferences = ctx.getSharedPreferences(filename,
				Context.MODE_PRIVATE);

		// Reading a key that was stored with a different type throws ClassCastException.
		return preferences.getBoolean(key, defValue);
	}

	public static boolean getBoolean(Context context, String key, boolean value) {
		SharedPreferences mSharedPreferences = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		return mSharedPreferences.getBoolean(key, value);
	}

	public static boolean putBoolean(Context context, String key, boolean value) {
		SharedPreferences mSharedPreferences = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putBoolean(key, value);
		// Unlike the set* methods, this returns whether the write succeeded.
		return editor.commit();
	}

	/**
	 * 存储Long类型数据
	 *
	 * @param filename 文件名
	 * @param key      关键字
	 * @param value    值
	 */
	public static void setLongPreferences(String filename, String key,
	                                      long value) {
		Context ctx = HomeApp.getINSTANCE().getApplicationContext();
		SharedPreferences preferences = ctx.getSharedPreferences(filename,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

		editor.putLong(key, value);

		editor.commit();
	}

	/**
	 * 获取Long类型数据
	 *
	 * @param filename 文件名
	 * @param key      关键字
	 * @param defValue 默认值
	 * @return value 值
	 */
	public static long getLongPreferences(String filename, String key,
	                                      Long defValue) {
		// defValue is a boxed Long, so passing null throws on unboxing.
		Context ctx = HomeApp.getINSTANCE().getApplicationContext();
		SharedPreferences preferences = ctx.getSharedPreferences(filename,
				Context.MODE_PRIVATE);

		return preferences.getLong(key, defValue);
	}
}
