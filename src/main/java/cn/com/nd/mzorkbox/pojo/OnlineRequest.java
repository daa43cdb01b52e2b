/*
 * Immutable request body holding the imei and clientId strings given to the constructor,
 * serialized by Gson under those same keys.
 */
package cn.com.nd.mzorkbox.pojo;

import com.google.gson.annotations.SerializedName;

public class OnlineRequest {
    @SerializedName("imei")
    public final String imei;

    @SerializedName("clientId")
    public final String clientId;

    public OnlineRequest(String imei, String clientId) {
        this.imei = imei;
        this.clientId = clientId;
    }
}
