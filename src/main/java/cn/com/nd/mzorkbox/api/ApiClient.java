/*
 * Builds the app's two Retrofit services once per process and exposes them through static fields
 * and getters. init creates the OkHttp clients, and createServices then builds one Retrofit per
 * base URL. Only the main client carries CookieInterceptor, which reads the cookie stored by
 * setCookie on each request. getService and getActivityApi throw until init has run.
 */
package cn.com.nd.mzorkbox.api;

import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.concurrent.TimeUnit;

public final class ApiClient {

    public static ApiService service;
    public static ActivityApi activityApi;
    public static ApiClient instance;
    /**
     * Guards init so the clients and services are built only once. It is set only after
     * createHttpClient returns, so an exception there leaves it false.
     */
    private static boolean initialized;

    static {
        instance = new ApiClient();
    }

    private static String cookie;

    /**
     * Held statically so that createServices can read it. It has no CookieInterceptor, so the
     * stored cookie is never sent to the activity host.
     */
    private static okhttp3.OkHttpClient activityClient;

    private ApiClient() {
        ApiClient.instance = ApiClient.this;
    }

    private final void createServices(Context context, okhttp3.OkHttpClient client) {
        // The base URL comes from the mzorkbox.api system property, or else the default. Retrofit
        // asks call adapter factories in the order they were added, so RxCallAdapterFactory is
        // consulted before the RxJava2 factory, which subscribes on Schedulers.io().
        retrofit2.Retrofit retrofit = new retrofit2.Retrofit.Builder().baseUrl(System.getProperty("mzorkbox.api", "https://api.example/"))
                .addConverterFactory(AnnotatedConverterFactory.create(retrofit2.converter.gson.GsonConverterFactory.create()))
                .addCallAdapterFactory(new RxCallAdapterFactory(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()))
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io()))
                .client(client)
                .build();
        Object create = retrofit.create(ApiService.class);
        service = (ApiService) create;

        // This service uses plain Gson conversion and the mzorkbox.activity property or its
        // default URL. It falls back to the main client when activityClient is null.
        retrofit2.Retrofit activityRetrofit = new retrofit2.Retrofit.Builder()
                .baseUrl(System.getProperty("mzorkbox.activity", "http://activity.example"))
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(new RxCallAdapterFactory(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()))
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io()))
                .client(activityClient != null ? activityClient : client)
                .build();
        Object activityCreate = activityRetrofit.create(ActivityApi.class);
        activityApi = (ActivityApi) activityCreate;
    }

    private final void createHttpClient(Context context) {
        // 10485760 bytes is 10 MiB. The same Cache object backs both clients.
        okhttp3.Cache cache = new okhttp3.Cache(context.getCacheDir(), 10485760L);
        okhttp3.OkHttpClient okHttpClient = new okhttp3.OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(CookieInterceptor.INSTANCE)
                .addNetworkInterceptor(new StethoInterceptor())
                .build();
        // Sets only the platform header, which header() puts in place of any existing value.
        activityClient = new okhttp3.OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("Phone-Platform-Type", "Android").build()))
                .addNetworkInterceptor(new StethoInterceptor())
                .build();
        // activityClient must be assigned before this call, because createServices reads it.
        createServices(context, okHttpClient);
    }

    public final ActivityApi getActivityApi() {
        ActivityApi activityApi = this.activityApi;
        if (activityApi == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activityAPI");
        }
        return activityApi;
    }

    /**
     * Repeated calls do nothing. A null context throws only while initialization has not yet
     * succeeded.
     */
    public final void init(Context context) {

        if (!initialized) {
            if (context != null) {
                createHttpClient(context);
                initialized = true;
            } else {
                throw new NullPointerException("context should not be null");
            }
        }
    }

    public final void setCookie(String str) {
        cookie = str;
    }

    /**
     * Turns a null cookie into an empty string, so CookieInterceptor always has a header value.
     */
    public final synchronized String getCookie() {
        String str;
        str = cookie;
        if (str == null) {
            str = "";
        }
        return str;
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException until init has built the services.
     */
    public final ApiService getService() {
        ApiService apiService = this.service;
        if (apiService == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("service");
        }
        return apiService;
    }

}
