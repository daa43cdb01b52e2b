package cn.com.nd.mzorkbox.pojo;

import c.d.b.j;

import com.google.a.a.c_2;

/**
 * All three fields default to "", so a prize that is missing any key still returns a String.
 */
public final class ActivityPrize {
    @c_2(a = "prize_pic")
    private String icon = "";
    @c_2(a = "prize_name")
    private String name = "";
    @c_2(a = "prize_content")
    private String content = "";

    public final String getContent() {
        return content;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getName() {
        return name;
    }

    public final void setContent(String content) {
        j.b(content, "<set-?>");
        this.content = content;
    }

    public final void setIcon(String icon) {
        j.b(icon, "<set-?>");
        this.icon = icon;
    }

    public final void setName(String name) {
        j.b(name, "<set-?>");
        this.name = name;
    }
}
