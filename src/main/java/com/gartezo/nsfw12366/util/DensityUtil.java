package com.gartezo.nsfw12366.util;

import android.content.Context;

public class DensityUtil {
    /**
     * Converts a dp unit to equivalent pixels, depending on device density.
     */
    public static float dpToPx(float dp, Context context){
        return toPixels(dp, context.getResources().getDisplayMetrics().density);
    }
    /**
     * Converts a pixel unit to equivalent dp units, depending on device density.
     */
    public static float pxToDp(float px, Context context){
        return toDensityUnits(px, context.getResources().getDisplayMetrics().density);
    }
    /**
     * Converts a sp unit to equivalent pixels, depending on device density.
     */
    public static float spToPx(float sp, Context context){
        return toPixelsScaled(sp, context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Adds 0.5 so an int cast rounds to nearest. For example, 7 dp at density 1.5 gives 10.5 + 0.5
     * = 11. The float itself stays 0.5 high.
     */
    public static float toPixels(float dp, float density){
        return dp * density + 0.5F;
    }
    /**
     * Same +0.5 offset: 30 px at density 2 gives 15.5, which casts to 15.
     */
    public static float toDensityUnits(float px, float density){
        return px / density + 0.5F;
    }
    public static float toDensityUnitsScaled(float px, float scaledDensity){
        return px / scaledDensity + 0.5F;
    }
    public static float toPixelsScaled(float sp, float scaledDensity){
        return sp * scaledDensity + 0.5F;
    }
}
