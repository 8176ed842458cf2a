/*
 * Holds process-wide state: onCreate publishes the application object through a static field and
 * sets up SharedPreferencesUtil with the "sp" store before any screen reads it. The object also
 * keeps one session cookie string that other code reads and replaces.
 */
package com.gartezo.nsfw12366;

import android.app.Application;

import com.gartezo.nsfw12366.util.SharedPreferencesUtil;

public class MyApplication extends Application {
    /**
     * Null until onCreate has run, so getInstance returns null before that.
     */
    private static MyApplication instance;
    //验证码图片带回的会话cookie（srv_id、JSESSIONID）
    private String cookie = "";

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPreferencesUtil.init(this, "sp");
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    //状态栏高度，扫码页的标题栏让出这一段
    public int getHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A resource id of 0 means the platform has no such dimension, and the height then counts
        // as 0 pixels.
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
}
