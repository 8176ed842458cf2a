/*
 * Holds one record as forty-six String values plus a fixed serialization version, with one plain
 * getter and one plain setter per value and no other behaviour. Nothing is computed, checked or
 * linked between fields, so setters may be called in any order and any subset. Every value,
 * whatever it carries, is kept as text, so any parsing, comparison or defaulting is up to the code
 * that reads the bean.
 */
package com.gartezo.nsfw12366.bean;

import java.io.Serializable;

public class BaoMingBean implements Serializable {

    /**
     * Java serialization compares this number when reading a stream back. Keeping it fixed lets
     * instances written earlier still load after fields are added or removed; added fields then
     * come back null. Changing it makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -8270388115701102007L;

    /**
     * Every field starts as null and stays null until its setter runs. No constructor or
     * initialiser fills defaults, so any getter here can return null and callers must allow for
     * that.
     */
    private String bbh;
    private String bczt;
    private String bmjssj;
    private String bmkssj;
    private String bmrs;
    private String cdzt;
    private String cjjg;
    private String cjjgmc;
    private String cjr;
    private String cjrxm;
    private String cjsj;
    private String djcs;
    private String fbbm;
    private String fbbmmc;
    private String fbjg;
    private String fbjgmc;
    private String fbr;
    private String fbrxm;
    private String fbsj;
    private String fbzt;
    private String gdsbz;
    private String gxr;
    private String gxsj;
    /**
     * The class does not override equals or hashCode, so two beans holding the same id are still
     * different objects to collections and comparisons; matching records by id has to be done by
     * comparing getId() values directly.
     */
    private String id;
    private String jhrs;
    private String jhzt;
    private String jklink;
    private String jsxm;
    private String kcjj;
    private String kcmc;
    private String lcid;
    private String lclx;
    private String ly;
    private String pxdd;
    private String pxjssj;
    private String pxkssj;
    private String pxlb;
    private String pxlbmc;
    private String pxzt;
    private String sfsc;
    private String sftb;
    private String sfyx;
    private String shzt;
    private String ssjg;
    private String xzqhbm;
    private String zbdw;

    /**
     * Getters hand back the stored reference unchanged. Since String is immutable, callers cannot
     * alter the bean through a returned value.
     */
    public String getBbh() {
        return bbh;
    }

    public String getBczt() {
        return bczt;
    }

    public String getBmjssj() {
        return bmjssj;
    }

    public String getBmkssj() {
        return bmkssj;
    }

    public String getBmrs() {
        return bmrs;
    }

    public String getCdzt() {
        return cdzt;
    }

    public String getCjjg() {
        return cjjg;
    }

    public String getCjjgmc() {
        return cjjgmc;
    }

    public String getCjr() {
        return cjr;
    }

    public String getCjrxm() {
        return cjrxm;
    }

    public String getCjsj() {
        return cjsj;
    }

    public String getDjcs() {
        return djcs;
    }

    public String getFbbm() {
        return fbbm;
    }

    public String getFbbmmc() {
        return fbbmmc;
    }

    public String getFbjg() {
        return fbjg;
    }

    public String getFbjgmc() {
        return fbjgmc;
    }

    public String getFbr() {
        return fbr;
    }

    public String getFbrxm() {
        return fbrxm;
    }

    public String getFbsj() {
        return fbsj;
    }

    public String getFbzt() {
        return fbzt;
    }

    public String getGdsbz() {
        return gdsbz;
    }

    public String getGxr() {
        return gxr;
    }

    public String getGxsj() {
        return gxsj;
    }

    public String getId() {
        return id;
    }

    public String getJhrs() {
        return jhrs;
    }

    public String getJhzt() {
        return jhzt;
    }

    public String getJklink() {
        return jklink;
    }

    public String getJsxm() {
        return jsxm;
    }

    public String getKcjj() {
        return kcjj;
    }

    public String getKcmc() {
        return kcmc;
    }

    public String getLcid() {
        return lcid;
    }

    public String getLclx() {
        return lclx;
    }

    public String getLy() {
        return ly;
    }

    public String getPxdd() {
        return pxdd;
    }

    public String getPxjssj() {
        return pxjssj;
    }

