package com.gartezo.nsfw12366.listener;

import com.android.volley.VolleyError;

/**
 * NetworkRequester's replies, each with the url that was posted: the failure, the body of a
 * reply, or the message of a reply whose code 301 ends the login.
 */
public interface WebCallback {
    void onFailure(String url, VolleyError error);
    void onSuccess(String url, String body);
    void onLogout(String url, String message);
}
