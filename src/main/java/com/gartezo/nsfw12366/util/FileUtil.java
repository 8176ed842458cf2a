/*
 * Works out where the recorded query audio goes and reads whole files into memory. getRecordPath
 * appends a fixed file name to the directory from getStorageDir. That directory is app-specific
 * external storage on Android 10 and later and the shared external root below that; when external
 * storage is not mounted, the system root directory is used.
 */
package com.gartezo.nsfw12366.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

public class FileUtil {
    public static String getRecordPath(Context context){
        return getStorageDir(context)+"/query.wav";
    }
    public static String getStorageDir(Context context) {
        String ext_storage_state= Environment.getExternalStorageState();
        File root = null;
        if (ext_storage_state.equals(Environment.MEDIA_MOUNTED)) {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                root = context.getExternalFilesDir(null);
            }else {
                root = Environment.getExternalStorageDirectory();
            }
        }else {
            root = Environment.getRootDirectory();
        }
        return root.toString();
    }

    public static byte[] readFileBytes(String filePath) throws Exception{
        FileInputStream in = new FileInputStream(filePath);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int c = -1;
        try {
            // Copies in 1024-byte chunks until read returns -1; the finally closes both streams
            // even when a read throws.
            while(-1!=(c = in.read(buffer)))
                out.write(buffer,0,c);
        } finally {
            out.close();
            in.close();
        }
        return out.toByteArray();
    }
}
