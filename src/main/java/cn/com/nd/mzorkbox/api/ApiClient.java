package cn.com.nd.mzorkbox.api;

import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.concurrent.TimeUnit;

/**
 * Process-wide holder for both API interfaces. Nothing here is usable until init has run once with
 * a non-null context.
 */
public final class ApiClient {

    public static ApiService service;
    public static ActivityApi activityApi;
    public static ApiClient instance;
    private static boolean initialized;

    static {
        instance = new ApiClient();
    }

    private static String cookie;

    /**
     * Assigned in createHttpClient before createServices reads it. While it is still null,
     * ActivityApi falls back to the main client.
     */
    private static d.x activityClient;

    private ApiClient() {
        ApiClient.instance = ApiClient.this;
    }

    private final void createServices(Context context, d.x client) {
        f.n retrofit = new f.n.a_2().a("https://api.example/")
                .a(AnnotatedConverterFactory.create(f.b.a.a_2.a()))
                .a(new RxCallAdapterFactory(io.a.a.b.a_2.a()))
                .a(f.a.a.h.a(io.a.i.a_2.b()))
                .a(client)
                .a();
        Object create = retrofit.a(ApiService.class);
        service = (ApiService) create;

        // Second base address, used only by ActivityApi. Unlike the first builder, it passes the
        // converter factory without the AnnotatedConverterFactory wrapper.
        f.n activityRetrofit = new f.n.a_2()
                .a("http://activity.example")
                .a(f.b.a.a_2.a())
                .a(new RxCallAdapterFactory(io.a.a.b.a_2.a()))
                .a(f.a.a.h.a(io.a.i.a_2.b()))
                .a(activityClient != null ? activityClient : client)
                .a();
        Object activityCreate = activityRetrofit.a(ActivityApi.class);
        activityApi = (ActivityApi) activityCreate;
    }

    private final void createHttpClient(Context context) {
        // Both clients share this cache directory, capped at 10485760 bytes (10 × 1024 × 1024,
        // i.e. 10 MiB).
        d.c_2 cache = new d.c_2(context.getCacheDir(), 10485760L);
        d.x okHttpClient = new d.x.a_2()
                .a(cache)
                .a(30, TimeUnit.SECONDS)
                .a(CookieInterceptor.INSTANCE)
                .b(new StethoInterceptor())
                .a();
        // This client adds only the platform header. It never sends the stored cookie.
        activityClient = new d.x.a_2()
                .a(cache)
                .a(30, TimeUnit.SECONDS)
                .a(chain -> chain.a(chain.a().e().a("Phone-Platform-Type", "Android").a()))
                .b(new StethoInterceptor())
                .a();
        // activityClient must be assigned before this call. Otherwise ActivityApi would be built
        // on the main client as well.
        createServices(context, okHttpClient);
    }

    public final ActivityApi getActivityApi() {
        ActivityApi activityApi = this.activityApi;
        if (activityApi == null) {
            c.d.b.j.b("activityAPI");
        }
        return activityApi;
    }

    /**
     * Does the setup only once, so later calls do nothing even with another context. A null
     * context on the first call throws and leaves initialized false.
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
     * Never returns null: an unset cookie reads as "", and the interceptor then sends that as the
     * header value.
     */
    public final synchronized String getCookie() {
        String str;
        str = cookie;
        if (str == null) {
            str = "";
        }
        return str;
    }

    public final ApiService getService() {
        ApiService apiService = this.service;
        if (apiService == null) {
            c.d.b.j.b("service");
        }
        return apiService;
    }

}
