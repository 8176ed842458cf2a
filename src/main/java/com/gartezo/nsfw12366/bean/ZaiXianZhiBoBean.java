/*
 * Holds one page of a listing: paging counters at the top level and a pageSet list of PageSetBean
 * entries. Unlike WenDaBean, there is no envelope wrapping them under a code and message. The
 * accessors only read and write fields, and the list getter hands back the live list. Both classes
 * implement Serializable so a page can be written out in one step.
 */
package com.gartezo.nsfw12366.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The top level is itself the paging block, so counters are read straight from this object rather
 * than from a nested data field.
 */
public class ZaiXianZhiBoBean implements Serializable {

    /**
     * The primitive counters default to 0 when missing, so a 0 maxPage cannot be told apart from
     * an absent one. The bean enforces no relation among page, prePage, nextPage and maxPage.
     */
    private int maxCount;
    private int pageSize;
    /**
     * The Object-typed ordering fields take whatever the parser yields, including null.
     */
    private Object orderField;
    private Object orderDirection;
    private int page;
    private int prePage;
    private int nextPage;
    private int maxPage;
    /**
     * Null rather than empty when the key is absent, so callers iterating it must check first.
     */
    private ArrayList<PageSetBean> pageSet;

    public int getMaxCount() {
        return maxCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public Object getOrderField() {
        return orderField;
    }

    public Object getOrderDirection() {
        return orderDirection;
    }

    public int getPage() {
        return page;
    }

    public int getPrePage() {
        return prePage;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setOrderField(Object orderField) {
        this.orderField = orderField;
    }

    public void setOrderDirection(Object orderDirection) {
        this.orderDirection = orderDirection;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPrePage(int prePage) {
        this.prePage = prePage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    /**
     * Returns the stored list itself, so changes made through it change this page.
     */
    public ArrayList<PageSetBean> getPageSet() {
        return pageSet;
    }

    /**
     * Replaces the list reference. The previous list is neither cleared nor copied.
     */
    public void setPageSet(ArrayList<PageSetBean> pageSet) {
        this.pageSet = pageSet;
    }

    /**
     * One entry of the page. All twenty fields are String, so any timestamps, counts or flags
     * arrive as text and parsing them is the reader's job.
     */
    public static class PageSetBean implements Serializable {

        /**
         * Field names are the JSON keys as written, with no name annotation, so renaming a field
         * means it is no longer filled.
         */
        private String sfsc;
        private String sfyx;
        private String spdz;
        private String zbkssj;
        private String unitdz;
        private String djcs;
        private String zbjj;
        private String lb;
        private String zblx;
        private String cjjg;
        private String xzdz;
        private String fbzt;
        private String zbmc;
        private String bh;
        private String fmdz;
        private String fbsj;
        private String lbmc;
        private String zblj;
        private String ssjg;
        private String zbnrlx;

        public String getSfsc() {
            return sfsc;
        }

        public String getSfyx() {
            return sfyx;
        }

        public String getSpdz() {
            return spdz;
        }

        public String getZbkssj() {
            return zbkssj;
        }

        public String getUnitdz() {
            return unitdz;
        }

        public String getDjcs() {
            return djcs;
        }

        public String getZbjj() {
            return zbjj;
        }

        public String getLb() {
            return lb;
        }

        public String getZblx() {
            return zblx;
        }

        public String getCjjg() {
            return cjjg;
        }

        public String getXzdz() {
            return xzdz;
        }

        public String getFbzt() {
            return fbzt;
        }

        public String getZbmc() {
            return zbmc;
        }

        public String getBh() {
            return bh;
        }

        public String getFmdz() {
            return fmdz;
        }

        public String getFbsj() {
            return fbsj;
        }

        public String getLbmc() {
            return lbmc;
        }

        public String getZblj() {
            return zblj;
        }

        public String getSsjg() {
            return ssjg;
        }

        public String getZbnrlx() {
            return zbnrlx;
        }

        public void setSfsc(String sfsc) {
            this.sfsc = sfsc;
        }

        public void setSfyx(String sfyx) {
            this.sfyx = sfyx;
        }

        public void setSpdz(String spdz) {
            this.spdz = spdz;
        }

        public void setZbkssj(String zbkssj) {
            this.zbkssj = zbkssj;
        }

        public void setUnitdz(String unitdz) {
            this.unitdz = unitdz;
        }

        public void setDjcs(String djcs) {
            this.djcs = djcs;
        }

        public void setZbjj(String zbjj) {
            this.zbjj = zbjj;
        }

        public void setLb(String lb) {
            this.lb = lb;
        }

        public void setZblx(String zblx) {
            this.zblx = zblx;
        }

        public void setCjjg(String cjjg) {
            this.cjjg = cjjg;
        }

        public void setXzdz(String xzdz) {
            this.xzdz = xzdz;
        }

        public void setFbzt(String fbzt) {
            this.fbzt = fbzt;
        }

        public void setZbmc(String zbmc) {
            this.zbmc = zbmc;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public void setFmdz(String fmdz) {
            this.fmdz = fmdz;
        }

        public void setFbsj(String fbsj) {
            this.fbsj = fbsj;
        }

        public void setLbmc(String lbmc) {
            this.lbmc = lbmc;
        }

        public void setZblj(String zblj) {
            this.zblj = zblj;
        }

        public void setSsjg(String ssjg) {
            this.ssjg = ssjg;
        }

        /**
         * Like every setter here, it overwrites the field with no check. A mapper that sets fields
         * reflectively bypasses it entirely.
         */
        public void setZbnrlx(String zbnrlx) {
            this.zbnrlx = zbnrlx;
        }
    }
}
