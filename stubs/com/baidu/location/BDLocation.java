/*
 * Holds one location fix. Unlike the Baidu SDK, which reports each fix's own values, this stub
 * returns a fixed accuracy and location type.
 */
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Baidu Location SDK's BDLocation (not served): one location fix. */
public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String addrStr;
    private final String coorType;

    BDLocation(double latitude, double longitude, String addrStr, String coorType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
        this.coorType = coorType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** 定位精度（米） */
    public float getRadius() {
        return 30f;
    }

    public String getCoorType() {
        return coorType;
    }

    public String getAddrStr() {
        return addrStr;
    }

    /** 以下分项地址本模拟不提供 */
    public String getCountry() {
        return null;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getLocationDescribe() {
        return null;
    }

    public List<Poi> getPoiList() {
        return new ArrayList<>();
    }

    /** 161：网络定位成功 */
    public int getLocType() {
        return 161;
    }
}
