/*
 * Share data as Gson maps it: url, a num count, codeUrl, subject, descp as description, tips, a
 * list of Gift items, and peopleNumber as shareNumber. Strings start empty and items starts as
 * Kotlin's read-only empty list. The string and list setters reject null, so an object built with
 * the no-arg constructor and changed through setters returns no null from them.
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Sharing {
    @SerializedName("url")
    private String url = "";
    /**
     * num and shareNumber come from the separate JSON keys num and peopleNumber; neither is
     * derived from the other or from the size of items.
     */
    @SerializedName("num")
    private int num;
    @SerializedName("codeUrl")
    private String codeUrl = "";
    @SerializedName("subject")
    private String subject = "";
    @SerializedName("descp")
    private String description = "";
    @SerializedName("tips")
    private String tips = "";
    @SerializedName("items")
    private List<Gift> items = CollectionsKt.emptyList();
    @SerializedName("peopleNumber")
    private long shareNumber;

    public final String getCodeUrl() {
        return this.codeUrl;
    }

    public final String getDescription() {
        return this.description;
    }

    public final List<Gift> getItems() {
        // Returns the stored list without copying.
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
        Intrinsics.checkParameterIsNotNull(codeUrl, "<set-?>");
        this.codeUrl = codeUrl;
    }

    public final void setDescription(String description) {
        Intrinsics.checkParameterIsNotNull(description, "<set-?>");
        this.description = description;
    }

    public final void setItems(List<Gift> items) {
        Intrinsics.checkParameterIsNotNull(items, "<set-?>");
        this.items = items;
    }

    public final void setNum(int num) {
        this.num = num;
    }

    public final void setShareNumber(long shareNumber) {
        this.shareNumber = shareNumber;
    }

    public final void setSubject(String subject) {
        Intrinsics.checkParameterIsNotNull(subject, "<set-?>");
        this.subject = subject;
    }

    public final void setTips(String tips) {
        Intrinsics.checkParameterIsNotNull(tips, "<set-?>");
        this.tips = tips;
    }

    public final void setUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "<set-?>");
        this.url = url;
    }
}
