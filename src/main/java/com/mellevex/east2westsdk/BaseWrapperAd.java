/*
 * Base class for ad wrappers, whose show and lifecycle methods here only log. Initialise stores
 * the activity and callback, then starts a thread that retries showTimeIntervalAds(15) until it
 * returns true or two minutes pass. On success a second thread loops forever, calling
 * showInterstitialAd once the interval has elapsed while no ad is flagged as showing.
 * resetShowAdTimeInterval clears that flag and restarts the clock, and both are shared between
 * threads through volatile fields.
 */
package com.mellevex.east2westsdk;

import android.app.Activity;

import java.util.Random;

public class BaseWrapperAd {
	protected Activity mActivity = null;
	protected boolean mResetTimeCount = false; // 用于标记是否已执行
	protected volatile boolean mResetTime = false; // 用于标记是否重置倒计时
	protected volatile boolean mbAdIsShowing = false;
	protected Callback.VideoAdCallback mCallback = null;

	public BaseWrapperAd() {
	}
	
	public BaseWrapperAd(Activity activity , Callback.VideoAdCallback callback) {
		Initialise(activity, callback);
	}
	
	public void Initialise(Activity activity , Callback.VideoAdCallback callback){
		mActivity = activity;
		mCallback = callback;

		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				long tm = System.currentTimeMillis(); // 当前时间毫秒数
				// Each retry makes a new random draw and the loop does not sleep; the integer
				// division means 119999 ms gives 1 and keeps looping, while 120000 ms gives 2 and
				// stops.
				while (!showTimeIntervalAds(15)) // 如果没显示开屏广告，循环检测
				{
					long endTm = System.currentTimeMillis();
					if ((endTm - tm) / 1000 / 60 >= 2) // 超过2分钟未显示则退出
					{
						break;
					}
				}
			}
		}
		).start();
	}
	
	/**
	 * Uses the runtime class's simple name, so a subclass's lifecycle logs carry its own name.
	 */
	public String GetStoreName(){
		return this.getClass().getSimpleName();
	}

	//banner view
	public void showBannerAd(){
		Logger.LOGE("showBannerAd");
	}
	
	public void showInterstitialAd(){
		Logger.LOGE("showInterstitialAd");
	}
	
	public void showOpenScreenAd(){
		Logger.LOGE("showOpenScreenAd");
	}
	
	
	public boolean showTimeIntervalAds(final int nShowAdTimeInterval)
	{
		if (mCallback == null)
		{
			return false;
		}
		// adv is read as a percentage chance of starting the timer; a non-numeric string makes
		// Integer.valueOf throw NumberFormatException.
		if (Const.netWorkParam.adv != null 
			&& getRandomAd(Const.netWorkParam.adv) 
			&& nShowAdTimeInterval > 0) // 如果开屏广告开关开启
		{
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					long startMili = System.currentTimeMillis();// 当前时间对应的毫秒数
					while (true)
					{
						long endMili = System.currentTimeMillis();
						// A reset request restarts the count from now, and the flag is cleared so
						// it is handled once.
						if (mResetTime)
						{
							mResetTime = false; // 重置完成后，恢复初始状态
							startMili = System.currentTimeMillis();
						}
						// Seconds are truncated, so with an interval of 15, 15999 ms gives 15 and
						// waits, while 16000 ms gives 16 and shows.
						if (!mbAdIsShowing && (endMili - startMili) / 1000 > nShowAdTimeInterval)
						{
							// This is set before showing, so no further ad fires until
							// resetShowAdTimeInterval clears it.
							mbAdIsShowing = true; // 避免到时间重复显示
							showInterstitialAd();
							startMili = System.currentTimeMillis();
						}
					}
				}
			}).start();
			return true;
		}
		return false;
	}
	
	public boolean getRandomAd(final String percent)
	{
		return getRandomAd(Integer.valueOf(percent));
	}
	
	/**
	 * nextInt(100) yields 0 to 99, so 30 gives true for 0 to 29, a percent of 0 or less is always
	 * false, and 100 or more is always true.
	 */
	public boolean getRandomAd(final int percent)
	{
		Random random = new Random();						// 随机数
        int n = random.nextInt(100);
		if (n < percent) // 如果随机数小于开关，开机广告显示
		{
			return true;
		}
		return false;
	}
	
	/**
	 * The next interstitial can come only a full interval after this call.
	 */
	public void resetShowAdTimeInterval()
	{
		mResetTime = true; // 重置标识
		mbAdIsShowing = false;
		mResetTimeCount = true;
	}	
	
	//是否有视频广告
	public boolean IsVideoAdAvailable()
	{
		return false;
	}
	
	public void ShowVideoAd()
	{
		Logger.LOGI("ShowVideoAd");
	}
	
	public void onRestart(){
		Logger.LOGI(GetStoreName() + "[onRestart]");
	}
	
	public void onPause() {
		Logger.LOGI(GetStoreName() + "[onPause]");
	}	
	
	public void onResume() {
		Logger.LOGI(GetStoreName() + "[onResume]");
	}
	
	public void onStop() {
		      Logger.LOGI(GetStoreName() + "[onStop]");
	}
	
	public void onDestroy() {
		      Logger.LOGI(GetStoreName() + "[onDestroy]");
	}
	
	
}
