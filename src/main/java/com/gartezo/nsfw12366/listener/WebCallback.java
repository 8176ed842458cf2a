package com.gartezo.nsfw12366.listener;

import com.android.volley.VolleyError;

/**
 * Page events: a named action with its data, plus set/remove of a title and url.
 */
public interface WebCallback {
    void onPageAction(String action, VolleyError data);
    void onPageSet(String title, String url);
    void onPageRemove(String title, String url);
}
