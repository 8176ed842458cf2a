/*
 * Gives Volley's ImageLoader an in-memory bitmap cache backed by an LruCache whose budget is
 * counted in bytes.
 */
package com.gartezo.nsfw12366.util;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapMemoryCache implements ImageLoader.ImageCache {
    private static LruCache<String, Bitmap> cache;
    private static BitmapMemoryCache instance;

    public BitmapMemoryCache() {
        // The budget is one eighth of the heap limit, so a 256 MB limit gives 32 MB, and sizeOf
        // below charges each bitmap's byte count against it.
        final int maxMemory = ((int) Runtime.getRuntime().maxMemory()) / 8;
        cache = new LruCache<String, Bitmap>(maxMemory) {
            @Override
            protected int sizeOf(String url, Bitmap bitmap) {
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
    }

    public static BitmapMemoryCache getInstance() {
        if (instance == null) {
            instance = new BitmapMemoryCache();
        }
        return instance;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        // The first bitmap stored for a url is kept, and later puts for the same url are ignored.
        if (getBitmap(url) == null) {
            cache.put(url, bitmap);
        }
    }
}
