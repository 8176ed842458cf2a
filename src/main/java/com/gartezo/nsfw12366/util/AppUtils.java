/*
 * Reads versionCode and versionName from the PackageInfo that the package manager returns for this
 * app's own package.
 */
package com.gartezo.nsfw12366.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version, as the manifest gives it.
 */
public class AppUtils {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup miss on the app's own package is rethrown as an unchecked error, so neither
            // getter declares a checked exception.
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }
}
