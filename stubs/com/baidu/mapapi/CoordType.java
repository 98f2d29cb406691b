package com.baidu.mapapi;

/** Stand-in for the Baidu Map SDK's CoordType (not served). */
public enum CoordType {
    /**
     * Only BD09LL here; the Baidu SDK also has GCJ02.
     */
    BD09LL
}
