package cn.com.nd.mzorkbox.pojo;

import com.google.a.a.c_2;
import com.google.a.j;

/**
 * All fields start null. code is an Integer, so an absent value stays null instead of becoming 0.
 */
public final class PushMessage {
    /**
     * The c_2 keys "msgId" and "text" fill id and content.
     */
    @c_2(a = "msgId")
    private String id;
    @c_2(a = "title")
    private String title;
    @c_2(a = "text")
    private String content;
    @c_2(a = "code")
    private Integer code;
    @c_2(a = "data")
    private j data;

    public final Integer getCode() {
        return this.code;
    }

    public final String getContent() {
        return this.content;
    }

    public final j getData() {
        return this.data;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setCode(Integer code) {
        this.code = code;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setData(j data) {
        this.data = data;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
