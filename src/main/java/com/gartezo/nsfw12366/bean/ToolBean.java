/*
 * Pairs a String titleName with an int titleIcon, both set by the single constructor; it does not
 * implement Serializable, so Java serialization cannot write it.
 */
package com.gartezo.nsfw12366.bean;

public class ToolBean {
    private String titleName;
    private int titleIcon;

    public ToolBean(String titleName, int titleIcon) {
        this.titleName = titleName;
        this.titleIcon = titleIcon;
    }

    public int getTitleIcon() {
        return titleIcon;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleIcon(int titleIcon) {
        this.titleIcon = titleIcon;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
