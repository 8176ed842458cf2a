/*
 * Holds a paged list response decoded by Gson: an envelope with code, msg, redirectUrl and data.
 * Data carries paging numbers, a pageSet list of PageSetBean entries and a tycInfo list of
 * strings. Gson fills the fields by reflection and uses their names as JSON keys, except
 * abstractX, which is mapped from "abstract". Every class is Serializable, so a whole decoded
 * response, nested lists included, can go through Serializable channels such as Intent extras.
 */
package com.gartezo.nsfw12366.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ZhiNanBean implements Serializable {

    /**
     * Gson leaves absent keys at Java defaults: code is 0, and msg, redirectUrl and data are null.
     */
    private int code;
    private String msg;
    private String redirectUrl;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Gson writes fields directly rather than through setters, so these matter only to code that
     * builds a bean by hand.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so instances hold no reference to an enclosing ZhiNanBean and can be created and
     * serialized on their own.
     */
    public static class DataBean implements Serializable{

        /**
         * Typed Object, so Gson keeps whatever JSON value arrives (null, string, number or map)
         * without failing on its type.
         */
        private Object orderDirection;
        private Object orderField;
        /**
         * The paging values are plain ints, so a missing key reads as 0 rather than null.
         */
        private int page;
        private int maxCount;
        private int prePage;
        private int nextPage;
        private int maxPage;
        private int pageSize;
        /**
         * Declared as ArrayList so Gson creates that class directly. The list is null, not empty,
         * when the key is absent.
         */
        private ArrayList<PageSetBean> pageSet;
        private ArrayList<String> tycInfo;

        public Object getOrderDirection() {
            return orderDirection;
        }

        public Object getOrderField() {
            return orderField;
        }

        public int getPage() {
            return page;
        }

        public int getMaxCount() {
            return maxCount;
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

        public int getPageSize() {
            return pageSize;
        }

        /**
         * Returns the held list itself, so changes a caller makes show up in the bean.
         */
        public ArrayList<PageSetBean> getPageSet() {
            return pageSet;
        }

        public ArrayList<String> getTycInfo() {
            return tycInfo;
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

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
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

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageSet(ArrayList<PageSetBean> pageSet) {
            this.pageSet = pageSet;
        }

        public void setTycInfo(ArrayList<String> tycInfo) {
            this.tycInfo = tycInfo;
        }

        /**
         * Every field is a String. Gson also accepts a JSON number for a String field and stores
         * its text, so callers convert numeric-looking values themselves.
         */
        public static class PageSetBean implements Serializable{

            private String starttime;
            private String djcs;
            private String sfyx;
            private String source;
            private String fbsj;
            private String id;
            private String code;
            private String endtime;
            private String ywxx;
            private String gxsj;
            private String unitname;
            private String title;
            private String sslxmc;
            private String content;
            private String sslx;
            private String type;
            private String ssjg;
            /**
             * abstract is a Java keyword, so the field takes another name and the annotation keeps
             * the JSON key.
             */
            @SerializedName("abstract")
            private String abstractX;
            private String ywtj;
            private String xzqh;

            public String getStarttime() {
                return starttime;
            }

            public String getDjcs() {
                return djcs;
            }

            public String getSfyx() {
                return sfyx;
            }

            public String getSource() {
                return source;
            }

            public String getFbsj() {
                return fbsj;
            }

            public String getId() {
                return id;
            }

            public String getCode() {
                return code;
            }

            public String getEndtime() {
                return endtime;
            }

            public String getYwxx() {
                return ywxx;
            }

            public String getGxsj() {
                return gxsj;
            }

            public String getUnitname() {
                return unitname;
            }

            public String getTitle() {
                return title;
            }

            public String getSslxmc() {
                return sslxmc;
            }

            public String getContent() {
                return content;
            }

            public String getSslx() {
                return sslx;
            }

            public String getType() {
                return type;
            }

            public String getSsjg() {
                return ssjg;
            }

            /**
             * Returns the value read from the JSON key "abstract".
             */
            public String getAbstractX() {
                return abstractX;
            }

            public String getYwtj() {
                return ywtj;
            }

            public String getXzqh() {
                return xzqh;
            }

            /**
             * Setters store any value as given, null included, with no checks.
             */
            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public void setDjcs(String djcs) {
                this.djcs = djcs;
            }

            public void setSfyx(String sfyx) {
                this.sfyx = sfyx;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setFbsj(String fbsj) {
                this.fbsj = fbsj;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public void setYwxx(String ywxx) {
                this.ywxx = ywxx;
            }

            public void setGxsj(String gxsj) {
                this.gxsj = gxsj;
            }

            public void setUnitname(String unitname) {
                this.unitname = unitname;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setSslxmc(String sslxmc) {
                this.sslxmc = sslxmc;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setSslx(String sslx) {
                this.sslx = sslx;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setSsjg(String ssjg) {
                this.ssjg = ssjg;
            }

            /**
             * Because of the annotation, this value is written under "abstract" when the bean is
             * serialized back to JSON.
             */
            public void setAbstractX(String abstractX) {
                this.abstractX = abstractX;
            }

            public void setYwtj(String ywtj) {
                this.ywtj = ywtj;
            }

            public void setXzqh(String xzqh) {
                this.xzqh = xzqh;
            }

        }
    }
}
