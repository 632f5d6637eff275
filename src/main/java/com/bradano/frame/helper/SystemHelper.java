/*
 * Static device helpers that read the display metrics and the external storage state.
 */
package com.bradano.frame.helper;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;
import android.util.DisplayMetrics;

/**
 * Device facts: screen size, external storage and dp conversion.
 */
public class SystemHelper
{
	public static DisplayMetrics getScreenInfo(Context context)
	{
		return context.getResources().getDisplayMetrics();
	}

	public static boolean hasSdcard()
	{
		// True only when storage is mounted read-write; a read-only mount gives false.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static int dp2px(float dp)
	{
		// Uses the system resources, so no Context is needed. Adding 0.5 rounds: 3dp at density
		// 1.5 is 4.5, plus 0.5 gives 5.
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}
}
