/*
 * Bridges the game to the AntiAddictionKit age-verification and play-limit SDK. realInit must run
 * first: it stores the activity that IsRealSuccess later uses to build the device id, configures
 * the kit, and registers a callback that opens RealNameActivity or starts a purchase depending on
 * the result code. IsRealSuccess posts the device id to a remote service and maps the returned age
 * to a user type. That type goes to the kit's login or updateUserType, and the method reports
 * whether the response code meant success. The remaining static methods forward lifecycle, payment
 * and dialog calls to the kit one-to-one.
 */
package com.dravaren.featurepack.amazon;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.antiaddiction.sdk.AntiAddictionKit;
import com.mellevex.east2westsdk.ConfigProducts;
import com.mellevex.east2westsdk.Logger;
import com.mellevex.east2westsdk.RealNameActivity;
import com.mellevex.east2westsdk.Utils;
import com.mellevex.east2westsdk.Wrapper;

import org.json.JSONException;
import org.json.JSONObject;

public class RealTool {
	private static boolean IsRealSuccess;
	private static String Age;
	private static Activity mActivity;
	public static String PRICE = null;
	/**
	 * Reads ANDROID_ID on API 23 and later and the telephony device id below that; any exception
	 * is logged and leaves the id empty.
	 */
	public static String getDeviceId(Activity activity) {
		String deviceID = "";
		try {
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				deviceID = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
			} else {
				TelephonyManager TelephonyMgr = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
				deviceID = TelephonyMgr.getDeviceId();
			}
		} catch (Exception e) {
			Logger.LOGE("[utils]get deviceid err-" + e, true);
		}
		// The fixed suffix is always appended, even when the lookup failed, so this method never
		// returns null.
		deviceID += "jbp";
		return deviceID;
	}
	/**
	 * Blocks the caller until the network round trip finishes: the worker thread is started and
	 * joined at once, and its outcome travels back through the static IsRealSuccess field. first
	 * == 1 logs the user in to the kit; any other value only updates the user type.
	 */
	public static boolean IsRealSuccess(int first) {
		Thread thread = new Thread(new Runnable() {
			public void run() {
				ContentValues cv = new ContentValues();
				cv.put("sku", "5301");
				cv.put("deviceNo", getDeviceId(mActivity));
				String response = Utils.httpPost("https://auth.service.example:9090/RepeatabilityTest.php", cv);
				Log.d("east2west", "respone="+response);
				String accountDevice = getDeviceId(mActivity);
				int type = 0;
				// An empty response logs the device in with type 0.
				if (response.length() < 1) {
					Log.e("REALNAME", "无网络游客模式");
					realLogin(accountDevice, 0);
				}
				JSONObject json;
				try {
					json = new JSONObject(response);
					Age = json.getString("userAge");
					// Age maps to a type, for example "6" gives 1, "12" gives 2, "16" gives 3 and
					// "30" gives 4; "0" or an empty value keeps type 0. A non-numeric age throws
					// NumberFormatException, which is caught below as failure.
					if (Age.length() > 0) {
						if (Integer.parseInt(Age) != 0) {
							if (Integer.parseInt(Age) <= 8) {
								Log.e("REALNAME", "8岁进入");
								type = 1;
							} else if (Integer.parseInt(Age) <= 15 && Integer.parseInt(Age) > 8) {
								Log.e("REALNAME", "15岁进入");
								type = 2;
							} else if (Integer.parseInt(Age) > 15 && Integer.parseInt(Age) < 18) {
								Log.e("REALNAME", "17岁进入");
								type = 3;
							} else {
								Log.e("REALNAME", "18岁进入");
								type = 4;
							}
						}

					}
					// The kit is told about the type before respCode is checked, so this happens
					// even when the service reports failure.
					if (first == 1) {
						realLogin(accountDevice, type);
					} else {
						realUpdate(type);
					}
					String success = json.getString("respCode");
					// Only the exact code "0000" counts as success, and it also closes kit dialogs
					// 0, 1 and 2.
					if (success.equals("0000")) {
						Log.d("east2west", "rep success");
						cancelDialog(0);
						cancelDialog(1);
						cancelDialog(2);
						IsRealSuccess = true;
					} else {
						Log.d("east2west", "rep failed");
						IsRealSuccess = false;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					IsRealSuccess = false;
				} catch (NumberFormatException e) {
					e.printStackTrace();
					IsRealSuccess = false;
				}
			}
		});
		thread.start();
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return IsRealSuccess;
	}
    /**
     * The age passed here is the 0 to 4 type computed in IsRealSuccess, not a number of years.
     */
    public static void realLogin(String account,int age) {
        AntiAddictionKit.login(account, age);
    }

    public static void realLogout() {
        AntiAddictionKit.logout();
    }

    public static void realUpdate(int age) {
    	Log.e("REALNAME", "用户实名状态改变");
        AntiAddictionKit.updateUserType(age);
    }

    public static void realPayLimit(int money) {
        AntiAddictionKit.checkPayLimit(money);

    }

    public static void realPaySuccess(int money) {
        AntiAddictionKit.paySuccess(money);
    }

    public static void realOpen() {
    	AntiAddictionKit.openRealName();
    }

    public static void realStop() {
        AntiAddictionKit.onStop();
    }

    public static void realResume() {
        AntiAddictionKit.onResume();
    }

    public static void realName(Activity context) {
    	Intent it = new Intent();
        it.setClass(context, RealNameActivity.class);
        context.startActivity(it);
    }
    
    /**
     * The stored price is used when the kit callback triggers a purchase; until this is called it
     * stays null.
     */
    public static void setPrice(String price) {
    	PRICE = price;
    }
    
    public static void cancelDialog(int sign) {
    	AntiAddictionKit.cancelDialog(sign);
    }
    
    /**
     * Must run before IsRealSuccess, which reads mActivity to build the device id.
     */
    public static void realInit(Activity activity, String accountDevice) {
        mActivity = activity;
        AntiAddictionKit.AntiAddictionCallback protectCallBack = new AntiAddictionKit.AntiAddictionCallback() {
            @Override
            public void onAntiAddictionResult(int code, String message) {
                // Codes 1010, 1015 and 1060 open the real-name screen, 1020 purchases the unlock
                // item at the current PRICE, and any other code is ignored.
                switch (code) {
                	case 1010:
                		realName(activity);
                    break;
                	case 1015:
                		realName(activity);
                    break;
                	case 1020:
         			   ConfigProducts.Item _item = new ConfigProducts.Item();
         			   _item.sProductIndex = "com.mellevex.enigmatis";
         			   _item.sProductName = "解锁后续关卡";
         			   _item.sProductPrice = PRICE;
         			   Wrapper.getInstance().purchase(_item);
                    break;

                	case 1060:
                		realName(activity);
                    break;
                }
            }
        };
        // Both configurations are applied to the kit before init registers the callback below.
        AntiAddictionKit.getFunctionConfig()
                //关闭SDK自带的实名认证模块
                .useSdkRealName(false)
                //游戏启用SDK自带的防沉迷模块
                .useSdkOnlineTimeLimit(true)
                //游戏启用SDK自带的消费限制模块
                .useSdkPaymentLimit(true)
                //不显示SDK自带的切换账号功能按钮
                .showSwitchAccountButton(false);
        AntiAddictionKit.getCommonConfig()
                //判定为游客的游戏运行时间(秒)
                .gusterTime(3600)
                //晚上宵禁控制时间段的开始
                .nightStrictStart(79200)
                //宵禁控制时间段的结束
                .nightStrictEnd(28800)
                //非节假日儿童的游戏运行时长
                .childCommonTime(5400)
                //节假日儿童的游戏运行时长
                .childHolidayTime(10800)
                //青少年的单次消费最大值
                .teenPayLimit(5000)
                //儿童的单次消费最大值
                .youngPayLimit(10000)
                //青少年的月消费最大值
                .teenMonthPayLimit(20000)
                //儿童的月消费最大值
                .youngMonthPayLimit(40000)
                //防沉迷弹出框的背景色
                .dialogBackground("#ffffff")
                //防沉迷弹出框标题文字的颜色
                .dialogTitleTextColor("#5c5c5c")
                //防沉迷弹出框普通内容文字的颜色
                .dialogContentTextColor("#5c5c5c")
                //防沉迷弹出框按钮的背景色
                .dialogButtonBackground("#25ace4")
                //防沉迷弹出框按钮文字的颜色
                .dialogButtonTextColor("#ffffff");
        AntiAddictionKit.init(activity, protectCallBack);
    }
}