    public String getPxkssj() {
        return pxkssj;
    }

    public String getPxlb() {
        return pxlb;
    }

    public String getPxlbmc() {
        return pxlbmc;
    }

    public String getPxzt() {
        return pxzt;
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

    public String getShzt() {
        return shzt;
    }

    public String getSsjg() {
        return ssjg;
    }

    public String getXzqhbm() {
        return xzqhbm;
    }

    public String getZbdw() {
        return zbdw;
    }

    /**
     * Setters accept null and empty strings without checks and simply overwrite the previous
     * value, so clearing a field is done by passing null.
     */
    public void setBbh(String bbh) {
        this.bbh = bbh;
    }

    public void setBczt(String bczt) {
        this.bczt = bczt;
    }

    public void setBmjssj(String bmjssj) {
        this.bmjssj = bmjssj;
    }

    public void setBmkssj(String bmkssj) {
        this.bmkssj = bmkssj;
    }

    public void setBmrs(String bmrs) {
        this.bmrs = bmrs;
    }

    public void setCdzt(String cdzt) {
        this.cdzt = cdzt;
    }

    public void setCjjg(String cjjg) {
        this.cjjg = cjjg;
    }

    public void setCjjgmc(String cjjgmc) {
        this.cjjgmc = cjjgmc;
    }

    public void setCjr(String cjr) {
        this.cjr = cjr;
    }

    public void setCjrxm(String cjrxm) {
        this.cjrxm = cjrxm;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public void setDjcs(String djcs) {
        this.djcs = djcs;
    }

    public void setFbbm(String fbbm) {
        this.fbbm = fbbm;
    }

    public void setFbbmmc(String fbbmmc) {
        this.fbbmmc = fbbmmc;
    }

    public void setFbjg(String fbjg) {
        this.fbjg = fbjg;
    }

    public void setFbjgmc(String fbjgmc) {
        this.fbjgmc = fbjgmc;
    }

    public void setFbr(String fbr) {
        this.fbr = fbr;
    }

    public void setFbrxm(String fbrxm) {
        this.fbrxm = fbrxm;
    }

    public void setFbsj(String fbsj) {
        this.fbsj = fbsj;
    }

    public void setFbzt(String fbzt) {
        this.fbzt = fbzt;
    }

    public void setGdsbz(String gdsbz) {
        this.gdsbz = gdsbz;
    }

    public void setGxr(String gxr) {
        this.gxr = gxr;
    }

    public void setGxsj(String gxsj) {
        this.gxsj = gxsj;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJhrs(String jhrs) {
        this.jhrs = jhrs;
    }

    public void setJhzt(String jhzt) {
        this.jhzt = jhzt;
    }

    public void setJklink(String jklink) {
        this.jklink = jklink;
    }

    public void setJsxm(String jsxm) {
        this.jsxm = jsxm;
    }

    public void setKcjj(String kcjj) {
        this.kcjj = kcjj;
    }

    public void setKcmc(String kcmc) {
        this.kcmc = kcmc;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public void setLclx(String lclx) {
        this.lclx = lclx;
    }

    public void setLy(String ly) {
        this.ly = ly;
    }

    public void setPxdd(String pxdd) {
        this.pxdd = pxdd;
    }

    public void setPxjssj(String pxjssj) {
        this.pxjssj = pxjssj;
    }

    public void setPxkssj(String pxkssj) {
        this.pxkssj = pxkssj;
    }

    public void setPxlb(String pxlb) {
        this.pxlb = pxlb;
    }

    public void setPxlbmc(String pxlbmc) {
        this.pxlbmc = pxlbmc;
    }

    public void setPxzt(String pxzt) {
        this.pxzt = pxzt;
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

    public void setShzt(String shzt) {
        this.shzt = shzt;
    }

    public void setSsjg(String ssjg) {
        this.ssjg = ssjg;
    }

    public void setXzqhbm(String xzqhbm) {
        this.xzqhbm = xzqhbm;
    }

    /**
     * The class defines no toString, so logging a bean prints only the class name and hash code,
     * not the field values.
     */
    public void setZbdw(String zbdw) {
        this.zbdw = zbdw;
    }
}
