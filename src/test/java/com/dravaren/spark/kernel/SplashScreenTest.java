/*
 * Checks that SplashScreen shows a dialog holding the splashscreen drawable once its wait is over
 * and hides it on removal. It also checks that a removal made during the wait keeps the dialog
 * from ever showing.
 */
package com.dravaren.spark.kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest
{
	/**
	 * JUnit builds a fresh test instance per method, so each test gets a new activity and splash.
	 */
	private final SplashScreen m_Splash = new SplashScreen(Robolectric.buildActivity(Activity.class).setup().get());

	@Test
	public void showsThePlaceholderAfterTheWaitUntilRemoved()
	{
		// On the UI thread the dialog is built as soon as the wait is over
		m_Splash.showSplashScreen();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ImageView image = dialog.findViewById(R.id.splashscreen);
		// getCreatedFromResId confirms the image was loaded from R.drawable.splashscreen.
		assertEquals(R.drawable.splashscreen, shadowOf(image.getDrawable()).getCreatedFromResId());

		m_Splash.removeSplashScreen();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void removedDuringTheWaitIsNeverShown() throws InterruptedException
	{
		// Showing from another thread lets this thread remove the splash 500 ms into the wait.
		Thread show = new Thread(m_Splash::showSplashScreen);
		show.start();
		Thread.sleep(500);
		m_Splash.removeSplashScreen();
		// join waits out the rest of the wait. Idling the main looper then runs anything the
		// thread posted, so a null latest dialog means nothing was shown.
		show.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowDialog.getLatestDialog());
	}
}
