package com.solmelix.mylibrary.network;

import android.content.Context;

import com.zhy.http.okhttp.callback.StringCallback;

/**
 * OkHttpUtils 字符串请求回调（回调在主线程）
 */
public abstract class RequestCallBack extends StringCallback {

    /**
     * @param context 发起请求的页面
     */
    public RequestCallBack(Context context) {
    }
}
