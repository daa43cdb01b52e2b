package cn.com.nd.mzorkbox.api;

/**
 * Envelope for ApiService results; the payload key msg maps to message. Every field is boxed, so
 * any of them can be null.
 */
public final class ApiResponse<T> {

    @com.google.a.a.c_2(a = "code")
    private Integer code;

    @com.google.a.a.c_2(a = "msg")
    private String message;

    @com.google.a.a.c_2(a = "data")
    private T data;

    @com.google.a.a.c_2(a = "time")
    private Long time;

    public final Integer getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    public final T getData() {
        return this.data;
    }

    public final Long getTime() {
        return this.time;
    }

}
