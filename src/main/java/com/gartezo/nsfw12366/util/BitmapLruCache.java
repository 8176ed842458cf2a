/*
 * Gives Volley's ImageLoader an in-memory bitmap cache. Once the total size passes a budget, it
 * evicts the least recently used entries, and get returns null on a miss.
 */
package com.gartezo.nsfw12366.util;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapLruCache implements ImageLoader.ImageCache {

    private LruCache<String, Bitmap> cache;

    public BitmapLruCache() {
        // Budget in kilobytes, an eighth of the heap limit: a 256 MB limit gives 262144 / 8 =
        // 32768.
        int maxSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(maxSize) {
            @Override protected int sizeOf(String key, Bitmap bitmap) {
                // Charges each bitmap its pixel kilobytes, as maxSize counts them, e.g. 100×100
                // ARGB_8888 is 400 × 100 / 1024 = 39.
                return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
            }
        };
    }

    @Override public Bitmap getBitmap(String s) {
        return cache.get(s);
    }

    @Override public void putBitmap(String s, Bitmap bitmap) {
        cache.put(s, bitmap);
    }
}
