package com.bradano.frame.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradano.frame.helper.ContactUtil;

/**
 * String values kept in the app's SharedPreferences.
 */
public class ShareUtil
{
	private SharedPreferences preferences;

	public ShareUtil(Context context)
	{
		preferences = context.getSharedPreferences(ContactUtil.Program_Name, Context.MODE_PRIVATE);
	}

	public void SetContent(String key, String value)
	{
		preferences.edit().putString(key, value).apply();
	}

	/**
	 * null when nothing is stored under the key.
	 */
	public String GetContent(String key)
	{
		return preferences.getString(key, null);
	}
}
