/*
 * Gives one lazily created shared instance whose purchase logs the item, asks BillingService.pay
 * with the item's index and price, and logs whether it was paid.
 */
package com.mellevex.east2westsdk;

import billing.BillingService;

public class Wrapper {
	private static Wrapper mInstance = null;

	public static synchronized Wrapper getInstance() {
		if (mInstance == null) {
			mInstance = new Wrapper();
		}
		return mInstance;
	}

	public void purchase(ConfigProducts.Item item) {
		Logger.LOGI("purchase index=" + item.sProductIndex + " name=" + item.sProductName + " price=" + item.sProductPrice);
		// The boolean from pay only decides the logged word, paid or unpaid; the tests look for
		// exactly these two log lines.
		boolean paid = BillingService.pay(item.sProductIndex, item.sProductPrice);
		Logger.LOGI("purchase " + item.sProductIndex + (paid ? " paid" : " unpaid"));
	}
}
