/*
 * Shows one history reward detail and lets the user upload a photo for it, which creates an order.
 * The ids and the isGrad flag come from intent extras, and initMethod fetches the detail, keeps it
 * in hunterDetailBean and fills the views. A Baidu map and location client are set up only when
 * both technician coordinates in the detail are nonzero. The upload button opens the album through
 * UpdateLoadImage, and a successful upload hands the returned string to createOrder. createOrder
 * sends statuses 601 and 602 through HunterObserver and ends with a dialog. The map view follows
 * the activity through onResume, onPause and onDestroy, and onDestroy also stops the location
 * client.
 */
package com.solmelix.zhaozhaowang.ui.hunter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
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
import com.solmelix.mylibrary.utils.PreferencesUtil;
import com.solmelix.mylibrary.utils.SpannableStringUtils;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.mylibrary.utils.TimeTransformUtils;
import com.solmelix.mylibrary.utils.ValuesGainUtil;
import com.solmelix.mylibrary.utils.picture.UpdateLoadImage;
import com.solmelix.mylibrary.widget.dialog.MyDialog;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.baidu.BaiduMarkerActivity;
import com.solmelix.zhaozhaowang.bean.hunter.HunterCreaterOrderBean;
import com.solmelix.zhaozhaowang.bean.hunter.HunterDetailBean;
import com.solmelix.zhaozhaowang.common.CommondCode;
import com.solmelix.zhaozhaowang.common.MyApplication;
import com.solmelix.zhaozhaowang.databinding.ActivityHunterInfoBinding;
import com.solmelix.zhaozhaowang.http.RetrofitCallback;
import com.solmelix.zhaozhaowang.http.RetrofitServer;
import com.solmelix.zhaozhaowang.observer.HunterObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 猎人详情（历史详情）
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_hunter_info)
public class HunterHisInfoActivity extends BaseActivity<ActivityHunterInfoBinding> {

    private int hunterId = 0;   //猎赏id
    private int zzHunterId = 0;    // 猎人id
    private int zzhunterHistoryId = 0;  // 历史猎赏id
    private Boolean isGrad = false; // 是否已抢单
    /**
     * Detail from the last successful hunterDetail call; null until then, and the upload button,
     * map click and location listener each return early while it is empty.
     */
    private HunterDetailBean hunterDetailBean = null;

    @Override
    protected void initView() {
        // Each extra keeps its field's default (0 or false) when absent, so a missing id is sent
        // to the server as 0.
        hunterId = getIntent().getIntExtra("hunterId", hunterId);
        zzHunterId = getIntent().getIntExtra("zzHunterId", zzHunterId);
        zzhunterHistoryId = getIntent().getIntExtra("zzhunterHistoryId", zzhunterHistoryId);
        isGrad = getIntent().getBooleanExtra("isGrad", isGrad);
    }

    @Override
    protected void initData() {
        // The content stays hidden until hunterDetail succeeds and makes it visible.
        binding.infoLl.setVisibility(View.INVISIBLE);
        hunterDetailBean = null;
    }

