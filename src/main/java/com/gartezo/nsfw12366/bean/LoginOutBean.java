package com.gartezo.nsfw12366.bean;

/**
 * Read first from every reply, only for its code and msg (301: log out).
 */
public class LoginOutBean extends BaseBean<Object> {
}
