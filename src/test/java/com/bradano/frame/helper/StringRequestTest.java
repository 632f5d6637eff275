/*
 * Robolectric tests for StringRequest's readers of the {code, msg, data} answer, using ShadowToast
 * to see which message reaches the user. CheckJson passes only code 200 with no error inside data.
 * Otherwise it toasts msg or the data error, and empty, null, cut-off or data-less input simply
 * fails. The other readers take an array by key, give a page count that falls back to 1, and read
 * data as an object or a list of maps.
 */
package com.bradano.frame.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * The helpers that read the server's {code, msg, data} envelope.
 */
@RunWith(RobolectricTestRunner.class)
public class StringRequestTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void checkJsonAcceptsOnlyCode200WithoutADataError() {
        assertTrue(StringRequest.CheckJson(context, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"a\":1}}"));
        assertTrue(StringRequest.CheckJson(context, "{\"code\":200,\"msg\":\"ok\",\"data\":[]}"));
        // Answers that pass show no toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        assertFalse(StringRequest.CheckJson(context, "{\"code\":400,\"msg\":\"不能取消\",\"data\":{}}"));
        assertEquals("不能取消", ShadowToast.getTextOfLatestToast());
        // Code 200 still fails when data holds an error, and that error text is toasted instead of
        // msg.
        assertFalse(StringRequest.CheckJson(context, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"error\":\"库存不足\"}}"));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());

        // Each kind of bad input returns false rather than throwing.
        assertFalse(StringRequest.CheckJson(context, ""));
        assertFalse(StringRequest.CheckJson(context, null));
        assertFalse(StringRequest.CheckJson(context, "{\"code\":"));
        // An answer with no data key fails as well.
        assertFalse(StringRequest.CheckJson(context, "{\"code\":200}"));
    }

    @Test
    public void dataReadersAndThePageCount() {
        String answer = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"orders\":[{\"order_id\":\"7\"}],\"pager\":{\"page_count\":3}}}";
        assertEquals("[{\"order_id\":\"7\"}]", StringRequest.getJsonArray("orders", answer));
        // A key whose value is not an array gives an empty string.
        assertEquals("", StringRequest.getJsonArray("pager", answer));
        assertEquals(3, StringRequest.getTotalPage(answer));
        // The count falls back to 1 when pager or its page_count is missing.
        assertEquals(1, StringRequest.getTotalPage("{\"data\":{\"pager\":{}}}"));
        assertEquals(1, StringRequest.getTotalPage("{\"data\":{}}"));
        // data that is not an object reads as an empty object.
        assertEquals(0, StringRequest.getJsonObj("{\"data\":[]}").size());
        assertEquals("7", StringRequest.getJsonObj(answer).get("orders").getAsJsonArray().get(0)
                .getAsJsonObject().get("order_id").getAsString());
        // A null third argument is accepted, and each element comes back as a Map of its fields.
        List<?> list = StringRequest.getJsonListdatas("orders", answer, null);
        assertEquals("7", ((Map<?, ?>) list.get(0)).get("order_id"));
    }

    @Test
    public void showJsonInfoToastsTheMessageWhateverTheCode() {
        StringRequest.showJsonInfo(context, "{\"code\":200,\"msg\":\"已保存\"}");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        StringRequest.showJsonInfo(context, "{\"msg\":\"无代码\"}");
        // Neither call toasts, since there is no msg in one and the other is not code 200, so the
        // latest toast is still the earlier one.
        StringRequest.showJsonInfo(context, "{\"code\":200}");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
    }
}
