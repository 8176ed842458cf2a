/*
 * Holds one record of thirteen values: only xzqhbm and xzqhmc are typed as String, and the other
 * eleven are typed as Object. Each value has a plain getter and setter and the class is
 * Serializable with a fixed version number, so older serialized copies remain readable as long as
 * it is unchanged.
 */
package com.gartezo.nsfw12366.bean;

import java.io.Serializable;

public class DiQuBean implements Serializable {

    private static final long serialVersionUID = -5577141898314482746L;

    /**
     * Object-typed fields take whatever the filler supplies. A reflection-based JSON mapper such
     * as Gson stores a JSON number as Double, text as String and an object as a map, so readers
     * must check the type before casting. For Java serialization every value put here must itself
     * be Serializable, or writing the bean throws NotSerializableException.
     */
    private Object bbh;
    private Object gxsj;
    private Object jhzt;
    private Object xzqhbh;
    private String xzqhbm;
    private Object xzqhjb;
    private Object xzqhlx;
    private String xzqhmc;
    private Object xzqhqc;
    private Object xzqhsjbm;
    private Object xzqhwhbj;
    private Object xzqhyxbj;
    private Object xzqhyzbz;

    public Object getBbh() {
        return bbh;
    }

    public Object getGxsj() {
        return gxsj;
    }

    public Object getJhzt() {
        return jhzt;
    }

    public Object getXzqhbh() {
        return xzqhbh;
    }

    /**
     * Of all the getters here, only this one and getXzqhmc() return String, so they are the only
     * ones usable without a cast.
     */
    public String getXzqhbm() {
        return xzqhbm;
    }

    public Object getXzqhjb() {
        return xzqhjb;
    }

    public Object getXzqhlx() {
        return xzqhlx;
    }

    public String getXzqhmc() {
        return xzqhmc;
    }

    public Object getXzqhqc() {
        return xzqhqc;
    }

    public Object getXzqhsjbm() {
        return xzqhsjbm;
    }

    public Object getXzqhwhbj() {
        return xzqhwhbj;
    }

    public Object getXzqhyxbj() {
        return xzqhyxbj;
    }

    public Object getXzqhyzbz() {
        return xzqhyzbz;
    }

    public void setBbh(Object bbh) {
        this.bbh = bbh;
    }

    public void setGxsj(Object gxsj) {
        this.gxsj = gxsj;
    }

    public void setJhzt(Object jhzt) {
        this.jhzt = jhzt;
    }

    public void setXzqhbh(Object xzqhbh) {
        this.xzqhbh = xzqhbh;
    }

    public void setXzqhbm(String xzqhbm) {
        this.xzqhbm = xzqhbm;
    }

    public void setXzqhjb(Object xzqhjb) {
        this.xzqhjb = xzqhjb;
    }

    public void setXzqhlx(Object xzqhlx) {
        this.xzqhlx = xzqhlx;
    }

    public void setXzqhmc(String xzqhmc) {
        this.xzqhmc = xzqhmc;
    }

    public void setXzqhqc(Object xzqhqc) {
        this.xzqhqc = xzqhqc;
    }

    public void setXzqhsjbm(Object xzqhsjbm) {
        this.xzqhsjbm = xzqhsjbm;
    }

    public void setXzqhwhbj(Object xzqhwhbj) {
        this.xzqhwhbj = xzqhwhbj;
    }

    public void setXzqhyxbj(Object xzqhyxbj) {
        this.xzqhyxbj = xzqhyxbj;
    }

    public void setXzqhyzbz(Object xzqhyzbz) {
        this.xzqhyzbz = xzqhyzbz;
    }
}
