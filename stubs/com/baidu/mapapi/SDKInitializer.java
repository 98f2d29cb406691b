package com.baidu.mapapi;

import android.content.Context;

/** Stand-in for the Baidu Map SDK's SDKInitializer (not served): remembers the coordinate type, nothing to load. */
public class SDKInitializer {

    private static CoordType coordType = CoordType.BD09LL;

    /** 初始化地图SDK（无原生库，无需操作） */
    public static void initialize(Context context) {
    }

    /** 设置全局坐标类型 */
    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
