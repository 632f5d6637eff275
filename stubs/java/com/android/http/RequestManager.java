/*
 * Stand-in for com.android.http.RequestManager (no registry serves it): a singleton that keeps
 * one Volley request queue for the app once init has run.
 */
package com.android.http;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestManager {

    private static final RequestManager instance = new RequestManager();
    private RequestQueue requestQueue;

    public static RequestManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
    }
}
