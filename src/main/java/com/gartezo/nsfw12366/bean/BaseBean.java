/*
 * Subclasses fix T so that Gson knows what type data has. code stays 0 when the field is absent
 * from the reply.
 */
package com.gartezo.nsfw12366.bean;

/**
 * The server's reply envelope: code 1 is success, 301 a login that is no longer valid.
 */
public class BaseBean<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
