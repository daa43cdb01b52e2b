/*
 * One recommended friend. The keys friendUin, friendName, friendHead and mood map to id, name,
 * icon and mood, and rem and ver map to removed and version. The four strings are public and start
 * null. Their getters throw UninitializedPropertyAccessException while a value is null, and their
 * setters reject null. Reading a string whose JSON key was missing therefore fails at the getter.
 * removed and version default to false and 0.
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class RecommendFriendInfo {
    @SerializedName("friendUin")
    public String id;
    @SerializedName("friendName")
    public String name;
    @SerializedName("friendHead")
    public String icon;
    @SerializedName("mood")
    public String mood;
    @SerializedName("rem")
    private boolean removed;
    /**
     * A long with no setter check; any value the JSON supplies is stored as is.
     */
    @SerializedName("ver")
    private long version;

    public final String getIcon() {
        String icon = this.icon;
        if (icon == null) {
            // The field is public, so code that assigns null directly skips the setter check and
            // makes this getter throw.
            Intrinsics.throwUninitializedPropertyAccessException("icon");
        }
        return icon;
    }

    public final String getId() {
        String id = this.id;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
        }
        return id;
    }

    public final String getMood() {
        String mood = this.mood;
        if (mood == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mood");
        }
        return mood;
    }

    public final String getName() {
        String name = this.name;
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("name");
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
        Intrinsics.checkParameterIsNotNull(icon, "<set-?>");
        this.icon = icon;
    }

    public final void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public final void setMood(String mood) {
        Intrinsics.checkParameterIsNotNull(mood, "<set-?>");
        this.mood = mood;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final void setRemoved(boolean removed) {
        this.removed = removed;
    }

    public final void setVersion(long version) {
        this.version = version;
    }
}
