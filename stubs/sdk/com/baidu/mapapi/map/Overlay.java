package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK (see MapView): an overlay on the map.
 */
public class Overlay {
    final OverlayOptions options;

    Overlay(OverlayOptions options) {
        this.options = options;
    }
}
