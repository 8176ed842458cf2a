/*
 * Serializable value objects for one paged result, shaped for Gson: the outer class holds paging
 * counters, two ordering values, a list of strings and a list of rows, and the nested PageSetBean
 * holds each row's text fields. The only non-trivial line is the SerializedName annotation, which
 * makes Gson map the JSON key "abstract" onto a Java field that cannot use that name. Apart from
 * that, setters store and getters return values with no checks, so counters and lists are never
 * reconciled.
 */
package com.gartezo.nsfw12366.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Every field starts at its Java default until set: 0 for the ints and null for the rest. When
 * Gson fills an instance, a key that is missing from the JSON leaves its field at that default.
 */
public class ShiPingBean implements Serializable{

                            /**
                             * When Gson reads these int fields, a missing key or a JSON null
                             * leaves the value at 0, so a real 0 and an absent value cannot be
                             * told apart. A fractional JSON number such as 2.5 makes parsing fail.
                             */
                            private int maxCount;
                            private int maxPage;
                            private int nextPage;
                            /**
                             * Gson fills an Object field from the JSON value's own shape: text
                             * becomes String, a number becomes Double, an object becomes a map and
                             * an array becomes a list. For example, a JSON 1 arrives as 1.0, so
                             * readers must check the type before casting.
                             */
                            private Object orderDirection;
                            private Object orderField;
                            private int page;
                            private int pageSize;
                            private int prePage;
                            /**
                             * Gson reads each element of this list as a String. A JSON number
                             * element is kept as its text, for example 5 becomes "5", while an
                             * element that is a JSON object or array makes parsing throw.
                             */
                            private ArrayList<String> tycInfo;
                            /**
                             * The element type is ShiPingBean.PageSetBean, which has the same
                             * simple name as the nested classes in the sibling beans, so qualify
                             * it when naming it elsewhere.
                             */
                            private ArrayList<PageSetBean> pageSet;

                            public int getMaxCount() {
                                        return maxCount;
                            }

                            public int getMaxPage() {
                                        return maxPage;
                            }

                            public int getNextPage() {
                                        return nextPage;
                            }

                            /**
                             * Returns the stored object unchanged. After Gson parsing, its runtime
                             * type depends on the JSON value, as described at the field.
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
                             * Returns the stored list itself, not a copy, or null if the JSON had
                             * no such key and no setter ran.
                             */
                            public ArrayList<String> getTycInfo() {
                                        return tycInfo;
                            }

                            /**
                             * Returns the live list, so changes the caller makes to it alter this
                             * bean. Check for null before iterating.
                             */
                            public ArrayList<PageSetBean> getPageSet() {
                                        return pageSet;
                            }

                            /**
                             * Accepts any int without a range check, and it is not tied to the
                             * size of pageSet.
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
                             * Stores the reference without copying, so a mutable argument changed
                             * later shows through the getter.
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
                             * one list. Null is accepted.
                             */
                            public void setTycInfo(ArrayList<String> tycInfo) {
                                        this.tycInfo = tycInfo;
                            }

                            /**
                             * Keeps the caller's list reference. Passing null is accepted, and
                             * readers of getPageSet must then handle null.
                             */
                            public void setPageSet(ArrayList<PageSetBean> pageSet) {
                                        this.pageSet = pageSet;
                            }


                            /**
                             * Static, so Gson and callers can create rows without an outer
                             * instance. Serializable because the rows live in pageSet, and
                             * serializing the outer bean would throw NotSerializableException if
                             * they were not.
                             */
                            public static class PageSetBean implements Serializable{

