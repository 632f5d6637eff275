/*
 * Sends signed requests through the application's Volley queue, and multipart uploads through
 * OkHttp. Md5_Sign hashes the parameters with getMD5String. RequestGet puts that signature in the
 * query string, while RequestPost adds it as the api_sign form field. RequestGet caches each
 * accepted response under its bare url and replays that cache when the call fails; RequestPost
 * caches nothing and shows a toast naming the error type. Results reach the caller through
 * GetResultListner, or through an OkHttp Callback for UpLoadPhoto.
 */
package com.bradano.frame.util;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bradano.frame.R;
import com.bradano.frame.base.BaseApplication;
import com.bradano.frame.helper.StringRequest;
import com.bradano.frame.widget.MyLog;

import java.io.File;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpUtil {
    static String Url;
    static String result = null;
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private static ShareUtil shareUtil;
    public interface GetResultListner {
        void Result(String result);
    }
    GetResultListner resultListner;

    public static void RequestGet(final String url, Map<String, String> params, final BaseApplication application, String TAG, final GetResultListner resultListner) {
        // Produces "?k1=v1&k2=v2&" in map order with URL-encoded values, so api_sign follows the
        // trailing '&' directly. The signature covers the raw values: {q: "a b"} sends q=a+b but
        // signs "qa b".
        StringBuilder sb = new StringBuilder();
        sb.append("?");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue())).append('&');
        }
        Url = url + sb + "api_sign=" + Md5_Sign(params);
        // Copied because the static Url is rebuilt by any later RequestGet before this response
        // arrives.
        final String urlnow = Url;
        StringRequest stringRequest = new StringRequest(Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.logResult("Url:" + urlnow + "\nResponse:" + response);
                // A body that CheckJson rejects gives null and leaves the cache unchanged.
                if (StringRequest.CheckJson(application, response)) {
                    shareUtil = new ShareUtil(application);
                    // Keyed by the bare url without parameters, so all GETs to one endpoint share
                    // a single cached body, and the latest accepted body replaces it.
                    shareUtil.SetContent(url, response);
                    resultListner.Result(response);
                } else {
                    resultListner.Result(null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyLog.logResult("Url:" + url + "\nVolleyError:" + error);
                // After a generic toast, the listener gets the last cached body for this url, or
                // null when none was stored.
                Toast.makeText(application, R.string.net_error, Toast.LENGTH_SHORT).show();
                shareUtil = new ShareUtil(application);
                if (shareUtil.GetContent(url) != null) {
                    resultListner.Result(shareUtil.GetContent(url));
                } else {
                    resultListner.Result(null);
                }
            }
        });
        application.addToRequestQueue(stringRequest, TAG);
    }

    /**
     * Concatenates each key and value with no separators, between two copies of a constant string.
     * Null keys and api_sign are skipped, so re-signing a map that already holds its signature
     * gives the same digest. Empty values are logged but still included, and a null value is
     * appended as the text null.
     */
    public static String Md5_Sign(Map<String, String> params) {
        StringBuilder SB = new StringBuilder();
        SB.append("YOUR_API_SIGN_SECRET");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() != null && !entry.getKey().equals("api_sign")) {
                SB.append(entry.getKey()).append(entry.getValue());
                if (TextUtils.isEmpty(entry.getValue())) {
                    MyLog.logResponse("this  key>>> " + entry.getKey() + " <<<<  is Emity Value");
                }
            }
        }
        SB.append("YOUR_API_SIGN_SECRET");
        return getMD5String(SB.toString());
    }

    /**
     * Returns the 32-character uppercase hex MD5 of the string's bytes in the platform default
     * charset, or null if the digest cannot be created.
     */
    public static final String getMD5String(String s) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            byte[] btInput = s.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            char strs[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The byte is sign-extended to int, so the mask keeps only the high nibble: 0xA3
                // gives 'A' here and '3' on the next line.
                strs[k++] = hexDigits[byte0 >>> 4 & 0xf];
                strs[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(strs);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //post请求
    public static void RequestPost(final String url, final Map<String, String> map, final BaseApplication application, String TAG, final GetResultListner resultListner) {
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.logResult("Url:" + url + "\nResponse:" + response);
                if (StringRequest.CheckJson(application, response)) {
                    resultListner.Result(response);
                } else {
                    resultListner.Result(null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                resultListner.Result(null);
                ShowErrorToast(error, application);
                }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Writes the signature into the caller's own map; because Md5_Sign skips api_sign,
                // repeated getParams calls by Volley compute the same value.
                map.put("api_sign", Md5_Sign(map));
                MyLog.LogMap(map);
                return map;
            }
        };
        application.addToRequestQueue(stringRequest, TAG);
    }

    /**
     * Error types not matched below, such as parse errors, are only logged.
     */
    private static void ShowErrorToast(VolleyError error, BaseApplication application) {
        String string = error.toString();
        Log.e("response", "错误是++++++++++ +" + string);
        if (error instanceof TimeoutError) {//TimeoutError类型为超时错误
            Toast.makeText(application, R.string.TimeoutError, Toast.LENGTH_SHORT).show();
        } else if (error instanceof NoConnectionError) {//NoConnectionError类型为无网络错
            Toast.makeText(application, R.string.NoConnectionError, Toast.LENGTH_SHORT).show();
        } else if (error instanceof NetworkError) {//NetworkError类型为网络错误,如DNS状态错误
            Toast.makeText(application, R.string.NetworkError, Toast.LENGTH_SHORT).show();
        } else if (error instanceof AuthFailureError) {//身份验证错误
            Toast.makeText(application, R.string.AuthFailureError, Toast.LENGTH_SHORT).show();
        } else if (error instanceof ServerError) {
            Toast.makeText(application, application.getString(R.string.ServerError) + error.networkResponse.statusCode + "，服务器发生错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Enqueues on a new OkHttpClient, so callback runs on an OkHttp worker thread. Values under
     * the keys filedata, visa, proof_residence, location_verification and headimg, or under any
     * key containing upload_file (e.g. upload_file_2), are read as local file paths and sent as
     * image/png parts whose filename is the path. All other entries are plain text fields, and no
     * api_sign is added.
     */
    public static void UpLoadPhoto(String url, Map<String, String> params, Callback callback) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            Log.i("Response", "key:" + entry.getKey() + "  value:" + entry.getValue());
            if (entry.getKey().equals("filedata") || entry.getKey().equals("visa") || entry.getKey().equals("proof_residence")
                    || entry.getKey().equals("location_verification") || entry.getKey().equals("headimg") || entry.getKey().indexOf("upload_file") != -1) {
                builder.addFormDataPart(entry.getKey(), entry.getValue(), RequestBody.create(MEDIA_TYPE_PNG, new File(entry.getValue())));
            } else {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        RequestBody requestBody = builder.build();
        final Request request = new Request.Builder().url(url).post(requestBody).build();
        mOkHttpClient.newCall(request).enqueue(callback);
    }


}
