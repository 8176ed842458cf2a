/*
 * Reports whether an HTTP proxy host and port are both set. It reads JVM system properties on
 * newer Android and android.net.Proxy on older releases.
 */
package com.gartezo.nsfw12366.util;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

public class ProxyUtil {

    /**
     * 是否使用了代理
     */
    public static boolean isProxySet(Context context) {

        String host;
        int port;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            host = System.getProperty("http.proxyHost");
            String sPort = System.getProperty("http.proxyPort");
            // A missing port becomes -1 and so counts as no proxy; a non-numeric one throws
            // NumberFormatException.
            port = Integer.parseInt(sPort != null ? sPort : "-1");
        } else {
            host = Proxy.getHost(context);
            port = Proxy.getPort(context);
        }
        return !(TextUtils.isEmpty(host) || port == -1);
    }
}
