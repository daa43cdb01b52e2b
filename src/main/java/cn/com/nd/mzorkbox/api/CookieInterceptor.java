/*
 * Serves as an application interceptor on ApiClient's main client only. Each request is rebuilt
 * with header(), which replaces existing values instead of appending. Before setCookie runs, the
 * Cookie header carries an empty string.
 */
package cn.com.nd.mzorkbox.api;

import okhttp3.Response;

import java.io.IOException;

/**
 * Adds the stored cookie and the platform header to every request.
 */
final class CookieInterceptor implements okhttp3.Interceptor {
    public static final CookieInterceptor INSTANCE;

    @Override
    public final Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("Cookie", ApiClient.instance.getCookie()).header("Phone-Platform-Type", "Android").build());
    }

    static {
        INSTANCE = new CookieInterceptor();
    }
}
