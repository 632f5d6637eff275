package com.bradano.frame.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.bradano.frame.base.BaseApplication;
import com.bradano.frame.helper.ContactUtil;
import com.bradano.qianbeike.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * The upgrade service downloads the APK it is given into QianBeiKe/Cache and offers it for install
 * only when it is signed like the app.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpgradeServiceTest extends ShopTest {

    private final BaseApplication application = BaseApplication.getInstance();

    /** Starts the service directly, so the main looper runs only when the test idles it. */
    private AppUpgradeService start() throws Exception {
        File apk = new File("target/test-files/upgrade.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[64 * 1024]);
        Intent intent = new Intent(application, AppUpgradeService.class)
                .putExtra("download", ContactUtil.Api_Url + "files/upgrade.apk");
        AppUpgradeService service = Robolectric.buildService(AppUpgradeService.class, intent).create().get();
        service.onStartCommand(intent, 0, 1);
        return service;
    }

    private NotificationManager notifications() {
        return (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aForeignApkIsDownloadedWithProgressThenDeletedAndNotOffered() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File cache = new File(Environment.getExternalStorageDirectory(), "QianBeiKe/Cache");
        final AppUpgradeService service = start();
        // The main looper is held still, so the downloaded file waits in Cache for onSuccess.
        for (int i = 0; i < 500 && (cache.list().length == 0 || cache.listFiles()[0].length() < 64 * 1024); i++) {
            Thread.sleep(20);
        }
        assertTrue(cache.list()[0].endsWith(".apk"));
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        assertNotNull(shadowOf(notifications()).getNotification(1));
        assertTrue(cache.isDirectory());
        assertEquals(0, cache.list().length);
        assertNull(shadowOf(application).getNextStartedActivity());
    }

    @Test
    public void withoutExternalStorageNothingIsDownloaded() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        start();
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications()).size());
    }
}
