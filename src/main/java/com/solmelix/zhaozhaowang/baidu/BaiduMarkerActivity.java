package com.solmelix.zhaozhaowang.baidu;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.base.BaseActivity;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.databinding.ActivityBaiduMarkerBinding;

@ActivityFragmentInject(contentViewId = R.layout.activity_baidu_marker)
public class BaiduMarkerActivity extends BaseActivity<ActivityBaiduMarkerBinding> {

    private BaiduMap mBaiduMap;

    // 地址及经纬度
    private Double mLat = 0.0;
    private Double mlng = 0.0;
    private String addressStr = "";

    public BDLocationListener myListener = new MyLocationListenner();
    public LocationClient mLocationClient = null;

    @Override
    protected void initView() {
        mLat = getIntent().getDoubleExtra("mapLat", mLat);
        mlng = getIntent().getDoubleExtra("mapLng", mlng);
        addressStr = getIntent().getStringExtra("mapAddress");
    }

    @Override
    protected void onListener() {
        binding.naviBar.setOnLeftBtnClickListener(v -> finish());
    }

    @Override
    protected void initMethod() {
        if(mLat == 0.0 && mlng == 0.0){
            toast("位置信息经纬度缺失");
            finish();
        }else{
            initBaiduMap();
            binding.baiduAddressTxt.setText("位置:\n" + addressStr);

            binding.baiduNavigationBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!StringUtils.isObjectEmpty(addressStr)){
                        BaiduUtils.goToBaiduMap(getSelfActivity(), mLat, mlng, addressStr);
                    }else{
                        toast("地址缺失，无法导航");
                    }
                }
            });
        }
    }

    private void initBaiduMap(){
        binding.mapviewLocation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.mapviewLocation.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // 定位设置
        mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
        mLocationClient.registerLocationListener( myListener );

        mBaiduMap = binding.mapviewLocation.getMap();
        initLocation();

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }

    private void initLocation(){
        mBaiduMap.setMyLocationEnabled(false);  // 定位图标是否显示
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(18).build())); // 地图缩放

        // 设置相关配置使用sdk定位
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);                                      // 定位时间间隔，默认为0，即只定位一次
        option.setIsNeedAddress(true);                              // 需要地址信息，默认为不需要
        option.setOpenGps(true);                                    // 默认为false，不使用GPS；使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setLocationNotify(true);                             // 是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setIsNeedLocationDescribe(true);                     // 是否需要位置语义化结果，可以在BDLocation中得到
        option.setIsNeedLocationPoiList(true);                      // 是否需要POI结果，可以在BDLocation中得到
        option.setIgnoreKillProcess(false);                         // 定位SDK内部是一个SERVICE，并放到了独立进程；退出时是否杀死定位进程
        option.SetIgnoreCacheException(false);                      // 是否收集Crash信息
        option.setEnableSimulateGps(false);                         // 是否需要过滤GPS仿真结果
        mLocationClient.setLocOption(option);

        mLocationClient.start();                                // 开启定位
    }


    /**
     * 实现定位回调
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }

            mBaiduMap.clear();
            //构造定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(0).latitude(mLat)
                    .longitude(mlng).build();
            //设置定位数据
            mBaiduMap.setMyLocationData(locData);
            //设置所在位置的坐标
            LatLng ll = new LatLng(mLat, mlng);

            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.address_icon_06);            //构建Marker图标
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions().position(ll).icon(bitmap).draggable(true).anchor(0.5f, 0.5f).alpha(1.0f);

            //在地图上添加Marker，并显示
            mBaiduMap.addOverlay(option);

            // 如果只有一个位置，需要放大地图，不然会无法显示mark
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(ll);
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngBounds(builder.build());
            mBaiduMap.setMapStatus(msu);

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume (),实现地图生命周期管理
        binding.mapviewLocation.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause (),实现地图生命周期管理
        binding.mapviewLocation.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.mapviewLocation.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initToolBar() {

    }
}
