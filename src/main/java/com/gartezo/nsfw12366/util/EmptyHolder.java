package com.gartezo.nsfw12366.util;

/**
 * 空持有类
 *
 */
public class EmptyHolder {
}
