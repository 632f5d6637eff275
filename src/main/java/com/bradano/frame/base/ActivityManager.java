package com.bradano.frame.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are alive now, in the order they were created.
 */
public class ActivityManager
{
	private static final ActivityManager instance = new ActivityManager();
	final List<Activity> activities = new ArrayList<Activity>();

	public static ActivityManager getInstance()
	{
		return instance;
	}

	public void addActivity(Activity activity)
	{
		activities.add(activity);
	}

	public void RemoveActivity(Activity activity)
	{
		activities.remove(activity);
	}
}
