/*
 * Groups the phone-call and account-listing permission names into one shared array.
 */
package com.gartezo.nsfw12366.util;

import android.Manifest;

public class PermissionConstants {

    public static String[] PERMISSIONS = {
             Manifest.permission.CALL_PHONE
            ,Manifest.permission.GET_ACCOUNTS
    };

}
