/*
 * Callback that receives a single integer index as its argument.
 */
package com.gartezo.nsfw12366.callback;

public interface IndexCallback {
    void onIndex(int index);
}
