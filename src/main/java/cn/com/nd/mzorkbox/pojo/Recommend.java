/*
 * Groups three lists that Gson fills under the keys buttons, news and heads. Each field starts
 * null, and its getter throws UninitializedPropertyAccessException while it is still null, so a
 * response lacking one key fails at that getter. The getters cast the wildcard lists to plain
 * element types without copying. The setters reject null.
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.jvm.internal.Intrinsics;

import cn.com.nd.mzorkbox.entity.RecommendButton;
import cn.com.nd.mzorkbox.entity.RecommendContent;
import cn.com.nd.mzorkbox.entity.RecommendHead;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Recommend {
    @SerializedName("buttons")
    public List<? extends RecommendButton> buttons;
    /**
     * The JSON key news holds RecommendContent items, the same element type that SearchResult
     * lists.
     */
    @SerializedName("news")
    public List<? extends RecommendContent> news;
    @SerializedName("heads")
    public List<? extends RecommendHead> heads;

    public final List<RecommendButton> getButtons() {
        List<? extends RecommendButton> list = this.buttons;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttons");
        }
        // Hands back the stored list itself, so changes made through it affect this Recommend.
        return (List<RecommendButton>) list;
    }

    public final List<RecommendHead> getHeads() {
        List<? extends RecommendHead> list = this.heads;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("heads");
        }
        return (List<RecommendHead>) list;
    }

    public final List<RecommendContent> getNews() {
        List<? extends RecommendContent> list = this.news;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("news");
        }
        return (List<RecommendContent>) list;
    }

    public final void setButtons(List<? extends RecommendButton> buttons) {
        Intrinsics.checkParameterIsNotNull(buttons, "<set-?>");
        this.buttons = buttons;
    }

    public final void setHeads(List<? extends RecommendHead> heads) {
        Intrinsics.checkParameterIsNotNull(heads, "<set-?>");
        this.heads = heads;
    }

    public final void setNews(List<? extends RecommendContent> news) {
        Intrinsics.checkParameterIsNotNull(news, "<set-?>");
        this.news = news;
    }
}
