/*
 * Callback that receives one string result, possibly null or empty.
 */
package com.gartezo.nsfw12366.callback;

public interface ResultCallback {
    void onResult(String result);
}
