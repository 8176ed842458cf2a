/*
 * Holds one page of results: two int counters, an ArrayList of ResultListBean entries and an
 * ArrayList of strings under tycInfo. Each ResultListBean carries thirteen String fields with
 * uppercase names and matching uppercase accessors. Neither class computes or checks anything, so
 * maxPage and pageCount need not agree with the size of resultList.
 */
package com.gartezo.nsfw12366.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TuiJianBean implements Serializable {

    /**
     * Both ints are 0 until set.
     */
    private int maxPage;
    private int pageCount;
    /**
     * Null until set; getResultList returns the stored list itself, so a caller that adds or
     * removes entries changes this bean.
     */
    private ArrayList<ResultListBean> resultList;
    /**
     * Has the same element type as the tycInfo list in TongZhiBean, but the two beans share no
     * code, so each must be filled separately.
     */
    private ArrayList<String> tycInfo;

    public int getMaxPage() {
        return maxPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public ArrayList<ResultListBean> getResultList() {
        return resultList;
    }

    public ArrayList<String> getTycInfo() {
        return tycInfo;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setResultList(ArrayList<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    public void setTycInfo(ArrayList<String> tycInfo) {
        this.tycInfo = tycInfo;
    }

    /**
     * Serializable like the outer bean, so a TuiJianBean with results can be written whole.
     */
    public static class ResultListBean implements Serializable {

        /**
         * All thirteen fields are String and default to null, so any numeric or date-like value
         * stays as text and must be parsed by the reader.
         */
        private String ABSTRACT;
        private String CODE;
        private String CONTENT;
        private String DJCS;
        private String FBSJ;
        private String GXSJ;
        private String ID;
        private String SFYX;
        private String SOURCE;
        private String TITLE;
        private String TYPE;
        private String UNITNAME;
        private String XZQH;

        /**
         * Accessor names keep the uppercase field names, such as getABSTRACT and setABSTRACT,
         * instead of the usual camel case.
         */
        public String getABSTRACT() {
            return ABSTRACT;
        }

        public String getCODE() {
            return CODE;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public String getDJCS() {
            return DJCS;
        }

        public String getFBSJ() {
            return FBSJ;
        }

        public String getGXSJ() {
            return GXSJ;
        }

        public String getID() {
            return ID;
        }

        public String getSFYX() {
            return SFYX;
        }

        public String getSOURCE() {
            return SOURCE;
        }

        public String getTITLE() {
            return TITLE;
        }

        public String getTYPE() {
            return TYPE;
        }

        public String getUNITNAME() {
            return UNITNAME;
        }

        public String getXZQH() {
            return XZQH;
        }

        public void setABSTRACT(String ABSTRACT) {
            this.ABSTRACT = ABSTRACT;
        }

        public void setCODE(String CODE) {
            this.CODE = CODE;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public void setDJCS(String DJCS) {
            this.DJCS = DJCS;
        }

        public void setFBSJ(String FBSJ) {
            this.FBSJ = FBSJ;
        }

        public void setGXSJ(String GXSJ) {
            this.GXSJ = GXSJ;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setSFYX(String SFYX) {
            this.SFYX = SFYX;
        }

        public void setSOURCE(String SOURCE) {
            this.SOURCE = SOURCE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public void setUNITNAME(String UNITNAME) {
            this.UNITNAME = UNITNAME;
        }

        /**
         * As with every setter here, null is accepted and stored without any check.
         */
        public void setXZQH(String XZQH) {
            this.XZQH = XZQH;
        }
    }
}
