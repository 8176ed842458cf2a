/*
 * Models a paged result: an outer envelope with an int code, a message, a redirect URL and a
 * DataBean. The DataBean carries int paging counters, two untyped ordering values, a list of
 * PageSetBean rows and a list of strings. Each PageSetBean holds twenty String values. The JSON
 * key "abstract" is mapped onto abstractX through a Gson annotation. All three levels are
 * Serializable, but none declares serialVersionUID, so the JVM derives one from the class shape
 * and any change to a class breaks reading older streams.
 */
package com.gartezo.nsfw12366.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FaGuiBean implements Serializable {

    /**
     * As a primitive int, code is 0 when the key is absent from the input, so a missing code
     * cannot be told apart from an explicit 0.
     */
    private int code;
    /**
     * This is null when the input has no data entry, so a chain like getData().getPageSet() needs
     * a null check at each step.
     */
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

    /**
     * DataBean is static, so Gson and Java serialization can create it without an outer FaGuiBean
     * instance. ArrayList is itself Serializable and writes its elements, which is why PageSetBean
     * must also implement Serializable.
     */
    public static class DataBean implements Serializable {

        /**
         * The paging numbers are stored exactly as received. No relation between page, prePage,
         * nextPage, maxPage, pageSize and maxCount is computed or enforced here, and any that are
         * absent stay 0.
         */
        private int maxCount;
        private int maxPage;
        private int nextPage;
        /**
         * Typed as Object, these two receive whatever the source held, including null. Readers
         * must check the runtime type before using them.
         */
        private Object orderDirection;
        private Object orderField;
        private int page;
        private int pageSize;
        private int prePage;
        /**
         * Declared as ArrayList rather than List, so whatever fills this field must supply an
         * ArrayList. The value is null when the key is absent and an empty list when the input
         * holds [].
         */
        private ArrayList<PageSetBean> pageSet;
        private ArrayList<String> tycInfo;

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
         * The returned list is the bean's own instance, not a copy, so adding or removing rows
         * through it changes the bean.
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

        public ArrayList<String> getTycInfo() {
            return tycInfo;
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

        public void setTycInfo(ArrayList<String> tycInfo) {
            this.tycInfo = tycInfo;
        }

        /**
         * PageSetBean is nested inside DataBean, so outside code names it
         * FaGuiBean.DataBean.PageSetBean.
         */
        public static class PageSetBean implements Serializable {

            // "abstract" is a Java keyword, so the JSON key is mapped explicitly
            @SerializedName("abstract")
            private String abstractX;
            private String code;
            private String content;
            private String djcs;
            private String endtime;
            private String fbsj;
            private String gxsj;
            private String id;
            private String sfyx;
            private String source;
            private String ssjg;
            private String sslx;
            private String sslxmc;
            private String starttime;
            private String title;
            private String type;
            private String unitname;
            private String xzqh;
            private String ywtj;
            private String ywxx;

            public String getAbstractX() {
                return abstractX;
            }

            public String getCode() {
                return code;
            }

            public String getContent() {
                return content;
            }

            public String getDjcs() {
                return djcs;
            }

            public String getEndtime() {
                return endtime;
            }

            public String getFbsj() {
                return fbsj;
            }

            public String getGxsj() {
                return gxsj;
            }

            public String getId() {
                return id;
            }

            public String getSfyx() {
                return sfyx;
            }

            public String getSource() {
                return source;
            }

            public String getSsjg() {
                return ssjg;
            }

            public String getSslx() {
                return sslx;
            }

            public String getSslxmc() {
                return sslxmc;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getUnitname() {
                return unitname;
            }

            public String getXzqh() {
                return xzqh;
            }

            public String getYwtj() {
                return ywtj;
            }

            public String getYwxx() {
                return ywxx;
            }

            /**
             * Setting this field and writing the bean back out with Gson emits the key "abstract",
             * not "abstractX".
             */
            public void setAbstractX(String abstractX) {
                this.abstractX = abstractX;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDjcs(String djcs) {
                this.djcs = djcs;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public void setFbsj(String fbsj) {
                this.fbsj = fbsj;
            }

            public void setGxsj(String gxsj) {
                this.gxsj = gxsj;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSfyx(String sfyx) {
                this.sfyx = sfyx;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setSsjg(String ssjg) {
                this.ssjg = ssjg;
            }

            public void setSslx(String sslx) {
                this.sslx = sslx;
            }

            public void setSslxmc(String sslxmc) {
                this.sslxmc = sslxmc;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUnitname(String unitname) {
                this.unitname = unitname;
            }

            public void setXzqh(String xzqh) {
                this.xzqh = xzqh;
            }

            public void setYwtj(String ywtj) {
                this.ywtj = ywtj;
            }

            /**
             * Like every setter in PageSetBean, this one stores the value with no check, so rows
             * may have any mix of null and filled fields.
             */
            public void setYwxx(String ywxx) {
                this.ywxx = ywxx;
            }
        }
    }
}
