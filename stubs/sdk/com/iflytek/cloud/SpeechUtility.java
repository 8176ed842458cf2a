package com.iflytek.cloud;

import android.content.Context;

/**
 * Stand-in for the iFlytek speech SDK (see SpeechRecognizer): the stand-in needs no app id.
 */
public class SpeechUtility {

    /**
     * Empty here, while the iFlytek SDK initializes itself with the app id given in params.
     */
    public static void createUtility(Context context, String params) {
    }
}
