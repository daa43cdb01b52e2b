package cn.com.nd.mzorkbox.pojo;

import c.d.b.j;

import cn.com.nd.mzorkbox.entity.RecommendButton;
import cn.com.nd.mzorkbox.entity.RecommendContent;
import cn.com.nd.mzorkbox.entity.RecommendHead;

import com.google.a.a.c_2;

import java.util.List;

/**
 * The three lists are public and start null, and they can be assigned directly without the
 * setters.
 */
public final class Recommend {
    @c_2(a = "buttons")
    public List<? extends RecommendButton> buttons;
    @c_2(a = "news")
    public List<? extends RecommendContent> news;
    @c_2(a = "heads")
    public List<? extends RecommendHead> heads;

    public final List<RecommendButton> getButtons() {
        // When buttons is null, j.b is called with "buttons" before the return. heads and news
        // follow the same pattern.
        List<? extends RecommendButton> list = this.buttons;
        if (list == null) {
            j.b("buttons");
        }
        // Unchecked cast: the stored list object is returned under a non-wildcard element type.
        return (List<RecommendButton>) list;
    }

    public final List<RecommendHead> getHeads() {
        List<? extends RecommendHead> list = this.heads;
        if (list == null) {
            j.b("heads");
        }
        return (List<RecommendHead>) list;
    }

    public final List<RecommendContent> getNews() {
        List<? extends RecommendContent> list = this.news;
        if (list == null) {
            j.b("news");
        }
        return (List<RecommendContent>) list;
    }

    public final void setButtons(List<? extends RecommendButton> buttons) {
        j.b(buttons, "<set-?>");
        this.buttons = buttons;
    }

    public final void setHeads(List<? extends RecommendHead> heads) {
        j.b(heads, "<set-?>");
        this.heads = heads;
    }

    public final void setNews(List<? extends RecommendContent> news) {
        j.b(news, "<set-?>");
        this.news = news;
    }
}
