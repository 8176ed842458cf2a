/*
 * Lazily creates one Volley queue. The method is synchronized so that two first calls cannot build
 * two queues, and using the application context keeps the queue from holding an activity.
 */
package com.gartezo.nsfw12366.util;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * One request queue for the whole app, built on the application context.
 */
public class RequestQueueHolder {
    private static RequestQueue requestQueue;

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
