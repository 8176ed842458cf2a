/*
 * Serializable value objects for one paged result: the outer class keeps paging counters, two
 * ordering values and a list, and the nested PageSetBean holds each row in that list as text
 * fields. Data enters only through setters and leaves through getters. No method computes or
 * checks anything, so the counters and the list are never reconciled. Both classes are
 * Serializable so that an outer instance and the rows it holds can be written together.
 */
package com.gartezo.nsfw12366.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Every field starts at its Java default until a setter runs: 0 for the ints and null for the
 * Objects and the list. A new instance therefore has no list at all, rather than an empty one.
 */
public class ShiPinFangTanBean implements Serializable{

                            /**
                             * These counters are independent of each other and of pageSet. For
                             * example, maxCount can be 40 while pageSet holds 0 rows, and nothing
                             * here notices.
                             */
                            private int maxCount;
                            private int maxPage;
                            private int nextPage;
                            /**
                             * Object-typed, so any value fits, and a reader must check the runtime
                             * type before casting to avoid ClassCastException.
                             */
                            private Object orderDirection;
                            private Object orderField;
                            private int page;
                            private int pageSize;
                            private int prePage;
                            /**
                             * The element type is ShiPinFangTanBean.PageSetBean, which has the
                             * same simple name as the nested classes in the sibling beans. Code
                             * that names it must qualify it with this outer class.
                             */
                            private ArrayList<PageSetBean> pageSet;

                            public int getMaxCount() {
                                        return maxCount;
                            }

                            public int getMaxPage() {
                                        return maxPage;
                            }

                            /**
                             * Returns exactly what setNextPage stored, with no relation enforced
                             * to page or maxPage.
                             */
                            public int getNextPage() {
                                        return nextPage;
                            }

                            public Object getOrderDirection() {
                                        return orderDirection;
                            }

                            public Object getOrderField() {
                                        return orderField;
                            }

                            /**
                             * Returns the stored int, which is 0 both when set to 0 and when never
                             * set.
                             */
                            public int getPage() {
                                        return page;
                            }

                            public int getPageSize() {
                                        return pageSize;
                            }

                            public int getPrePage() {
                                        return prePage;
                            }

                            /**
                             * Returns the stored list itself, not a copy. Changes the caller makes
                             * to it change this bean, and the result is null when no list was set.
                             */
                            public ArrayList<PageSetBean> getPageSet() {
                                        return pageSet;
                            }

                            /**
                             * Accepts any int, including negatives, because there is no range
                             * check.
                             */
                            public void setMaxCount(int maxCount) {
                                        this.maxCount = maxCount;
                            }

                            public void setMaxPage(int maxPage) {
                                        this.maxPage = maxPage;
                            }

                            public void setNextPage(int nextPage) {
                                        this.nextPage = nextPage;
                            }

                            /**
                             * Stores the argument without copying, so later changes to a mutable
                             * object passed here show through the getter.
                             */
                            public void setOrderDirection(Object orderDirection) {
                                        this.orderDirection = orderDirection;
                            }

                            public void setOrderField(Object orderField) {
                                        this.orderField = orderField;
                            }

                            public void setPage(int page) {
                                        this.page = page;
                            }

                            public void setPageSize(int pageSize) {
                                        this.pageSize = pageSize;
                            }

                            public void setPrePage(int prePage) {
                                        this.prePage = prePage;
                            }

                            /**
                             * Keeps the caller's list reference, so both sides share one list.
                             * Null is accepted, and readers must then check before iterating.
                             */
                            public void setPageSet(ArrayList<PageSetBean> pageSet) {
                                        this.pageSet = pageSet;
                            }


                            /**
                             * Static, so rows can be built without an outer instance. Serializable
                             * because the rows are held in pageSet, and serializing the outer bean
                             * with a non-serializable element in that list would throw
                             * NotSerializableException.
                             */
                            public static class PageSetBean implements Serializable{

                                                    /**
                                                     * Every row field is a String, so values that look
                                                     * like counts or times stay text. Sorting them is
                                                     * lexical, and "100" sorts before "20".
                                                     */
                                                    private String bh;
                                                    private String cjrjg;
                                                    /**
                                                     * Kept as text rather than an int. Arithmetic on it
                                                     * needs an explicit parse, and that parse throws
                                                     * NumberFormatException on null, empty or
                                                     * non-numeric text.
                                                     */
                                                    private String djcs;
                                                    private String fbsj;
                                                    private String fbzt;
                                                    /**
                                                     * Stored as plain text, and nothing here checks that
                                                     * the value is a well-formed address or link, so
                                                     * callers that open it must handle bad input.
                                                     */
                                                    private String fmdz;
                                                    private String ftfjlink;
                                                    private String ftlx;
                                                    private String ftzy;
                                                    private String jb;
                                                    private String kssj;
                                                    private String lb;
                                                    /**
                                                     * These are String rather than boolean, so a test
                                                     * must match the exact expected text and handle
                                                     * null.
                                                     */
                                                    private String sfsc;
                                                    private String sfyx;
                                                    private String spdz;
                                                    private String splx;
                                                    private String ssjg;
                                                    private String xzdz;
                                                    private String zt;

