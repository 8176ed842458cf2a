/*
 * Listener that receives a label string paired with a value string.
 */
package com.gartezo.nsfw12366.listener;

public interface LabelListener {
    void onLabel(String label, String value);
}
