package com.baidu.location;

/** Stand-in for the Baidu Location SDK's Poi (not served): the stand-in reports no nearby POIs. */
public class Poi {
}
