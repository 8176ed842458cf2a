/*
 * Holds fifteen string fields for one record, each with a plain getter and setter that store and
 * return the value as given, with no parsing, defaults or checks. Every field, id and x, y, z
 * included, is a String, so any number arriving in them is kept as text and a caller must parse it
 * before doing arithmetic. The class implements Serializable with a fixed version id.
 */
package com.gartezo.nsfw12366.bean;

import java.io.Serializable;

public class BanSuiDituBean implements Serializable {
    /**
     * Pinned rather than computed from the class layout, so Java serialization keeps matching
     * older copies after changes that would alter a computed id, such as adding a method.
     */
    private static final long serialVersionUID = -6436450596225508140L;

    /**
     * bsdtlrsj :
     * bssj :
     * dwlx :
     * fgqy :
     * gxsj :
     * id :
     * qctb :
     * sjbh :
     * swjgdz :
     * swjgjj :
     * swjglxdh :
     * swjgmc :
     * x :
     * y :
     * z :
     */

    private String bsdtlrsj;
    private String bssj;
    private String dwlx;
    private String fgqy;
    private String gxsj;
    /**
     * Kept as a String, so two ids must be compared with equals rather than ==.
     */
    private String id;
    private String qctb;
    private String sjbh;
    private String swjgdz;
    private String swjgjj;
    private String swjglxdh;
    private String swjgmc;
    /**
     * x, y and z are strings like the other fields; null stays null and nothing here checks that
     * they hold numbers.
     */
    private String x;
    private String y;
    private String z;

    public String getBsdtlrsj() {
        return bsdtlrsj;
    }

    public String getBssj() {
        return bssj;
    }

    public String getDwlx() {
        return dwlx;
    }

    public String getFgqy() {
        return fgqy;
    }

    public String getGxsj() {
        return gxsj;
    }

    public String getId() {
        return id;
    }

    public String getQctb() {
        return qctb;
    }

    public String getSjbh() {
        return sjbh;
    }

    public String getSwjgdz() {
        return swjgdz;
    }

    public String getSwjgjj() {
        return swjgjj;
    }

    public String getSwjglxdh() {
        return swjglxdh;
    }

    public String getSwjgmc() {
        return swjgmc;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public String getZ() {
        return z;
    }

    public void setBsdtlrsj(String bsdtlrsj) {
        this.bsdtlrsj = bsdtlrsj;
    }

    public void setBssj(String bssj) {
        this.bssj = bssj;
    }

    public void setDwlx(String dwlx) {
        this.dwlx = dwlx;
    }

    public void setFgqy(String fgqy) {
        this.fgqy = fgqy;
    }

    public void setGxsj(String gxsj) {
        this.gxsj = gxsj;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQctb(String qctb) {
        this.qctb = qctb;
    }

    public void setSjbh(String sjbh) {
        this.sjbh = sjbh;
    }

    public void setSwjgdz(String swjgdz) {
        this.swjgdz = swjgdz;
    }

    public void setSwjgjj(String swjgjj) {
        this.swjgjj = swjgjj;
    }

    public void setSwjglxdh(String swjglxdh) {
        this.swjglxdh = swjglxdh;
    }

    public void setSwjgmc(String swjgmc) {
        this.swjgmc = swjgmc;
    }

    public void setX(String x) {
        this.x = x;
    }

    public void setY(String y) {
        this.y = y;
    }

    public void setZ(String z) {
        this.z = z;
    }
}
