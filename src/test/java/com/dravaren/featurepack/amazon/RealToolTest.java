/*
 * Exercises RealTool under Robolectric against an AuthServer on port 9090 reached over HTTPS. Each
 * test starts its own server and makes the default HTTPS factory trust it. It then builds an
 * activity and runs realInit with that activity's device id. Results are read from the activity
 * the code starts and from the AntiAddictionKit and east2west log tags.
 */
package com.dravaren.featurepack.amazon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.provider.Settings;

import com.mellevex.east2westsdk.RealNameActivity;
import com.mellevex.east2westsdk.Utils;

import authserver.AuthServer;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.stream.Collectors;

import javax.net.ssl.HttpsURLConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RealToolTest {
	private AuthServer server;
	private Activity activity;

	@Before
	public void setUp() throws IOException {
		server = new AuthServer(9090);
		// The default HttpsURLConnection factory is swapped for one trusting this server's
		// certificate, and this must happen before any RealTool call reaches the server.
		HttpsURLConnection.setDefaultSSLSocketFactory(server.getSocketFactory());
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		RealTool.realInit(activity, RealTool.getDeviceId(activity));
	}

	@After
	public void tearDown() {
		// Stopping the server frees port 9090 for the next test's server.
		server.stop();
	}

	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	private void assertRealNameOpened() {
		// Reads the next intent started from the activity and compares its target class.
		assertEquals(RealNameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	private void setDevice(String androidId) {
		// Device ids here follow ANDROID_ID with jbp appended, as the logs show: dev7 logs in as
		// dev7jbp.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
	}

	// Posts the real-name form as the auth server's page does
	private void verify(int age) {
		ContentValues form = new ContentValues();
		form.put("name", "张三");
		// The idNo is 6 digits, then a yyyyMMdd birth date age years before today, then 4 digits,
		// 18 in all, which is what the server reads the age from. For example, age 12 gives a
		// birth date exactly 12 years ago.
		form.put("idNo", "110101" + LocalDate.now().minusYears(age).format(DateTimeFormatter.BASIC_ISO_DATE) + "0011");
		form.put("deviceNo", RealTool.getDeviceId(activity));
		// Only the success page carries this script call, so finding it means the server has
		// stored the device with that age.
		assertTrue(Utils.httpPost("https://authorization.example:9090/index.html", form).contains("java.toNews('success')"));
	}

	@Test
	public void realOpenAndAGuestsPaymentOpenTheRealNameScreen() {
		// A fresh run has no verified player, so opening real name and then paying as a guest of
		// type 0 both start RealNameActivity.
		RealTool.realOpen();
		assertRealNameOpened();

		RealTool.realLogin("guest", 0);
		RealTool.realPayLimit(600);
		assertRealNameOpened();
	}

	@Test
	public void anAdultsPaymentBuysTheUnlockAtTheSetPrice() {
		// Type 4 may pay any amount, so the purchase goes through Wrapper. Its log shows the
		// product and the price set by setPrice, and the payment as unpaid.
		RealTool.realLogin("adult", 4);
		RealTool.setPrice("6");
		RealTool.realPayLimit(600);
		List<String> sdk = logs("east2west");
		assertTrue(sdk.contains("purchase index=com.mellevex.enigmatis name=解锁后续关卡 price=6"));
		assertTrue(sdk.contains("purchase com.mellevex.enigmatis unpaid"));
	}

	@Test
	public void anUnderEightsPaymentIsRefused() {
		// Type 1 is never in the allowed set, so the payment ends with no started activity and no
		// purchase log.
		RealTool.realLogin("child", 1);
		RealTool.realPayLimit(100);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(logs("east2west").isEmpty());
	}

	@Test
	public void verifiedDevicesGetTheTypeOfTheirAge() {
		// Each row is the age, the argument to IsRealSuccess and the expected type. With 1 the
		// device logs in anew; otherwise only its type is updated, so age 12 with 0 expects
		// "update type 2".
		int[][] cases = { { 7, 1, 1 }, { 12, 0, 2 }, { 16, 1, 3 }, { 30, 0, 4 } }; // age, first, type
		for (int[] c : cases) {
			// Each case uses its own device so that an earlier verification does not answer for
			// it.
			setDevice("dev" + c[0]);
			verify(c[0]);
			assertTrue(RealTool.IsRealSuccess(c[1]));
			assertTrue(logs("AntiAddictionKit").contains(c[1] == 1 ? "login dev" + c[0] + "jbp type " + c[2] : "update type " + c[2]));
		}
	}

	@Test
	public void anUnknownDeviceIsAGuest() {
		setDevice("unknown");
		// A device the server has no record of answers false and logs in as a guest, type 0.
		assertFalse(RealTool.IsRealSuccess(1));
		assertTrue(logs("AntiAddictionKit").contains("login unknownjbp type 0"));
	}

	@Test
	public void withNoServerAGuestIsLoggedIn() {
		// With the server stopped the check cannot connect, and the device still logs in as a
		// guest.
		server.stop();
		setDevice("offline");
		RealTool.IsRealSuccess(0);
		assertTrue(logs("AntiAddictionKit").contains("login offlinejbp type 0"));
	}
}
