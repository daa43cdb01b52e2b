/*
 * Copies both services into static finals when the class first loads. ApiClient.init must run
 * before that, or the initializer throws.
 */
package cn.com.nd.mzorkbox.api;

public final class ApiHolder {

    public static final ApiService service;
    public static final ActivityApi activityApi;

    static {
        service = ApiClient.instance.getService();
        activityApi = ApiClient.instance.getActivityApi();

    }

}
