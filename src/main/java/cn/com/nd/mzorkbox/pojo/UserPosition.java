/*
 * Immutable request body: every field is final and set once by the constructor, and Gson writes
 * each one under the name in its SerializedName.
 */
package cn.com.nd.mzorkbox.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * The body of POST api/member/position: where the located device is (LocationHelper), with the
 * coordinates under the same keys as MapMarker and the map queries.
 */
public class UserPosition {
    @SerializedName("country")
    public final String country;

    @SerializedName("province")
    public final String province;

    @SerializedName("city")
    public final String city;

    @SerializedName("cityCode")
    public final String cityCode;

    @SerializedName("latitude")
    public final double latitude;

    @SerializedName("longitude")
    public final double longitude;

    /**
     * Latitude comes before longitude; both are double, so swapping the two arguments still
     * compiles.
     */
    public UserPosition(String country, String province, String city, String cityCode, double latitude, double longitude) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