                                                    /**
                                                     * Returns the stored text, or null until setBh runs.
                                                     */
                                                    public String getBh() {
                                                                return bh;
                                                    }

                                                    public String getCjrjg() {
                                                                return cjrjg;
                                                    }

                                                    /**
                                                     * Returns the raw text unchanged, so a caller
                                                     * wanting a number must parse it and handle failure.
                                                     */
                                                    public String getDjcs() {
                                                                return djcs;
                                                    }

                                                    public String getFbsj() {
                                                                return fbsj;
                                                    }

                                                    public String getFbzt() {
                                                                return fbzt;
                                                    }

                                                    public String getFmdz() {
                                                                return fmdz;
                                                    }

                                                    /**
                                                     * Returns the stored text as is, which may be null
                                                     * or empty.
                                                     */
                                                    public String getFtfjlink() {
                                                                return ftfjlink;
                                                    }

                                                    public String getFtlx() {
                                                                return ftlx;
                                                    }

                                                    public String getFtzy() {
                                                                return ftzy;
                                                    }

                                                    public String getJb() {
                                                                return jb;
                                                    }

                                                    public String getKssj() {
                                                                return kssj;
                                                    }

                                                    public String getLb() {
                                                                return lb;
                                                    }

                                                    public String getSfsc() {
                                                                return sfsc;
                                                    }

                                                    public String getSfyx() {
                                                                return sfyx;
                                                    }

                                                    public String getSpdz() {
                                                                return spdz;
                                                    }

                                                    public String getSplx() {
                                                                return splx;
                                                    }

                                                    public String getSsjg() {
                                                                return ssjg;
                                                    }

                                                    public String getXzdz() {
                                                                return xzdz;
                                                    }

                                                    public String getZt() {
                                                                return zt;
                                                    }

                                                    /**
                                                     * Stores the argument without trimming or
                                                     * validation, so an empty string and null stay
                                                     * distinct.
                                                     */
                                                    public void setBh(String bh) {
                                                                this.bh = bh;
                                                    }

                                                    public void setCjrjg(String cjrjg) {
                                                                this.cjrjg = cjrjg;
                                                    }

                                                    /**
                                                     * Any text is accepted, including text that is not
                                                     * numeric.
                                                     */
                                                    public void setDjcs(String djcs) {
                                                                this.djcs = djcs;
                                                    }

                                                    public void setFbsj(String fbsj) {
                                                                this.fbsj = fbsj;
                                                    }

                                                    public void setFbzt(String fbzt) {
                                                                this.fbzt = fbzt;
                                                    }

                                                    public void setFmdz(String fmdz) {
                                                                this.fmdz = fmdz;
                                                    }

                                                    /**
                                                     * No format check is made, and any string, including
                                                     * an empty one, is stored.
                                                     */
                                                    public void setFtfjlink(String ftfjlink) {
                                                                this.ftfjlink = ftfjlink;
                                                    }

                                                    public void setFtlx(String ftlx) {
                                                                this.ftlx = ftlx;
                                                    }

                                                    public void setFtzy(String ftzy) {
                                                                this.ftzy = ftzy;
                                                    }

                                                    public void setJb(String jb) {
                                                                this.jb = jb;
                                                    }

                                                    public void setKssj(String kssj) {
                                                                this.kssj = kssj;
                                                    }

                                                    public void setLb(String lb) {
                                                                this.lb = lb;
                                                    }

                                                    /**
                                                     * Stores the text as given, and there is no check
                                                     * against a fixed set of values.
                                                     */
                                                    public void setSfsc(String sfsc) {
                                                                this.sfsc = sfsc;
                                                    }

                                                    public void setSfyx(String sfyx) {
                                                                this.sfyx = sfyx;
                                                    }

                                                    public void setSpdz(String spdz) {
                                                                this.spdz = spdz;
                                                    }

                                                    public void setSplx(String splx) {
                                                                this.splx = splx;
                                                    }

                                                    public void setSsjg(String ssjg) {
                                                                this.ssjg = ssjg;
                                                    }

                                                    public void setXzdz(String xzdz) {
                                                                this.xzdz = xzdz;
                                                    }

                                                    /**
                                                     * Stores the argument unchanged, like every setter
                                                     * in this row class.
                                                     */
                                                    public void setZt(String zt) {
                                                                this.zt = zt;
                                                    }
                            }
}
