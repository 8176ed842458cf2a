/*
 * Writes long text to Log.d in pieces of 2000 characters.
 */
package com.gartezo.nsfw12366.util;

import android.util.Log;

public class Logger {
    private static int maxChunkLength = 2000;

    public static void logLong(String tag, String text) {
        int length = text.length();
        int end = maxChunkLength;
        int start = 0;
        int chunk = 0;
        while (true) {
            if (chunk < 100) {
                // For 4500 characters, tag0 gets 0–2000, tag1 gets 2000–4000 and the plain tag
                // gets the last 500. After 100 numbered pieces, the rest of the text is dropped.
                if (length <= end) {
                    Log.d(tag, text.substring(start, length));
                    break;
                }
                Log.d(tag + chunk, text.substring(start, end));
                chunk++;
                start = end;
                end += maxChunkLength;
            } else {
                break;
            }
        }
    }
}
