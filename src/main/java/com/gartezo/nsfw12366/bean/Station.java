/*
 * Pairs a name with a second String, pinYinName; the only constructor sets both, the setters can
 * change them later, and the class is Serializable with no no-argument constructor.
 */
package com.gartezo.nsfw12366.bean;

import java.io.Serializable;

public class Station implements Serializable{
    private String name;
    private String pinYinName;

    public Station(String name, String pinYinName) {
        this.name = name;
        this.pinYinName = pinYinName;
    }

    public String getName() {
        return name;
    }

    public String getPinYinName() {
        return pinYinName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinYinName(String pinYinName) {
        this.pinYinName = pinYinName;
    }
}
