package com.gartezo.nsfw12366.bean;

/**
 * Face verification: data is the token, or the audit state "-1", "0", "1" or "2".
 */
public class RenLianTokenBean extends BaseBean<String> {
}
