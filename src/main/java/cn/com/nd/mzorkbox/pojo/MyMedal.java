/*
 * Holds one medal record as Gson maps it from JSON, renaming short keys such as etype, ctype and
 * descp to readable fields. Three int constants, 1 to 3, sit beside the status field, but nothing
 * here ties status to them. String fields start as empty strings, and their setters reject null
 * through Kotlin's Intrinsics check. An object built with the no-arg constructor and changed only
 * through setters therefore never returns null from a string getter.
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MyMedal {
    /**
     * Empty holder that has only constructors; callers read the constants directly off MyMedal.
     */
    public final static Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int Accepted = 1;
    public static final int Completed = 2;
    public static final int Taken = 3;
    @SerializedName("id")
    private int id;
    @SerializedName("score")
    private int score;
    /**
     * Defaults to an empty string, so JSON without a name key still leaves a non-null name.
     */
    @SerializedName("name")
    private String name = "";
    /**
     * The Java field can be renamed freely, but the annotation value must keep matching the JSON
     * key etype, or the value stays 0.
     */
    @SerializedName("etype")
    private int eventType;
    @SerializedName("ctype")
    private int categoryType;
    @SerializedName("status")
    private int status;
    @SerializedName("descp")
    private String description = "";
    @SerializedName("icon")
    private String iconUrl = "";
    @SerializedName("times")
    private int times;
    @SerializedName("url")
    private String targetUrl = "";
    @SerializedName("targetId")
    private String targetId = "";

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public final int getCategoryType() {
        return this.categoryType;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getEventType() {
        return this.eventType;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getScore() {
        return this.score;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getTargetId() {
        return this.targetId;
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    public final int getTimes() {
        return this.times;
    }

    public final void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public final void setDescription(String description) {
        // Throws on null instead of storing it, so the empty-string default's non-null guarantee
        // survives every setter call.
        Intrinsics.checkParameterIsNotNull(description, "<set-?>");
        this.description = description;
    }

    public final void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public final void setIconUrl(String iconUrl) {
        Intrinsics.checkParameterIsNotNull(iconUrl, "<set-?>");
        this.iconUrl = iconUrl;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTargetId(String targetId) {
        Intrinsics.checkParameterIsNotNull(targetId, "<set-?>");
        this.targetId = targetId;
    }

    public final void setTargetUrl(String targetUrl) {
        Intrinsics.checkParameterIsNotNull(targetUrl, "<set-?>");
        this.targetUrl = targetUrl;
    }

    public final void setTimes(int times) {
        this.times = times;
    }
}
