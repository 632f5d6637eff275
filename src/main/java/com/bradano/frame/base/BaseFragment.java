/*
 * Base for fragments, with init and loadData hooks and a toast helper that forwards to
 * BaseActivity.showToast.
 */
package com.bradano.frame.base;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * 所有Fragment的基类
 */
public abstract class BaseFragment extends Fragment
{
	public abstract void init();

	/**
	 * 装载数据
	 */
	public abstract void loadData();

	public void showToast(Context context, String str)
	{
		BaseActivity.showToast(context, str);
	}
}
