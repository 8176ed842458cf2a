/*
 * Gson target for a notification's extra JSON; url is null when the extra has no such key.
 */
package com.gartezo.nsfw12366.jiguang;

/**
 * The JSON extra of a pushed notification: the page it opens.
 */
public class PushMessage {

    private String url;

    public String getUrl() {
        return url;
    }
}
