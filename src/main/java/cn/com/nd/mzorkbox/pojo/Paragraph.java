/*
 * One step of content: an ordered list of image strings, a step number and text, mapped by Gson.
 * images starts as an empty ArrayList and content as an empty string, and both setters reject
 * null.
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class Paragraph {
    @SerializedName("images")
    private List<String> images = new ArrayList();
    @SerializedName("step")
    private int step;
    @SerializedName("content")
    private String content = "";

    public final String getContent() {
        return this.content;
    }

    public final List<String> getImages() {
        // Returns the stored list itself, so changes a caller makes to it change this Paragraph.
        return this.images;
    }

    public final int getStep() {
        return this.step;
    }

    public final void setContent(String content) {
        Intrinsics.checkParameterIsNotNull(content, "<set-?>");
        this.content = content;
    }

    public final void setImages(List<String> images) {
        Intrinsics.checkParameterIsNotNull(images, "<set-?>");
        this.images = images;
    }

    public final void setStep(int step) {
        this.step = step;
    }
}
