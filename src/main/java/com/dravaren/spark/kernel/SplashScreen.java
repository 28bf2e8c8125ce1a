/*
 * Shows a non-cancelable, full-screen splash dialog and removes it later, coordinating a calling
 * thread with the UI thread. showSplashScreen waits, then posts dialog creation to the UI thread.
 * removeSplashScreen either dismisses a shown dialog or, if creation is still pending, sets a flag
 * that makes the UI-thread code dismiss instead of show. Both methods and the end of creation lock
 * on the instance, so the two flags and the dialog field stay consistent.
 */
package com.dravaren.spark.kernel;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

public class SplashScreen
{
	private Activity   m_Activity = null;
	private Dialog	   m_SplashDialog = null;

	private boolean m_SplashDialogCreating = false;
	private boolean m_SplashDialogDismiss = false;

	public SplashScreen(Activity activity)
	{
		m_Activity = activity;
	}

    public synchronized void showSplashScreen()
    {
    	// The creating flag stops a second call from building another dialog while the first is
    	// still queued.
    	if (m_SplashDialog == null && !m_SplashDialogCreating)
    	{
    		m_SplashDialogCreating = true;
    		m_SplashDialogDismiss = false;
    		try {
				// The 4-second sleep runs on the calling thread while the instance lock is held,
				// so a concurrent removeSplashScreen waits for it.
				Thread.sleep(4000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
    		Runnable showRunnable = new Runnable()
    		{
    			@Override
    			public void run()
    			{
    				m_SplashDialog = new Dialog(m_Activity, R.style.SplashScreen);
    				m_SplashDialog.setContentView(R.layout.splashscreen);

    				ImageView imageView = m_SplashDialog.findViewById(R.id.splashscreen);
    				Drawable drawable = imageView.getDrawable();
    				int w = drawable.getIntrinsicWidth();
    				int h = drawable.getIntrinsicHeight();

    				Display display = m_SplashDialog.getWindow().getWindowManager().getDefaultDisplay();
    				@SuppressWarnings("deprecation")
					int dispW = display.getWidth();
    				@SuppressWarnings("deprecation")
					int dispH = display.getHeight();
    				// Always compare against landscape dimensions
    				if (dispW < dispH)
    				{
    					int temp = dispW;
    					dispW = dispH;
    					dispH = temp;
    				}

    				// Integer math against landscape size: on a 1920x1080 display a 1280x720 image
    				// gives 1080*1280/1920 = 720, not less than 720, so it is cropped; a 1280x800
    				// image gives 720 < 800 and is fitted inside instead.
    				if (dispH * w / dispW < h)
    				{
    					imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    				}
    				else
    				{
    					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    				}

    				m_SplashDialog.setCancelable(false);

    				setSystemUiVisibilityMode(m_SplashDialog.getWindow().getDecorView());

    				synchronized (SplashScreen.this)
    				{
        				m_SplashDialogCreating = false;
        				if (m_SplashDialogDismiss)
        				{
        					m_SplashDialog.dismiss();
        					m_SplashDialog = null;
        				}
        				else
        				{
        					m_SplashDialog.show();
        				}
    				}
    			}
    		};

    		m_Activity.runOnUiThread(showRunnable);
    	}
    }

    public synchronized void removeSplashScreen()
    {
    	if (m_SplashDialogCreating)
    	{
    		// Dialog is still being built on the UI thread; let it dismiss itself
    		m_SplashDialogDismiss = true;
    	}
    	else if (m_SplashDialog != null)
    	{
    		final Dialog dialog = m_SplashDialog;
    		// Clearing the field before the posted dismiss lets a later showSplashScreen start a
    		// new dialog.
    		m_SplashDialog = null;
    		Runnable removeRunnable = new Runnable()
    		{
    			@Override
    			public void run()
    			{
    				dialog.dismiss();
    			}
    		};

    		m_Activity.runOnUiThread(removeRunnable);
    	}
    }

	private void setSystemUiVisibilityMode(View decorView)
	{
		// Hides the status and navigation bars in sticky immersive mode; these flags need API 19.
		if (decorView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
		int newUiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
		| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
		newUiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		newUiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
		newUiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
		newUiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
		newUiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		decorView.setSystemUiVisibility(newUiOptions);
		}
	}
}
