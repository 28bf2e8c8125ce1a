/*
 * Sends every message to the Android log under the single tag east2west, which the tests read back
 * through ShadowLog.
 */
package com.mellevex.east2westsdk;

import android.util.Log;

public class Logger {
	private static final String TAG = "east2west";

	public static void LOGI(String msg) {
		Log.i(TAG, msg);
	}

	public static void LOGE(String msg) {
		Log.e(TAG, msg);
	}

	public static void LOGE(String msg, boolean flag) {
		Log.e(TAG, msg);
	}
}
