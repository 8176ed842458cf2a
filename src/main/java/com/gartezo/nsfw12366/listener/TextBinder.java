/*
 * Hook that places a given text string into a given TextView.
 */
package com.gartezo.nsfw12366.listener;

import android.widget.TextView;

public interface TextBinder {
    void bindText(TextView textView, String text);
}
