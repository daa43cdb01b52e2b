/*
 * Request body describing the logged-in user and the device, sent for authentication. Only the
 * nested Builder can create it, because the constructor is private. Callers set fields one by one
 * and call build, which copies the current values into a new immutable object. Gson writes the
 * public fields using their names as keys, except where SerializedName renames them.
 */
package cn.com.nd.mzorkbox.pojo;

import com.google.gson.annotations.SerializedName;

public class AuthenticateRequest {
    public final String uin;
    public final String sid;
    public final String userName;
    public final String nickName;
    public final String realName;
    public final String head;
    /**
     * gender is boxed so it can be null, giving three states. Gson sends it under "isMan".
     */
    @SerializedName("isMan")
    public final Boolean gender;
    public final String birthday;
    public final String city;
    public final String mood;
    public final String model;
    /**
     * This annotation repeats the field name, so it changes nothing in the JSON.
     */
    @SerializedName("phoneType")
    public final int phoneType;
    public final String brand;
    public final String imei;
    public final String phonever;
    public final int userType;
    /**
     * clientId goes out as "devicetoken" and buildVersion as "appVer".
     */
    @SerializedName("devicetoken")
    public final String clientId;
    @SerializedName("appVer")
    public final int buildVersion;

    /**
     * The parameter order differs from the field order (phoneType comes before model), so build
     * must pass the arguments in exactly this order. Every value is stored as given, with no null
     * checks.
     */
    private AuthenticateRequest(String uin, String sid, String userName, String nickName, String realName, String head, Boolean gender, String birthday, String city, String mood, int phoneType, String model, String brand, String imei, String phonever, int userType, String clientId, int buildVersion) {
        this.uin = uin;
        this.sid = sid;
        this.userName = userName;
        this.nickName = nickName;
        this.realName = realName;
        this.head = head;
        this.gender = gender;
        this.birthday = birthday;
        this.city = city;
        this.mood = mood;
        this.model = model;
        this.phoneType = phoneType;
        this.brand = brand;
        this.imei = imei;
        this.phonever = phonever;
        this.userType = userType;
        this.clientId = clientId;
        this.buildVersion = buildVersion;
    }

    /**
     * Fluent builder: each setter stores one value and returns this for chaining. Any value never
     * set stays null, or 0 for the int fields, and goes into the request that way.
     */
    public static class Builder {
        private String uin;
        private String sid;
        private String userName;
        private String nickName;
        private String realName;
        private String head;
        private Boolean gender;
        private String birthday;
        private String city;
        private String mood;
        private String model;
        private int phoneType;
        private String brand;
        private String imei;
        /**
         * The builder stores this as phoneVer, but it is passed to the phonever field, so the JSON
         * key is "phonever".
         */
        private String phoneVer;
        private int userType;
        private String clientId;
        private int buildVersion;

        public Builder birthday(String birthday) {
            this.birthday = birthday;
            return this;
        }

        public Builder brand(String brand) {
            this.brand = brand;
            return this;
        }

        /**
         * Each call makes a new request from the builder's current state. The builder can be
         * changed and built again without affecting earlier results.
         */
        public AuthenticateRequest build() {
            return new AuthenticateRequest(uin, sid, userName, nickName, realName, head, gender,
                    birthday, city, mood, phoneType, model, brand, imei, phoneVer, userType, clientId, buildVersion);
        }

        public Builder buildVersion(int buildVersion) {
            this.buildVersion = buildVersion;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder clientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder gender(Boolean gender) {
            this.gender = gender;
            return this;
        }

        public Builder head(String head) {
            this.head = head;
            return this;
        }

        public Builder imei(String imei) {
            this.imei = imei;
            return this;
        }

        public Builder model(String model) {
            this.model = model;
            return this;
        }

        public Builder mood(String mood) {
            this.mood = mood;
            return this;
        }

        public Builder nickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public Builder phoneType(int phoneType) {
            this.phoneType = phoneType;
            return this;
        }

        public Builder phoneVer(String phoneVer) {
            this.phoneVer = phoneVer;
            return this;
        }

        public Builder realName(String realName) {
            this.realName = realName;
            return this;
        }

        public Builder sid(String sid) {
            this.sid = sid;
            return this;
        }

        public Builder uin(String uin) {
            this.uin = uin;
            return this;
        }

        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder userType(int userType) {
            this.userType = userType;
            return this;
        }
    }
}
