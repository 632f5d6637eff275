package com.bradano.frame.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyTime
{
	/**
	 * The current time as yyyy-MM-dd HH:mm:ss.
	 */
	public static String getTime()
	{
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}
}
