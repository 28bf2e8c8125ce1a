/*
 * Shows a layout with a return button that finishes the activity. Unless RealTool.IsRealSuccess(0)
 * reports success, a WebView loads a verification page with the device id and exposes this
 * activity to its script as "java". The page finishes the flow by calling toNews("success").
 */
package com.mellevex.east2westsdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravaren.featurepack.R;
import com.dravaren.featurepack.amazon.RealTool;

@SuppressLint("SetJavaScriptEnabled")
@SuppressWarnings("deprecation")
public class RealNameActivity extends Activity{
	private WebView webView;
	public Activity mActivity;
	private String Age;
	
	@Override
    @JavascriptInterface
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;

		// The layout is found by name at runtime, so it comes from the package the activity runs
		// in.
		int itemID = mActivity.getResources().getIdentifier("activity_real_name", "layout", mActivity.getPackageName());
		setContentView(itemID);
		findViewById(R.id.return_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mActivity.finish();
			}
		});
		
		
		if(!RealTool.IsRealSuccess(0)) {
			RealNameFun();
		} else {
			Log.d("examplesdk", "real success!");
			RealTool.IsRealSuccess(0);
			mActivity.finish();
		}
	}
	
	public void RealNameFun()
	{
		Log.d("examplesdk", "call RealNameFun");
		int itemID = mActivity.getResources().getIdentifier("real_webView", "id", mActivity.getPackageName());
		webView = findViewById(itemID);

		webView.getSettings().setJavaScriptEnabled(true);
		WebView.setWebContentsDebuggingEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient());
		
		Log.d("examplesdk", "SKU=5301");
		Log.d("examplesdk", "SKU11111=5301");
		Log.e("REALNAME" , "deviceNo=" + RealTool.getDeviceId(mActivity));
		webView.loadUrl("https://authorization.example:9090/index.html?sku=5301&deviceNo=" + RealTool.getDeviceId(mActivity));
		// Only methods marked @JavascriptInterface, such as toNews, can be called by the page.
		webView.addJavascriptInterface(mActivity, "java");
	}
	
    @JavascriptInterface
	public void toNews(String accessUrl) {
		Log.d("examplesdk", "accessUrl=" + accessUrl);
		// Any other value is ignored, and a null argument throws NullPointerException here.
		if (accessUrl.equals("success")) {
				RealTool.IsRealSuccess(0);
				mActivity.finish();
		}
	}
}
