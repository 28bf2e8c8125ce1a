/*
 * Stand-in for the outside anti-addiction SDK (com.antiaddiction.sdk), which no package registry serves.
 * Only the members that the game calls. It keeps the player and the pay limits and answers the game's
 * callback with the SDK's result codes; it counts no play time and shows no dialog.
 */
package com.antiaddiction.sdk;

import android.app.Activity;
import android.util.Log;

import java.time.YearMonth;

/**
 * Holds all state in static fields, so init must run before openRealName or checkPayLimit, since
 * both call the stored callback. checkPayLimit answers 1015 with no login or with user type 0, and
 * always allows type 4. For types 2 and 3 it checks both the single amount and this month's
 * running total against the matching CommonConfig limits, and refuses any other type. paySuccess
 * adds to that total, which resets to zero when the calendar month changes.
 */
public class AntiAddictionKit {
	private static final String TAG = "AntiAddictionKit";

	public interface AntiAddictionCallback {
		void onAntiAddictionResult(int code, String message);
	}

	public static class FunctionConfig {
		boolean sdkRealName;

		public FunctionConfig useSdkRealName(boolean use) { sdkRealName = use; return this; }
		public FunctionConfig useSdkOnlineTimeLimit(boolean use) { return this; }
		public FunctionConfig useSdkPaymentLimit(boolean use) { return this; }
		public FunctionConfig showSwitchAccountButton(boolean show) { return this; }
	}

	public static class CommonConfig {
		int teenPayLimit, youngPayLimit, teenMonthPayLimit, youngMonthPayLimit;

		public CommonConfig gusterTime(int seconds) { return this; }
		public CommonConfig nightStrictStart(int seconds) { return this; }
		public CommonConfig nightStrictEnd(int seconds) { return this; }
		public CommonConfig childCommonTime(int seconds) { return this; }
		public CommonConfig childHolidayTime(int seconds) { return this; }
		public CommonConfig teenPayLimit(int money) { teenPayLimit = money; return this; }
		public CommonConfig youngPayLimit(int money) { youngPayLimit = money; return this; }
		public CommonConfig teenMonthPayLimit(int money) { teenMonthPayLimit = money; return this; }
		public CommonConfig youngMonthPayLimit(int money) { youngMonthPayLimit = money; return this; }
		public CommonConfig dialogBackground(String color) { return this; }
		public CommonConfig dialogTitleTextColor(String color) { return this; }
		public CommonConfig dialogContentTextColor(String color) { return this; }
		public CommonConfig dialogButtonBackground(String color) { return this; }
		public CommonConfig dialogButtonTextColor(String color) { return this; }
	}

	private static final FunctionConfig functionConfig = new FunctionConfig();
	private static final CommonConfig commonConfig = new CommonConfig();
	private static AntiAddictionCallback callback;
	private static String account; // null: no player
	private static int userType; // 0 guest, 1 under 8, 2 aged 8-15, 3 aged 16-17, 4 adult
	private static YearMonth paidMonth = YearMonth.now();
	private static int monthPaid;

	public static FunctionConfig getFunctionConfig() { return functionConfig; }
	public static CommonConfig getCommonConfig() { return commonConfig; }

	public static void init(Activity activity, AntiAddictionCallback antiAddictionCallback) {
		callback = antiAddictionCallback;
	}

	public static void login(String userId, int type) {
		account = userId;
		userType = type;
		Log.d(TAG, "login " + userId + " type " + type);
	}

	public static void updateUserType(int type) {
		userType = type;
		Log.d(TAG, "update type " + type);
	}

	public static void logout() {
		account = null;
		Log.d(TAG, "logout");
	}

	public static void openRealName() {
		if (!functionConfig.sdkRealName) {
			callback.onAntiAddictionResult(1060, "open the game's own real-name form");
		}
	}

	public static void checkPayLimit(int money) {
		if (account == null || userType == 0) {
			callback.onAntiAddictionResult(1015, "real name first");
			return;
		}
		int paid = monthPaid();
		boolean allowed = userType == 4
			|| userType == 2 && money <= commonConfig.teenPayLimit && paid + money <= commonConfig.teenMonthPayLimit
			|| userType == 3 && money <= commonConfig.youngPayLimit && paid + money <= commonConfig.youngMonthPayLimit;
		if (allowed) {
			callback.onAntiAddictionResult(1020, "may pay");
		} else {
			callback.onAntiAddictionResult(1025, "pay limit reached");
		}
	}

	public static void paySuccess(int money) {
		monthPaid = monthPaid() + money;
	}

	private static int monthPaid() {
		if (!paidMonth.equals(YearMonth.now())) {
			paidMonth = YearMonth.now();
			monthPaid = 0;
		}
		return monthPaid;
	}

	public static void onStop() { Log.d(TAG, "onStop"); }
	public static void onResume() { Log.d(TAG, "onResume"); }
	public static void cancelDialog(int sign) { Log.d(TAG, "cancelDialog " + sign); }
}
