/*
 * Hands out Retrofit service implementations and reuses one Retrofit per effective base URL. The
 * cache key is the URL after hostOf, so base URLs that baozi.host maps to the same address share
 * one Retrofit.
 */
package com.peldetec.lib.api;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * 按地址缓存Retrofit, 创建接口服务
 */
public class RxManager {

    private static final RxManager INSTANCE = new RxManager();

    private final Map<String, Retrofit> mRetrofits = new HashMap<>();

    public static RxManager getInstance() {
        return INSTANCE;
    }

    public synchronized <S> S createApi(Class<S> service, String baseUrl) {
        String url = RetrofitApi.hostOf(baseUrl);
        // The method is synchronized, so two threads cannot both create and store a Retrofit for
        // the same key.
        Retrofit retrofit = mRetrofits.get(url);
        if (retrofit == null) {
            retrofit = RetrofitApi.create(baseUrl);
            mRetrofits.put(url, retrofit);
        }
        // A new service proxy is made on each call; only the Retrofit is cached.
        return retrofit.create(service);
    }
}
