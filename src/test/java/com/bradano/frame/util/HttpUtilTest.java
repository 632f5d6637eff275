/*
 * Exercises HttpUtil's GET, POST and multipart upload, and StringRequest.CheckJson, against the
 * per-test ShopServer. GET and POST answers arrive through a listener that fills the shared result
 * and answered arrays. waitFor idles the main looper until answered is true, so the listener runs
 * on that looper's schedule. The tests check a signed GET and its stored copy, the toast for a
 * refused signature, the toasts for a 404 and a lost connection, and how each uploaded field is
 * sent as a part.
 */
package com.bradano.frame.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bradano.frame.R;
import com.bradano.frame.base.BaseApplication;
import com.bradano.frame.helper.ContactUtil;
import com.bradano.frame.helper.StringRequest;
import com.bradano.qianbeike.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * HttpUtil's GET, POST and upload against the shop server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest extends ShopTest {

    private final BaseApplication application = BaseApplication.getInstance();
    /**
     * One-element arrays let the listener lambda record the answer, since a lambda cannot assign
     * captured locals. JUnit builds a new test instance for each test, so each test starts with
     * fresh arrays.
     */
    private final String[] result = new String[1];
    /**
     * Set on every answer, a null result included, so tests can wait for failures too.
     */
    private final boolean[] answered = new boolean[1];

    private HttpUtil.GetResultListner listener() {
        return r -> {
            result[0] = r;
            answered[0] = true;
        };
    }

    @Test
    public void requestGetIsSignedAndItsAnswerCachedByUrl() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("status", "2");
        params.put("page", "1");
        String url = ContactUtil.Api_Url + "order_list";
        // The params carry no api_sign, so the server accepting the request shows that RequestGet
        // signs it.
        HttpUtil.RequestGet(url, params, application, "test", listener());
        waitFor(() -> answered[0]);
        assertNotNull(result[0]);
        // One status text is present and another is absent, so the status filter reached the
        // server.
        assertTrue(result[0].contains("待发货") && !result[0].contains("待付款"));
        // The same body is stored and read back by its full URL through ShareUtil.GetContent.
        assertEquals(result[0], new ShareUtil(application).GetContent(url));
    }

    @Test
    public void aBadSignatureIsRefusedAndCheckJsonToastsTheServersMessage() throws IOException {
        String body;
        // Fetched with a plain URL rather than HttpUtil, with api_sign=0, so the server's refusal
        // body can be handed to CheckJson directly.
        try (InputStream in = new URL(ContactUtil.Api_Url + "order_list?status=1&page=1&api_sign=0").openStream()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // CheckJson returns false for the refusal and shows the message from the body as a toast.
        assertFalse(StringRequest.CheckJson(application, body));
        assertEquals("签名错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requestPostToastsServerErrorsWithTheirStatusAndLostConnections() throws Exception {
        // The server does not know no_such_api and answers with a 404.
        HttpUtil.RequestPost(ContactUtil.Api_Url + "no_such_api", new HashMap<String, String>(), application, "test", listener());
        waitFor(() -> answered[0]);
        // A failed request still calls the listener, with null.
        assertEquals(null, result[0]);
        // The toast can appear after the listener has run, so it gets its own wait.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The expected text joins the ServerError string, the status 404 and a fixed suffix.
        assertEquals(application.getString(R.string.ServerError) + 404 + "，服务器发生错误", ShadowToast.getTextOfLatestToast());

        // With the server stopped, the next POST cannot connect.
        server.stop();
        // Cleared so that the next wait sees only the second answer.
        answered[0] = false;
        HttpUtil.RequestPost(ContactUtil.Api_Url + "order_cancel", new HashMap<String, String>(), application, "test", listener());
        waitFor(() -> answered[0]);
        // A connection failure toasts NoConnectionError instead of a message with a status code.
        waitFor(() -> application.getString(R.string.NoConnectionError).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void upLoadPhotoPostsFilesAndTextFieldsAsMultipart() throws Exception {
        // A 1234-byte temporary file, so the size the server reports can be checked.
        File photo = File.createTempFile("head", ".png");
        Files.write(photo.toPath(), new byte[1234]);
        // Two fields hold paths to the same file and one holds a plain value. The test expects the
        // paths to be sent as file parts and the value as a text part.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("headimg", photo.getPath());
        params.put("upload_file1", photo.getPath());
        params.put("user_id", "42");
        // The upload callback runs on an OkHttp thread, not the main looper, so a latch is used in
        // place of waitFor.
        final CountDownLatch done = new CountDownLatch(1);
        HttpUtil.UpLoadPhoto(ContactUtil.Api_Url + "upload", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure, result stays null and the latch still opens, so the assertions below
                // fail instead of hanging.
                done.countDown();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                result[0] = response.body().string();
                done.countDown();
            }
        });
        // await returns false if ten seconds pass first.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // The server echoes each part as JSON. A file part has its path as filename and a size of
        // 1234. The first argument makes result itself the failure message.
        assertTrue(result[0], result[0].contains("{\"name\":\"headimg\",\"filename\":\"" + photo.getPath() + "\",\"size\":1234}"));
        assertTrue(result[0].contains("{\"name\":\"upload_file1\""));
        // A text part has a null filename, and its size is the byte length of "42", which is 2.
        assertTrue(result[0].contains("{\"name\":\"user_id\",\"filename\":null,\"size\":2}"));
        // server.uploads keeps the raw bytes of each part under its name.
        assertEquals("42", new String(server.uploads.get("user_id"), StandardCharsets.UTF_8));
    }
}
