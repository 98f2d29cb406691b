package com.solmelix.zhaozhaowang.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import com.baidu.mapapi.model.LatLng;
import com.solmelix.mylibrary.base.BaseApplication;
import com.solmelix.mylibrary.utils.ToastUtils;

import java.util.List;

public class BaiduUtils {

    /**
     *
     * @param context 上下文
     * @param lat 要打开的地图的经纬度中的纬度
     * @param lng 要打开的地图的经纬度中的经度
     * @param addressName 要打开的地图的名称
     */
    public static void goToBaiduMap(Context context, double lat, double lng, String addressName) {

        //判断是否安装了百度地图
        if (!isInstalled("com.baidu.BaiduMap")) {
            ToastUtils.show("请先安装百度地图客户端");
            return;
        }
        Intent intent = new Intent();
        Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + Uri.encode(addressName) + "&mode=driving&src= andr.baidu.openAPIdemo");
        intent.setData(uri);
        context.startActivity(intent);

    }

    /**
     * 跳转途径------------------------ 高德地图（androidamap）
     * @param context 上下文
     * @param lat 要打开的地图的经纬度中的纬度
     * @param lng 要打开的地图的经纬度中的经度
     * @param addressName 要打开的地图的名称
     */
    public static void goToGaodeMap(Context context, double lat, Double lng, String addressName) {
        //判断是否安装了高德地图
        if (!isInstalled("com.autonavi.minimap")) {
            ToastUtils.show("请先安装高德地图客户端");
            return;
        }
        LatLng endLatLng = BD2GCJ(new LatLng(lat, lng));// 将百度坐标转为高德坐标（目的地处坐标）

        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                .append("amap")                         // 第三方应用标识
                .append("&lat=")
                .append(endLatLng.latitude)             // 添加纬度-目的地坐标
                .append("&lon=")
                .append(endLatLng.longitude)            // 添加经度-目的地坐标
                .append("&keywords=" + Uri.encode(addressName))
                .append("&dev=")
                .append(0)                              // 起终点坐标是否是GPS坐标
                .append("&style=")
                .append(2);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /**
     * 跳转腾讯地图
     */
    private void goToTencentMap(Context context, double lat, Double lng, String addressName){
        //判断是否安装了腾讯地图
        if (!isInstalled("com.tencent.map")){
            ToastUtils.show("请先安装腾讯地图客户端");
            return;
        }

        LatLng endLatLng = BD2GCJ(new LatLng(lat, lng));// 将百度坐标转为腾讯坐标（目的地处坐标）

        StringBuffer stringBuffer = new StringBuffer("qqmap://").append("map/routeplan?type=drive")//路线规划
                .append("&tocoord=")
                .append(endLatLng.latitude)     // 添加纬度-目的地坐标
                .append(",")
                .append(endLatLng.longitude)    // 添加经度-目的地坐标
                .append("&to=" + Uri.encode(addressName));

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        context.startActivity(intent);
    }




    /**
     * 获取是否安装对应地图包名
     *
     * @param packageName 要检查是否安装的包名
     * @return true 安装了该包名，false 未安装该包名
     */
    private static boolean isInstalled(String packageName) {
        List<PackageInfo> packageInfos = BaseApplication.getInstance().getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String name = packageInfos.get(i).packageName;
                if (name.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    // 百度与高德（国测局）坐标互转的常数
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static LatLng BD2GCJ(LatLng latLng) {
        double x = latLng.longitude - 0.0065;
        double y = latLng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new LatLng(gg_lat, gg_lng);
    }


    /**
     * 将高德坐标系经纬点，转换为百度坐标系经纬点
     *
     * @param latLng 高德坐标系经纬点
     * @return 百度坐标系经纬点
     */
    public static LatLng GCJ2BD(LatLng latLng) {
        double x = latLng.longitude;
        double y = latLng.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lng);
    }


    // 判断GPS与网络定位是否都已开启
    public static final boolean isOPenGPS(Context context) {
        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps && network;
    }

    // 打开定位设置
    public static final void openGPS(Activity activity){
        Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivityForResult(i, 0);
    }

}
