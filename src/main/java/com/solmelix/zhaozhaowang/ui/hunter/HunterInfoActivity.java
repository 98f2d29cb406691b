/*
 * Shows one hunter order's detail and lets the user upload a photo to create an order from it.
 * initView reads the ids and flags from the launching Intent, then initMethod fetches the detail
 * through RetrofitServer. The result is kept in hunterDetailBean, which the upload button, the map
 * click handler and the location listener all read. When the detail has nonzero technician
 * coordinates, a Baidu map is set up, and the one-shot location callback draws a marker at those
 * coordinates. A successful upload leads to createOrder, which sends status updates through
 * HunterObserver and ends the screen through a dialog.
 */
package com.solmelix.zhaozhaowang.ui.hunter;

import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableStringBuilder;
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

@ActivityFragmentInject(contentViewId = R.layout.activity_hunter_info)
public class HunterInfoActivity extends BaseActivity<ActivityHunterInfoBinding> {
    /**
     * Each id defaults to 0 and keeps that value when the Intent lacks the extra, because the
     * current field value is passed as the getIntExtra default.
     */
    private int hunterId = 0;
    private int zzHunterId = 0;
    private int vinId = 0;
    /**
     * When true, the detail request carries this flag and a successful load sends status 601 for
     * hunterId.
     */
    private Boolean isGrad = false;
    /**
     * Set only after a successful detail load and null until then; every handler that reads it
     * checks it for emptiness first.
     */
    private HunterDetailBean hunterDetailBean = null;

    //------------百度地图------------
    // 定位相关
    public LocationClient mLocationClient = null;
    /**
     * Built with the activity but registered only when the map is initialised.
     */
    public BDLocationListener myListener = new MyLocationListenner();
    private BaiduMap mBaiduMap;


    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initView() {
        // zzHunterId is read but not checked here; only hunterId and vinId end the screen when
        // StringUtils reports them empty.
        hunterId = getIntent().getIntExtra("hunterId", hunterId);
        zzHunterId = getIntent().getIntExtra("zzHunterId", zzHunterId);
        vinId = getIntent().getIntExtra("vinId", vinId);
        isGrad = getIntent().getBooleanExtra("isGrad", isGrad);
        if (StringUtils.isObjectEmpty(hunterId)) {
            toast("未找到hunterid");
            finish();
        } else if (StringUtils.isObjectEmpty(vinId)) {
            toast("未找到vinId");
            finish();
        }
    }

    @Override
    protected void initData() {
        // Content stays hidden until the detail request succeeds, and the cleared bean makes the
        // upload button stop before then.
        binding.infoLl.setVisibility(View.INVISIBLE);
        hunterDetailBean = null;
    }

