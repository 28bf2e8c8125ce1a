/*
 * Wraps the Activity passed in at construction, kept in a final field.
 */
package com.dravaren.featurepack;

import android.app.Activity;

public class InternalBrowser
{
	private final Activity m_Activity;

	public InternalBrowser(Activity activity)
	{
		m_Activity = activity;
	}
}
