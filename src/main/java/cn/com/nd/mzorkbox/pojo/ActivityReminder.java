package cn.com.nd.mzorkbox.pojo;

import c.d.b.j;

import com.google.a.a.c_2;

/**
 * id, orderId and subject carry no c_2 key. subscribed comes from isSubscribe and state from
 * "underway".
 */
public final class ActivityReminder {
    public String id;
    /**
     * orderId has no setter; it is only ever read.
     */
    private long orderId;
    public String subject;
    @c_2(a = "activityTime")
    public String time;
    @c_2(a = "isSubscribe")
    private boolean subscribed;
    @c_2(a = "underway")
    private int state;

    /**
     * String getters call j.b with the field's name when the value is null.
     */
    public final String getId() {
        String id = this.id;
        if (id == null) {
            j.b("id");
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
            j.b("subject");
        }

        return subject;
    }

    public final boolean getSubscribed() {
        return this.subscribed;
    }

    public final String getTime() {
        String time = this.time;
        if (time == null) {
            j.b("time");
        }

        return time;
    }

    public final void setId(String id) {
        j.b(id, "<set-?>");
        this.id = id;
    }

    public final void setSubject(String subject) {
        j.b(subject, "<set-?>");
        this.subject = subject;
    }

    public final void setTime(String time) {
        j.b(time, "<set-?>");
        this.time = time;
    }
}
