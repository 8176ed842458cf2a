/*
 * Callback that takes either a whole list of strings or a single string.
 */
package com.gartezo.nsfw12366.listener;

import java.util.ArrayList;

public interface TextCallback {
    void onTextList(ArrayList<String> texts);
    void onText(String text);
}
