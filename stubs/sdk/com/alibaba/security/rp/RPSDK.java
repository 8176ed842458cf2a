package com.alibaba.security.rp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Alibaba's real-person verification SDK (a camera and an identity service, not
 * served by any registry). start() reports the audit of the given token as passed, on the main
 * thread; the app then asks its own server for the result.
 */
public class RPSDK {
    public enum AUDIT {AUDIT_PASS}

    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit, String code, String msg);
    }

    private static Context appContext;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void start(String token, Context context, RPCompletedListener listener) {
        if (appContext == null) {
            throw new IllegalStateException("RPSDK.initialize was not called");
        }
        // The token comes back as the message, and no verification screen is shown, unlike the
        // real SDK.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuditResult(AUDIT.AUDIT_PASS, "1", token));
    }
}
