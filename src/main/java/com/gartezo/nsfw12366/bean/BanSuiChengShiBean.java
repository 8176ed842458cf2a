/*
 * Holds one record of six string fields plus a list of nested SjListBean records, all with plain
 * getters and setters that store and return values as given. The nested type carries the same six
 * string fields and its own list of unspecified element type, so only two levels are typed. Both
 * levels implement Serializable, so a record can be serialized together with its list as long as
 * the list implementation itself is serializable.
 */
package com.gartezo.nsfw12366.bean;

import java.io.Serializable;
import java.util.List;

public class BanSuiChengShiBean implements Serializable {

    /**
     * Pins the serialization version instead of letting Java compute one from the class layout, so
     * changes such as adding a method do not by themselves make earlier serialized copies
     * unreadable.
     */
    private static final long serialVersionUID = -8954152851621382830L;

    private String xzqhbh;
    private String xzqhbm;
    private String xzqhjb;
    private String xzqhlx;
    private String xzqhmc;
    private String xzqhsjbm;
    /**
     * Null until set; getSjList returns this same list object, so changes made through it show up
     * in this bean.
     */
    private List<SjListBean> sjList;

    public List<SjListBean> getSjList() {
        return sjList;
    }

    public String getXzqhbh() {
        return xzqhbh;
    }

    public String getXzqhbm() {
        return xzqhbm;
    }

    public String getXzqhjb() {
        return xzqhjb;
    }

    public String getXzqhlx() {
        return xzqhlx;
    }

    public String getXzqhmc() {
        return xzqhmc;
    }

    public String getXzqhsjbm() {
        return xzqhsjbm;
    }

    public void setSjList(List<SjListBean> sjList) {
        this.sjList = sjList;
    }

    public void setXzqhbh(String xzqhbh) {
        this.xzqhbh = xzqhbh;
    }

    public void setXzqhbm(String xzqhbm) {
        this.xzqhbm = xzqhbm;
    }

    public void setXzqhjb(String xzqhjb) {
        this.xzqhjb = xzqhjb;
    }

    public void setXzqhlx(String xzqhlx) {
        this.xzqhlx = xzqhlx;
    }

    public void setXzqhmc(String xzqhmc) {
        this.xzqhmc = xzqhmc;
    }

    public void setXzqhsjbm(String xzqhsjbm) {
        this.xzqhsjbm = xzqhsjbm;
    }

    /**
     * Has the same string fields as the outer bean, and is Serializable like it.
     */
    public static class SjListBean implements Serializable {

        private String xzqhbh;
        private String xzqhlx;
        private String xzqhsjbm;
        private String xzqhjb;
        private String xzqhbm;
        private String xzqhmc;
        /**
         * Declared with a wildcard, so any list is accepted and callers can read its entries only
         * as Object.
         */
        private List<?> sjList;

        public List<?> getSjList() {
            return sjList;
        }

        public String getXzqhbh() {
            return xzqhbh;
        }

        public String getXzqhlx() {
            return xzqhlx;
        }

        public String getXzqhsjbm() {
            return xzqhsjbm;
        }

        public String getXzqhjb() {
            return xzqhjb;
        }

        public String getXzqhbm() {
            return xzqhbm;
        }

        public String getXzqhmc() {
            return xzqhmc;
        }

        public void setSjList(List<?> sjList) {
            this.sjList = sjList;
        }

        public void setXzqhbh(String xzqhbh) {
            this.xzqhbh = xzqhbh;
        }

        public void setXzqhlx(String xzqhlx) {
            this.xzqhlx = xzqhlx;
        }

        public void setXzqhsjbm(String xzqhsjbm) {
            this.xzqhsjbm = xzqhsjbm;
        }

        public void setXzqhjb(String xzqhjb) {
            this.xzqhjb = xzqhjb;
        }

        public void setXzqhbm(String xzqhbm) {
            this.xzqhbm = xzqhbm;
        }

        public void setXzqhmc(String xzqhmc) {
            this.xzqhmc = xzqhmc;
        }
    }
}
