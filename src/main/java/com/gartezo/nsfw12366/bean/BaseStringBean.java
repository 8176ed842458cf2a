package com.gartezo.nsfw12366.bean;

/**
 * An envelope whose data is plain text.
 */
public class BaseStringBean extends BaseBean<String> {
}
