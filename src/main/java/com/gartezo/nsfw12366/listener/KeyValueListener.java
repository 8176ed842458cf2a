package com.gartezo.nsfw12366.listener;

/**
 * onRemove receives the value as well, not just the key.
 */
public interface KeyValueListener {
    void onSet(String key, String value);
    void onRemove(String key, String value);
}
