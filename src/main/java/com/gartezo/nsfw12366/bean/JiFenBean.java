/*
 * Serializable value objects for one paged result: the outer class keeps paging counters, two
 * ordering values and a list, and the nested PageSetBean holds the per-row values that live in
 * that list. Values go in only through setters and come out through getters. No method computes,
 * checks or links anything, so the counters and the list are never reconciled with each other.
 * Both classes implement Serializable so that an outer instance and the rows in its list can be
 * written as one object graph.
 */
package com.gartezo.nsfw12366.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Every field starts at its Java default until a setter runs: 0 for the int counters and null for
 * the rest. A new instance therefore reports zeros everywhere and has no list at all, rather than
 * an empty one.
 */
public class JiFenBean implements Serializable{

                            /**
                             * The int counters are stored independently of each other and of
                             * pageSet. For example, maxCount can be 25 while pageSet holds 10
                             * rows, or nextPage can be lower than page, and nothing here
                             * recalculates or rejects either case.
                             */
                            private int maxCount;
                            private int maxPage;
                            private int nextPage;
                            /**
                             * Typed as Object, so any value, including null, can be stored here. A
                             * reader must check the runtime type before casting, or the cast
                             * throws ClassCastException.
                             */
                            private Object orderDirection;
                            private Object orderField;
                            private int page;
                            private int pageSize;
                            private int prePage;
                            /**
                             * The element type is JiFenBean.PageSetBean, which has the same simple
                             * name as the nested classes in the sibling beans. Code that imports
                             * or names it must qualify it with the right outer class.
                             */
                            private ArrayList<PageSetBean> pageSet;

                            public int getMaxCount() {
                                        return maxCount;
                            }

                            public int getMaxPage() {
                                        return maxPage;
                            }

                            /**
                             * Returns exactly what setNextPage stored. The value is not derived
                             * from page or maxPage, so it can disagree with both.
                             */
                            public int getNextPage() {
                                        return nextPage;
                            }

                            /**
                             * Returns the stored object with no conversion, possibly null.
                             */
                            public Object getOrderDirection() {
                                        return orderDirection;
                            }

                            public Object getOrderField() {
                                        return orderField;
                            }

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
                             * Returns the stored list itself, not a copy. Rows the caller adds or
                             * removes change this bean's contents, and the result is null when
                             * setPageSet was never called.
                             */
                            public ArrayList<PageSetBean> getPageSet() {
                                        return pageSet;
                            }

                            /**
                             * Any int is accepted, including negative values or values that do not
                             * match the list size, because there is no range check.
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
                             * Stores the argument as is without copying it, so later changes to a
                             * mutable object passed here show through getOrderDirection.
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
                             * Keeps the caller's list reference, so the caller and this bean share
                             * one list afterwards. Passing null is accepted, and code that
                             * iterates getPageSet must then check for null first.
                             */
                            public void setPageSet(ArrayList<PageSetBean> pageSet) {
                                        this.pageSet = pageSet;
                            }


                            /**
                             * Static, so it can be created without an outer JiFenBean instance.
                             * Serializable because it sits inside pageSet: serializing a JiFenBean
                             * whose list holds a non-serializable element would throw
                             * NotSerializableException.
                             */
                            public static class PageSetBean implements Serializable{

                                                    /**
                                                     * Fields typed Object accept any value, while the
                                                     * String fields accept only text or null.
                                                     */
                                                    private Object bbh;
                                                    private String cjsj;
                                                    /**
                                                     * The only int field in this row class, so it can
                                                     * never be null. It reads 0 both when never set and
                                                     * when set to 0.
                                                     */
                                                    private int dqjf;
                                                    private Object gxsj;
                                                    /**
                                                     * The String fields keep raw text. Nothing here
                                                     * parses, trims or validates them, so any comparison
                                                     * a caller makes is a plain string comparison.
                                                     */
                                                    private String jfbzbh;
                                                    private String jfbzbt;
                                                    private String jfbzlbbh;
                                                    private Object jfbzlbmc;
                                                    private String jfmxbh;
                                                    private Object jhzt;
                                                    private Object lmbm;
                                                    private Object lmmc;
                                                    private Object sfgq;
                                                    /**
                                                     * These are String rather than boolean, so a test on
                                                     * them must compare against the exact expected text
                                                     * and handle null when unset.
                                                     */
                                                    private String sfsc;
                                                    private String sftb;
                                                    private String sfyx;
                                                    /**
                                                     * The two values are stored independently and
                                                     * nothing here compares them or keeps them in any
                                                     * order.
                                                     */
                                                    private String sxjssj;
                                                    private String sxkssj;
                                                    private String yhid;
                                                    private Object yhxm;
                                                    private Object ywbh;

                                                    /**
                                                     * Returns whatever object was stored, with no
                                                     * conversion to String, or null if unset.
                                                     */
                                                    public Object getBbh() {
                                                                return bbh;
                                                    }

                                                    public String getCjsj() {
                                                                return cjsj;
                                                    }

