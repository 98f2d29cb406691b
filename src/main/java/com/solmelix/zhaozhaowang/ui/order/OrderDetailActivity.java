/*
 * Shows one order's detail screen. initView reads hunterId, zzHunterId and vinId from the
 * launching Intent; initMethod stops early if hunterId or vinId is judged empty, and otherwise
 * orderDetail requests the order. The response goes to setOrderData, which stores the bean in
 * hunterDetailBean, fills the vehicle, time, address, source and phone views, and then picks
 * either a static address image or a Baidu map. When the map is used, initBaiduMap and
 * initLocation start a LocationClient whose listener draws a marker at the technician coordinates
 * of the stored bean. The phone row and the map click read that same bean.
 */
package com.solmelix.zhaozhaowang.ui.order;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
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
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.bumptech.glide.Glide;
import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.base.BaseActivity;
import com.solmelix.mylibrary.utils.JsonUtil;
import com.solmelix.mylibrary.utils.PhoneUtil;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.mylibrary.utils.TimeTransformUtils;
import com.solmelix.mylibrary.utils.ValuesGainUtil;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.baidu.BaiduMarkerActivity;
import com.solmelix.zhaozhaowang.bean.order.OrderDetailBean;
import com.solmelix.zhaozhaowang.databinding.ActivityHunterInfoBinding;
import com.solmelix.zhaozhaowang.http.RetrofitCallback;
import com.solmelix.zhaozhaowang.http.RetrofitServer;
import com.solmelix.zhaozhaowang.ui.hunter.HunterDatileSourceType;

@ActivityFragmentInject(contentViewId = R.layout.activity_hunter_info)
public class OrderDetailActivity extends BaseActivity<ActivityHunterInfoBinding> {
    /**
     * Request ids read from Intent extras; each field's current value is passed as the default, so
     * 0 stays when an extra is missing.
     */
    private int hunterId = 0;
    private int zzHunterId = 0;
    private int vinId = 0;


    /**
     * Last order accepted by setOrderData. It stays null until a response with non-empty data and
     * status arrives, and it is read by the phone click, the map click and the location listener.
     */
    private OrderDetailBean hunterDetailBean;
    /**
     * Map controller taken from the map view in initBaiduMap, so it is set only when the
     * technician coordinates are non-zero.
     */
    private BaiduMap mBaiduMap;

    @Override
    protected void initToolBar() {
    }

    @Override
    protected void initView() {
        hunterId = getIntent().getIntExtra("hunterId", hunterId);
        zzHunterId = getIntent().getIntExtra("zzHunterId", zzHunterId);
        vinId = getIntent().getIntExtra("vinId", vinId);

    }

    @Override
    protected void initData() {
        // The button starts disabled, and setOrderData never enables it; statuses 2 and 3 disable
        // it again.
        binding.hunterInfoBtn.setEnabled(false);

    }

