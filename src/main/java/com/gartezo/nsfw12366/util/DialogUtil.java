/*
 * Sets the dialog's window animations to the dialog_animation style, so the dialog's window must
 * already exist when this is called.
 */
package com.gartezo.nsfw12366.util;

import android.app.Dialog;
import android.view.Window;

import com.gartezo.nsfw12366.R;

/**
 * Dialog动画
 */

public class DialogUtil {

    public static void applyWindowAnimation(Dialog dialog) {
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialog_animation);
    }
}