                                                    /**
                                                     * Returns 0 both for a stored 0 and for a row where
                                                     * setDqjf never ran, and callers cannot tell these
                                                     * apart.
                                                     */
                                                    public int getDqjf() {
                                                                return dqjf;
                                                    }

                                                    public Object getGxsj() {
                                                                return gxsj;
                                                    }

                                                    public String getJfbzbh() {
                                                                return jfbzbh;
                                                    }

                                                    public String getJfbzbt() {
                                                                return jfbzbt;
                                                    }

                                                    public String getJfbzlbbh() {
                                                                return jfbzlbbh;
                                                    }

                                                    /**
                                                     * Returns the stored Object unchanged, so callers
                                                     * that expect text must check its type before
                                                     * casting.
                                                     */
                                                    public Object getJfbzlbmc() {
                                                                return jfbzlbmc;
                                                    }

                                                    public String getJfmxbh() {
                                                                return jfmxbh;
                                                    }

                                                    public Object getJhzt() {
                                                                return jhzt;
                                                    }

                                                    public Object getLmbm() {
                                                                return lmbm;
                                                    }

                                                    public Object getLmmc() {
                                                                return lmmc;
                                                    }

                                                    public Object getSfgq() {
                                                                return sfgq;
                                                    }

                                                    public String getSfsc() {
                                                                return sfsc;
                                                    }

                                                    public String getSftb() {
                                                                return sftb;
                                                    }

                                                    public String getSfyx() {
                                                                return sfyx;
                                                    }

                                                    public String getSxjssj() {
                                                                return sxjssj;
                                                    }

                                                    public String getSxkssj() {
                                                                return sxkssj;
                                                    }

                                                    /**
                                                     * Returns the stored String reference, or null until
                                                     * setYhid runs.
                                                     */
                                                    public String getYhid() {
                                                                return yhid;
                                                    }

                                                    public Object getYhxm() {
                                                                return yhxm;
                                                    }

                                                    public Object getYwbh() {
                                                                return ywbh;
                                                    }

                                                    /**
                                                     * Accepts any object, including null, and does not
                                                     * copy it.
                                                     */
                                                    public void setBbh(Object bbh) {
                                                                this.bbh = bbh;
                                                    }

                                                    public void setCjsj(String cjsj) {
                                                                this.cjsj = cjsj;
                                                    }

                                                    /**
                                                     * Any int is stored, including negative values,
                                                     * because there is no range check.
                                                     */
                                                    public void setDqjf(int dqjf) {
                                                                this.dqjf = dqjf;
                                                    }

                                                    public void setGxsj(Object gxsj) {
                                                                this.gxsj = gxsj;
                                                    }

                                                    /**
                                                     * Stores the text without trimming, so an empty
                                                     * string and null stay distinct values.
                                                     */
                                                    public void setJfbzbh(String jfbzbh) {
                                                                this.jfbzbh = jfbzbh;
                                                    }

                                                    public void setJfbzbt(String jfbzbt) {
                                                                this.jfbzbt = jfbzbt;
                                                    }

                                                    public void setJfbzlbbh(String jfbzlbbh) {
                                                                this.jfbzlbbh = jfbzlbbh;
                                                    }

                                                    /**
                                                     * Accepts any object, so a value of a different type
                                                     * from the one stored earlier replaces it without
                                                     * complaint.
                                                     */
                                                    public void setJfbzlbmc(Object jfbzlbmc) {
                                                                this.jfbzlbmc = jfbzlbmc;
                                                    }

                                                    public void setJfmxbh(String jfmxbh) {
                                                                this.jfmxbh = jfmxbh;
                                                    }

                                                    public void setJhzt(Object jhzt) {
                                                                this.jhzt = jhzt;
                                                    }

                                                    public void setLmbm(Object lmbm) {
                                                                this.lmbm = lmbm;
                                                    }

                                                    public void setLmmc(Object lmmc) {
                                                                this.lmmc = lmmc;
                                                    }

                                                    public void setSfgq(Object sfgq) {
                                                                this.sfgq = sfgq;
                                                    }

                                                    public void setSfsc(String sfsc) {
                                                                this.sfsc = sfsc;
                                                    }

                                                    public void setSftb(String sftb) {
                                                                this.sftb = sftb;
                                                    }

                                                    /**
                                                     * Stores the text as given, and there is no check
                                                     * against a fixed set of allowed values.
                                                     */
                                                    public void setSfyx(String sfyx) {
                                                                this.sfyx = sfyx;
                                                    }

                                                    public void setSxjssj(String sxjssj) {
                                                                this.sxjssj = sxjssj;
                                                    }

                                                    public void setSxkssj(String sxkssj) {
                                                                this.sxkssj = sxkssj;
                                                    }

                                                    public void setYhid(String yhid) {
                                                                this.yhid = yhid;
                                                    }

                                                    public void setYhxm(Object yhxm) {
                                                                this.yhxm = yhxm;
                                                    }

                                                    /**
                                                     * Like the other Object setters, stores the
                                                     * reference without copying, so mutations to the
                                                     * argument stay visible through getYwbh.
                                                     */
                                                    public void setYwbh(Object ywbh) {
                                                                this.ywbh = ywbh;
                                                    }
                            }
}
