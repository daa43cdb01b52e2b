/*
 * Read-only notice record filled by Gson. Every field is a boxed type that starts null, so any key
 * the JSON omits reads as null.
 */
package cn.com.nd.mzorkbox.pojo;

import com.google.gson.annotations.SerializedName;

public class Notice {
    @SerializedName("ver")
    public final Long version = null;
    @SerializedName("id")
    public final String id = null;
    @SerializedName("rem")
    public final Boolean removed = null;
    @SerializedName("content")
    public final String content = null;
    @SerializedName("time")
    public final Long time = null;
}
