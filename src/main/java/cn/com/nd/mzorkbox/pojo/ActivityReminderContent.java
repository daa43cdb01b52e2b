package cn.com.nd.mzorkbox.pojo;

import com.google.a.a.c_2;

/**
 * No setters or defaults, so both getters return null until the fields are populated.
 */
public final class ActivityReminderContent {
    @c_2(a = "content")
    private String content;
    @c_2(a = "subject")
    private String subject;

    public final String getContent() {
        return content;
    }

    public final String getSubject() {
        return subject;
    }
}
