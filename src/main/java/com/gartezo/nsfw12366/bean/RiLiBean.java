/*
 * Serializable holder whose fields are all Strings, filled through setters and read back through
 * getters. No method parses, compares or derives anything, so each value stays exactly the text it
 * was given, and an unset field reads null.
 */
package com.gartezo.nsfw12366.bean;

import java.io.Serializable;

/**
 * A new instance has every field null. Because the class has no other members, the field set is
 * the whole of its state, both in memory and when serialized.
 */
public class RiLiBean implements Serializable{

                            /**
                             * Every field is a String, so values that look numeric or time-like
                             * stay text. Sorting them gives lexical order, where for example "10"
                             * comes before "9" and "2024-1-5" comes after "2024-1-10".
                             */
                            private String bbh;
                            /**
                             * These two values are stored independently, and nothing here compares
                             * them or requires one to come before the other.
                             */
                            private String bsjssj;
                            private String bskssj;
                            private String bssz;
                            private String bz;
                            private String cjr;
                            private String cjrbm;
                            private String cjrbmmc;
                            private String cjrjg;
                            private String cjrjgmc;
                            private String cjrmc;
                            /**
                             * Kept as text like the rest, so converting it to a date or time is
                             * left to the caller, who must also handle null.
                             */
                            private String cjsj;
                            private String gdsbz;
                            private String gxsj;
                            private String jhzt;
                            private String rlid;
                            /**
                             * Held as String rather than boolean. Whatever text arrives is kept,
                             * and a test must compare against the exact expected string.
                             */
                            private String sfsc;
                            private String sftb;
                            private String sfyx;
                            private String ssjg;
                            private String ssjgmc;
                            private String xzqhbm;

                            /**
                             * Returns the stored reference, or null until setBbh runs.
                             */
                            public String getBbh() {
                                        return bbh;
                            }

                            public String getBsjssj() {
                                        return bsjssj;
                            }

                            public String getBskssj() {
                                        return bskssj;
                            }

                            public String getBssz() {
                                        return bssz;
                            }

                            /**
                             * Returns the stored text unchanged, and it may be empty or null.
                             */
                            public String getBz() {
                                        return bz;
                            }

                            public String getCjr() {
                                        return cjr;
                            }

                            public String getCjrbm() {
                                        return cjrbm;
                            }

                            public String getCjrbmmc() {
                                        return cjrbmmc;
                            }

                            public String getCjrjg() {
                                        return cjrjg;
                            }

                            public String getCjrjgmc() {
                                        return cjrjgmc;
                            }

                            public String getCjrmc() {
                                        return cjrmc;
                            }

                            public String getCjsj() {
                                        return cjsj;
                            }

                            public String getGdsbz() {
                                        return gdsbz;
                            }

                            public String getGxsj() {
                                        return gxsj;
                            }

                            public String getJhzt() {
                                        return jhzt;
                            }

                            public String getRlid() {
                                        return rlid;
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

                            public String getSsjg() {
                                        return ssjg;
                            }

                            public String getSsjgmc() {
                                        return ssjgmc;
                            }

                            public String getXzqhbm() {
                                        return xzqhbm;
                            }

                            /**
                             * Stores the argument without trimming or validation, so an empty
                             * string and null remain different values.
                             */
                            public void setBbh(String bbh) {
                                        this.bbh = bbh;
                            }

                            public void setBsjssj(String bsjssj) {
                                        this.bsjssj = bsjssj;
                            }

                            public void setBskssj(String bskssj) {
                                        this.bskssj = bskssj;
                            }

                            /**
                             * No format check is made, so any text is accepted.
                             */
                            public void setBssz(String bssz) {
                                        this.bssz = bssz;
                            }

                            public void setBz(String bz) {
                                        this.bz = bz;
                            }

                            public void setCjr(String cjr) {
                                        this.cjr = cjr;
                            }

                            public void setCjrbm(String cjrbm) {
                                        this.cjrbm = cjrbm;
                            }

                            public void setCjrbmmc(String cjrbmmc) {
                                        this.cjrbmmc = cjrbmmc;
                            }

                            public void setCjrjg(String cjrjg) {
                                        this.cjrjg = cjrjg;
                            }

                            public void setCjrjgmc(String cjrjgmc) {
                                        this.cjrjgmc = cjrjgmc;
                            }

                            public void setCjrmc(String cjrmc) {
                                        this.cjrmc = cjrmc;
                            }

                            public void setCjsj(String cjsj) {
                                        this.cjsj = cjsj;
                            }

                            public void setGdsbz(String gdsbz) {
                                        this.gdsbz = gdsbz;
                            }

                            public void setGxsj(String gxsj) {
                                        this.gxsj = gxsj;
                            }

                            public void setJhzt(String jhzt) {
                                        this.jhzt = jhzt;
                            }

                            /**
                             * Nothing enforces uniqueness, so two instances can hold the same
                             * value here.
                             */
                            public void setRlid(String rlid) {
                                        this.rlid = rlid;
                            }

                            public void setSfsc(String sfsc) {
                                        this.sfsc = sfsc;
                            }

                            public void setSftb(String sftb) {
                                        this.sftb = sftb;
                            }

                            public void setSfyx(String sfyx) {
                                        this.sfyx = sfyx;
                            }

                            public void setSsjg(String ssjg) {
                                        this.ssjg = ssjg;
                            }

                            public void setSsjgmc(String ssjgmc) {
                                        this.ssjgmc = ssjgmc;
                            }

                            /**
                             * Stores the text as given, with no normalisation of case or
                             * whitespace.
                             */
                            public void setXzqhbm(String xzqhbm) {
                                        this.xzqhbm = xzqhbm;
                            }
}
