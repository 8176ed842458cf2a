package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK (see LocationClient). The stand-in delivers one fix per
 * start whatever the options say, so it keeps none of them.
 */
public class LocationClientOption {
    public enum LocationMode {Hight_Accuracy}

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setIsNeedAddress(boolean needAddress) {
    }
}
