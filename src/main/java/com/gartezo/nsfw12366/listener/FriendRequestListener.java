/*
 * Callback contract for answering a single friend request; the implementation receives both ids,
 * whichever answer is given.
 */
package com.gartezo.nsfw12366.listener;

/**
 * A friend request's two answers, each with the asker's yhid (user id) and the request's number.
 */
public interface FriendRequestListener {
    void onAgree(String yhid, String bh);
    void onIgnore(String yhid, String bh);
}
