/*
 * Gson model for one prize inside an ActivityEntity's "prize_list": picture, name and description
 * text.
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ActivityPrize {
    /**
     * Fields default to "" so missing keys do not give null. The setters below reject null through
     * Kotlin's check.
     */
    @SerializedName("prize_pic")
    private String icon = "";
    @SerializedName("prize_name")
    private String name = "";
    @SerializedName("prize_content")
    private String content = "";

    public final String getContent() {
        return content;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getName() {
        return name;
    }

    public final void setContent(String content) {
        Intrinsics.checkParameterIsNotNull(content, "<set-?>");
        this.content = content;
    }

    public final void setIcon(String icon) {
        Intrinsics.checkParameterIsNotNull(icon, "<set-?>");
        this.icon = icon;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }
}
