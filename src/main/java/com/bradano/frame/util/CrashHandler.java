/*
 * Installs itself as the process-wide uncaught exception handler and keeps the one it replaced. On
 * a crash it writes a log named after the current millisecond, holding the package name, the time,
 * the thread name and the stack trace. It then calls the earlier handler, so normal crash handling
 * still follows. init must run first, because uncaughtException reads context.
 */
package com.bradano.frame.util;

import android.content.Context;
import android.os.Environment;

import com.bradano.frame.helper.ContactUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Writes each uncaught exception to QianBeiKe/crash under external storage, then hands it on to
 * the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler
{
	private static final CrashHandler instance = new CrashHandler();
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Context context;

	public static CrashHandler getInstance()
	{
		return instance;
	}

	public void init(Context context)
	{
		this.context = context;
		// Read before replacing it, so the earlier handler can still be reached after the log.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex)
	{
		File dir = new File(Environment.getExternalStorageDirectory() + File.separator + ContactUtil.Program_Name + File.separator + "crash");
		// The result of mkdirs is ignored; if the folder cannot be made, opening the writer fails
		// and is caught below.
		dir.mkdirs();
		try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + System.currentTimeMillis() + ".log"))))
		{
			writer.println(context.getPackageName() + " " + MyTime.getTime() + " " + thread.getName());
			ex.printStackTrace(writer);
		}
		catch (Exception e)
		{
			// A failed log write is only printed, so the crash still reaches the earlier handler.
			e.printStackTrace();
		}
		// With no earlier handler, nothing more happens after the log.
		if (defaultHandler != null)
		{
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
