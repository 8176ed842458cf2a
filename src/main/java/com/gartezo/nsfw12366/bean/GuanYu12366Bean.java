/*
 * Holds six String values with upper-case names, each with a plain getter and setter and nothing
 * else. The class is Serializable without a declared version number, so the JVM computes one and
 * any change to the class breaks reading earlier streams. If Gson fills it, the JSON keys must
 * match these upper-case names exactly.
 */
package com.gartezo.nsfw12366.bean;

import java.io.Serializable;

public class GuanYu12366Bean implements Serializable {

    private String BH;
    private String JG;
    private String DTLINK;
    private String NRLX;
    private String JGMC;
    private String WAPLJDZ;

    public String getBH() {
        return BH;
    }

    public String getDTLINK() {
        return DTLINK;
    }

    public String getJG() {
        return JG;
    }

    public String getJGMC() {
        return JGMC;
    }

    public String getNRLX() {
        return NRLX;
    }

    public String getWAPLJDZ() {
        return WAPLJDZ;
    }

    public void setBH(String BH) {
        this.BH = BH;
    }

    public void setDTLINK(String DTLINK) {
        this.DTLINK = DTLINK;
    }

    public void setJG(String JG) {
        this.JG = JG;
    }

    public void setJGMC(String JGMC) {
        this.JGMC = JGMC;
    }

    public void setNRLX(String NRLX) {
        this.NRLX = NRLX;
    }

    public void setWAPLJDZ(String WAPLJDZ) {
        this.WAPLJDZ = WAPLJDZ;
    }
}
