/*
 * Gson-mapped reply envelope for ApiService. The JSON keys code, msg, data and time fill these
 * fields, and data takes the call's generic type.
 */
package cn.com.nd.mzorkbox.api;

public final class ApiResponse<T> {

    @com.google.gson.annotations.SerializedName("code")
    private Integer code;

    /**
     * Read from the JSON key msg. All four fields are boxed, so any key missing from the reply
     * stays null.
     */
    @com.google.gson.annotations.SerializedName("msg")
    private String message;

    @com.google.gson.annotations.SerializedName("data")
    private T data;

    @com.google.gson.annotations.SerializedName("time")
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
