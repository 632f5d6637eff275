/*
 * Runs the upgrade service under Robolectric against the per-test ShopServer from ShopTest. start
 * writes a 64 KiB file to target/test-files/upgrade.apk, builds the service with a download extra
 * and calls onStartCommand by hand. The tests then poll from the test thread, and the main looper
 * runs only inside waitFor or an explicit idle, so callbacks posted to it wait for the test. The
 * tests check that a download fills the Cache folder and then empties it without starting an
 * activity, that a response without a length shows 0%, and that unmounted storage posts no
 * notification.
 */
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
import android.view.View;
import android.widget.TextView;

import com.bradano.frame.R;
import com.bradano.frame.base.BaseApplication;
import com.bradano.frame.helper.ContactUtil;
import com.bradano.qianbeike.ShopTest;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Semaphore;

/**
 * The upgrade service downloads the APK it is given into QianBeiKe/Cache and offers it for install
 * only when it is signed like the app.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpgradeServiceTest extends ShopTest {

    /**
     * The running application, used to build the intent and to reach the notification service and
     * the record of started activities.
     */
    private final BaseApplication application = BaseApplication.getInstance();

    /** Starts the service directly, so the main looper runs only when the test idles it. */
    private AppUpgradeService start(String download) throws Exception {
        // The payload is 64 * 1024 = 65536 zero bytes, and the first test waits until the cached
        // copy reaches exactly this length, so the two sizes must stay equal.
        File apk = new File("target/test-files/upgrade.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[64 * 1024]);
        Intent intent = new Intent(application, AppUpgradeService.class)
                .putExtra("download", download);
        // create() runs only onCreate, and the next line calls onStartCommand by hand with start
        // id 1, so the download begins on the test's schedule.
        AppUpgradeService service = Robolectric.buildService(AppUpgradeService.class, intent).create().get();
        service.onStartCommand(intent, 0, 1);
        return service;
    }

    private NotificationManager notifications() {
        return (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aForeignApkIsDownloadedWithProgressThenDeletedAndNotOffered() throws Exception {
        // Storage is marked mounted before start, so the service sees a usable external directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File cache = new File(Environment.getExternalStorageDirectory(), "QianBeiKe/Cache");
        final AppUpgradeService service = start(ContactUtil.Api_Url + "files/upgrade.apk");
        // The main looper is held still, so the downloaded file waits in Cache for onSuccess.
        for (int i = 0; i < 500 && (cache.list().length == 0 || cache.listFiles()[0].length() < 64 * 1024); i++) {
            // Sleeps without idling the main looper, so the file stays in Cache while the loop
            // waits for one entry of full length: at most 500 rounds of 20 ms, about ten seconds.
            Thread.sleep(20);
        }
        // Only the .apk ending of the cached name is checked, whatever the rest of the name is.
        assertTrue(cache.list()[0].endsWith(".apk"));
        // waitFor idles the main looper, so the handling of the finished download runs until the
        // service stops itself.
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        // Progress notification id 1 is still present after the service has stopped.
        assertNotNull(shadowOf(notifications()).getNotification(1));
        assertTrue(cache.isDirectory());
        // The directory remains but is empty, because the downloaded zero-byte file is not signed
        // like the app.
        assertEquals(0, cache.list().length);
        // No activity was started to install it.
        assertNull(shadowOf(application).getNextStartedActivity());
    }

    @Test
    public void withoutAContentLengthTheProgressStaysAtZeroAndARestartWithoutIntentIsIgnored() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With zero permits, the handler blocks after its first 8192 bytes until the test releases
        // it.
        final Semaphore rest = new Semaphore(0);
        // Port 0 asks the system for a free port, and a backlog of 0 uses the system default.
        HttpServer chunked = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        chunked.createContext("/", exchange -> {
            // A length of 0 makes the JDK server use chunked transfer, so the response carries no
            // Content-Length.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[8192]);
            exchange.getResponseBody().flush();
            // The exchange is held open, so the download is still in progress while the
            // notification is inspected.
            rest.acquireUninterruptibly();
            exchange.close();
        });
        chunked.start();
        final AppUpgradeService service = start("http://127.0.0.1:" + chunked.getAddress().getPort() + "/upgrade.apk");
        waitFor(() -> shadowOf(notifications()).getNotification(1) != null);
        // contentView is the notification's RemoteViews, and applying it inflates a real view so
        // the percent text can be read.
        View progress = shadowOf(notifications()).getNotification(1).contentView.apply(application, null);
        // Without a total length, no percentage can be computed from the bytes read, and the text
        // stays 0%.
        assertEquals("0%", ((TextView) progress.findViewById(R.id.update_percent)).getText().toString());
        // The release lets the handler close the exchange, which ends the body so the service can
        // finish.
        rest.release();
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        chunked.stop(0);
        // A restart with a null intent and start id 2, and the test passes if this call returns
        // without throwing.
        service.onStartCommand(null, 0, 2);
    }

    @Test
    public void withoutExternalStorageNothingIsDownloaded() throws Exception {
        // With storage removed, the service is expected to skip the download entirely.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        start(ContactUtil.Api_Url + "files/upgrade.apk");
        // A fixed 300 ms pause gives background work time to post before the looper is idled once.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Not even a progress notification was posted.
        assertEquals(0, shadowOf(notifications()).size());
    }
}
