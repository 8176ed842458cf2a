package com.iflytek.cloud;

import android.content.Context;

/**
 * Stand-in for the iFlytek speech SDK (see SpeechRecognizer): keeps the app's parameters.
 */
public class SpeechUtility {
    static String params;

    public static void createUtility(Context context, String params) {
        SpeechUtility.params = params;
    }
}
