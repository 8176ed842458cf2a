package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK (see MapView): a change of map status.
 */
public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
