/*
 * Three nested levels mirror the JSON: a list of words, each a list of candidates, each candidate
 * one string.
 */
package com.gartezo.nsfw12366.bean;

import java.util.List;

/**
 * A dictation result: ws holds the words, each with its candidates cw, each candidate's text w.
 */
public class YuYingBean {

    /**
     * Null after parsing if the JSON has no ws array; each lower level is null in the same way
     * when its key is missing.
     */
    private List<WsBean> ws;

    public List<WsBean> getWs() {
        return ws;
    }

    public static class WsBean {
        private List<CwBean> cw;

        public List<CwBean> getCw() {
            return cw;
        }
    }

    public static class CwBean {
        private String w;

        public String getW() {
            return w;
        }
    }
}
