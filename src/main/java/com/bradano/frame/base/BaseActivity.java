/*
 * Base for the app's activities. onCreate hides the title bar and registers the activity with
 * ActivityManager, and onDestroy unregisters it. Subclasses implement init and loadData, and can
 * keep one loading dialog at a time through onDialogStart and onDialogEnd. Resources are forced to
 * a default configuration on every lookup, and the back key is routed to MyUtil.FinishWithAnim.
 */
package com.bradano.frame.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import com.bradano.frame.R;
import com.bradano.frame.util.MyUtil;
import com.bradano.frame.widget.LoadingDialog;

/**
 * 
 * 文件名：BaseActivity.java 描述：所有Ativity的基类
 */
public abstract class BaseActivity extends AppCompatActivity
{
	/**
	 * Only the most recent dialog from onDialogStart is kept here: each call dismisses the one
	 * before and replaces it, and onDialogEnd dismisses it.
	 */
	public LoadingDialog loading_dialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Window features have to be requested before content is added, so subclasses should call
		// setContentView only after super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ActivityManager.getInstance().addActivity(this);
	}

	public abstract void init();
	/**
	 * 装载数据
	 */
	public abstract void loadData();

	public void onDialogStart()
	{
		onDialogEnd();
		loading_dialog = new LoadingDialog(this);
		loading_dialog.setText(getString(R.string.dialog_loading));
		loading_dialog.show();
	}

	public void onDialogEnd()
	{
		if (loading_dialog != null)
		{
			loading_dialog.dismiss();
		}
	}
	
	@Override
	public Resources getResources() 
	{
	    Resources res = super.getResources();  
        Configuration config = new Configuration();  
        // setToDefaults resets fontScale and the other fields, so each call replaces the current
        // configuration with defaults; for example, the user's font-size setting no longer scales
        // text.
        config.setToDefaults();  
        res.updateConfiguration(config,res.getDisplayMetrics() );  
        return res;  
	}
	
	public static LoadingDialog loadingDialog(Context context, String msg)
	{
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setText(msg);
		return dialog;
	}	

	public static void showToast(Context context, String str)
	{
		if ((context != null) && (str != null))
			Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		ActivityManager.getInstance().RemoveActivity(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean isExit	= true;
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			// super.onKeyDown is not called for the back key, so the default back handling is not
			// started from here.
			MyUtil.FinishWithAnim(this);
			isExit	= false;
			break;

		default:
			isExit	= super.onKeyDown(keyCode, event);
			break;
		}
		return isExit;
	}
}
