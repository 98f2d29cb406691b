package com.baidu.mapapi.map;

/** Stand-in for the Baidu Map SDK's BitmapDescriptor (not served): the drawable resource of a marker icon. */
public final class BitmapDescriptor {

    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
