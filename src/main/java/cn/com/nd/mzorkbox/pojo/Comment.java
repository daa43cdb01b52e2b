/*
 * Serializable Gson model for one user comment, so it can be placed in an Intent or Bundle. It
 * holds the author, text, time, vote count and flags, plus reply fields naming another user. The
 * getters for content, id, user and nickname throw while those fields are unset, while the other
 * text getters simply return null.
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Comment implements Serializable {
    /**
     * Fields without SerializedName use their own names as JSON keys.
     */
    private String head;
    public String content;
    private long time;
    public String id;
    public String user;
    public String nickname;
    /**
     * Keys are renamed from here on: "num" to votes, "hasThumb" to voted, "ver" to version,
     * "ismask" to masked, "cnum" to replies, "rem" to removed and "hasReport" to showReport.
     */
    @SerializedName("num")
    private long votes;
    @SerializedName("hasThumb")
    private boolean voted;
    @SerializedName("ver")
    private long version;
    @SerializedName("ismask")
    private boolean masked;
    @SerializedName("cnum")
    private long replies;
    @SerializedName("rem")
    private boolean removed;
    /**
     * The reply fields have getters with no null check and no setters, so they are null on any
     * comment whose JSON omits them.
     */
    private String replyId;
    private String toUser;
    private String toHead;
    private String toUserName;
    @SerializedName("hasReport")
    private boolean showReport;

    public final String getContent() {
        String content = this.content;
        if (content == null) {
            Intrinsics.throwUninitializedPropertyAccessException("content");
        }

        return content;
    }

    public final String getHead() {
        return this.head;
    }

    public final String getId() {
        String id = this.id;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
        }

        return id;
    }

    public final boolean getMasked() {
        return this.masked;
    }

    public final String getNickname() {
        String nickname = this.nickname;
        if (nickname == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nickname");
        }

        return nickname;
    }

    public final boolean getRemoved() {
        return this.removed;
    }

    public final long getReplies() {
        return this.replies;
    }

    public final String getReplyId() {
        return this.replyId;
    }

    public final boolean getShowReport() {
        return this.showReport;
    }

    public final long getTime() {
        return this.time;
    }

    public final String getToHead() {
        return this.toHead;
    }

    public final String getToUser() {
        return this.toUser;
    }

    public final String getToUserName() {
        return this.toUserName;
    }

    public final String getUser() {
        String user = this.user;
        if (user == null) {
            Intrinsics.throwUninitializedPropertyAccessException("user");
        }

        return user;
    }

    public final long getVersion() {
        return this.version;
    }

    public final boolean getVoted() {
        return this.voted;
    }

    public final long getVotes() {
        return this.votes;
    }

    /**
     * These setters reject null, matching the getters that throw on null.
     */
    public final void setContent(String content) {
        Intrinsics.checkParameterIsNotNull(content, "<set-?>");
        this.content = content;
    }

    public final void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public final void setNickname(String nickname) {
        Intrinsics.checkParameterIsNotNull(nickname, "<set-?>");
        this.nickname = nickname;
    }

    public final void setUser(String user) {
        Intrinsics.checkParameterIsNotNull(user, "<set-?>");
        this.user = user;
    }

    /**
     * votes is the only counter with a setter, so a local change to the vote count goes through
     * here.
     */
    public final void setVotes(long votes) {
        this.votes = votes;
    }
}
