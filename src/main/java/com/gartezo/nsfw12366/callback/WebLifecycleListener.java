package com.gartezo.nsfw12366.callback;

/**
 * Url changes plus resume and pause hooks; resume is named onResume2.
 */
public interface WebLifecycleListener {
    void onUrl(String url);
    void onResume2();
    void onPause();
}
