/*
 * Holds one page of a paged listing: six int counters and two Object ordering values at the top
 * level, plus an ArrayList of PageSetBean rows with thirteen fields each. Both classes only store
 * and return values through paired getters and setters, so no call order is required and nothing
 * is validated or derived from another field. Both implement Serializable, and the nested class
 * must too, because serializing a ShouCangBean with a filled list also serializes every row in it.
 */
package com.gartezo.nsfw12366.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ShouCangBean implements Serializable {

    /**
     * The six int counters start at 0 until set, and nothing here checks that page, prePage,
     * nextPage and maxPage agree with one another or with maxCount and pageSize.
     */
    private int maxCount;
    private int maxPage;
    private int nextPage;
    /**
     * Typed Object, so these accept any value; Java serialization of the bean throws
     * NotSerializableException if one of them holds an object that does not implement
     * Serializable.
     */
    private Object orderDirection;
    private Object orderField;
    private int page;
    /**
     * Null until setPageSet is called, so readers must check it before iterating.
     */
    private ArrayList<PageSetBean> pageSet;
    private int pageSize;
    private int prePage;

    public int getMaxCount() {
        return maxCount;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public int getNextPage() {
        return nextPage;
    }

    public Object getOrderDirection() {
        return orderDirection;
    }

    public Object getOrderField() {
        return orderField;
    }

    public int getPage() {
        return page;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean.
     */
    public ArrayList<PageSetBean> getPageSet() {
        return pageSet;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPrePage() {
        return prePage;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setOrderDirection(Object orderDirection) {
        this.orderDirection = orderDirection;
    }

    public void setOrderField(Object orderField) {
        this.orderField = orderField;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSet(ArrayList<PageSetBean> pageSet) {
        this.pageSet = pageSet;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPrePage(int prePage) {
        this.prePage = prePage;
    }

    /**
     * Being a static nested class, a row keeps no reference to the enclosing ShouCangBean, so rows
     * can be created and kept on their own.
     */
    public static class PageSetBean implements Serializable{

        /**
         * Seven fields are String and six are Object; the Object ones keep whatever value was
         * assigned, so readers must test the runtime type before casting.
         */
        private String bh;
        private Object gxsj;
        private String lmbh;
        private String lmmc;
        private String scbt;
        private String sclink;
        private String scsj;
        private Object sfsc;
        private Object sftb;
        private Object ycksj;
        private Object yhid;
        private String ywid;
        private Object ywxx;

        public String getBh() {
            return bh;
        }

        public Object getGxsj() {
            return gxsj;
        }

        public String getLmbh() {
            return lmbh;
        }

        public String getLmmc() {
            return lmmc;
        }

        public String getScbt() {
            return scbt;
        }

        public String getSclink() {
            return sclink;
        }

        public String getScsj() {
            return scsj;
        }

        public Object getSfsc() {
            return sfsc;
        }

        public Object getSftb() {
            return sftb;
        }

        public Object getYcksj() {
            return ycksj;
        }

        public Object getYhid() {
            return yhid;
        }

        public String getYwid() {
            return ywid;
        }

        public Object getYwxx() {
            return ywxx;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public void setGxsj(Object gxsj) {
            this.gxsj = gxsj;
        }

        public void setLmbh(String lmbh) {
            this.lmbh = lmbh;
        }

        public void setLmmc(String lmmc) {
            this.lmmc = lmmc;
        }

        public void setScbt(String scbt) {
            this.scbt = scbt;
        }

        public void setSclink(String sclink) {
            this.sclink = sclink;
        }

        public void setScsj(String scsj) {
            this.scsj = scsj;
        }

        public void setSfsc(Object sfsc) {
            this.sfsc = sfsc;
        }

        public void setSftb(Object sftb) {
            this.sftb = sftb;
        }

        public void setYcksj(Object ycksj) {
            this.ycksj = ycksj;
        }

        public void setYhid(Object yhid) {
            this.yhid = yhid;
        }

        public void setYwid(String ywid) {
            this.ywid = ywid;
        }

        public void setYwxx(Object ywxx) {
            this.ywxx = ywxx;
        }
    }
}
