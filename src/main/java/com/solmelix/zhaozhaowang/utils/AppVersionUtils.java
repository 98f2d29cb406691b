/*
 * Checks the server's latest app version against the installed version name. When they differ, it
 * prompts the user to download the new APK through DownLoadAppService. getInstance stores the
 * calling activity and a fresh MyDialog in static fields, which updateVersion, showAgain and
 * showProgress then read, so it must be called first. The static isForce flag, set by each check,
 * decides whether the progress box can be cancelled by an outside touch and whether showAgain
 * repeats the check. MyApplication's isUpdate flag decides whether an up-to-date result is
 * announced.
 */
package com.solmelix.zhaozhaowang.utils;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.solmelix.mylibrary.base.BaseApplication;
import com.solmelix.mylibrary.utils.AppInfoUtils;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.mylibrary.utils.ToastUtils;
import com.solmelix.mylibrary.widget.dialog.MyDialog;
import com.solmelix.mylibrary.widget.progress.MyProgress;
import com.solmelix.zhaozhaowang.bean.base.AppVersionBean;
import com.solmelix.zhaozhaowang.common.MyApplication;
import com.solmelix.zhaozhaowang.http.RetrofitCallback;
import com.solmelix.zhaozhaowang.http.RetrofitServer;

public class AppVersionUtils {

    private static AppVersionUtils appVersionUtils;
    public static Activity activity;

    public static MyDialog myDialog;

    /**
     * Lazily creates the single instance, but replaces the stored activity and dialog on every
     * call, first dismissing a dialog that is still showing.
     */
    public static AppVersionUtils getInstance(Activity activity) {
        if (null == appVersionUtils) {
            appVersionUtils = new AppVersionUtils();
        }
        AppVersionUtils.activity = activity;
        if (null == myDialog) {
            myDialog = new MyDialog(AppVersionUtils.activity);
        } else {
            if (myDialog.isShowing())
                myDialog.dismiss();
            myDialog = new MyDialog(AppVersionUtils.activity);
        }

        return appVersionUtils;
    }

    /**
     * Reset to false at the start of each check and set true only when the server reports status
     * 1.
     */
    public static Boolean isForce = false;

    /**
     * 检测版本
     *
     * @param showNew false 时重置 isUpdate
     */
    public void updateVersion(Boolean showNew) {
        isForce = false;
        // With showNew false a matching version passes silently; with true, isUpdate keeps its
        // value. E.g. a first updateVersion(false) stays quiet and then sets isUpdate, so a later
        // updateVersion(true) shows the up-to-date toast.
        if (!showNew) {
            MyApplication.getInstance().isUpdate = false;
        }
        RetrofitServer.appVersion(new RetrofitCallback<AppVersionBean>() {
            @Override
            protected void onSuccess(final AppVersionBean body) {
                // Missing data, URL, version or app name each end the check with a toast, since
                // the download below needs the URL and app name.
                if (!StringUtils.isObjectEmpty(body.getData())) {
                    if (StringUtils.isObjectEmpty(body.getData().getUrl())) {
                        ToastUtils.show("未找到新版本下载地址");
                        return;
                    }
                    if (StringUtils.isObjectEmpty(body.getData().getVersion())) {
                        ToastUtils.show("未找到新版本号");
                        return;
                    }
                    if (StringUtils.isObjectEmpty(body.getData().getAppName())) {
                        ToastUtils.show("未找到新版本APP");
                        return;
                    }
                    // Compared as exact strings with the installed version name, so any
                    // difference, including an older server version, is treated as new.
                    if (TextUtils.equals(body.getData().getVersion(), AppInfoUtils.getVersionName(BaseApplication.getInstance()))) {
                        if (MyApplication.getInstance().isUpdate) {
                            ToastUtils.show("当前已经是最新版本");
                        }
                        // Marks the check as done and closes any progress box still showing.
                        MyApplication.getInstance().isUpdate = true;
                        MyProgress.getInstance().dismiss();
                    } else {
                        // Status 1 gives a single upgrade button with no cancel option; any other
                        // status also offers cancel.
                        if (body.getData().getStatus() == 1) {//强制升级
                            isForce = true;
                            myDialog.setContent("当前有新版本，升级后才能正常使用!");
                            myDialog.setOnAloneListener("升级", new MyDialog.OnAloneListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    myDialog.dismiss();
                                    // isForce is true here, so the progress box cannot be
                                    // cancelled by touching outside it; the service gets the app
                                    // name plus .apk as the file name.
                                    showProgress(!isForce);
                                    DownLoadAppService.startDownLoadAppService(BaseApplication.getInstance(), body.getData().getAppName() + ".apk", body.getData().getUrl());
                                }
                            }).show();
                        } else {
                            isForce = false;
                            myDialog.setContent("当前有新版本，是否升级?");
                            myDialog.setOnNegativeListener("取消", new MyDialog.OnNegativeListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    myDialog.dismiss();
                                    // Declining sets isUpdate just as an up-to-date result does.
                                    MyApplication.getInstance().isUpdate = true;
                                    dialog.dismiss();
                                }
                            });
                            myDialog.setOnPositiveListener("升级", new MyDialog.OnPositiveListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    myDialog.dismiss();
                                    // isForce is false on this path, so touching outside the
                                    // progress box cancels it.
                                    showProgress(!isForce);
                                    DownLoadAppService.startDownLoadAppService(BaseApplication.getInstance(), body.getData().getAppName() + ".apk", body.getData().getUrl());
                                }
                            }).show();
                        }
                    }
                } else {
                    ToastUtils.show("未找到版本信息");
                }
            }

            @Override
            protected void onError(String msg) {
                ToastUtils.show("版本检测失败:" + msg);
            }
        });
    }


    /**
     * Shows a one-button message on the stored activity. Confirming closes it and the progress
     * box, and after a forced prompt it rechecks with updateVersion(false), which prompts again if
     * the server still reports status 1.
     */
    public void showAgain(String str) {
        MyDialog dialog = new MyDialog(activity);
        dialog.setContent(str);
        dialog.setOnAloneListener("确认", new MyDialog.OnAloneListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                MyProgress.getInstance().dismiss();
                if (isForce) {
                    updateVersion(false);
                }
            }
        }).show();
    }

    /**
     * 显示进度框
     *
     * @param isOutsid 是否点击外部可取消
     */
    public void showProgress(Boolean isOutsid) {
        // isOutsid goes straight to setCanceledOnTouchOutsid.
        MyProgress.getInstance().showActivityAnimation(AppVersionUtils.activity, "下载中...");
        MyProgress.getInstance().setCanceledOnTouchOutsid(isOutsid);
    }

    public void dismissProgress() {
        MyProgress.getInstance().dismiss();
    }
}
