package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for the Umeng share SDK (a share service no registry serves). open() offers the display
 * list in a dialog titled with the shared link; choosing a platform reports onStart and onResult
 * for it to the callback, dismissing the dialog reports onCancel. No platform app is reached.
 */
public class ShareAction {
    private final Activity activity;
    private UMWeb media;
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        String[] names = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            names[i] = platforms[i].name();
        }
        new AlertDialog.Builder(activity)
                .setTitle(String.valueOf(media))
                .setItems(names, (dialog, which) -> {
                    // Reports success at once, while the Umeng SDK calls onResult only after the
                    // platform app returns, or calls onError instead.
                    callback.onStart(platforms[which]);
                    callback.onResult(platforms[which]);
                })
                .setOnCancelListener(dialog -> callback.onCancel(null))
                .show();
    }
}
