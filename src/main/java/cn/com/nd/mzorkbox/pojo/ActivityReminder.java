/*
 * Gson model for one activity reminder: its id, subject, time text, whether the user has
 * subscribed, and a state read from the "underway" key.
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ActivityReminder {
    /**
     * id and subject carry no annotation, so Gson uses the field names as JSON keys. Their getters
     * throw UninitializedPropertyAccessException while the field is null.
     */
    public String id;
    /**
     * orderId has no setter and no annotation, so only an "orderId" key in the JSON fills it;
     * otherwise it stays 0.
     */
    private long orderId;
    public String subject;
    @SerializedName("activityTime")
    public String time;
    @SerializedName("isSubscribe")
    private boolean subscribed;
    /**
     * state can only be read from outside, while subscribed has a setter so the subscription flag
     * can be changed locally.
     */
    @SerializedName("underway")
    private int state;

    public final String getId() {
        String id = this.id;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
        }

        return id;
    }

    public final long getOrderId() {
        return this.orderId;
    }

    public final int getState() {
        return this.state;
    }

    public final String getSubject() {
        String subject = this.subject;
        if (subject == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subject");
        }

        return subject;
    }

    public final boolean getSubscribed() {
        return this.subscribed;
    }

    public final String getTime() {
        String time = this.time;
        if (time == null) {
            Intrinsics.throwUninitializedPropertyAccessException("time");
        }

        return time;
    }

    public final void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public final void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public final void setSubject(String subject) {
        Intrinsics.checkParameterIsNotNull(subject, "<set-?>");
        this.subject = subject;
    }

    public final void setTime(String time) {
        Intrinsics.checkParameterIsNotNull(time, "<set-?>");
        this.time = time;
    }
}
