/*
 * Started service that downloads an APK from the URL in the "download" extra and shows progress in
 * a custom notification. Once the download finishes, it opens the package installer only when the
 * file's package name and signatures match the running app. onStartCommand calls
 * createNotification, which starts the download and then builds the notification objects. Download
 * callbacks post messages to handler, which updates the RemoteViews and posts the notification.
 * After a successful download the service stops itself.
 */
package com.bradano.frame.service;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.NotificationCompat;
import android.widget.RemoteViews;

import com.bradano.frame.R;
import com.bradano.frame.helper.SystemHelper;
import com.bradano.frame.widget.MyLog;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

/**
 * 
 * 文件名：AppUpgradeService.java 描述：升级版本
 * */

public class AppUpgradeService extends Service
{
	private int logoRes;
	NotificationCompat.Builder mBuilder;
	private NotificationManager updateNotificationManager = null;
	private Intent updateIntent = null;
	private int percent = 0;
	private RemoteViews views;
	String download = null;
	public int getLogoRes()
	{
		return logoRes;
	}

	public void setLogoRes(int logoRes)
	{
		this.logoRes = logoRes;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// Without external storage, or without an intent (a sticky restart), nothing is downloaded.
		if(intent == null || !SystemHelper.hasSdcard())
		{
			return super.onStartCommand(intent, flags, startId);
		}
		download = intent.getStringExtra("download");
		MyLog.logUrl("download:  "+download);
		createNotification();
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Created on the main thread that builds the service, so its messages run there after the
	 * current call returns. Message 2 refreshes notification 1 with the current percent and posts
	 * it; message 3 only marks the builder auto-cancel without reposting it.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler()
	{
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			switch (msg.what) {
			case 2:
				views.setTextViewText(R.id.update_percent, percent + "%");
				views.setProgressBar(R.id.update_progressbar, 100,percent, false);
				views.setImageViewResource(R.id.logo, R.drawable.logo_512);
				mBuilder.setContent(views);
				// The notification is posted only from here, so nothing is shown until the first
				// progress message arrives.
				updateNotificationManager.notify(1,mBuilder.build());
				if (percent == 100)
				{
					mBuilder.setAutoCancel(true);
				}
				break;
			case 3:
				mBuilder.setAutoCancel(true);
				break;
			}
		};
	};
	
	private void download()
	{
		FinalHttp finalHttp = new FinalHttp();
		finalHttp.configTimeout(1000 * 10);
		String childPath = "QianBeiKe" + File.separator + "Cache";
		// Downloads into the same external QianBeiKe/Cache folder the image cache uses, under a
		// random name so repeated downloads rarely collide.
		String cachePath = Environment.getExternalStorageDirectory()+ File.separator + childPath;
		// Example target for random values 42 and 7: <external>/QianBeiKe/Cache/42_7.apk.
		finalHttp.download(download, // 要从那个URL下载
						null, // 请求参数
						cachePath+File.separator+(int)(Math.random()*10000)+"_"+(int)(Math.random()*10000)+".apk", // 保存到本地的路径
						true, // 下载时是否是断点续传
						new AjaxCallBack<File>()// 回调
						{
							public void onStart() {
								MyLog.logResponse("开始下载》》》》》》》》》》");
								super.onStart();
							};
							public void onSuccess(File t) {
								super.onSuccess(t);
								// install checks the signer and deletes the file on a mismatch;
								// the service stops in either case.
								install(t);
								percent = 0;
								mBuilder.setAutoCancel(true);
								stopSelf();
								MyLog.logResponse("下载结束》》》》》》》》》》");									
							};
							public void onFailure(Throwable t, int errorNo,java.lang.String strMsg) 
							{
								super.onFailure(t, errorNo, strMsg);
								handler.sendEmptyMessage(3);										
								};
							public void onLoading(long count, long current)
							{
								super.onLoading(count, current);
								// The value is rounded to whole percent, for example current 512
								// of count 1024 gives "50" and then 50. An unknown count (-1)
								// gives 0.
								percent = count <= 0 ? 0 : Integer.parseInt(String.format("%.0f",(current / (double) count * 100)));

								handler.sendEmptyMessage(2);
								MyLog.logResponse("开始下载》》》》》》》》》》"+percent);
								if(percent==100)
								{
									handler.sendEmptyMessage(3);
								}
							}
						});
	}
	public void createNotification()
	{
		// The download is started before views and mBuilder are assigned. Handler messages that
		// use them are processed on the main thread after this method has returned.
		download();
		updateNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		views = new RemoteViews(getPackageName(), R.layout.update);
		Bitmap btm = BitmapFactory.decodeResource(getResources(), R.drawable.logo_512);		
		mBuilder = (NotificationCompat.Builder) new NotificationCompat.Builder(this)
				.setSmallIcon(R.drawable.logo16)
				.setContentTitle("")
				.setContentText("");
		
		mBuilder.setTicker("");
		mBuilder.setNumber(12);
		mBuilder.setLargeIcon(btm);
		mBuilder.setContent(views);
		mBuilder.setAutoCancel(true);
	}
	private boolean hasSameSigner(File file)
	{
		PackageManager pm = getPackageManager();
		// Reads the package name and signatures straight from the downloaded file without
		// installing it.
		PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null || archive.signatures.length == 0
				|| !getPackageName().equals(archive.packageName))
		{
			return false;
		}
		try
		{
			PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			if (installed.signatures == null || installed.signatures.length == 0)
			{
				return false;
			}
			// The signatures are compared as sets, so order does not matter. With one certificate
			// on each side, the result is true only when both are the same certificate.
			return new HashSet<Signature>(Arrays.asList(installed.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return false;
		}
	}

	private void install(File file)
	{
		// A null file, or a package that is not this app or is signed by other keys, is not handed
		// to the installer, and a rejected file is deleted.
		if (file == null || !hasSameSigner(file))
		{
			if (file != null)
			{
				file.delete();
			}
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// A service is not an activity context, so the new-task flag is needed to start the
		// installer activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}
}
