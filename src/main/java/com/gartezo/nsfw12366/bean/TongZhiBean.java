/*
 * Holds a list of NoticesBean entries and a list of plain strings under tycInfo, and each entry
 * has six String fields. Both classes only store and return values, and both are Serializable, so
 * a filled bean can be serialized whole.
 */
package com.gartezo.nsfw12366.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TongZhiBean implements Serializable {

    /**
     * Both lists stay null until set, and the getters return the stored lists themselves rather
     * than copies.
     */
    private ArrayList<NoticesBean> notices;
    private ArrayList<String> tycInfo;

    public ArrayList<NoticesBean> getNotices() {
        return notices;
    }

    public ArrayList<String> getTycInfo() {
        return tycInfo;
    }

    public void setNotices(ArrayList<NoticesBean> notices) {
        this.notices = notices;
    }

    public void setTycInfo(ArrayList<String> tycInfo) {
        this.tycInfo = tycInfo;
    }

    public static class NoticesBean implements Serializable {

        /**
         * Gson reads and writes this field under the JSON key abstract, because abstract is a
         * reserved Java word and cannot be a field name; renaming abstractX leaves that key
         * unchanged.
         */
        @SerializedName("abstract")
        private String abstractX;
        private String bh;
        private String bt;
        private String createTime;
        private String djcs;
        private String nr;

        public String getAbstractX() {
            return abstractX;
        }

        public String getBh() {
            return bh;
        }

        public String getBt() {
            return bt;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDjcs() {
            return djcs;
        }

        public String getNr() {
            return nr;
        }

        public void setAbstractX(String abstractX) {
            this.abstractX = abstractX;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public void setBt(String bt) {
            this.bt = bt;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDjcs(String djcs) {
            this.djcs = djcs;
        }

        public void setNr(String nr) {
            this.nr = nr;
        }
    }
}
