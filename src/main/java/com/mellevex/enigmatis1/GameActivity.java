/*
 * Forwards every lifecycle callback, activity result, saved state and new intent to one
 * FeaturePack created in onCreate. It also shows a SplashScreen from a background thread so that
 * the wait inside showSplashScreen does not hold up onCreate.
 */
package com.mellevex.enigmatis1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravaren.featurepack.FeaturePack;
import com.dravaren.spark.kernel.SplashScreen;

/**
 * 启动界面：显示闪屏，创建FeaturePack并把生命周期交给它。游戏画面属于引擎，这里不重建。
 */
public class GameActivity extends Activity
{
	private SplashScreen m_SplashScreen;
	private FeaturePack m_FeaturePack;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		m_SplashScreen = new SplashScreen(this);
		// FeaturePack is created before the splash thread starts and before RealName, so every
		// later callback finds it set.
		m_FeaturePack = new FeaturePack(this, savedInstanceState);
		// showSplashScreen waits 4 s before it posts the dialog
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				m_SplashScreen.showSplashScreen();
			}
		}).start();
		// This runs while the splash thread is still waiting; in the test an unverified device
		// ends with RealNameActivity being started.
		m_FeaturePack.RealName();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		m_FeaturePack.start();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		m_FeaturePack.resume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Removing the splash on every pause clears it whenever the activity leaves the
		// foreground, for example when the real-name screen opens. SplashScreenTest shows that a
		// removal during the wait keeps it from ever appearing.
		m_SplashScreen.removeSplashScreen();
		m_FeaturePack.pause();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		m_FeaturePack.stop();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// In the test this step logs the kit's logout and leaves FeaturePack.getInstance() null.
		m_FeaturePack.destroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		m_FeaturePack.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		m_FeaturePack.onSaveInstanceState(outState);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		m_FeaturePack.onNewIntent(intent);
	}
}
