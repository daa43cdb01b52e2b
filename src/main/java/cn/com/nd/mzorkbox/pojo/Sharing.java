package cn.com.nd.mzorkbox.pojo;

import c.a.g;
import c.d.b.j;

import com.google.a.a.c_2;

import java.util.List;

/**
 * String fields start as "", so a new instance returns empty strings rather than null.
 */
public final class Sharing {
    @c_2(a = "url")
    private String url = "";
    /**
     * num is an int taken from "num", while shareNumber is a long taken from the separate key
     * "peopleNumber".
     */
    @c_2(a = "num")
    private int num;
    @c_2(a = "codeUrl")
    private String codeUrl = "";
    @c_2(a = "subject")
    private String subject = "";
    /**
     * The key "descp" fills description, as it does in MyMedal and Task.
     */
    @c_2(a = "descp")
    private String description = "";
    @c_2(a = "tips")
    private String tips = "";
    @c_2(a = "items")
    private List<Gift> items = g.a();
    @c_2(a = "peopleNumber")
    private long shareNumber;

    public final String getCodeUrl() {
        return this.codeUrl;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List<Gift> getItems() {
        return this.items;
    }

    public final int getNum() {
        return this.num;
    }

    public final long getShareNumber() {
        return this.shareNumber;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final String getTips() {
        return this.tips;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setCodeUrl(String codeUrl) {
        j.b(codeUrl, "<set-?>");
        this.codeUrl = codeUrl;
    }

    public final void setDescription(String description) {
        j.b(description, "<set-?>");
        this.description = description;
    }

    public final void setItems(List<Gift> items) {
        j.b(items, "<set-?>");
        this.items = items;
    }

    public final void setNum(int num) {
        this.num = num;
    }

    public final void setShareNumber(long shareNumber) {
        this.shareNumber = shareNumber;
    }

    public final void setSubject(String subject) {
        j.b(subject, "<set-?>");
        this.subject = subject;
    }

    public final void setTips(String tips) {
        j.b(tips, "<set-?>");
        this.tips = tips;
    }

    public final void setUrl(String url) {
        j.b(url, "<set-?>");
        this.url = url;
    }
}
