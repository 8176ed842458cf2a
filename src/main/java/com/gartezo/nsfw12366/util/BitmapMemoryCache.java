package com.gartezo.nsfw12366.util;

import android.graphics.Bitmap;

public class BitmapMemoryCache implements com.android.volley.toolbox.k.f {
    private static b.c.g<String, Bitmap> cache;
    private static BitmapMemoryCache instance;

    public BitmapMemoryCache() {
        // The bound is one eighth of the heap limit, in bytes, to match the byte sizes returned
        // below. A 256 MB limit gives 32 MB.
        final int maxMemory = ((int) Runtime.getRuntime().maxMemory()) / 8;
        cache = new b.c.g<String, Bitmap>(maxMemory) {
            @Override
            protected int b(String str, Bitmap bitmap) {
                return (bitmap.getRowBytes() * bitmap.getHeight()) / 1;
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
    public Bitmap a(String str) {
        return cache.b(str);
    }

    @Override
    public void a(String str, Bitmap bitmap) {
        // A bitmap already stored under the key is kept, not replaced.
        if (a(str) == null) {
            cache.a(str, bitmap);
        }
    }
}
