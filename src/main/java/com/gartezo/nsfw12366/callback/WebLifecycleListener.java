package com.gartezo.nsfw12366.callback;

/**
 * Url changes plus resume and pause hooks, resume named onResume2, and a change of region.
 */
public interface WebLifecycleListener {
    void onUrl(String url);
    void onResume2();
    void onPause();
    void onRegionChanged();
}
