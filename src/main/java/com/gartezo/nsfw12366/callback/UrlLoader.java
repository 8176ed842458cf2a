/*
 * Single-method hook that is handed a url string to load.
 */
package com.gartezo.nsfw12366.callback;

public interface UrlLoader {
    void loadUrl(String url);
}
