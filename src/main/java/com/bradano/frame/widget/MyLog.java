/*
 * Every public call goes through log, which puts the kind before the message and writes at info
 * level under one tag.
 */
package com.bradano.frame.widget;

import android.util.Log;

import com.bradano.frame.base.BaseApplication;

import java.util.Map;

/**
 * Logs only while BaseApplication.isDebug is true.
 */
public class MyLog
{
	private static final String TAG = "QianBeiKe";

	public static void logResult(String msg)
	{
		log("result", msg);
	}

	public static void logResponse(String msg)
	{
		log("response", msg);
	}

	public static void logUrl(String msg)
	{
		log("url", msg);
	}

	public static void LogMap(Map<String, String> map)
	{
		// String.valueOf turns a null map into the text null rather than throwing.
		log("map", String.valueOf(map));
	}

	private static void log(String kind, String msg)
	{
		if (BaseApplication.isDebug)
		{
			Log.i(TAG, kind + ": " + msg);
		}
	}
}
