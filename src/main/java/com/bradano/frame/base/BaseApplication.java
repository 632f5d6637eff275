/*
 * Application subclass that prepares process-wide state in onCreate. It stores itself for
 * getInstance, creates the storage folders, installs CrashHandler when isDebug is false,
 * configures the image loader and shared display options, initialises RequestManager and records
 * the screen size. It also owns a Volley queue that is created on first use. Requests added
 * through addToRequestQueue get a tag, and cancelPendingRequests cancels by that tag. User and
 * screen values are kept in static fields shared by all callers.
 */
package com.bradano.frame.base;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.android.http.RequestManager;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.bradano.frame.helper.ContactUtil;
import com.bradano.frame.helper.StringRequest;
import com.bradano.frame.helper.SystemHelper;
import com.bradano.frame.util.CrashHandler;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class BaseApplication extends Application
{
    public static boolean isDebug = true;
	public final String TAG = "VolleyPatterns";
    
    public static String username = "";//用户昵称
    
    public static String user_phone;  //用户手机号
    
    public static String user_id;  //用户 唯一识别码；
    
    public static int screenWidth;   
    public static int screenHeight;  
    
    private RequestQueue requestQueue;  //volley 请求队列；

	/**
	 * Set in onCreate, so getInstance returns null until the application object has been created.
	 */
	private static BaseApplication application;

	public static BaseApplication getInstance()
	{
		return application;
	}

    public static DisplayImageOptions options;


    @Override
    public void onCreate()
    {
        super.onCreate();
		application = this;

		create_filePath(); //创建本地文件存储目录；
        
        //注册UncaughtExceptionHandler，捕获异常；
        if (!isDebug) 
        {
            CrashHandler.getInstance().init(getApplicationContext());
        }

		//初始化ImageLoder 框架配置;
		String childPath = "QianBeiKe" + File.separator + "Cache";
		// Gives <external storage>/QianBeiKe/Cache. The folder is created here, then
		// StorageUtils.getOwnCacheDirectory resolves the same child path for the disc cache.
		String cachePath = Environment.getExternalStorageDirectory() + File.separator + childPath;
		File cacheFolder = new File(cachePath);
		if (!cacheFolder.exists()) {
			cacheFolder.mkdirs();
		}
		File cacheDir = StorageUtils.getOwnCacheDirectory(this, childPath);

        // Keeps one decoded size per image in memory, names disc files by the MD5 of the URI and
        // sets no size limit on the disc cache. With LIFO, the most recently requested images are
        // loaded first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPriority(ImageLoaderConfiguration.Builder.DEFAULT_THREAD_PRIORITY)
                .denyCacheImageMultipleSizesInMemory()
                .discCache(new UnlimitedDiskCache(cacheDir))
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);

	    // 关闭ImageLoader的日志输出
	    L.disableLogging();


        // Shared with image display calls through the static field. RGB_565 uses 2 bytes per pixel
        // instead of 4, and images fade in over 500 ms.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(500))
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();

	    RequestManager.getInstance().init(getApplicationContext());
        SysInfo_init();  //设备分辨率
        
    }

	public void create_filePath()   //创建文件存储目录；
	{
		// Creates <external storage>/<Program_Name> and its photo subfolder. mkdirs also creates
		// missing parents, and folders that already exist are left as they are.
		String programPath = Environment.getExternalStorageDirectory() + File.separator + ContactUtil.Program_Name;
		File programFolder = new File(programPath);
		if (!programFolder.exists()) {
			programFolder.mkdirs();
		}
		String photoPath = Environment.getExternalStorageDirectory() + File.separator + ContactUtil.Program_Name + File.separator + "photo";
		File photoFolder = new File(photoPath);
		if (!photoFolder.exists()) {
			photoFolder.mkdirs();
		}
	}

	 /**
	  * Does nothing until getRequestQueue has created the queue, since no request can be queued
	  * before that. A String argument selects the overload further down, which behaves the same
	  * way.
	  */
	 public void cancelPendingRequests(Object tag) {
		 if (requestQueue != null) {
		            requestQueue.cancelAll(tag);
		        }
		    }
		 
		    private void SysInfo_init()
		    {
		    	  DisplayMetrics dm = SystemHelper.getScreenInfo(getApplicationContext());
		          // Filled once at startup; the setters below overwrite these static values for
		          // every caller.
		          screenWidth = dm.widthPixels;
		          screenHeight = dm.heightPixels;
		    }
		    
		    /**
		     * @return The Volley Request queue, the queue will be created if it is null
		     */
		    public RequestQueue getRequestQueue() {
		        // lazy initialize the request queue, the queue instance will be
		        // created when it is accessed for the first time
		        if (requestQueue == null) {
		            // Created on the first call and reused afterwards, so all requests share one
		            // queue.
		            requestQueue = Volley.newRequestQueue(getApplicationContext());
		        }

		        return requestQueue;
		    }

		    /**
		     * Adds the specified request to the global queue, if tag is specified then
		     * it is used else Default TAG is used.
		     */
		    public void addToRequestQueue(StringRequest req, String tag) {
		        // set the default tag if tag is empty
		        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);

		        VolleyLog.d("Adding request to queue: %s", req.getUrl());

		        getRequestQueue().add(req);
		    }

		    /**
		     * Adds the specified request to the global queue using the Default TAG.
		     */
		    public void addToRequestQueue(StringRequest req) {
		        // This is the same tag that a null or empty tag gets in the two-argument overload,
		        // so cancelPendingRequests("VolleyPatterns") cancels requests from both.
		        req.setTag(TAG);

		        getRequestQueue().add(req);
		    }

		    /**
		     * Cancels all pending requests by the specified TAG, it is important to
		     * specify a TAG so that the pending/ongoing requests can be cancelled.
		     */
		    public void cancelPendingRequests(String tag) {
		        if (requestQueue != null) {
		            requestQueue.cancelAll(tag);
		        }
		    }

		    public int getScreenWidth() {
		        return screenWidth;
		    }

		    public void setScreenWidth(int screenWidth) {
		        BaseApplication.screenWidth = screenWidth;
		    }

		    public int getScreenHeight() {
		        return screenHeight;
		    }

		    public void setScreenHeight(int screenHeight) {
		        BaseApplication.screenHeight = screenHeight;
		    }
		    
        
}
