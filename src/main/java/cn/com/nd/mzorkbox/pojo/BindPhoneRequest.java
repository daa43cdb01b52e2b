/*
 * Immutable request body pairing a verification code with a phone number. The constructor throws
 * if either is null, and the number goes out under the "phonenumber" key.
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class BindPhoneRequest {
    private final String code;
    @SerializedName("phonenumber")
    private final String phone;

    public BindPhoneRequest(String code, String phone) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        this.code = code;
        this.phone = phone;
    }

    public final String getCode() {
        return code;
    }

    public final String getPhone() {
        return phone;
    }
}
