/*
 * Runs RealNameActivity against an AuthServer on port 9090. For an unknown device it loads the
 * form page in a WebView, with the activity bound as the JavaScript object java, and a success
 * call closes it. A device already verified closes at once, and the return button closes the
 * screen.
 */
package com.mellevex.east2westsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.provider.Settings;
import android.webkit.WebView;

import com.dravaren.featurepack.R;
import com.dravaren.featurepack.amazon.RealTool;

import authserver.AuthServer;

import java.io.IOException;

import javax.net.ssl.HttpsURLConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RealNameActivityTest {
	private AuthServer server;

	@Before
	public void setUp() throws IOException {
		server = new AuthServer(9090);
		HttpsURLConnection.setDefaultSSLSocketFactory(server.getSocketFactory());
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		// ANDROID_ID a1b2c3 gives the device id a1b2c3jbp, which the loaded URL and the form
		// carry.
		Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		// RealTool is initialised with this game activity before any RealNameActivity is built.
		RealTool.realInit(game, RealTool.getDeviceId(game));
	}

	@After
	public void tearDown() {
		server.stop();
	}

	// Posts the page's form as the WebView would
	private static String postForm(String idNo) {
		ContentValues form = new ContentValues();
		form.put("name", "张三");
		form.put("idNo", idNo);
		form.put("deviceNo", "a1b2c3jbp");
		return Utils.httpPost("https://authorization.example:9090/index.html", form);
	}

	@Test
	public void anUnknownDeviceGetsTheFormAndSuccessCloses() {
		RealNameActivity screen = Robolectric.buildActivity(RealNameActivity.class).setup().get();
		WebView webView = screen.findViewById(R.id.real_webView);
		// The URL carries sku 5301 and the device id as query parameters, and AuthServer's page
		// handler reads deviceNo from them.
		assertEquals("https://authorization.example:9090/index.html?sku=5301&deviceNo=a1b2c3jbp", shadowOf(webView).getLastLoadedUrl());
		assertSame(screen, shadowOf(webView).getJavascriptInterface("java"));
		assertFalse(screen.isFinishing());

		// A name plus an 18-character idNo with a valid date gets the success page, which stores
		// the device. toNews is then called directly, as the page's script would call it through
		// the java binding.
		assertTrue(postForm("11010119900101001X").contains("java.toNews('success')"));
		screen.toNews("success");
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aVerifiedDeviceClosesAtOnce() {
		// Verifying the device first means the screen finishes during setup, without showing the
		// form.
		postForm("11010119900101001X");
		assertTrue(Robolectric.buildActivity(RealNameActivity.class).setup().get().isFinishing());
	}

	@Test
	public void theReturnButtonCloses() {
		RealNameActivity screen = Robolectric.buildActivity(RealNameActivity.class).setup().get();
		// performClick runs the button's listener at once, so isFinishing can be checked right
		// after.
		screen.findViewById(R.id.return_btn).performClick();
		assertTrue(screen.isFinishing());
	}
}
