/*
 * Builds one Retrofit client lazily, with a Gson converter and CommondCode.HOST as the base URL,
 * and creates service proxies from it on each call.
 */
package com.solmelix.zhaozhaowang.http;

import com.solmelix.zhaozhaowang.common.CommondCode;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 请求入口
 */
public class HttpRequest {

    private static Retrofit retrofit;

    /**
     * 获取接口服务
     */
    public static synchronized <T> T with(Class<T> service) {
        // Under the class lock only the first call builds the client, so later changes to HOST are
        // not picked up.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(CommondCode.HOST)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