    @Override
    protected void onListener() {
        binding.naviBar.setOnLeftBtnClickListener(v -> {
            finish();
        });
        // Opens the album through UpdateLoadImage, which uploads the chosen image to HOST +
        // FILE_UPLOAD with the user token; the returned string is then used to create the order.
        binding.hunterInfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                if (StringUtils.isObjectEmpty(hunterDetailBean)) {
                    toast("未找到详情信息");
                    finish();
                    return;
                }
                // Concatenation turns the stored preference into a String, and an absent token
                // falls back to the empty default.
                String utoken = PreferencesUtil.get(MyApplication.mContext, "userTk", "") + "";
                Map<String, String> map = new HashMap<>();
                map.put("tk", utoken);
                map.put("contentType", "image/jpeg");
                UpdateLoadImage.getInstance()
                        .chooseAlbum(getSelfActivity(), CommondCode.HOST + CommondCode.FILE_UPLOAD, map);
                // The result listener is set after chooseAlbum starts, and each click replaces it.
                // On success, the upload result goes to createOrder with the detail's zzHunterId
                // rather than the id from the Intent.
                UpdateLoadImage.getInstance().setOnResultListener(new UpdateLoadImage.OnResultListener() {
                    @Override
                    public void onData(Object s) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        createOrder(hunterDetailBean.getData().getZzHunterId(), s);
                    }

                    // Error and cancel both close the progress shown at the start of the click;
                    // after a success, createOrder's callbacks close it instead.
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

    private void hunterDetail() {
        showProgress();
        // isGrad is passed first, followed by the three ids taken from the Intent.
        RetrofitServer.hunterDetial(isGrad, hunterId, zzHunterId, vinId, new RetrofitCallback<HunterDetailBean>() {
            @Override
            protected void onSuccess(HunterDetailBean hunterDetailBean) {
                binding.infoLl.setVisibility(View.VISIBLE);
                if (isGrad) {
                    //发送抓单更新广播
                    HunterObserver.getInstance().hunterStatusUpdate(601, hunterId);
                }
                Log.i("jyx", JsonUtil.objectToJson(hunterDetailBean));
                // The callback parameter shadows the field, so the outer instance is named
                // explicitly to store the result.
                HunterInfoActivity.this.hunterDetailBean = hunterDetailBean;
                setHunterData(hunterDetailBean);
                dismissProgress();
            }

            @Override
            protected void onError(String error) {
                binding.infoLl.setVisibility(View.INVISIBLE);
                showDilogFinish(error);
                dismissProgress();
                //详情获取失败，避免上传报错，禁止点击上传
                binding.hunterInfoBtn.setEnabled(false);
            }
        });
    }

    /**
     * Fills the views from the detail, and returns with nothing changed if the bean or its data is
     * empty.
     */
    private void setHunterData(HunterDetailBean data) {
        if (StringUtils.isObjectEmpty(data) || StringUtils.isObjectEmpty(data.getData())) {
            return;
        }
        HunterDetailBean.DataBean dataBean = data.getData();
        if (!StringUtils.isObjectEmpty(dataBean.getPicAll())) {
            // picAll is a comma-separated list, and only its first entry is loaded; for example,
            // "a.jpg,b.jpg" shows a.jpg.
            String[] img = dataBean.getPicAll().split(",");
            if (!StringUtils.isObjectEmpty(img) && img.length > 0) {
                Glide.with(getSelfActivity()).load(img[0]).into(binding.hunterInfoIv);
            }
        }
        // Appending "" turns a null field into the text "null" instead of passing null to setText.
        binding.hunterInfoAddressTv.setText(dataBean.getAddressStr() + "");
        binding.hunterInfoCartypeTv.setText(dataBean.getBrand() + "");
        binding.hunterInfoPlateTv.setText(dataBean.getNumber() + "");
        binding.hunterInfoTimeTv.setText(TimeTransformUtils.getDateText(Long.valueOf(dataBean.getATime()), "yyyy-MM-dd HH:mm:ss"));
        binding.hunterInfoVinTv.setText(dataBean.getVin() + "");

        binding.hunterInfoSourceTxt.setText(dataBean.getSourceName() + "");
        // The out icon is enabled only when the turnover name is exactly "进场"; an empty name
        // disables it.
        binding.hunterInfoOutIv.setEnabled(StringUtils.isObjectEmpty(dataBean.getTurnoverName()) ? false : TextUtils.equals("进场", dataBean.getTurnoverName()));

        // A zero latitude or longitude counts as no position. In that case the static address
        // image is shown, and the map and its location client are never set up.
        if (dataBean.getTechnicianLat() == 0 || dataBean.getTechnicianLon() == 0) {
            binding.mapviewLocation.setVisibility(View.GONE);
            binding.hunterAddressIv.setVisibility(View.VISIBLE);
        } else {
            binding.mapviewLocation.setVisibility(View.VISIBLE);
            binding.hunterAddressIv.setVisibility(View.GONE);
            initBaiduMap();
        }
        // Source_01 or Source_03 hides the address block, Source_00 hides the out icon, and any
        // other source shows both; a view not set in a branch keeps its current visibility.
        if (dataBean.getSource() == HunterDatileSourceType.Source_01 || dataBean.getSource() == HunterDatileSourceType.Source_03) {
            binding.relativeAddress.setVisibility(View.GONE);
        } else if (dataBean.getSource() == HunterDatileSourceType.Source_00) {
            binding.hunterInfoOutIv.setVisibility(View.GONE);
        } else {
            binding.hunterInfoOutIv.setVisibility(View.VISIBLE);
            binding.relativeAddress.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The hunterId parameter shadows the field, and the caller passes the detail's zzHunterId; url
     * is the string returned by the upload.
     */
    private void createOrder(int hunterId, String url) {
        RetrofitServer.createOrder(url, hunterId, new RetrofitCallback<HunterCreaterOrderBean>() {
            @Override
            protected void onSuccess(HunterCreaterOrderBean hunterCreaterOrderBean) {
                //发送抓单更新广播
                HunterObserver.getInstance().hunterStatusUpdate(601, hunterId);
                //完成抓单状态
                HunterObserver.getInstance().hunterStatusUpdate(602, hunterId);
                // Without a telephone in the reply, only the plain message is shown; otherwise the
                // number appears in blue with an offer to call it.
                if (StringUtils.isObjectEmpty(hunterCreaterOrderBean.getData()) || StringUtils.isObjectEmpty(hunterCreaterOrderBean.getData().getTelephone())) {
                    showDilogFinish("上传成功，等待审核");
                } else {
                    SpannableStringBuilder builder = SpannableStringUtils.getBuilder("上传成功，等待审核\n电话:")
                            .append(getSelfActivity(), hunterCreaterOrderBean.getData().getTelephone())
                            .setForegroundColor(ValuesGainUtil.getInstance().getValuesColor(getSelfActivity(), R.color.blue))
                            .append(getSelfActivity(), "是否联系？").create(getSelfActivity());
                    MyDialog myDialog = new MyDialog(getSelfActivity());
                    myDialog.setTitle(getString(R.string.information_tips));
                    myDialog.setContent(builder);
                    // Both buttons dismiss the dialog and finish the activity, and the positive
                    // button dials the number first.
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
                            PhoneUtil.callPhone(getSelfActivity(), hunterCreaterOrderBean.getData().getTelephone());
                            getSelfActivity().finish();
                        }
                    }).show();
                }
                // Closes the progress begun by the upload button click.
                dismissProgress();
            }

            @Override
            protected void onError(String error) {
                toast(error);
                dismissProgress();
            }
        });
    }

    private void initBaiduMap() {
        // Asking the parent not to intercept keeps pan and zoom gestures inside the map when it
        // sits in a scrolling container; returning false still lets the map handle the event.
        binding.mapviewLocation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.mapviewLocation.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // The client uses the application context, and the listener is registered here, before
        // initLocation starts the client.
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        mBaiduMap = binding.mapviewLocation.getMap();
        initLocation();
        // A tap anywhere on the map opens BaiduMarkerActivity with the technician's position and
        // address, but only after the bean, its data and both coordinates pass the emptiness
        // checks.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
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
                return false;
            }
        });
    }

    private void initLocation() {
        //不显示地图上的缩放按钮
        binding.mapviewLocation.showZoomControls(false);
        //关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        //定位的缩放级别，就是地图放大比例
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(18).build()));

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //定位模式
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll;
        option.setScanSpan(0);//可选，默认0，即仅定位一次，设置发起连续定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setIsNeedLocationPoiList(true);//可选，设置是否需要周边POI信息
        option.setIsNeedLocationDescribe(true);
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程,设置是否在stop的时候杀死这个进程，默认不杀死
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤GPS仿真结果，默认需要
        mLocationClient.setLocOption(option);
        mLocationClient.start();

    }


    /**
     * Uses the device fix only for its accuracy radius; the position drawn is the technician's
     * coordinates from the detail. It returns early until the detail has loaded, clears earlier
     * overlays, adds one marker, then fits the map to bounds that contain just that point.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            if (StringUtils.isObjectEmpty(hunterDetailBean)) {
                return;
            }
            if (StringUtils.isObjectEmpty(hunterDetailBean.getData())) {
                return;
            }
            mBaiduMap.clear();
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(0)
                    .latitude(hunterDetailBean.getData().getTechnicianLat())
                    .longitude(hunterDetailBean.getData().getTechnicianLon())
                    .build();
            mBaiduMap.setMyLocationData(locData);
            // 定位数据

            LatLng latLng = new LatLng(hunterDetailBean.getData().getTechnicianLat(), hunterDetailBean.getData().getTechnicianLon());
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.address_icon_06);
            MarkerOptions ooA = new MarkerOptions().position(latLng).icon(bitmap)
                    .draggable(true)
                    .anchor(0.5f, 0.5f)
                    .alpha(1.0f);
            mBaiduMap.addOverlay(ooA);

            // 添加地图覆盖物 并设置中心点和缩放级别
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(latLng);

            MapStatusUpdate status = MapStatusUpdateFactory.newLatLngBounds(builder.build());
            mBaiduMap.setMapStatus(status);
        }
    }

    /**
     * The MapView lifecycle calls follow the activity's, so the map pauses, resumes and is
     * released along with the activity.
     */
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
        binding.mapviewLocation.onDestroy();
        // The location client exists only if initBaiduMap ran.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }
}