                                                    /**
                                                     * "abstract" is a Java keyword, so the field is
                                                     * named abstractX and this annotation tells Gson to
                                                     * read and write it under the key "abstract".
                                                     * Without the annotation Gson would use "abstractX"
                                                     * as the key, and the value would stay null when
                                                     * parsing.
                                                     */
                                                    @SerializedName("abstract")
                                                    private String abstractX;
                                                    /**
                                                     * The remaining fields have no annotation, so Gson
                                                     * matches each one to a JSON key spelled exactly
                                                     * like the field name, case included. Renaming a
                                                     * field silently stops it from being filled.
                                                     */
                                                    private String code;
                                                    private String content;
                                                    /**
                                                     * A String even though it may carry a count. Gson
                                                     * turns a JSON number here into its text, for
                                                     * example 12 becomes "12", so arithmetic needs an
                                                     * explicit parse.
                                                     */
                                                    private String djcs;
                                                    /**
                                                     * Kept as text with no parsing, so comparing the two
                                                     * values is lexical: "9:00" sorts after "10:00".
                                                     */
                                                    private String endtime;
                                                    private String fbsj;
                                                    private String fmdz;
                                                    private String gxsj;
                                                    private String id;
                                                    /**
                                                     * A String rather than a boolean. Gson stores a JSON
                                                     * true here as the text "true", so tests must
                                                     * compare strings and handle null.
                                                     */
                                                    private String sfyx;
                                                    private String source;
                                                    /**
                                                     * Stored as plain text, and nothing here checks that
                                                     * it is a well-formed address, so callers opening it
                                                     * must handle bad input.
                                                     */
                                                    private String spdz;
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

                                                    /**
                                                     * Returns the value Gson read from the "abstract"
                                                     * key, or whatever setAbstractX stored, possibly
                                                     * null.
                                                     */
                                                    public String getAbstractX() {
                                                                return abstractX;
                                                    }

                                                    public String getCode() {
                                                                return code;
                                                    }

                                                    public String getContent() {
                                                                return content;
                                                    }

                                                    /**
                                                     * Returns the raw text, and a caller that wants a
                                                     * number must parse it and handle
                                                     * NumberFormatException.
                                                     */
                                                    public String getDjcs() {
                                                                return djcs;
                                                    }

                                                    public String getEndtime() {
                                                                return endtime;
                                                    }

                                                    public String getFbsj() {
                                                                return fbsj;
                                                    }

                                                    public String getFmdz() {
                                                                return fmdz;
                                                    }

                                                    public String getGxsj() {
                                                                return gxsj;
                                                    }

                                                    /**
                                                     * Returns the stored text. Nothing here keeps ids
                                                     * unique across rows.
                                                     */
                                                    public String getId() {
                                                                return id;
                                                    }

                                                    public String getSfyx() {
                                                                return sfyx;
                                                    }

                                                    public String getSource() {
                                                                return source;
                                                    }

                                                    public String getSpdz() {
                                                                return spdz;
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

                                                    /**
                                                     * Returns the stored text unchanged, which may be
                                                     * null when the JSON lacked the key.
                                                     */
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
                                                     * Changes only the Java field. Gson still writes it
                                                     * under the key "abstract" because of the annotation
                                                     * on the field.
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

                                                    /**
                                                     * Any text is accepted, including text that is not
                                                     * numeric.
                                                     */
                                                    public void setDjcs(String djcs) {
                                                                this.djcs = djcs;
                                                    }

                                                    public void setEndtime(String endtime) {
                                                                this.endtime = endtime;
                                                    }

                                                    public void setFbsj(String fbsj) {
                                                                this.fbsj = fbsj;
                                                    }

                                                    public void setFmdz(String fmdz) {
                                                                this.fmdz = fmdz;
                                                    }

                                                    public void setGxsj(String gxsj) {
                                                                this.gxsj = gxsj;
                                                    }

                                                    /**
                                                     * Stores the argument without validation, so
                                                     * duplicates, an empty string and null are all
                                                     * accepted.
                                                     */
                                                    public void setId(String id) {
                                                                this.id = id;
                                                    }

                                                    public void setSfyx(String sfyx) {
                                                                this.sfyx = sfyx;
                                                    }

                                                    public void setSource(String source) {
                                                                this.source = source;
                                                    }

                                                    public void setSpdz(String spdz) {
                                                                this.spdz = spdz;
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

                                                    /**
                                                     * Stores the text as given, and there is no check
                                                     * against a fixed set of values.
                                                     */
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
                                                     * Stores the argument unchanged, like every other
                                                     * setter in this row class.
                                                     */
                                                    public void setYwxx(String ywxx) {
                                                                this.ywxx = ywxx;
                                                    }
                            }
}
