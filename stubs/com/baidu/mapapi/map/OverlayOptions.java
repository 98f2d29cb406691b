package com.baidu.mapapi.map;

/** Stand-in for the Baidu Map SDK's OverlayOptions (not served): the base of overlay descriptions. */
public abstract class OverlayOptions {
}
