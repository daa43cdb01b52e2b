package cn.com.nd.mzorkbox.pojo;

import c.d.b.j;

import com.google.a.a.c_2;

import java.util.List;

/**
 * Java names often differ from the c_2 keys: icon comes from get_type_en, and startTime and
 * endTime come from the *_format keys. Renaming a field leaves its key unchanged.
 */
public final class ActivityEntity {
    @c_2(a = "id")
    private String id = "";
    @c_2(a = "name")
    private String name = "";
    @c_2(a = "prize_list")
    private List<ActivityPrize> list;
    @c_2(a = "get_type_en")
    private String icon = "";
    @c_2(a = "type")
    private String type = "";
    @c_2(a = "server")
    private String server = "";
    @c_2(a = "start_time_format")
    private long startTime;
    @c_2(a = "end_time_format")
    private long endTime;
    @c_2(a = "status")
    private int status;
    @c_2(a = "get_type")
    private String getType = "";
    @c_2(a = "content")
    private String content = "";
    @c_2(a = "act_url")
    private String url = "";
    @c_2(a = "start_time")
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

    public final void setContent(String content) {
        // Every String setter passes its value to j.b before assigning it.
        j.b(content, "<set-?>");
        this.content = content;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void setGetType(String getType) {
        j.b(getType, "<set-?>");
        this.getType = getType;
    }

    public final void setIcon(String icon) {
        j.b(icon, "<set-?>");
        this.icon = icon;
    }

    public final void setId(String id) {
        j.b(id, "<set-?>");
        this.id = id;
    }

    public final void setList(List<ActivityPrize> list) {
        this.list = list;
    }

    public final void setName(String name) {
        j.b(name, "<set-?>");
        this.name = name;
    }

    public final void setServer(String server) {
        j.b(server, "<set-?>");
        this.server = server;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setStartTimeString(String startTimeString) {
        j.b(startTimeString, "<set-?>");
        this.startTimeString = startTimeString;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setType(String type) {
        j.b(type, "<set-?>");
        this.type = type;
    }

    public final void setUrl(String url) {
        j.b(url, "<set-?>");
        this.url = url;
    }
}
