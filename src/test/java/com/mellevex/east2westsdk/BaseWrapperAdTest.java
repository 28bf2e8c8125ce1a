/*
 * Checks BaseWrapperAd's interstitial timer by counting showInterstitialAd lines under the
 * east2west log tag. adv is set to 100 or 0 to decide the draw.
 */
package com.mellevex.east2westsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The interval loops never end: surefire gives each test class its own JVM, and they end with it.
@RunWith(RobolectricTestRunner.class)
public class BaseWrapperAdTest {
	private final Callback.VideoAdCallback callback = new Callback.VideoAdCallback() {
	};

	private static long interstitials() {
		return ShadowLog.getLogsForTag("east2west").stream().filter(log -> log.msg.equals("showInterstitialAd")).count();
	}

	private static void waitForInterstitials(long count, long millis) throws InterruptedException {
		// Polls every 100 ms until count is reached or millis have passed, then asserts the exact
		// count, so an extra show fails too.
		for (long end = System.currentTimeMillis() + millis; interstitials() < count && System.currentTimeMillis() < end; ) {
			Thread.sleep(100);
		}
		assertEquals(count, interstitials());
	}

	@Test
	public void anInterstitialShowsEachIntervalOnceReset() throws InterruptedException {
		Const.netWorkParam.adv = "100";
		new BaseWrapperAd(Robolectric.buildActivity(Activity.class).get(), callback);
		// Nothing shows in the first 14 s after construction, and the first ad shows within the
		// next 4 s, between 14 and 18 s.
		Thread.sleep(14000);
		assertEquals(0, interstitials());
		waitForInterstitials(1, 4000);

		BaseWrapperAd ad = new BaseWrapperAd();
		ad.mCallback = callback;
		assertTrue(ad.showTimeIntervalAds(1));
		waitForInterstitials(2, 5000);
		// After the second show, 3 s with no third proves the interval holds until
		// resetShowAdTimeInterval; after the reset one more comes within 5 s.
		Thread.sleep(3000);
		assertEquals(2, interstitials());
		ad.resetShowAdTimeInterval();
		waitForInterstitials(3, 5000);
	}

	@Test
	public void noCallbackOrALostDrawShowsNone() {
		BaseWrapperAd ad = new BaseWrapperAd();
		Const.netWorkParam.adv = "100";
		// With adv at 100 but no callback nothing is shown, and with a callback but adv at 0
		// nothing is shown either.
		assertFalse(ad.showTimeIntervalAds(1));
		ad.mCallback = callback;
		Const.netWorkParam.adv = "0";
		assertFalse(ad.showTimeIntervalAds(1));
	}
}
