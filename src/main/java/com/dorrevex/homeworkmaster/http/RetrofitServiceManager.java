/*
 * Singleton holding two Retrofit instances, both built on OkHttpManager's getAuthOkHttpClient with
 * RxJava 1 and Gson support. create and create2 turn service interfaces into proxies, and setToken
 * hands a token to OkHttpManager.
 */
package com.dorrevex.homeworkmaster.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitServiceManager {
    public static final int DEFAULT_TIME_OUT = 300;
    public static final int DEFAULT_READ_TIME_OUT = 300;

    private final Retrofit mRetrofit;
    private final Retrofit mRetrofit2;

    private RetrofitServiceManager() {
        mRetrofit = new Retrofit.Builder()
                .client(OkHttpManager.getInstance().getAuthOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiConfig.getBaseUrl())
                .build();

        // Configured exactly like mRetrofit, base URL included, so services from create2 reach the
        // same server as those from create.
        mRetrofit2 = new Retrofit.Builder()
                .client(OkHttpManager.getInstance().getAuthOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiConfig.getBaseUrl())
                .build();
    }

    public void setToken(String token) {
        OkHttpManager.getInstance().setToken(token);
    }

    public static RetrofitServiceManager getInstance() {
        return RetrofitServiceManager.SingletonHolder.INSTANCE;
    }

    /**
     * 创建service层
     * 
     * @param service 需要创建的service类对象的类类型
     * @param <T> 表明出入的和返回的是同一个类型
     * @return 一个service类对象
     */
    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }

    public <T> T create2(Class<T> service) {
        return mRetrofit2.create(service);
    }

    private static class SingletonHolder {
        /**
         * Created when getInstance first touches this holder class. JVM class initialization makes
         * that happen only once, and both base URLs are read at that point.
         */
        private static final RetrofitServiceManager INSTANCE = new RetrofitServiceManager();
    }
}
