/*
 * Callback that receives a url together with a byte array for it.
 */
package com.gartezo.nsfw12366.callback;

public interface DataCallback {
    void onData(String url, byte[] data);
}
