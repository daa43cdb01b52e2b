package cn.com.nd.mzorkbox.pojo;

import com.google.a.a.c_2;

public class OnlineRequest {
    @c_2(a = "imei")
    public final String imei;

    @c_2(a = "clientId")
    public final String clientId;

    /**
     * Both values are stored as given, with no null check, and cannot change afterwards.
     */
    public OnlineRequest(String imei, String clientId) {
        this.imei = imei;
        this.clientId = clientId;
    }
}
