/*
 * A plain holder for one product's index, name and price, all kept as strings.
 */
package com.mellevex.east2westsdk;

public class ConfigProducts {
	public static class Item {
		public String sProductIndex;
		public String sProductName;
		public String sProductPrice;
	}
}
