/*
 * Gson model for an official activity: id, logo image, name, server and type.
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ActivityOfficial {
    @SerializedName("id")
    public String id;
    /**
     * The image field is filled from the "logo" key.
     */
    @SerializedName("logo")
    public String img;
    @SerializedName("name")
    public String name;
    @SerializedName("server")
    public String server;
    @SerializedName("type")
    public String type;

    /**
     * The explicit no-arg constructor leaves every field null until Gson or the setters fill it.
     */
    public ActivityOfficial() {
    }

    /**
     * Each getter here throws UninitializedPropertyAccessException when its field is still null,
     * so a missing JSON key fails on first read rather than during parsing. The fields are public,
     * so direct reads skip that check.
     */
    public final String getId() {
        String id = this.id;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
        }

        return id;
    }

    public final String getImg() {
        String img = this.img;
        if (img == null) {
            Intrinsics.throwUninitializedPropertyAccessException("img");
        }

        return img;
    }

    public final String getName() {
        String name = this.name;
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("name");
        }

        return name;
    }

    public final String getServer() {
        String server = this.server;
        if (server == null) {
            Intrinsics.throwUninitializedPropertyAccessException("server");
        }

        return server;
    }

    public final String getType() {
        String type = this.type;
        if (type == null) {
            Intrinsics.throwUninitializedPropertyAccessException("type");
        }

        return type;
    }

    /**
     * The setters refuse null, so once a field is set it cannot return to the unset state through
     * them.
     */
    public final void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public final void setImg(String img) {
        Intrinsics.checkParameterIsNotNull(img, "<set-?>");
        this.img = img;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final void setServer(String server) {
        Intrinsics.checkParameterIsNotNull(server, "<set-?>");
        this.server = server;
    }

    public final void setType(String type) {
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.type = type;
    }
}
