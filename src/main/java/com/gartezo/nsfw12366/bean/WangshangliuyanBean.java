/*
 * Models one page of a paged result: paging numbers, two ordering values and a list of PageSetBean
 * entries, each of which is a set of string fields. Both classes use only plain accessors that
 * store and return values as given, with no checks and no copying. The entry class imports Gson's
 * SerializedName annotation for one of its fields, and both classes implement Serializable with no
 * declared serialVersionUID, so any field change alters the derived version.
 */
package com.gartezo.nsfw12366.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class WangshangliuyanBean implements Serializable {
    /**
     * The paging numbers are independent ints that start at 0. Nothing here keeps page, prePage,
     * nextPage and maxPage consistent with one another, so whatever values are set are returned
     * unchanged.
     */
    private int page;
    private int prePage;
    private int nextPage;
    private int maxPage;
    /**
     * Typed Object, so these fields hold whatever value is assigned, including null. Readers must
     * check the runtime type before casting.
     */
    private Object orderField;
    private Object orderDirection;
    /**
     * Neither value is checked, so a pageSize of 0 is stored without complaint, and any caller
     * that divides by it must guard against that case.
     */
    private int maxCount;
    private int pageSize;
    /**
     * Starts null. The getter returns this same list rather than a copy, so changes made through
     * the returned list alter the bean.
     */
    private ArrayList<PageSetBean> pageSet;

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

    public Object getOrderField() {
        return orderField;
    }

    public Object getOrderDirection() {
        return orderDirection;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public ArrayList<PageSetBean> getPageSet() {
        return pageSet;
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

    public void setOrderField(Object orderField) {
        this.orderField = orderField;
    }

    public void setOrderDirection(Object orderDirection) {
        this.orderDirection = orderDirection;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageSet(ArrayList<PageSetBean> pageSet) {
        this.pageSet = pageSet;
    }

    /**
     * Every entry field is a String that starts null, and no field is parsed or checked here;
     * converting a value to a number or a time is left to the code that reads it.
     */
    public static class PageSetBean implements Serializable {
        // "abstract" is a Java keyword, so the JSON key is mapped onto abstractX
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

        public void setYwxx(String ywxx) {
            this.ywxx = ywxx;
        }
    }
}
