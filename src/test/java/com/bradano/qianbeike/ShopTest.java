package com.bradano.qianbeike;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bradano.frame.helper.ContactUtil;

import org.junit.After;
import org.junit.Before;

import java.io.File;
import java.util.concurrent.Callable;

import shopserver.ShopServer;

/**
 * Base of the tests that run against the shop server stand-in: a fresh server on a free port for
 * each test, with ContactUtil.Api_Url pointed at it.
 */
public abstract class ShopTest {

    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer(0, new File("stubs/server/orders.tsv"), new File("target/test-files"));
        ContactUtil.Api_Url = "http://127.0.0.1:" + server.getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
