/*
 * Holds a parsed paged response as three levels: an outer envelope with an int status code, a
 * message, a redirect URL and one DataBean, which carries paging counters, a list of plain strings
 * and a list of PageSetBean records. Nothing here computes or checks anything. Each getter returns
 * the field as stored and each setter overwrites it, so a mapper or caller fills the tree and
 * readers walk down from getData(). All three levels implement Serializable so the whole tree can
 * be written out in one step. The Gson annotation on one record field shows that the JSON keys are
 * mapped by field name.
 */
package com.gartezo.nsfw12366.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field makes copies serialized before the change unreadable.
 */
public class WenDaBean implements Serializable {

    /**
     * Primitive, so a response with no code key leaves it at 0 rather than null, and callers
     * cannot tell a missing code from an explicit 0.
     */
    private int code;
    private String msg;
    private String redirectUrl;
    /**
     * The only link to the payload. It is null when the response has no data key, so readers of
     * getData() must check it before descending.
     */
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

    /**
     * Returns the stored DataBean itself, not a copy, so edits made through it change this
     * envelope's contents.
     */
    public DataBean getData() {
        return data;
    }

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
     * Paging block plus the two payload lists. It is static nested, so it can be built and
     * serialized without an enclosing WenDaBean.
     */
    public static class DataBean  implements Serializable {

        /**
         * The six int counters are stored exactly as received. Nothing here keeps page between
         * prePage and nextPage or within maxPage, nor relates maxCount to pageSize.
         */
        private int maxCount;
        private int pageSize;
        /**
         * Typed Object so any JSON value fits. Under Gson a JSON null stays null, a number arrives
         * as Double, a string as String and an object as a map, so readers must check the type
         * before casting.
         */
        private Object orderField;
        private Object orderDirection;
        private int page;
        private int prePage;
        private int nextPage;
        private int maxPage;
        /**
         * Plain strings, kept apart from pageSet. Both lists are null, not empty, when their keys
         * are absent.
         */
        private ArrayList<String> tycInfo;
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

        /**
         * Returns the live list, so adding or removing items through it changes this bean.
         */
        public ArrayList<String> getTycInfo() {
            return tycInfo;
        }

        public ArrayList<PageSetBean> getPageSet() {
            return pageSet;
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

        public void setTycInfo(ArrayList<String> tycInfo) {
            this.tycInfo = tycInfo;
        }

        /**
         * Stores the caller's list by reference, so later changes the caller makes to that list
         * show up here.
         */
        public void setPageSet(ArrayList<PageSetBean> pageSet) {
            this.pageSet = pageSet;
        }

        /**
         * One entry of pageSet. Every field is a String, so any dates, counts or flags come
         * through as text and parsing them is left to the reader.
         */
        public static class PageSetBean implements Serializable {

            private String title;
            private String code;
            /**
             * abstract is a reserved word in Java, so the field needs another name, and this
             * annotation maps the JSON key abstract onto it. Without it Gson would look for a key
             * named abstractX and leave the field null.
             */
            @SerializedName("abstract")
            private String abstractX;
            private String content;
            private String id;
            private String type;
            /**
             * Kept as text. The bean checks neither that starttime comes before endtime nor that
             * either one parses as a time.
             */
            private String starttime;
            private String endtime;
            private String unitname;
            private String xzqh;
            private String djcs;
            private String fbsj;
            private String sslx;
            private String sslxmc;
            private String ssjg;
            private String ywtj;
            private String ywxx;
            private String sfyx;
            private String source;
            private String gxsj;

            public String getTitle() {
                return title;
            }

            public String getCode() {
                return code;
            }

            /**
             * The accessor keeps the X suffix of the field, so code reading the abstract text
             * calls getAbstractX, not a method named after the JSON key.
             */
            public String getAbstractX() {
                return abstractX;
            }

            public String getContent() {
                return content;
            }

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public String getUnitname() {
                return unitname;
            }

            public String getXzqh() {
                return xzqh;
            }

            public String getDjcs() {
                return djcs;
            }

            public String getFbsj() {
                return fbsj;
            }

            public String getSslx() {
                return sslx;
            }

            public String getSslxmc() {
                return sslxmc;
            }

            public String getSsjg() {
                return ssjg;
            }

            public String getYwtj() {
                return ywtj;
            }

            public String getYwxx() {
                return ywxx;
            }

            public String getSfyx() {
                return sfyx;
            }

            public String getSource() {
                return source;
            }

            public String getGxsj() {
                return gxsj;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setAbstractX(String abstractX) {
                this.abstractX = abstractX;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public void setUnitname(String unitname) {
                this.unitname = unitname;
            }

            public void setXzqh(String xzqh) {
                this.xzqh = xzqh;
            }

            public void setDjcs(String djcs) {
                this.djcs = djcs;
            }

            public void setFbsj(String fbsj) {
                this.fbsj = fbsj;
            }

            public void setSslx(String sslx) {
                this.sslx = sslx;
            }

            public void setSslxmc(String sslxmc) {
                this.sslxmc = sslxmc;
            }

            public void setSsjg(String ssjg) {
                this.ssjg = ssjg;
            }

            public void setYwtj(String ywtj) {
                this.ywtj = ywtj;
            }

            public void setYwxx(String ywxx) {
                this.ywxx = ywxx;
            }

            public void setSfyx(String sfyx) {
                this.sfyx = sfyx;
            }

            public void setSource(String source) {
                this.source = source;
            }

            /**
             * Like every setter in this record, it accepts null or any text without checks and
             * replaces the previous value.
             */
            public void setGxsj(String gxsj) {
                this.gxsj = gxsj;
            }
        }
    }
}
