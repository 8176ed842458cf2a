package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the JPush SDK (a push service, not served by any registry). It keeps what the app
 * tells it in the preferences file "jpush": the tag set, the alias flag and whether push is
 * stopped. Nothing is pushed; a notification is a broadcast of cn.jpush.android.intent.* to the
 * app's receiver.
 */
public class JPushInterface {

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    public static void resumePush(Context context) {
        store(context).edit().putBoolean("stopped", false).commit();
    }

    public static void stopPush(Context context) {
        store(context).edit().putBoolean("stopped", true).commit();
    }

    /**
     * Unlike JPush, this stub ignores the sequence and reports no result afterwards; JPush returns
     * each tag operation's outcome later, under that sequence.
     */
    public static void addTags(Context context, int sequence, Set<String> tags) {
        Set<String> all = new HashSet<>(store(context).getStringSet("tags", new HashSet<String>()));
        all.addAll(tags);
        store(context).edit().putStringSet("tags", all).commit();
    }

    public static void cleanTags(Context context, int sequence) {
        store(context).edit().remove("tags").commit();
    }

    public static void deleteAlias(Context context, int sequence) {
        store(context).edit().remove("alias").commit();
    }
}
