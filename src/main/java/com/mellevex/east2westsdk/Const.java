/*
 * Holds shared static network parameters; adv stays null until other code assigns a numeric
 * string.
 */
package com.mellevex.east2westsdk;

public class Const {
	// SDK的网络参数
	public static class netWorkParam {
		public static String adv = null; // 插屏广告的显示概率(百分比)
	}
}
