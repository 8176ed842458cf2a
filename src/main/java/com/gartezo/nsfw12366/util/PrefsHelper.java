/*
 * Wraps one private SharedPreferences file named nsfw12366. Booleans and strings go through
 * getPreference and putPreference, and serializable objects go through putObject and getObject.
 * Every write uses commit, which writes synchronously, so the value is on disk when the call
 * returns.
 */
package com.gartezo.nsfw12366.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Instance store for the app's login and region keys. Objects are kept as Base64 of Java
 * serialization, so getObject needs no class argument.
 */
public class PrefsHelper {
    private SharedPreferences prefs;

    public PrefsHelper(Context context) {
        prefs = context.getSharedPreferences("nsfw12366", Context.MODE_PRIVATE);
    }

    /**
     * The default's type picks the getter: Boolean, otherwise String.
     */
    public Object getPreference(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        }
        // Any non-Boolean default is cast to String, so a numeric default throws
        // ClassCastException; a null default gives null for an absent key.
        return prefs.getString(key, (String) defaultValue);
    }

    public void putPreference(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Everything else is stored as its text: an Integer 5 reads back as the String "5",
            // and null becomes the text "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.commit();
    }

    public void removePreference(String key) {
        prefs.edit().remove(key).commit();
    }

    public void putObject(Object value, String key) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            // Closing flushes the object stream's buffered bytes into the array before toByteArray
            // reads it.
            out.close();
            prefs.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).commit();
        } catch (Exception e) {
            // A value that fails to serialize never reaches the editor, so the old stored value
            // stays and the error is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Null when nothing is stored under the key or it no longer reads back.
     */
    public Object getObject(String key) {
        String stored = prefs.getString(key, null);
        if (stored == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
