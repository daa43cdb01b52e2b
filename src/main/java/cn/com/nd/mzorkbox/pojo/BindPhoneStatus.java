/*
 * Read-only Gson model for a phone-binding status reply. Every field stays null unless the JSON
 * supplies it, and "descp" fills description.
 */
package cn.com.nd.mzorkbox.pojo;

import com.google.gson.annotations.SerializedName;

public class BindPhoneStatus {
    public final Integer status = null;
    @SerializedName("descp")
    public final String description = null;
    public final String id = null;
    public final String name = null;
    public final String icon = null;
    public final String tips = null;
}
