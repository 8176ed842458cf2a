/*
 * Serializable holder for a handful of text values and two Object-typed values, written and read
 * only through plain setters and getters, with no checks and no derived values.
 */
package com.gartezo.nsfw12366.bean;

import java.io.Serializable;

/**
 * All fields start as null, and they stay null until their setters run.
 */
public class NaShuiRenBean implements Serializable{

                            /**
                             * Stored as a plain String, and nothing here checks that it is well
                             * formed, so callers that open or parse it must handle malformed text
                             * themselves.
                             */
                            private String url;
                            private String xzqhbh;
                            private String xzqhbm;
                            /**
                             * Object-typed, so these accept any value, and readers must check the
                             * runtime type before casting.
                             */
                            private Object xzqhjb;
                            private String xzqhqc;
                            private Object xzqhsjbm;

                            public String getUrl() {
                                        return url;
                            }

                            public String getXzqhbh() {
                                        return xzqhbh;
                            }

                            public String getXzqhbm() {
                                        return xzqhbm;
                            }

                            /**
                             * Returns the stored object unchanged, or null if it was never set.
                             */
                            public Object getXzqhjb() {
                                        return xzqhjb;
                            }

                            public String getXzqhqc() {
                                        return xzqhqc;
                            }

                            public Object getXzqhsjbm() {
                                        return xzqhsjbm;
                            }

                            public void setUrl(String url) {
                                        this.url = url;
                            }

                            public void setXzqhbh(String xzqhbh) {
                                        this.xzqhbh = xzqhbh;
                            }

                            public void setXzqhbm(String xzqhbm) {
                                        this.xzqhbm = xzqhbm;
                            }

                            public void setXzqhjb(Object xzqhjb) {
                                        this.xzqhjb = xzqhjb;
                            }

                            public void setXzqhqc(String xzqhqc) {
                                        this.xzqhqc = xzqhqc;
                            }

                            /**
                             * Stores the reference without copying or validation.
                             */
                            public void setXzqhsjbm(Object xzqhsjbm) {
                                        this.xzqhsjbm = xzqhsjbm;
                            }
}
