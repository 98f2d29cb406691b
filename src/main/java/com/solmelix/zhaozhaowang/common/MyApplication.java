/*
 * Sets up process-wide services from its initMethod override: the Baidu map SDK with a location
 * listener, a background service, version and GPS checks tied to activity resumes, and the X5 web
 * core. The location listener stores the address, latitude and longitude as text in preferences.
 * isOpenGps later reads the coordinates back to decide whether a position is known. The static
 * isOpen flag is shared by every activity and holds the outcome of the latest GPS check.
 */
package com.solmelix.zhaozhaowang.common;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.solmelix.mylibrary.base.BaseApplication;
import com.solmelix.mylibrary.utils.PreferencesUtil;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.mylibrary.utils.ToastUtils;
import com.solmelix.mylibrary.widget.dialog.MyDialog;
import com.solmelix.zhaozhaowang.MainActivity;
import com.solmelix.zhaozhaowang.baidu.BaiduLocation;
import com.solmelix.zhaozhaowang.baidu.BaiduUtils;
import com.solmelix.zhaozhaowang.jpush.ZhaoJCommonService;
import com.solmelix.zhaozhaowang.ui.welcome.WelcomeActivity;
import com.solmelix.zhaozhaowang.utils.AppVersionUtils;
import com.tencent.smtt.sdk.QbSdk;

public class MyApplication extends BaseApplication {

    /**
     * Set on every branch of isOpenGps before it returns, and cleared again in the settings
     * dialog's click handler, so it reflects only the most recent check.
     */
    private static Boolean isOpen = false;

    @Override
    public void initMethod() {
        super.initMethod();
        initBaiduMap();
        initService();
        initJpush();
        updateAppVersion();
        initX5View();
    }

    private void initService(){
        Intent intent = new Intent(this, ZhaoJCommonService.class);
        // On Android 8.0 (API 26) and later a background app may not start a plain service, so
        // startForegroundService is used there. The platform then expects the service to call
        // startForeground shortly after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    private void initJpush() {
    }

    // 百度地图
    private void initBaiduMap() {
        //初始化百度地图
        SDKInitializer.initialize(this);
        //设置使用的坐标类型
        SDKInitializer.setCoordType(CoordType.BD09LL);
        // Coordinates are stored as their decimal text, so isOpenGps can parse them back with
        // Double.parseDouble.
        new BaiduLocation().setOnBaiduLocationListener(new BaiduLocation.OnBaiduLocationListener() {
            @Override
            public void onReceiverLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    PreferencesUtil.put(BaseApplication.getInstance(), PreferencesCommondCode.USER_ADDRESS, bdLocation.getAddrStr() + "");
                }
            }

            @Override
            public void onLatLng(Double lat, Double lng) {
                Log.i("jyx","baidu:"+lat+"/"+(lng));
                PreferencesUtil.put(BaseApplication.getInstance(), PreferencesCommondCode.USER_LAT, lat + "");
                PreferencesUtil.put(BaseApplication.getInstance(), PreferencesCommondCode.USER_LNG, lng + "");
            }
        });
    }

    public void updateAppVersion(){
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // MainActivity runs a version check when isUpdate is false and then the GPS check.
                // WelcomeActivity is skipped, and every other activity gets only the GPS check.
                // The check therefore repeats on each resume, including the return from the system
                // GPS settings.
                if(activity instanceof MainActivity){
                    if(!isUpdate){
                        AppVersionUtils.getInstance(AppVersionUtils.activity).dismissProgress();
                        AppVersionUtils.getInstance(activity).updateVersion(false);
                    }
                    //做判断
                    isOpenGps(activity);
                }else if(activity instanceof WelcomeActivity){
                    //nothing
                }else{
                    isOpenGps(activity);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    private void initX5View() {
        // initX5Environment reports back through this callback; only onViewInitFinished acts,
        // logging whether the core loaded.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功
                Log.e("@@", "加载内核是否成功:" + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(this, cb);
    }

    public static boolean isOpenGps(final Activity activity) {
        if (BaiduUtils.isOPenGPS(activity)) {
            String lat = PreferencesUtil.get(activity, PreferencesCommondCode.USER_LAT, "") + "";
            String lng = PreferencesUtil.get(activity, PreferencesCommondCode.USER_LNG, "") + "";
            // Either coordinate alone is enough. The && short-circuit parses a value only after it
            // has proved non-empty, and || accepts the position if lat or lng is non-zero. For
            // example, lat "31.2" with lng "0" sets isOpen to true. Two empty strings, or both
            // "0", show the toast and set it to false.
            if ((!StringUtils.isObjectEmpty(lat) && Double.parseDouble(lat)!=0) || (!StringUtils.isObjectEmpty(lng) && Double.parseDouble(lng)!=0)) {
                isOpen = true;
            }else{
                isOpen = false;
                ToastUtils.show("无法获取位置信息，请检查网络");
            }
        } else {
            isOpen = false;
            //提示用户打开GPS或定位
            MyDialog myDialog = new MyDialog(activity);
            myDialog.setContent("未开启GPS无法登录操作，请立即设置");
            // show does not block, so the method returns false right away. Tapping the single
            // button dismisses the dialog and opens the GPS settings through BaiduUtils.openGPS.
            myDialog.setOnAloneListener("设置", new MyDialog.OnAloneListener() {
                @Override
                public void onClick(Dialog alertDialog) {
                    alertDialog.dismiss();
                    //返回状态
                    isOpen = false;
                    //立即前往
                    BaiduUtils.openGPS(activity);
                }
            }).show();
        }
        return isOpen;
    }
}
