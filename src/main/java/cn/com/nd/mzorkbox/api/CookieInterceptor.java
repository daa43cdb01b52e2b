package cn.com.nd.mzorkbox.api;

import d.ac;

import java.io.IOException;

/**
 * Adds the stored cookie and the platform header to every request.
 */
final class CookieInterceptor implements d.u {
    public static final CookieInterceptor INSTANCE;

    @Override
    public final ac intercept(d.u.a_2 chain) throws IOException {
        // The cookie is read on every request, so a later setCookie applies without rebuilding the
        // client.
        return chain.a(chain.a().e().a("Cookie", ApiClient.instance.getCookie()).a("Phone-Platform-Type", "Android").a());
    }

    static {
        INSTANCE = new CookieInterceptor();
    }
}
