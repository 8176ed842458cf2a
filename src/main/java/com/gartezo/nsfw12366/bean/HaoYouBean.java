/*
 * Holds one decoded result: an int count, a list of nested ListBean entries and a list of strings,
 * each reached through a plain getter and setter. ListBean carries one entry's values as Strings
 * or untyped Objects. Both classes are Serializable, so a whole HaoYouBean can be written out
 * together with its list. No setter validates or derives anything; each stores the reference it is
 * given, and each getter returns that reference as is.
 */
package com.gartezo.nsfw12366.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HaoYouBean implements Serializable {

    /**
     * Primitive int, so it reads 0 until setCounts is called; a count that was never set and a
     * real count of zero look the same to callers.
     */
    private int counts;
    /**
     * Null until setList runs. getList returns this same list object, so adding to or removing
     * from the returned list changes the bean's contents.
     */
    private ArrayList<ListBean> list;
    /**
     * Like list, starts as null and is exposed directly, so callers should check for null before
     * iterating.
     */
    private ArrayList<String> ranklist;

    public int getCounts() {
        return counts;
    }

    public ArrayList<ListBean> getList() {
        return list;
    }

    public ArrayList<String> getRanklist() {
        return ranklist;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    /**
     * Keeps the caller's list rather than a copy; later edits the caller makes to that list show
     * through getList.
     */
    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    public void setRanklist(ArrayList<String> ranklist) {
        this.ranklist = ranklist;
    }

    /**
     * Static nested, so entries can be built and serialized without an enclosing HaoYouBean
     * instance.
     */
    public static class ListBean implements Serializable {

        private String bh;
        /**
         * Fields typed Object accept a value of any runtime type. Callers must check or cast it
         * before use, and for Java serialization it must be null or Serializable, or writing the
         * bean throws NotSerializableException.
         */
        private Object csrq;
        private Object hybz;
        private Object hydm;
        private Object hyfz;
        private String hyid;
        private Object hyjb;
        private String hync;
        private String hysjhm;
        private Object hyxb;
        private String index;
        private Object jfdj;
        private String name;
        private Object sfgz;
        private String sfsc;
        private Object sftb;
        private String yhid;

        public String getBh() {
            return bh;
        }

        public Object getCsrq() {
            return csrq;
        }

        public Object getHybz() {
            return hybz;
        }

        public Object getHydm() {
            return hydm;
        }

        public Object getHyfz() {
            return hyfz;
        }

        public String getHyid() {
            return hyid;
        }

        public Object getHyjb() {
            return hyjb;
        }

        public String getHync() {
            return hync;
        }

        public String getHysjhm() {
            return hysjhm;
        }

        public Object getHyxb() {
            return hyxb;
        }

        public String getIndex() {
            return index;
        }

        public Object getJfdj() {
            return jfdj;
        }

        public String getName() {
            return name;
        }

        public Object getSfgz() {
            return sfgz;
        }

        public String getSfsc() {
            return sfsc;
        }

        /**
         * Returns whatever object setSftb received, unchanged; the declared type gives the caller
         * no guarantee about its runtime class.
         */
        public Object getSftb() {
            return sftb;
        }

        public String getYhid() {
            return yhid;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public void setCsrq(Object csrq) {
            this.csrq = csrq;
        }

        public void setHybz(Object hybz) {
            this.hybz = hybz;
        }

        public void setHydm(Object hydm) {
            this.hydm = hydm;
        }

        public void setHyfz(Object hyfz) {
            this.hyfz = hyfz;
        }

        public void setHyid(String hyid) {
            this.hyid = hyid;
        }

        public void setHyjb(Object hyjb) {
            this.hyjb = hyjb;
        }

        public void setHync(String hync) {
            this.hync = hync;
        }

        public void setHysjhm(String hysjhm) {
            this.hysjhm = hysjhm;
        }

        public void setHyxb(Object hyxb) {
            this.hyxb = hyxb;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setJfdj(Object jfdj) {
            this.jfdj = jfdj;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSfgz(Object sfgz) {
            this.sfgz = sfgz;
        }

        public void setSfsc(String sfsc) {
            this.sfsc = sfsc;
        }

        public void setSftb(Object sftb) {
            this.sftb = sftb;
        }

        /**
         * Last setter of the entry; like the others it does no trimming or checks, so null and
         * empty strings are stored exactly as passed.
         */
        public void setYhid(String yhid) {
            this.yhid = yhid;
        }
    }
}
