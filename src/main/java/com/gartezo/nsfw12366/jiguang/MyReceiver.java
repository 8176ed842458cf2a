/*
 * Receives JPush broadcasts and acts on the intent action. A received notification has its title,
 * alert and extra logged, and an opened notification leads to a screen showing a web page. For an
 * opened notification, the extra JSON is parsed into a PushMessage and its url is appended to
 * AppConfig.webUrl. ActivityStack's count decides whether the app is started through its launch
 * intent or WebActivity is opened directly, while registration and custom messages are only
 * logged.
 */
package com.gartezo.nsfw12366.jiguang;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.gartezo.nsfw12366.activity.WebActivity;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.StringUtils;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();

        Log.d(TAG, "onReceive - " + intent.getAction() + ", extras: ");
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d(TAG, "JPush 用户注册成功");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的自定义消息");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的通知");
            logNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "用户点击打开了通知");
            openNotification(context, bundle);
        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    private void openNotification(Context context, Bundle bundle) {
        // A missing key gives null, and TextUtils.isEmpty treats null like an empty string, so in
        // both cases handling ends with nothing started.
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        if (!TextUtils.isEmpty(extra)) {
            // Every backslash is stripped first, so an escaped payload such as {\"url\":\"a\"}
            // becomes the plain JSON {"url":"a"}; backslashes that belong to the content are lost
            // as well.
            extra = extra.replaceAll("\\\\", "");
            // Malformed JSON makes Gson throw JsonSyntaxException, and this method does not catch
            // it.
            PushMessage pushMessage = new Gson().fromJson(extra, PushMessage.class);
            if (pushMessage != null) {
                if (StringUtils.isNotEmpty(pushMessage.getUrl())) {
                    // With no tracked activity, the app is started through its launch intent,
                    // which hands the prefixed url on to WebActivity. Otherwise WebActivity opens
                    // it directly. NEW_TASK is needed because the receiver context is not an
                    // Activity.
                    if(ActivityStack.getActivityCount()==0){
                        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.gartezo.nsfw12366");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        // The pushed url is joined to AppConfig.webUrl with no separator added, so
                        // a prefix ending in "/" and a url of "a" give that prefix followed
                        // directly by "a".
                        intent.putExtra("url", AppConfig.webUrl + pushMessage.getUrl());
                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("url", AppConfig.webUrl + pushMessage.getUrl());
                        context.startActivity(intent);
                    }
                }
            }
        }
    }

    // 打印通知的标题、内容和附加数据
    private void logNotification(Context context, Bundle bundle) {
        Log.d(TAG, " title : " + bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        Log.d(TAG, "message : " + bundle.getString("cn.jpush.android.ALERT"));
        Log.d(TAG, "extras : " + bundle.getString("cn.jpush.android.EXTRA"));
    }

}
