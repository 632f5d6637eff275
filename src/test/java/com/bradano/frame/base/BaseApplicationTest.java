/*
 * Robolectric tests that rerun BaseApplication.onCreate with external storage mounted and write
 * permission granted. They check the QianBeiKe folders, the image loader's disk cache folder and
 * the singleton. Crash handling is checked both ways. In debug mode the existing handler is left
 * in place. Outside debug mode a CrashHandler is installed that writes one non-empty log and
 * passes the same throwable to the handler set before it.
 */
package com.bradano.frame.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;

import com.bradano.frame.util.CrashHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/**
 * What BaseApplication.onCreate sets up: its folders, the image cache in QianBeiKe/Cache, and the
 * crash handler outside debug mode.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    private final BaseApplication application = BaseApplication.getInstance();
    /**
     * Read when the test object is built, so restore can put back whatever handler a test
     * replaced.
     */
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        // isDebug is static and shared by all tests, so it goes back to true after each one.
        BaseApplication.isDebug = true;
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    private void restart() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Destroying the image loader lets onCreate configure it afresh, so the cache folder
        // checked below is the one this run set.
        ImageLoader.getInstance().destroy();
        application.onCreate();
    }

    @Test
    public void imagesAreCachedInTheFolderItMakes() {
        restart();
        File app = new File(Environment.getExternalStorageDirectory(), "QianBeiKe");
        assertTrue(new File(app, "photo").isDirectory());
        assertEquals(new File(app, "Cache"), ImageLoader.getInstance().getDiskCache().getDirectory());
        assertSame(application, BaseApplication.getInstance());
    }

    @Test
    public void outsideDebugModeACrashIsWrittenDownAndHandedOn() {
        final Throwable[] handedOn = new Throwable[1];
        // Records what reaches the handler CrashHandler should pass crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn[0] = e);
        restart();
        // In debug mode onCreate installs no CrashHandler.
        assertFalse(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);

        BaseApplication.isDebug = false;
        restart();
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        RuntimeException crash = new RuntimeException("boom");
        // The handler is called directly, so no thread actually dies.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertSame(crash, handedOn[0]);
        File[] logs = new File(Environment.getExternalStorageDirectory(), "QianBeiKe/crash").listFiles();
        // One crash must leave exactly one log file.
        assertEquals(1, logs.length);
        assertTrue(logs[0].length() > 0);
    }
}
