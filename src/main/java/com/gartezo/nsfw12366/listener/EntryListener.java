/*
 * Listener that receives a title string paired with a value string.
 */
package com.gartezo.nsfw12366.listener;

public interface EntryListener {
    void onEntry(String title, String value);
}
