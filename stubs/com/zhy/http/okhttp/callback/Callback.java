package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/** Stand-in for OkHttpUtils' Callback (not served): parses the response off the main thread, reports on it. */
public abstract class Callback<T> {

    /** 解析响应（子线程） */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
