/*
 * Drives GameActivity through create, resume, pause, stop and destroy under Robolectric against an
 * AuthServer on port 9090. It checks the guest login, the delayed splash dialog, the opening of
 * the real-name screen and the teardown of FeaturePack.
 */
package com.mellevex.enigmatis1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;

import com.dravaren.featurepack.FeaturePack;
import com.mellevex.east2westsdk.RealNameActivity;

import authserver.AuthServer;

import java.util.List;
import java.util.stream.Collectors;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app in its host here, against the auth server's stand-in, and prints the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest
{
	private static List<String> kitLogs()
	{
		return ShadowLog.getLogsForTag("AntiAddictionKit").stream().map(log -> log.msg).collect(Collectors.toList());
	}

	@Test
	public void startShowsTheSplashChecksTheDeviceAndOpensTheRealNameScreen() throws Exception
	{
		// Echoing ShadowLog to System.out puts the app's log in the test output.
		ShadowLog.stream = System.out;
		AuthServer server = new AuthServer(9090);
		HttpsURLConnection.setDefaultSSLSocketFactory(server.getSocketFactory());
		// The id is set on the application's resolver before the activity exists, so the check in
		// onCreate sees f00d, logged in as f00djbp.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "f00d");

		// setup runs create, start and resume. By the time it returns, FeaturePack exists and the
		// unknown device has logged in as a guest, type 0.
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		assertNotNull(FeaturePack.getInstance());
		assertTrue(kitLogs().contains("login f00djbp type 0"));

		// 5.5 s covers the splash thread's 4 s wait, and idling the main looper then runs the
		// dialog show it posted.
		Thread.sleep(5500);
		shadowOf(Looper.getMainLooper()).idle();
		Dialog splash = ShadowDialog.getLatestDialog();
		assertTrue(splash.isShowing());
		assertEquals(RealNameActivity.class.getName(),
			shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

		// Pausing removes the splash. Stop and destroy then log the kit's logout and leave
		// FeaturePack.getInstance() null.
		controller.pause();
		assertFalse(splash.isShowing());
		controller.stop().destroy();
		assertTrue(kitLogs().contains("logout"));
		assertNull(FeaturePack.getInstance());
		// Stopping the server frees port 9090.
		server.stop();
	}
}
