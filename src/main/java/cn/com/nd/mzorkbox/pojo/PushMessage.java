/*
 * Push message envelope mapped by Gson: msgId, title and text become id, title and content. code
 * is a boxed Integer, so a missing key reads as null rather than 0. data is kept as a raw
 * JsonElement so it can be converted later into whatever class suits it. No field has a default or
 * a null check.
 */
package cn.com.nd.mzorkbox.pojo;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonElement;

public final class PushMessage {
    @SerializedName("msgId")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("text")
    private String content;
    @SerializedName("code")
    private Integer code;
    @SerializedName("data")
    private JsonElement data;

    public final Integer getCode() {
        return this.code;
    }

    public final String getContent() {
        return this.content;
    }

    public final JsonElement getData() {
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

    public final void setData(JsonElement data) {
        this.data = data;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
