/*
 * Thin wrappers over android.util.Log that all write under one fixed tag and return without
 * logging unless BuildConfig.DEBUG is true, so non-debug builds emit nothing through them.
 */
package belnevik.nobetciank.util;

import android.util.Log;

import belnevik.nobetciank.BuildConfig;

public class Logger {

	public static void d(String message) {
		if (!BuildConfig.DEBUG)
			return;
		Log.d(Constants.LOG_TAG, message);
	}

	public static void e(String message) {
		if (!BuildConfig.DEBUG)
			return;
		Log.e(Constants.LOG_TAG, message);
	}

	public static void w(String message) {
		if (!BuildConfig.DEBUG)
			return;
		Log.w(Constants.LOG_TAG, message);
	}

	public static void i(String message) {
		if (!BuildConfig.DEBUG) {return;}
		Log.i(Constants.LOG_TAG, message);
	}

	public static void v(String message) {
		if (!BuildConfig.DEBUG)
			return;
		Log.v(Constants.LOG_TAG, message);
	}

}
