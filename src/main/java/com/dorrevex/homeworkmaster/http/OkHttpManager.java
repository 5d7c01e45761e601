/*
 * Builds three OkHttp clients once, inside a lazily created singleton, and hands them out. The
 * first client serves the app's own backend: it adds the login token to each request and logs
 * headers. The other two are plain clients with 60-second connect timeouts, and the second uses
 * the longer shared read timeout. setToken writes the token into SPUtils under AppConstant.TOKEN,
 * and the auth interceptor reads it from there on every call, so the two meet only through that
 * stored value.
 */
package com.dorrevex.homeworkmaster.http;

import com.blankj.utilcode.util.SPUtils;
import com.dorrevex.homeworkmaster.base.AppConstant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpManager {
    //请求头里携带登录token的字段名
    public static final String TOKEN_HEADER = "token";

    private final OkHttpClient authOkHttpClient;
    private final OkHttpClient simpleOkHttpClient;
    private final OkHttpClient simpleOkHttpClient2;

    /**
     * Private, so the holder's INSTANCE is the only object, and each client is built exactly once.
     */
    private OkHttpManager() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
        //流式接口不能读完整个响应体，所以只打印请求头
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        authOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(RetrofitServiceManager.DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(RetrofitServiceManager.DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(RetrofitServiceManager.DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    //每次都读SP里的token，登录、退出、token失效后都能跟上
                    String token = SPUtils.getInstance().getString(AppConstant.TOKEN, "");
                    Request.Builder builder = chain.request().newBuilder();
                    // A stored empty token, which is also the default when none was saved, sends
                    // no header at all rather than an empty one.
                    if (!token.isEmpty()) {
                        builder.header(TOKEN_HEADER, token);
                    }
                    return chain.proceed(builder.build());
                })
                .addInterceptor(logging)
                .build();
        // Has no interceptors, so it adds no token and logs nothing, and OkHttp's default write
        // timeout applies.
        simpleOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        simpleOkHttpClient2 = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(RetrofitServiceManager.DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void setToken(String token) {
        SPUtils.getInstance().put(AppConstant.TOKEN, token);
    }

    /**
     * 自家后台用的client，带登录token
     */
    public OkHttpClient getAuthOkHttpClient() {
        return authOkHttpClient;
    }

    /**
     * 不带token，用于第三方接口
     */
    public OkHttpClient getSimpleOkHttpClient() {
        return simpleOkHttpClient;
    }

    /**
     * 不带token，读超时更长，用于流式接口
     */
    public OkHttpClient getSimpleOkHttpClient2() {
        return simpleOkHttpClient2;
    }

    /**
     * The JVM loads this holder on the first getInstance call, which makes creation lazy and
     * thread-safe without locks.
     */
    private static class SingletonHolder {
        private static final OkHttpManager INSTANCE = new OkHttpManager();
    }
}
