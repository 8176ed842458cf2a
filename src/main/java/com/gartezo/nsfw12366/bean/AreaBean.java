/*
 * Holds three string fields, unitcode, unitdz and unitregion, each with a plain getter and setter
 * and no checks, so any value, null included, is stored and returned as given.
 */
package com.gartezo.nsfw12366.bean;

public class AreaBean {

    private String unitcode;
    private String unitdz;
    private String unitregion;

    public String getUnitcode() {
        return unitcode;
    }

    public String getUnitdz() {
        return unitdz;
    }

    public String getUnitregion() {
        return unitregion;
    }

    public void setUnitcode(String unitcode) {
        this.unitcode = unitcode;
    }

    public void setUnitdz(String unitdz) {
        this.unitdz = unitdz;
    }

    public void setUnitregion(String unitregion) {
        this.unitregion = unitregion;
    }
}
