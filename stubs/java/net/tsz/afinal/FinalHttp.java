/*
 * Stand-in for afinal's FinalHttp (no registry serves afinal): only the calls this project makes.
 * download() fetches a URL into a file on a background thread and reports to the AjaxCallBack on
 * the main thread.
 */
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class FinalHttp {

    private int timeout = 15 * 1000;
    private final Handler main = new Handler(Looper.getMainLooper());

    public void configTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Saves url into target; with resume, an existing partial file is continued with a Range
     * request. params, if given, are sent as the query string.
     */
    public void download(final String url, final Map<String, String> params, final String target, final boolean resume,
                         final AjaxCallBack<File> callBack) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = new File(target);
                try {
                    StringBuilder query = new StringBuilder();
                    if (params != null) {
                        for (Map.Entry<String, String> entry : params.entrySet()) {
                            query.append(query.length() == 0 ? "?" : "&").append(entry.getKey()).append('=')
                                    .append(java.net.URLEncoder.encode(entry.getValue(), "UTF-8"));
                        }
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(url + query).openConnection();
                    connection.setConnectTimeout(timeout);
                    connection.setReadTimeout(timeout);
                    long done = resume && file.exists() ? file.length() : 0;
                    if (done > 0) {
                        connection.setRequestProperty("Range", "bytes=" + done + "-");
                    }
                    int code = connection.getResponseCode();
                    if (code >= 300) {
                        throw new java.io.IOException("HTTP " + code);
                    }
                    boolean append = code == HttpURLConnection.HTTP_PARTIAL;
                    if (!append) {
                        done = 0;
                    }
                    final long total = done + connection.getContentLength();
                    file.getParentFile().mkdirs();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            final long current = done;
                            // Here onLoading is posted after every buffer read, whereas afinal's
                            // own FinalHttp reports progress only when the callback asks for it,
                            // at most once per the callback's rate.
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.onLoading(total, current);
                                }
                            });
                        }
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(file);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(e, 0, e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }
}
