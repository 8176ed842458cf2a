package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK (see LocationClient).
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
