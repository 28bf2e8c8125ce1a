/*
 * Holds VideoAdCallback, a method-less interface whose instances are passed around only as values.
 */
package com.mellevex.east2westsdk;

public class Callback {
	// 由广告的调用方传入
	public interface VideoAdCallback {
	}
}
