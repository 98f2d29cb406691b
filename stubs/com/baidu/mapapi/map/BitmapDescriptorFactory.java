package com.baidu.mapapi.map;

/** Stand-in for the Baidu Map SDK's BitmapDescriptorFactory (not served). */
public final class BitmapDescriptorFactory {

    /** 由资源id构建图标 */
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
