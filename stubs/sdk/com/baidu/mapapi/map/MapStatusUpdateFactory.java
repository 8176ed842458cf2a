package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK (see MapView).
 */
public class MapStatusUpdateFactory {
    /**
     * Only newMapStatus is offered, while the Baidu factory also builds pan and zoom updates.
     */
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
