package com.baidu.mapapi.map;

/** Stand-in for the Baidu Map SDK's MapPoi (not served): the stand-in map has no POIs, so it is never created. */
public final class MapPoi {
}
