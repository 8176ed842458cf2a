/*
 * Two bitmap helpers: a circular drawable for avatars, and a cheap blur made by scaling down and
 * back up.
 */
package com.gartezo.nsfw12366.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

public class BitmapUtils {

    //圆形头像
    public static Drawable toCircleDrawable(Context context, Bitmap bitmap) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        drawable.setCircular(true);
        return drawable;
    }

    /**
     * Blurs by shrinking the snapshot to an eighth and stretching it back with filtering; the
     * result is a new bitmap, so the caller may recycle the original.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        // Math.max keeps each side at least 1 pixel, so a 6x20 bitmap shrinks to 1x2 instead of
        // 0x2, a size that createScaledBitmap would reject.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, width / 8), Math.max(1, height / 8), true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, width, height, true);
        // The intermediate bitmap is freed at once, so only the returned bitmap stays alive.
        small.recycle();
        return blurred;
    }
}
