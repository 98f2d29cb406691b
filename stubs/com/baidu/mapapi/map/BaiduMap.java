package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Map SDK's BaiduMap (not served): no rendering; keeps the overlays,
 * the map status, the location layer and the click listener that the app sets.
 */
public class BaiduMap {

    private final List<OverlayOptions> overlays = new ArrayList<>();
    /** 默认中心：北京天安门 */
    private MapStatus mapStatus = new MapStatus(new LatLng(39.915, 116.404), 12);
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private OnMapClickListener onMapClickListener;

    BaiduMap() {
    }

    /** 地图点击监听 */
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    /** 改变地图状态：缩放级别，或移到区域中心 */
    public void setMapStatus(MapStatusUpdate update) {
        if (update.status != null) {
            mapStatus = new MapStatus(update.status.target != null ? update.status.target : mapStatus.target, update.status.zoom);
        } else {
            mapStatus = new MapStatus(update.bounds.getCenter(), mapStatus.zoom);
        }
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /**
     * This stub only keeps the options and returns nothing, whereas the real BaiduMap.addOverlay
     * draws the overlay and returns the created Overlay.
     */
    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    /** 清空所有覆盖物 */
    public void clear() {
        overlays.clear();
    }

    /** 点击地图：按当前地图中心回调 */
    void click() {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(mapStatus.target);
        }
    }
}
