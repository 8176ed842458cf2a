package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK (see MapView): what addOverlay draws.
 */
public abstract class OverlayOptions {
}
