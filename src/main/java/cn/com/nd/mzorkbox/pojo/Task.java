package cn.com.nd.mzorkbox.pojo;

import c.d.b.j;

import com.google.a.a.c_2;

/**
 * The String fields are public and start null, so they can be assigned directly. Each of their
 * getters calls j.b with the field's name when the value is null.
 */
public final class Task {
    @c_2(a = "id")
    public String id;
    @c_2(a = "name")
    public String name;
    @c_2(a = "descp")
    public String description;
    /**
     * score is an int but exp is a long.
     */
    @c_2(a = "score")
    private int score;
    @c_2(a = "exp")
    private long exp;
    @c_2(a = "url")
    public String url;
    @c_2(a = "type")
    private int type;
    @c_2(a = "ctype")
    private int categoryType;
    @c_2(a = "etype")
    private int eventType;
    @c_2(a = "targetId")
    public String targetId;
    /**
     * The key "maxChangeNum" fills maxNum.
     */
    @c_2(a = "maxChangeNum")
    private int maxNum;
    @c_2(a = "alreadyCount")
    private int alreadyCount;
    /**
     * The key "expired" fills expirationTime, a String, while the boolean expired comes from
     * "isExpired". Keep the two apart when renaming.
     */
    @c_2(a = "expired")
    public String expirationTime;
    /**
     * Primitive fields read 0 or false when never set.
     */
    @c_2(a = "isExpired")
    private boolean expired;
    @c_2(a = "status")
    private int status;

    public final int getAlreadyCount() {
        return this.alreadyCount;
    }

    public final int getCategoryType() {
        return this.categoryType;
    }

    public final String getDescription() {
        // Same pattern as the other String getters: j.b is called with the name on null, and then
        // the value is returned.
        String description = this.description;
        if (description == null) {
            j.b("description");
        }
        return description;
    }

    public final int getEventType() {
        return this.eventType;
    }

    public final long getExp() {
        return this.exp;
    }

    public final String getExpirationTime() {
        String expirationTime = this.expirationTime;
        if (expirationTime == null) {
            j.b("expirationTime");
        }
        return expirationTime;
    }

    public final boolean getExpired() {
        return this.expired;
    }

    public final String getId() {
        String id = this.id;
        if (id == null) {
            j.b("id");
        }
        return id;
    }

    public final int getMaxNum() {
        return this.maxNum;
    }

    public final String getName() {
        String name = this.name;
        if (name == null) {
            j.b("name");
        }
        return name;
    }

    public final int getScore() {
        return this.score;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getTargetId() {
        String targetId = this.targetId;
        if (targetId == null) {
            j.b("targetId");
        }
        return targetId;
    }

    public final int getType() {
        return this.type;
    }

    public final String getUrl() {
        String url = this.url;
        if (url == null) {
            j.b("url");
        }
        return url;
    }

    public final void setAlreadyCount(int alreadyCount) {
        this.alreadyCount = alreadyCount;
    }

    public final void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public final void setDescription(String description) {
        j.b(description, "<set-?>");
        this.description = description;
    }

    public final void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public final void setExp(long exp) {
        this.exp = exp;
    }

    public final void setExpirationTime(String expirationTime) {
        j.b(expirationTime, "<set-?>");
        this.expirationTime = expirationTime;
    }

    public final void setExpired(boolean expired) {
        this.expired = expired;
    }

    public final void setId(String id) {
        j.b(id, "<set-?>");
        this.id = id;
    }

    public final void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public final void setName(String name) {
        j.b(name, "<set-?>");
        this.name = name;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTargetId(String targetId) {
        j.b(targetId, "<set-?>");
        this.targetId = targetId;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUrl(String url) {
        j.b(url, "<set-?>");
        this.url = url;
    }
}
