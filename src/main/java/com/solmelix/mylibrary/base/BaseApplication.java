/*
 * Application base that publishes itself through a static field in onCreate and initializes the
 * Album library with MediaLoader. It can also show a single login-expired dialog over the current
 * activity. Confirming that dialog finishes every tracked activity and starts the given login
 * screen in a new task.
 */
package com.solmelix.mylibrary.base;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.solmelix.mylibrary.R;
import com.solmelix.mylibrary.utils.picture.MediaLoader;
import com.solmelix.mylibrary.widget.dialog.MyDialog;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

/**
 * 基础Application
 */
public class BaseApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    public static BaseApplication mContext;

    /** 本次启动是否已处理过版本更新 */
    public boolean isUpdate = false;

    private MyDialog loginDialog;

    public static BaseApplication getInstance() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        initMethod();
    }

    /**
     * 初始化（子类重写时先调用super）
     */
    public void initMethod() {
        Album.initialize(AlbumConfig.newBuilder(this).setAlbumLoader(new MediaLoader()).build());
    }

    /**
     * 登录失效提示：确定后关闭所有页面并打开登录页
     */
    public void showDialogLogin(String msg, final Class<?> cls) {
        // Returns early while an earlier login dialog is still showing, so repeated session
        // failures show only one dialog.
        if (loginDialog != null && loginDialog.isShowing()) {
            return;
        }
        // Anchors the dialog to the most recently added activity; this is null when
        // ActivityManager holds no activity.
        Activity activity = ActivityManager.getInstance().getCurrentActivity();
        loginDialog = new MyDialog(activity);
        loginDialog.setCancelable(false);
        loginDialog.setContent(msg);
        loginDialog.setOnAloneListener(R.string.affirm, new MyDialog.OnAloneListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                ActivityManager.getInstance().finishAllActivity();
                Intent intent = new Intent(mContext, cls);
                // NEW_TASK is required because startActivity here runs on the application context,
                // not on an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }).show();
    }
}
