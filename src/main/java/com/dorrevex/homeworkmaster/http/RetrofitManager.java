/*
 * Singleton that lazily builds one Retrofit instance with a lenient Moshi converter and long
 * timeouts, then creates service proxies from it.
 */
package com.dorrevex.homeworkmaster.http;

import com.dorrevex.homeworkmaster.util.MoshiUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public class RetrofitManager {
    public static final String TAG = "RetrofitManager";
    private static RetrofitManager INSTANCE = new RetrofitManager();

    private Retrofit mRetrofit;

    private RetrofitManager() {

    }

    public static RetrofitManager getInstance() {
        return INSTANCE;
    }

    private Retrofit getRetrofit() {
        // Built on the first create call only. The base URL is read at that moment, so a later
        // change to the system property does not affect this instance.
        if (mRetrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // All three timeouts are 300 seconds, five minutes each.
            builder.connectTimeout(300, TimeUnit.SECONDS);
            builder.writeTimeout(300, TimeUnit.SECONDS);
            builder.readTimeout(300, TimeUnit.SECONDS);
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(ApiConfig.getBaseUrl())
                    .addConverterFactory(MoshiConverterFactory.create(MoshiUtils.INSTANCE.getInstance()).asLenient())
                    .client(builder.build())
                    .build();
        }
        return mRetrofit;
    }

    /**
     * 创建service层
     * @param service 需要创建的service类对象的类类型
     * @param <T> 表明出入的和返回的是同一个类型
     * @return 一个service类对象
     */
    public <T> T create(Class<T> service) {
        return getRetrofit().create(service);
    }
}
