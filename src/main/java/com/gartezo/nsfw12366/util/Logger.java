package com.gartezo.nsfw12366.util;

import android.util.Log;

public class Logger {
    private static int maxChunkLength = 2000;

    /**
     * Text is logged in chunks of 2000 characters, up to 100 chunks, so anything past 200,000
     * characters is not logged. For example, 4500 characters log as tag0, tag1, then the remaining
     * 500 under the bare tag.
     */
    public static void logLong(String str, String str2) {
        int length = str2.length();
        int i = maxChunkLength;
        int i2 = 0;
        int i3 = 0;
        while (true) {
            if (i3 < 100) {
                if (length <= i) {
                    Log.d(str, str2.substring(i2, length));
                    break;
                }
                Log.d(str + i3, str2.substring(i2, i));
                int i4 = i + maxChunkLength;
                i3++;
                i2 = i;
                i = i4;
            } else {
                break;
            }
        }
    }
}
