/*
 * Wraps a single SharedPreferences file in static methods that store primitives, JSON-encoded
 * objects, lists and maps under string keys. init must run before any other method, because the
 * file handle is set up only when it creates the instance. put, get and putList choose how to read
 * or write from the runtime class's simple name. Anything other than String, Integer, Boolean,
 * Float or Long goes through Gson as a JSON string. put, putList and putMap save with apply, which
 * returns before the write reaches disk; putString, putBoolean and remove use commit, which waits
 * for it.
 */
package com.gartezo.nsfw12366.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharedPreferencesUtil {
    /**
     * Serves only as the marker that init has already run.
     */
    private static SharedPreferencesUtil instance;
    private static SharedPreferences prefs;
    private static final String DEFAULT_PREFS_NAME = "sp";
    private static String cachedName;

    /**
     * Assigns the shared static handle that every method reads.
     */
    private SharedPreferencesUtil(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call opens a file; a later call with another name still leaves the first file
     * in use.
     */
    public static void init(Context context, String name){
        if(instance == null){
            instance = new SharedPreferencesUtil(context,name);
        }
    }
    /**
     * The object must be non-null, since its class decides the branch. A Double matches none of
     * the names, so 1.5 is saved as the JSON string "1.5". The result is true once the editor
     * holds the value, and apply runs even when nothing was added.
     */
    public static boolean put(String key, Object object){
        boolean state = false;
        SharedPreferences.Editor editor = prefs.edit();
        String type = object.getClass().getSimpleName();
        try {
            switch (type) {
                case "String":
                    editor.putString(key, (String) object);break;
                case "Integer":
                    editor.putInt(key, (Integer) object);break;
                case "Boolean":
                    editor.putBoolean(key, (Boolean) object);break;
                case "Float":
                    editor.putFloat(key, (Float) object);break;
                case "Long":
                    editor.putLong(key, (Long) object);break;
                default://Object类型
                    Gson gson = new Gson();
                    String json = gson.toJson(object);//存数据的时候就是存一个json字符串
                    editor.putString(key, json);
            }
            state = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
        return state;
    }
    /**
     * The default value also picks which type is read, and it is returned when the key is absent.
     * If the stored value has a different type, the read throws and the result becomes null.
     */
    public static Object get(String key, Object object){
        String type = object.getClass().getSimpleName();
        try {
            switch (type) {
                case "String":
                    object = prefs.getString(key, (String) object);break;
                case "Integer":
                    object = prefs.getInt(key, (Integer) object);break;
                case "Boolean":
                    object = prefs.getBoolean(key, (Boolean) object);break;
                case "Float":
                    object = prefs.getFloat(key, (Float) object);break;
                case "Long":
                    object = prefs.getLong(key, (Long) object);break;
                default://Object类型
                    Gson gson = new Gson();
                    String json = prefs.getString(key,"");//默认就是空字符串
                    // An empty string means nothing is stored, so the default is kept rather than
                    // parsing empty JSON.
                    if (!json.equals("")&&json.length() > 0) {
                        object = gson.fromJson(json, object.getClass());
                    }
            }
        } catch (Exception e) {
            object = null;
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Expects the stored string to be a JSON array, such as one written by putList, and converts
     * each element to classOfT; a missing key gives an empty list.
     */
    public static <T> List<T> getList(String key, Class<T> classOfT){//取得列表
        List<T> list = new ArrayList<>();
        Gson gson = new Gson();
        JsonArray jsonArray;
        String json = prefs.getString(key,"");
        if (!json.equals("")&&json.length() > 0) {
            jsonArray = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement e : jsonArray) {
                list.add(gson.fromJson(e, classOfT));
            }
        }
        return list;
    }

    /**
     * Takes the element type from the first element before the try, so the list must be non-empty
     * with a non-null first element. Any later element of another type fails its cast in the
     * catch, and then nothing is written and the result is false.
     */
    public static <T> boolean putList(String key, List<T> list){//存储列表
        boolean state = false;
        String type = list.get(0).getClass().getSimpleName();
        SharedPreferences.Editor editor = prefs.edit();
        JsonArray array = new JsonArray();
        try {
            switch (type) {
                case "String":
                    for (int i = 0; i < list.size(); i++) {
                        array.add((String)list.get(i));
                    }
                    break;
                case "Integer":
                    for (int i = 0; i < list.size(); i++) {
                        array.add((Integer)list.get(i));
                    }
                    break;
                case "Boolean":
                    for (int i = 0; i < list.size(); i++) {
                        array.add((Boolean)list.get(i));
                    }
                    break;
                case "Float":
                    for (int i = 0; i < list.size(); i++) {
                        array.add((Float)list.get(i));
                    }
                    break;
                case "Long":
                    for (int i = 0; i < list.size(); i++) {
                        array.add((Long)list.get(i));
                    }
                    break;
                default:
                    Gson gson = new Gson();
                    for (int i = 0; i < list.size(); i++) {
                        array.add(gson.toJsonTree(list.get(i)));
                    }
            }
            editor.putString(key, array.toString());
            state = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
        return state;
    }
    /**
     * commit blocks until the value is written.
     */
    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }
    /**
     * The whole map becomes one JSON object string under the key.
     */
    public static <K,V> boolean putMap(String key, Map<K,V> map){//存储Map
        boolean state = false;
        SharedPreferences.Editor editor = prefs.edit();
        try {
            Gson gson = new Gson();
            editor.putString(key, gson.toJson(map));
            state = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
        return state;
    }
    /**
     * Keys come back as strings. Each value must be a JSON object because of the cast, and it is
     * converted to valueType. A missing key parses as JSON null, so the result stays an empty map.
     */
    public static <V> HashMap<String,V> getMap(String key, Class<V> valueType){
        String json = prefs.getString(key,"");
        HashMap<String, V> map = new HashMap<>();
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        JsonElement el = parser.parse(json);
        if (!el.isJsonNull()) {
            JsonObject jsonObj = el.getAsJsonObject();
            for (Map.Entry<String,JsonElement> entry : jsonObj.entrySet()) {
                map.put(entry.getKey(),gson.fromJson((JsonObject) entry.getValue(), valueType));
            }
            // Logs the stored object at error level on every successful read.
            Log.e("SharedPreferencesUtil", jsonObj.toString());
        }

        return map;
    }
    public static String getString(String key, String value) {
        return prefs.getString(key, value);
    }

    public static boolean getBoolean(String key, boolean value) {
        return prefs.getBoolean(key, value);
    }
    public static void remove(String key){
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.commit();
    }
}
