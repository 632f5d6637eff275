package com.bradano.frame.util;

import android.app.Activity;

public class MyUtil
{
	/**
	 * Finishes the activity, sliding it out to the right.
	 */
	public static void FinishWithAnim(Activity activity)
	{
		activity.finish();
		activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}
}
