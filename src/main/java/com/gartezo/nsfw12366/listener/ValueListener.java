/*
 * Listener that receives one string value as its argument.
 */
package com.gartezo.nsfw12366.listener;

public interface ValueListener {
    void onValue(String value);
}