    @Override
    protected void onListener() {
        binding.naviBar.setOnLeftBtnClickListener(view -> finish());
        binding.hunterInfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Progress stays up through album picking and upload; onError, onCancle or the
                // order request's callbacks dismiss it.
                showProgress();
                if (StringUtils.isObjectEmpty(hunterDetailBean)) {
                    toast("未找到详情信息");
                    finish();
                    return;
                }
                // 上传图片
                String token = "" + PreferencesUtil.get(MyApplication.mContext, "userTk", "");
                Map<String, String> tkMap = new HashMap<>();
                tkMap.put("tk", token);
                tkMap.put("contentType", "image/jpeg");

                // Picking and uploading run inside UpdateLoadImage, which posts to the upload
                // endpoint with the stored token and a JPEG content type from tkMap.
                UpdateLoadImage.getInstance()
                        .chooseAlbum(getSelfActivity(), CommondCode.HOST + CommondCode.FILE_UPLOAD, tkMap);
                // Registered on the shared UpdateLoadImage instance right after chooseAlbum; these
                // callbacks decide whether the progress ends or an order follows.
                UpdateLoadImage.getInstance().setOnResultListener(new UpdateLoadImage.OnResultListener() {
                    @Override
                    public void onData(Object o) {

                    }

                    // The upload result string becomes the picture URL, and the history id comes
                    // from the loaded detail, not from the intent extra.
                    @Override
                    public void onSuccess(String data) {
                        // 上传成功，生成订单

                        createOrder(hunterDetailBean.getData().getZzhunterHistoryId(), data);
                    }

                    @Override
                    public void onError(String error) {
                        Log.i("jyx", "上传图片:" + error);
                        toast(error);
                        dismissProgress();
                    }

                    @Override
                    public void onCancle() {
                        dismissProgress();
                    }
                });
            }
        });
    }

    @Override
    protected void initMethod() {
        hunterDetail();
    }

    @Override
    protected void initToolBar() {

    }

    /**
     * 猎人详情
     */
    private void hunterDetail() {
        showProgress();
        // Sends isGrad with zzHunterId and zzhunterHistoryId; on success the page is revealed and
        // filled, and on failure the error goes to showDilogFinish and the button is disabled.
        RetrofitServer.hunterHisDetial(isGrad, zzHunterId, zzhunterHistoryId, new RetrofitCallback<HunterDetailBean>() {
            @Override
            protected void onSuccess(HunterDetailBean data) {
                binding.infoLl.setVisibility(View.VISIBLE);
                // HunterObserver receives status 601 for hunterId only when isGrad is set.
                if (isGrad) {
                    // 已抢单，通知猎赏状态更新
                    HunterObserver.getInstance().hunterStatusUpdate(601, hunterId);
                }
                Log.i("jyx", JsonUtil.objectToJson(data));
                // Stored before setHunterData, because the map click and location listener set up
                // inside it read the detail from this field.
                hunterDetailBean = data;
                setHunterData(data);
                dismissProgress();
            }

            @Override
            protected void onError(String error) {
                binding.infoLl.setVisibility(View.INVISIBLE);
                showDilogFinish(error);
                dismissProgress();
                // Disabled so an upload cannot start without a loaded detail.
                binding.hunterInfoBtn.setEnabled(false);
            }
        });
    }

    private void setHunterData(HunterDetailBean data) {
        // An empty reply or empty data leaves every view as it is.
        if (StringUtils.isObjectEmpty(data)) return;
        if (StringUtils.isObjectEmpty(data.getData())) return;
        HunterDetailBean.DataBean info = data.getData();
        // 显示图片
        if (!StringUtils.isObjectEmpty(info.getPicAll())) {
            // picAll holds comma-separated URLs and only the first is shown; for example,
            // "a.jpg,b.jpg" loads a.jpg.
            String[] hunterImageSrc = info.getPicAll().split(",");
            if (!StringUtils.isObjectEmpty(hunterImageSrc) && hunterImageSrc.length > 0) {
                Glide.with(getSelfActivity()).load(hunterImageSrc[0]).into(binding.hunterInfoIv);
            }
        }
        // 显示地址
        binding.hunterInfoAddressTv.setText("" + info.getAddressStr());
        binding.hunterInfoCartypeTv.setText("" + info.getModel());
        binding.hunterInfoPlateTv.setText("" + info.getNumber());
        binding.hunterInfoTimeTv.setText(TimeTransformUtils.getDateText(Long.valueOf(info.getATime()), "yyyy-MM-dd HH:mm:ss"));
        binding.hunterInfoVinTv.setText("" + info.getVin());
        binding.hunterInfoSourceTxt.setText("" + info.getSourceName());   // 来源

        // Starts invisible, and the source branch below decides its final state.
        binding.hunterInfoOutIv.setVisibility(View.INVISIBLE);
        // 有坐标时显示地图
        if (info.getTechnicianLat() != 0.0 && info.getTechnicianLon() != 0.0) {
            binding.mapviewLocation.setVisibility(View.VISIBLE);
            binding.hunterAddressIv.setVisibility(View.GONE);
            initBaiduMap();
        } else {
            // 没有地址就显示没有地址底图
            binding.mapviewLocation.setVisibility(View.GONE);
            binding.hunterAddressIv.setVisibility(View.VISIBLE);
        }
        // 按来源控制显示
        if (info.getSource() == HunterDatileSourceType.Source_01 || info.getSource() == HunterDatileSourceType.Source_03) {
            binding.relativeAddress.setVisibility(View.GONE);
        } else if (info.getSource() == HunterDatileSourceType.Source_00) {
            binding.hunterInfoOutIv.setVisibility(View.GONE);
        } else {
            binding.hunterInfoOutIv.setVisibility(View.VISIBLE);
            binding.relativeAddress.setVisibility(View.VISIBLE);
        }

        // status 2 已任务完成
        if (info.getStatus() == 2) {
            // 禁止点击
            binding.hunterInfoBtn.setEnabled(false);
            binding.hunterInfoBtn.setText("已完成");
            binding.hunterInfoInfoHint.setVisibility(View.VISIBLE);
            binding.hunterInfoInfoLl.setVisibility(View.VISIBLE);
            binding.hunterInfoBtn.setBackground(getSelfActivity().getResources().getDrawable(R.drawable.shape_rectangle_gray_01));
            binding.hunterInfoInfoHint.setVisibility(View.VISIBLE);
            binding.hunterInfoInfoLl.setVisibility(View.VISIBLE);
            binding.hunterInfoPhoneTv.setText("" + info.getPhone());
            TextPaint paint = binding.hunterInfoPhoneTv.getPaint();
            paint.bgColor = ValuesGainUtil.getInstance().getValuesColor(getSelfActivity(), R.color.blue);
            // setFlags replaces the paint's whole flag set with the underline flag alone instead
            // of adding it to the existing flags.
            paint.setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        } else {
            binding.hunterInfoBtn.setEnabled(true);
            binding.hunterInfoBtn.setText("上传图片");
            binding.hunterInfoBtn.setBackground(getSelfActivity().getResources().getDrawable(R.drawable.shape_rectangle_blue_01));
        }
    }


    /**
     * 创建订单
     */
    private void createOrder(int zzhunterHistoryId, String picUrl) {
        // On success, statuses 601 and then 602 for hunterId go to HunterObserver before any
        // dialog is shown.
        RetrofitServer.createHisOrder(picUrl, zzhunterHistoryId, new RetrofitCallback<HunterCreaterOrderBean>() {
            @Override
            protected void onSuccess(HunterCreaterOrderBean data) {
                HunterObserver.getInstance().hunterStatusUpdate(601, hunterId);
                HunterObserver.getInstance().hunterStatusUpdate(602, hunterId);
                // With no telephone in the reply, a plain dialog is shown through showDilogFinish;
                // otherwise MyDialog shows the number in blue, and both of its buttons finish the
                // activity, "联系" after dialing.
                if (StringUtils.isObjectEmpty(data.getData()) || StringUtils.isObjectEmpty(data.getData().getTelephone())) {
                    showDilogFinish("上传成功，等待审核");
                } else {
                    SpannableStringBuilder spannableStringBuilder = SpannableStringUtils
                            .getBuilder("上传成功，等待审核\n电话:")
                            .append(getSelfActivity(), data.getData().getTelephone())
                            .setForegroundColor(ValuesGainUtil.getInstance().getValuesColor(getSelfActivity(), R.color.blue))
                            .append(getSelfActivity(), "是否联系？")
                            .create(getSelfActivity());
                    MyDialog myDialog = new MyDialog(getSelfActivity());
                    myDialog.setTitle(getString(R.string.information_tips));
                    myDialog.setContent(spannableStringBuilder);
                    myDialog.setOnNegativeListener("返回", new MyDialog.OnNegativeListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                            getSelfActivity().finish();
                        }
                    });
                    myDialog.setOnPositiveListener("联系", new MyDialog.OnPositiveListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                            PhoneUtil.callPhone(getSelfActivity(), data.getData().getTelephone());
                            getSelfActivity().finish();
                        }
                    }).show();
                }
                // Runs in both branches right after the dialog is shown, not after it closes.
                dismissProgress();
            }

            @Override
            protected void onError(String error) {
                toast(error);
                dismissProgress();
            }
        });
    }

    //**********************    显示百度地图  **************************/

    private BaiduMap mBaiduMap;
    // 定位相关
    public LocationClient mLocationClient = null;
    /**
     * Created with the activity but registered only in initBaiduMap, so mLocationClient stays null
     * when the map is never set up, which onDestroy checks.
     */
    public BDLocationListener myListener = new MyLocationListenner();


    private void initBaiduMap() {
        // Stops the parent from intercepting touches so drags reach the map instead of the
        // surrounding container; returning false lets the map still handle the event.
        binding.mapviewLocation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                binding.mapviewLocation.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // 定位初始化
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        mBaiduMap = binding.mapviewLocation.getMap();

        // initLocation configures both mBaiduMap and mLocationClient, so both must be created
        // before this call.
        initLocation();
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Opens the marker screen with the detail's latitude, longitude and address, not
                // the tapped point; nothing happens while the detail or its coordinates are empty.
                if (StringUtils.isObjectEmpty(hunterDetailBean)) {
                    Log.i("jyx", "hunterDetailBean is null");
                    return;
                }
                if (StringUtils.isObjectEmpty(hunterDetailBean.getData())) {
                    Log.i("jyx", "hunterDetailBean.DATA is null");
                    return;
                }
                if (StringUtils.isObjectEmpty(hunterDetailBean.getData().getTechnicianLat()) || StringUtils.isObjectEmpty(hunterDetailBean.getData().getTechnicianLon())) {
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
                // Returns false, so POI taps are not consumed.
                return false;
            }
        });
    }

    private void initLocation() {
        // Hides the zoom buttons, turns off the map's own location layer and starts at zoom 18
        // before the marker is placed.
        binding.mapviewLocation.showZoomControls(false);
        mBaiduMap.setMyLocationEnabled(false);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(18).build()));

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度定位模式
        option.setCoorType("bd09ll");//返回的定位结果坐标系

        option.setScanSpan(0);//仅定位一次

        option.setIsNeedAddress(true);//需要地址信息

        option.setOpenGps(true);//使用gps

        option.setLocationNotify(true);//gps有效时输出GPS结果

        option.setIsNeedLocationDescribe(true);//需要位置语义化结果

        option.setIsNeedLocationPoiList(true);//需要POI结果

        option.setIgnoreKillProcess(false);

        option.SetIgnoreCacheException(false);

        option.setEnableSimulateGps(false);//不使用GPS仿真结果
        mLocationClient.setLocOption(option);
        // After start, the fix arrives in MyLocationListenner.onReceiveLocation, which draws the
        // marker; a null fix leaves the map without one.
        mLocationClient.start();
    }

    /**
     * Draws the detail's position rather than the device's: the fix supplies only its radius as
     * accuracy, while the latitude and longitude come from the technician coordinates.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // 无定位结果或无详情数据时不处理
            if (location == null) {
                return;
            }
            if (StringUtils.isObjectEmpty(hunterDetailBean)) {
                return;
            }
            if (StringUtils.isObjectEmpty(hunterDetailBean.getData())) {
                return;
            }

            // Clearing first means a repeated fix leaves just one marker on the map.
            mBaiduMap.clear();
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(0).latitude(hunterDetailBean.getData().getTechnicianLat()).longitude(hunterDetailBean.getData().getTechnicianLon())
                    .build();
            mBaiduMap.setMyLocationData(locData);
            // 添加定位点图标
            LatLng latLng = new LatLng(hunterDetailBean.getData().getTechnicianLat(), hunterDetailBean.getData().getTechnicianLon());
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.address_icon_06);
            MarkerOptions option = new MarkerOptions()
                    .position(latLng)
                    .icon(bitmap)
                    .draggable(true)
                    .anchor(0.5f,0.5f) // 锚点
                    .alpha(1f);
            mBaiduMap.addOverlay(option);
            // A bounds built from this single point moves the view onto the marker.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(latLng);
            MapStatusUpdate status = MapStatusUpdateFactory.newLatLngBounds(builder.build());
            mBaiduMap.setMapStatus(status);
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
        //  在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        binding.mapviewLocation.onDestroy();
        // Null when initBaiduMap never ran because the detail had no coordinates or never loaded.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

}
