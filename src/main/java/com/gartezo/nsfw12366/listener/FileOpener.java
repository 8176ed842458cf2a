/*
 * Hook that is asked to open a given File within a Context.
 */
package com.gartezo.nsfw12366.listener;

import android.content.Context;

import java.io.File;

public interface FileOpener {
    void openFile(Context context, File file);
}