    @Override
    protected void onListener() {
        binding.naviBar.setOnLeftBtnClickListener(view1 -> {
            finish();
        });
        binding.hunterInfoInfoLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dials only when the loaded order's phone is non-empty; the phone comes from
                // hunterDetailBean, which setOrderData assigns.
                if (!StringUtils.isObjectEmpty(hunterDetailBean.getData().getPhone())){
                    PhoneUtil.callPhone(getSelfActivity(), hunterDetailBean.getData().getPhone());
                }
            }
        });
    }

    @Override
    protected void initMethod() {
        // Each id check shows a toast and finishes before any request is made. zzHunterId is not
        // checked and is sent as read, even when it is 0.
        if (StringUtils.isObjectEmpty(hunterId)){
            toast("未找到hunterid");
            finish();
            return;
        }
        if (StringUtils.isObjectEmpty(vinId)){
            toast("未找到vinId");
            finish();
            return;
        }
        orderDetail();

    }


    private void orderDetail(){
        // The progress indicator opened here is dismissed in both callbacks; on success this
        // happens only after setOrderData has filled the views.
        showProgress();
        RetrofitServer.orderDetail(hunterId, zzHunterId, vinId, new RetrofitCallback<OrderDetailBean>() {
            @Override
            protected void onSuccess(OrderDetailBean bean) {
                Log.i("jyx", JsonUtil.objectToJson(bean));
                setOrderData(bean);
                dismissProgress();
            }

            @Override
            protected void onError(String msg) {
                toast(msg);
                dismissProgress();
            }
        });
    }



    private void setOrderData(OrderDetailBean hunterDetailBean){
        // Two guards close the screen with a dialog, first for missing data and then for a missing
        // status; in both cases hunterDetailBean keeps its previous value.
        if (StringUtils.isObjectEmpty(hunterDetailBean.getData())){
            showDilogFinish("未找到订单信息");
            return;
        }
        OrderDetailBean.DataBean data = hunterDetailBean.getData();
        if (StringUtils.isObjectEmpty(data.getStatus())){
            showDilogFinish("订单状态为空!");
            return;
        }
        // Stored only after both checks pass, so the listeners that read it always see data that
        // has a status.
        this.hunterDetailBean = hunterDetailBean;
        // picAll holds comma-separated image addresses and only the first one is shown; for
        // example, "a.jpg,b.jpg" loads a.jpg.
        if (!StringUtils.isObjectEmpty(data.getPicAll())){
            String[] pic = data.getPicAll().split(",");
            if (!StringUtils.isObjectEmpty(pic) && pic.length > 0){
                Glide.with(getSelfActivity()).load(pic[0]).into(binding.hunterInfoIv);
            }
        }
        // Concatenating with "" shows a null value as the text "null" instead of throwing.
        binding.hunterInfoCartypeTv.setText(""+ data.getBrand());
        binding.hunterInfoPlateTv.setText(""+ data.getNumber());
        // aTime is parsed with Long.valueOf and formatted with the given date pattern; a value
        // that is not a number makes Long.valueOf throw.
        binding.hunterInfoTimeTv.setText(TimeTransformUtils.getDateText(Long.valueOf(data.getATime()), "yyyy-MM-dd HH:mm:ss"));
        binding.hunterInfoVinTv.setText(""+ data.getVin());
        binding.hunterInfoAddressTv.setText(""+ data.getAddressStr());
        // Statuses 3 and 2 both get the "已完成" label and a disabled button but use different
        // background drawables; any other status leaves the button as laid out.
        if (data.getStatus() == 3){
            //已完成
            binding.hunterInfoBtn.setText("已完成");
            binding.hunterInfoBtn.setEnabled(false);
            binding.hunterInfoBtn.setBackground(getSelfActivity().getResources().getDrawable(R.drawable.shape_rectangle_orange_01));

            binding.hunterInfoInfoHint.setVisibility(View.GONE);
            binding.hunterInfoInfoLl.setVisibility(View.GONE);
        }else if (data.getStatus() == 2){
            binding.hunterInfoBtn.setEnabled(false);
            binding.hunterInfoBtn.setText("已完成");
            binding.hunterInfoInfoHint.setVisibility(View.VISIBLE);
            binding.hunterInfoInfoLl.setVisibility(View.VISIBLE);

            binding.hunterInfoBtn.setBackground(getSelfActivity().getResources().getDrawable(R.drawable.shape_rectangle_gray_01));
        }
        binding.hunterInfoSourceTxt.setText(""+data.getSourceName());
        // The out icon is enabled only when the turnover name is exactly "进场"; a null or any other
        // name disables it.
        if (!StringUtils.isObjectEmpty(data.getTurnoverName()) && TextUtils.equals("进场", data.getTurnoverName())){
            binding.hunterInfoOutIv.setEnabled(true);
        }else {
            binding.hunterInfoOutIv.setEnabled(false);
        }
        // These lines run after the status branch for every status, so these visibility settings
        // are the ones left in effect.
        binding.hunterInfoInfoHint.setVisibility(View.VISIBLE);
        binding.hunterInfoInfoLl.setVisibility(View.VISIBLE);
        binding.hunterInfoPhoneTv.setText("" + data.getPhone());
        TextPaint paint = binding.hunterInfoPhoneTv.getPaint();
        // The phone text gets a blue background and an underline through its TextPaint; setFlags
        // replaces the paint's whole flag set with the underline flag.
        paint.bgColor = ValuesGainUtil.getInstance().getValuesColor(getSelfActivity(), R.color.blue);
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // A coordinate of exactly 0 on either axis counts as no position. In that case the static
        // address image is shown, and the map and the location client are never set up.
        if (data.getTechnicianLat() == 0 || data.getTechnicianLon() == 0){
            binding.mapviewLocation.setVisibility(View.GONE);
            binding.hunterAddressIv.setVisibility(View.VISIBLE);
        }else {
            binding.mapviewLocation.setVisibility(View.VISIBLE);
            binding.hunterAddressIv.setVisibility(View.GONE);
            initBaiduMap();
        }
        // Sources 01 and 03 hide the address block. Source 00 hides only the out icon and leaves
        // the address block unchanged. Any other source shows both.
        if (data.getSource() == HunterDatileSourceType.Source_01 || data.getSource() == HunterDatileSourceType.Source_03){
            binding.relativeAddress.setVisibility(View.GONE);
        }else {
            if (data.getSource() == HunterDatileSourceType.Source_00){
                binding.hunterInfoOutIv.setVisibility(View.GONE);
            }else {
                binding.hunterInfoOutIv.setVisibility(View.VISIBLE);
                binding.relativeAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initBaiduMap(){
        binding.mapviewLocation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Tells the parent not to intercept this gesture, so it cannot take over drags on
                // the map; returning false still lets the map handle the event.
                binding.mapviewLocation.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // The client is created and given the listener before initLocation starts it, so the first
        // fix reaches myListener.
        mLocationClient = new LocationClient(getApplicationContext());    //声明LocationClient类
        mLocationClient.registerLocationListener(myListener);    //注册监听函数
        mBaiduMap=binding.mapviewLocation.getMap();
        initLocation();
        // A map click opens BaiduMarkerActivity with the technician coordinates and the address as
        // extras. It first checks the bean, its data and both coordinates, and only logs if any of
        // them is empty.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (StringUtils.isObjectEmpty(hunterDetailBean)){
                    Log.i("jyx", "hunterDetailBean is null");
                    return;
                }
                if (StringUtils.isObjectEmpty(hunterDetailBean.getData())){
                    Log.i("jyx", "hunterDetailBean.DATA is null");
                    return;
                }
                if (StringUtils.isObjectEmpty(hunterDetailBean.getData().getTechnicianLat()) || StringUtils.isObjectEmpty(hunterDetailBean.getData().getTechnicianLon())){
                    Log.i("jyx", "hunterDetailBean lat or lng is null");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("mapLat", hunterDetailBean.getData().getTechnicianLat());
                intent.putExtra("mapLng", hunterDetailBean.getData().getTechnicianLon());
                intent.putExtra("mapAddress", hunterDetailBean.getData().getAddressStr());
                startActivityForIntent(BaiduMarkerActivity.class, intent);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves POI clicks unhandled here.
                return false;
            }
        });
    }
    private void initLocation(){
        binding.mapviewLocation.showZoomControls(false);
        // Zoom controls are hidden, the my-location layer is turned off and the zoom is fixed at
        // 18, all before any fix arrives.
        mBaiduMap.setMyLocationEnabled(false);

        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(18).build()));


        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll asks for coordinates in Baidu's own latitude/longitude system, which the map
        // uses; a scan span of 0 requests a single fix instead of periodic updates.
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * Created when the activity is constructed, so it already exists when initBaiduMap registers
     * it.
     */
    public BDLocationListener myListener = new MyLocationListenner();
    // 定位相关
    public LocationClient mLocationClient = null;  //声明LocationClient类实例并配置定位参数
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // The device fix supplies only its radius, used as the accuracy. The plotted point
            // always comes from the stored technician coordinates, so a fix that arrives before
            // the order is stored is dropped.
            if (bdLocation == null) {
                return;
            }
            if (StringUtils.isObjectEmpty(hunterDetailBean)){
                return;
            }
            if (StringUtils.isObjectEmpty(hunterDetailBean.getData())){
                return;
            }

            // Clearing first keeps a single marker on the map if the listener fires again.
            mBaiduMap.clear();
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(0)
                    .latitude(hunterDetailBean.getData().getTechnicianLat())
                    .longitude(hunterDetailBean.getData().getTechnicianLon()).build();
            mBaiduMap.setMyLocationData(locData);
            LatLng ll = new LatLng(hunterDetailBean.getData().getTechnicianLat(),hunterDetailBean.getData().getTechnicianLon());
            //指定marker的图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.address_icon_06);

            MarkerOptions options = new MarkerOptions()
                    .position(ll)
                    .icon(bitmap)
                    .draggable(true)  //设置mark是否可拖动
                    .anchor(0.5f,0.5f)   //设置mark的中心点坐标
                    .alpha(1);//透明度

            mBaiduMap.addOverlay(options);
            // Bounds built from one point shrink to that point, so the update centres the map on
            // the marker.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(ll);
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(builder.build());
            mBaiduMap.setMapStatus(update);

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapviewLocation.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapviewLocation.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view follows the activity lifecycle in onResume, onPause and onDestroy; the
        // location client is stopped only if initBaiduMap created it.
        binding.mapviewLocation.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

}
