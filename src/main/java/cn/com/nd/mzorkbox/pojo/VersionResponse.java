/*
 * Gson fills these final fields reflectively from JSON; the key descp maps to desciption, and
 * absent keys stay null.
 */
package cn.com.nd.mzorkbox.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionResponse implements Serializable {
    public final Long type = null;
    public final String version = null;
    @SerializedName("descp")
    public final String desciption = null;
    public final String url = null;
}
