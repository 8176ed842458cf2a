package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK (see LocationClient). The options are kept; the stand-in
 * delivers one fix per start whatever they say.
 */
public class LocationClientOption {
    public enum LocationMode {Hight_Accuracy}

    LocationMode locationMode;
    String coorType;
    int scanSpan;
    boolean openGps;
    boolean needAddress;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
