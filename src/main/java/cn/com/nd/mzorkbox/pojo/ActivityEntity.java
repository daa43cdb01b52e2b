/*
 * Gson model for one activity in an activity list: its name, type, server, prize list, start and
 * end times, status, content and page URL. String fields start as empty strings, so a key missing
 * from the JSON leaves "" rather than null. This works because Gson runs the implicit no-arg
 * constructor and its initializers.
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ActivityEntity {
    @SerializedName("id")
    private String id = "";
    @SerializedName("name")
    private String name = "";
    /**
     * This is the only reference field with no default and no null check in its setter, so getList
     * can return null when "prize_list" is absent.
     */
    @SerializedName("prize_list")
    private List<ActivityPrize> list;
    /**
     * Despite its name, this field is filled from the "get_type_en" key.
     */
    @SerializedName("get_type_en")
    private String icon = "";
    @SerializedName("type")
    private String type = "";
    @SerializedName("server")
    private String server = "";
    /**
     * startTime and endTime take the numeric "_format" keys, while the raw "start_time" key goes
     * to startTimeString below. There is no string form of the end time.
     */
    @SerializedName("start_time_format")
    private long startTime;
    @SerializedName("end_time_format")
    private long endTime;
    @SerializedName("status")
    private int status;
    @SerializedName("get_type")
    private String getType = "";
    @SerializedName("content")
    private String content = "";
    @SerializedName("act_url")
    private String url = "";
    @SerializedName("start_time")
    private String startTimeString = "";

    public final String getContent() {
        return content;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final String getGetType() {
        return getType;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getId() {
        return id;
    }

    public final List<ActivityPrize> getList() {
        return list;
    }

    public final String getName() {
        return name;
    }

    public final String getServer() {
        return server;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final String getStartTimeString() {
        return startTimeString;
    }

    public final int getStatus() {
        return status;
    }

    public final String getType() {
        return type;
    }

    public final String getUrl() {
        return url;
    }

    /**
     * Each String setter here rejects null through the Kotlin null check, which throws. The
     * empty-string defaults can therefore only be replaced by non-null values.
     */
    public final void setContent(String content) {
        Intrinsics.checkParameterIsNotNull(content, "<set-?>");
        this.content = content;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void setGetType(String getType) {
        Intrinsics.checkParameterIsNotNull(getType, "<set-?>");
        this.getType = getType;
    }

    public final void setIcon(String icon) {
        Intrinsics.checkParameterIsNotNull(icon, "<set-?>");
        this.icon = icon;
    }

    public final void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    /**
     * Unlike the String setters, this one accepts null.
     */
    public final void setList(List<ActivityPrize> list) {
        this.list = list;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final void setServer(String server) {
        Intrinsics.checkParameterIsNotNull(server, "<set-?>");
        this.server = server;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setStartTimeString(String startTimeString) {
        Intrinsics.checkParameterIsNotNull(startTimeString, "<set-?>");
        this.startTimeString = startTimeString;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setType(String type) {
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.type = type;
    }

    public final void setUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "<set-?>");
        this.url = url;
    }
}
