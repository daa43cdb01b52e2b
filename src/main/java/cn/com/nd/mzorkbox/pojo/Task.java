/*
 * One task record mapped by Gson. It holds identity, a score and exp reward, url, type, ctype,
 * etype, a target id, a maximum count with an already-done count, an expiry string with an
 * isExpired flag, and status. The six String fields are public and start null. Their getters throw
 * UninitializedPropertyAccessException while null, and their setters reject null, so a task whose
 * JSON lacks one of those keys fails when that getter is read. Numeric and boolean fields default
 * to 0 and false, and their setters check nothing.
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Task {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("descp")
    public String description;
    @SerializedName("score")
    private int score;
    /**
     * exp is a long while score is an int, so only exp holds values beyond the int range.
     */
    @SerializedName("exp")
    private long exp;
    @SerializedName("url")
    public String url;
    @SerializedName("type")
    private int type;
    /**
     * ctype and etype map to categoryType and eventType, the same renames MyMedal uses.
     */
    @SerializedName("ctype")
    private int categoryType;
    @SerializedName("etype")
    private int eventType;
    @SerializedName("targetId")
    public String targetId;
    /**
     * The JSON key maxChangeNum fills maxNum. Nothing here compares it with alreadyCount or stops
     * alreadyCount from exceeding it.
     */
    @SerializedName("maxChangeNum")
    private int maxNum;
    @SerializedName("alreadyCount")
    private int alreadyCount;
    /**
     * The names cross over: the JSON key expired fills the string expirationTime, while the JSON
     * key isExpired fills the boolean field expired.
     */
    @SerializedName("expired")
    public String expirationTime;
    @SerializedName("isExpired")
    private boolean expired;
    @SerializedName("status")
    private int status;

    public final int getAlreadyCount() {
        return this.alreadyCount;
    }

    public final int getCategoryType() {
        return this.categoryType;
    }

    public final String getDescription() {
        String description = this.description;
        // Any public String field left null, whether by the JSON or by direct assignment, makes
        // its getter throw instead of returning null.
        if (description == null) {
            Intrinsics.throwUninitializedPropertyAccessException("description");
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
            Intrinsics.throwUninitializedPropertyAccessException("expirationTime");
        }
        return expirationTime;
    }

    /**
     * Returns the isExpired flag exactly as the JSON sent it; nothing here computes it from
     * expirationTime.
     */
    public final boolean getExpired() {
        return this.expired;
    }

    public final String getId() {
        String id = this.id;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
        }
        return id;
    }

    public final int getMaxNum() {
        return this.maxNum;
    }

    public final String getName() {
        String name = this.name;
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("name");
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
            Intrinsics.throwUninitializedPropertyAccessException("targetId");
        }
        return targetId;
    }

    public final int getType() {
        return this.type;
    }

    public final String getUrl() {
        String url = this.url;
        if (url == null) {
            Intrinsics.throwUninitializedPropertyAccessException("url");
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
        Intrinsics.checkParameterIsNotNull(description, "<set-?>");
        this.description = description;
    }

    public final void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public final void setExp(long exp) {
        this.exp = exp;
    }

    public final void setExpirationTime(String expirationTime) {
        Intrinsics.checkParameterIsNotNull(expirationTime, "<set-?>");
        this.expirationTime = expirationTime;
    }

    public final void setExpired(boolean expired) {
        this.expired = expired;
    }

    public final void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public final void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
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

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "<set-?>");
        this.url = url;
    }
}
