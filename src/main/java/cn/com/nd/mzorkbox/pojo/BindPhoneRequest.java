package cn.com.nd.mzorkbox.pojo;

import c.d.b.j;

import com.google.a.a.c_2;

/**
 * Both arguments are checked with j.b before they are assigned. phone is sent under the
 * "phonenumber" key.
 */
public final class BindPhoneRequest {
    private final String code;
    @c_2(a = "phonenumber")
    private final String phone;

    public BindPhoneRequest(String code, String phone) {
        j.b(code, "code");
        j.b(phone, "phone");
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
