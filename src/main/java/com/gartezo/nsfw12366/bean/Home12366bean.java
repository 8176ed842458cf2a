/*
 * Holds five String values for one record, each stored and returned unchanged by its own setter
 * and getter.
 */
package com.gartezo.nsfw12366.bean;

import java.io.Serializable;

public class Home12366bean implements Serializable {

    /**
     * Field and accessor names keep their uppercase form. JavaBeans decapitalization leaves a name
     * unchanged when its first two letters are capitals, so the property is DICT_FULLNAME.
     */
    private String DICT_FULLNAME;
    private String UNITCODE;
    private String UNITJC;
    private String UNITNAME;
    private String UNITREGION;

    public String getDICT_FULLNAME() {
        return DICT_FULLNAME;
    }

    public String getUNITCODE() {
        return UNITCODE;
    }

    public String getUNITJC() {
        return UNITJC;
    }

    public String getUNITNAME() {
        return UNITNAME;
    }

    public String getUNITREGION() {
        return UNITREGION;
    }

    public void setDICT_FULLNAME(String DICT_FULLNAME) {
        this.DICT_FULLNAME = DICT_FULLNAME;
    }

    public void setUNITCODE(String UNITCODE) {
        this.UNITCODE = UNITCODE;
    }

    public void setUNITJC(String UNITJC) {
        this.UNITJC = UNITJC;
    }

    public void setUNITNAME(String UNITNAME) {
        this.UNITNAME = UNITNAME;
    }

    public void setUNITREGION(String UNITREGION) {
        this.UNITREGION = UNITREGION;
    }
}
