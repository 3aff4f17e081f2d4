package com.peldetec.lib.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peldetec.lib.BuildConfig;
import com.peldetec.lib.http.intercept.AddParamsIntercept;
import com.peldetec.lib.nettool.net.BaseHttpResult;
import com.peldetec.lib.nettool.net.converter.GsonResponseDeserializer;

import java.util.concurrent.TimeUnit;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求的Retrofit, 服务地址为 BuildConfig.BASE_URL
 */
public class RetrofitApi {

    /** 系统属性: 设置后所有接口地址改用这个 scheme://host:port, 路径不变 */
    public static final String HOST_PROPERTY = "baozi.host";

    private static volatile RetrofitApi sInstance;

    private static OkHttpClient sClient;

    public final Retrofit mRetrofit;

    private RetrofitApi() {
        mRetrofit = create(BuildConfig.BASE_URL);
    }

    public static RetrofitApi getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitApi.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitApi();
                }
            }
        }
        return sInstance;
    }

    /**
     * 地址换成 baozi.host 指定的 scheme://host:port, 保留路径
     */
    public static String hostOf(String baseUrl) {
        String host = System.getProperty(HOST_PROPERTY);
        if (host == null || host.isEmpty()) {
            return baseUrl;
        }
        HttpUrl target = HttpUrl.get(host);
        return HttpUrl.get(baseUrl).newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port())
                .build().toString();
    }

    /**
     * 七牛上传; 设置了 baozi.host 时上传到那台服务器
     */
    public static UploadManager uploadManager() {
        String host = System.getProperty(HOST_PROPERTY);
        if (host == null || host.isEmpty()) {
            return new UploadManager();
        }
        HttpUrl target = HttpUrl.get(host);
        return new UploadManager(new Configuration.Builder().useHttps(false)
                .zone(new FixedZone(new String[]{target.host() + ":" + target.port()})).build());
    }

    static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new AddParamsIntercept())
                    // 请求时再按 baozi.host 改地址: 先建好的服务 (ServiceInject) 也跟着设置走
                    .addInterceptor(chain -> {
                        HttpUrl url = HttpUrl.get(hostOf(chain.request().url().toString()));
                        return chain.proceed(chain.request().newBuilder().url(url).build());
                    })
                    .build();
        }
        return sClient;
    }

    static Retrofit create(String baseUrl) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(BaseHttpResult.class, new GsonResponseDeserializer())
                .create();
        return new Retrofit.Builder()
                .baseUrl(hostOf(baseUrl))
                .client(client())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
