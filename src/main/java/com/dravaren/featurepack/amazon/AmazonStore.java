/*
 * Ties RealTool to the activity lifecycle. Construction initialises it with the activity and that
 * activity's device id, then makes a first check with argument 1. Later resume, stop and destroy
 * calls go to realResume, realStop and realLogout.
 */
package com.dravaren.featurepack.amazon;

import android.app.Activity;

public class AmazonStore
{
	private final Activity m_Activity;

	/**
	 * 启动防沉迷SDK并做第一次实名检查
	 */
	public AmazonStore(Activity activity, Activity mainActivity)
	{
		m_Activity = activity;
		RealTool.realInit(m_Activity, RealTool.getDeviceId(m_Activity));
		RealTool.IsRealSuccess(1);
	}

	public void onResume()
	{
		RealTool.realResume();
	}

	public void onStop()
	{
		RealTool.realStop();
	}

	public void onDestroy()
	{
		RealTool.realLogout();
	}
}
