/*
 * Groups one Activity with the helpers built in the constructor (Utilities, an AmazonStore and an
 * InternalBrowser) and exposes them through getters. Lifecycle calls stop, resume and destroy are
 * passed on to the AmazonStore, and a static field gives global access to the most recently
 * constructed instance.
 */
package com.dravaren.featurepack;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravaren.featurepack.amazon.AmazonStore;
import com.mellevex.east2westsdk.RealNameActivity;

public class FeaturePack
{
	private static FeaturePack m_Instance = null;
	private final Activity m_Activity;
	private final InternalBrowser m_InternalBrowser;
	private final AmazonStore m_AmazonStore;
	private final Utilities m_Utilities;

	public FeaturePack(Activity activity, Bundle savedInstanceState)
	{
		// Each construction replaces the shared instance, so getInstance returns whichever
		// FeaturePack was created last.
		m_Instance = this;
		m_Activity = activity;
		
		m_Utilities = new Utilities(m_Activity);
		m_AmazonStore = new AmazonStore(m_Activity, m_Activity);
		m_InternalBrowser = new InternalBrowser(m_Activity);
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		
	}

	public void onSaveInstanceState(Bundle outState)
	{
		
	}

	public void destroy()
	{
		// After this, getInstance returns null until another FeaturePack is constructed.
		m_Instance = null;
		m_AmazonStore.onDestroy();
	}
	
	public void start() {};

	/**
	 * 延迟5秒后在后台线程中打开实名认证界面
	 */
	public void RealName()
	{
		Thread thread = new Thread(){
			@Override
			public void run() {
				try
				{
					// If the wait is interrupted, the stack trace is printed and the activity is
					// still launched.
					sleep(5000);
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			    Intent intent = new Intent();
				intent.setClass(m_Activity, RealNameActivity.class);
				m_Activity.startActivity(intent);
			}
		};
		thread.start();
	}
	
	public void stop()
	{
		m_AmazonStore.onStop();
	}
	
	public void pause() {};

	public void resume()
	{
		m_AmazonStore.onResume();
	}
	
	public void onNewIntent(Intent intent) {}

	/**
	 * Returns null before the first construction or after destroy.
	 */
	public static FeaturePack getInstance() { return m_Instance; }
	public Activity getActivity() { return m_Activity; }
	
	public InternalBrowser getInternalBrowser() { return m_InternalBrowser; }
	public AmazonStore getAmazonStore() { return m_AmazonStore; }
	public Utilities getUtilities() { return m_Utilities; }
}
