/*
 * Models a response envelope with an int code, a message, a redirect URL and a DataBean. The
 * DataBean holds info and states strings, a list of strings and a list of ResultListBean rows.
 * Each row carries the same twenty values as FaGuiBean's PageSetBean, under upper-case names.
 * Since ABSTRACT is a legal identifier, no annotation is needed to map it. The nested classes are
 * Serializable and the outer class is not.
 */
package com.gartezo.nsfw12366.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The outer class does not implement Serializable, so Java serialization of a GuanZhuBean throws
 * NotSerializableException, even though its DataBean can be serialized alone.
 */
public  class GuanZhuBean{

    /**
     * A missing code key leaves this at 0, the same as an explicit 0.
     */
    private int code;
    private DataBean data;
    private String msg;
    private String redirectUrl;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public static class DataBean implements Serializable {

        private String info;
        /**
         * states is text, so callers must compare it with equals(), not ==, and not as a number or
         * boolean.
         */
        private String states;
        /**
         * This is null when the key is absent and empty when the input lists nothing. The getter
         * returns the bean's own list, not a copy.
         */
        private ArrayList<ResultListBean> resultList;
        private ArrayList<String> tycInfo;

        public String getInfo() {
            return info;
        }

        public ArrayList<ResultListBean> getResultList() {
            return resultList;
        }

        public String getStates() {
            return states;
        }

        public ArrayList<String> getTycInfo() {
            return tycInfo;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setResultList(ArrayList<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        public void setStates(String states) {
            this.states = states;
        }

        public void setTycInfo(ArrayList<String> tycInfo) {
            this.tycInfo = tycInfo;
        }

        /**
         * If Gson fills these rows with default field naming, keys are matched case-sensitively to
         * these upper-case names. A lower-case key such as "title" would leave TITLE null.
         */
        public static class ResultListBean implements Serializable {

            /**
             * The Java keyword abstract is lower-case only, and identifiers are case-sensitive, so
             * ABSTRACT compiles as an ordinary field name.
             */
            private String ABSTRACT;
            private String CODE;
            private String CONTENT;
            private String DJCS;
            private String ENDTIME;
            private String FBSJ;
            private String GXSJ;
            private String ID;
            private String SFYX;
            private String SOURCE;
            private String SSJG;
            private String SSLX;
            private String SSLXMC;
            private String STARTTIME;
            private String TITLE;
            private String TYPE;
            private String UNITNAME;
            private String XZQH;
            private String YWTJ;
            private String YWXX;

            /**
             * java.beans introspection keeps a name unchanged when its first two letters are
             * capitals, so this getter exposes a property named ABSTRACT, not aBSTRACT. Frameworks
             * that bind by property name must use the upper-case form.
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

            public String getENDTIME() {
                return ENDTIME;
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

            public String getSSJG() {
                return SSJG;
            }

            public String getSSLX() {
                return SSLX;
            }

            public String getSSLXMC() {
                return SSLXMC;
            }

            public String getSTARTTIME() {
                return STARTTIME;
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

            public String getYWTJ() {
                return YWTJ;
            }

            public String getYWXX() {
                return YWXX;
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

            public void setENDTIME(String ENDTIME) {
                this.ENDTIME = ENDTIME;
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

            public void setSSJG(String SSJG) {
                this.SSJG = SSJG;
            }

            public void setSSLX(String SSLX) {
                this.SSLX = SSLX;
            }

            public void setSSLXMC(String SSLXMC) {
                this.SSLXMC = SSLXMC;
            }

            public void setSTARTTIME(String STARTTIME) {
                this.STARTTIME = STARTTIME;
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

            public void setXZQH(String XZQH) {
                this.XZQH = XZQH;
            }

            public void setYWTJ(String YWTJ) {
                this.YWTJ = YWTJ;
            }

            /**
             * As with every setter in ResultListBean, the value is stored without any check, and
             * null is accepted.
             */
            public void setYWXX(String YWXX) {
                this.YWXX = YWXX;
            }
        }
    }
}
