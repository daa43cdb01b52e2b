package cn.com.nd.mzorkbox.pojo;

import c.d.b.j;

import com.google.a.a.c_2;

/**
 * The four String fields are public and start null. removed and version are primitives, so they
 * read false and 0 when never set.
 */
public final class RecommendFriendInfo {
    /**
     * The c_2 keys "friendUin", "friendName" and "friendHead" fill id, name and icon.
     */
    @c_2(a = "friendUin")
    public String id;
    @c_2(a = "friendName")
    public String name;
    @c_2(a = "friendHead")
    public String icon;
    @c_2(a = "mood")
    public String mood;
    /**
     * "rem" and "ver" are the same keys Notice uses for removed and version.
     */
    @c_2(a = "rem")
    private boolean removed;
    @c_2(a = "ver")
    private long version;

    public final String getIcon() {
        String icon = this.icon;
        if (icon == null) {
            j.b("icon");
        }
        return icon;
    }

    public final String getId() {
        String id = this.id;
        if (id == null) {
            j.b("id");
        }
        return id;
    }

    public final String getMood() {
        String mood = this.mood;
        if (mood == null) {
            j.b("mood");
        }
        return mood;
    }

    public final String getName() {
        String name = this.name;
        if (name == null) {
            j.b("name");
        }
        return name;
    }

    public final boolean getRemoved() {
        return this.removed;
    }

    public final long getVersion() {
        return this.version;
    }

    public final void setIcon(String icon) {
        j.b(icon, "<set-?>");
        this.icon = icon;
    }

    public final void setId(String id) {
        j.b(id, "<set-?>");
        this.id = id;
    }

    public final void setMood(String mood) {
        j.b(mood, "<set-?>");
        this.mood = mood;
    }

    public final void setName(String name) {
        j.b(name, "<set-?>");
        this.name = name;
    }

    public final void setRemoved(boolean removed) {
        this.removed = removed;
    }

    public final void setVersion(long version) {
        this.version = version;
    }
}
