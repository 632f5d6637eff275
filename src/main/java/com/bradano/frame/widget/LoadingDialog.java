/*
 * A dialog built from the dialog_loading style and layout. Its message line can be changed after
 * it is built.
 */
package com.bradano.frame.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.bradano.frame.R;

/**
 * A spinner with a line of text.
 */
public class LoadingDialog extends Dialog
{
	private TextView text;

	public LoadingDialog(Context context)
	{
		super(context, R.style.dialog_loading);
		setContentView(R.layout.dialog_loading);
		// Kept so setText can change the message while the dialog is shown.
		text = (TextView) findViewById(R.id.loading_text);
	}

	public void setText(String msg)
	{
		text.setText(msg);
	}
}
