package com.gartezo.nsfw12366.callback;

/**
 * A geocode url to post, a reload of the list, a pause hook, and a change of region.
 */
public interface WebLifecycleListener {
    void onUrl(String url);
    void onReload();
    void onPause();
    void onRegionChanged();
}
