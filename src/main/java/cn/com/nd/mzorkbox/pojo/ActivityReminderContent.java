/*
 * Read-only Gson model holding a reminder's subject and content text. Both getters return null
 * when the key is absent.
 */
package cn.com.nd.mzorkbox.pojo;

import com.google.gson.annotations.SerializedName;

public final class ActivityReminderContent {
    @SerializedName("content")
    private String content;
    @SerializedName("subject")
    private String subject;

    public final String getContent() {
        return content;
    }

    public final String getSubject() {
        return subject;
    }
}
