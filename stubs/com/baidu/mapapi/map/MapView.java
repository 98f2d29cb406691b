package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu Map SDK's MapView (not served): draws no map; holds one BaiduMap and
 * turns a click (tap) on the view into its OnMapClickListener.onMapClick.
 */
public class MapView extends FrameLayout {

    private final BaiduMap baiduMap = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public BaiduMap getMap() {
        return baiduMap;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        baiduMap.click();
        return true;
    }

    /**
     * Ignored; the Baidu MapView toggles its zoom buttons.
     */
    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
