package cn.com.nd.mzorkbox.pojo;

import c.d.b.j;

import com.google.a.a.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * images starts as an empty ArrayList and content as "", so a new instance returns an empty list
 * and an empty string.
 */
public final class Paragraph {
    @c_2(a = "images")
    private List<String> images = new ArrayList();
    @c_2(a = "step")
    private int step;
    @c_2(a = "content")
    private String content = "";

    public final String getContent() {
        return this.content;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this object.
     */
    public final List<String> getImages() {
        return this.images;
    }

    public final int getStep() {
        return this.step;
    }

    public final void setContent(String content) {
        j.b(content, "<set-?>");
        this.content = content;
    }

    public final void setImages(List<String> images) {
        j.b(images, "<set-?>");
        this.images = images;
    }

    public final void setStep(int step) {
        this.step = step;
    }
}
