package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

/** Stand-in for hongyang's OkHttpUtils (not served), on OkHttp 3: the form POST the app makes. */
public class OkHttpUtils {

    private static OkHttpClient okHttpClient;

    /** 共用的OkHttpClient */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    /** 表单（可带文件）POST请求 */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
