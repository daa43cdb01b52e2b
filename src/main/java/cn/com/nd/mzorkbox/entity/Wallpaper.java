/*
 * Holds one wallpaper record stored by Realm and filled by Gson from keys "id", "img", "bigimg",
 * "rem" and "ver". Each getter and setter passes through a realmGet$ or realmSet$ method so a
 * Realm proxy can redirect it. The Companion exposes field-name constants for id, removed and
 * version. All three string setters reject null, while removed and version are primitives that
 * default to false and 0.
 */
package cn.com.nd.mzorkbox.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.RealmObject;
import io.realm.cq;
import io.realm.internal.RealmObjectProxy;

/**
 * 壁纸实体
 */
public class Wallpaper extends RealmObject implements cq {

    /**
     * Each value equals a field name, e.g. REMOVED is "removed", not the JSON key "rem".
     */
    private static String ID = "id";
    private static String REMOVED = "removed";
    private static String VERSION = "version";

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public final String getID() {
            return ID;
        }

        public final String getREMOVED() {
            return REMOVED;
        }

        public final String getVERSION() {
            return VERSION;
        }

        /**
         * Instantiates a new Companion.
         */
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * String primary key; Realm keeps one stored row per id.
     */
    @SerializedName(value = "id")
    @PrimaryKey
    public String id;

    @SerializedName(value = "img")
    public String img;

    /**
     * bigImg and img are separate JSON keys, and nothing here derives one from the other.
     */
    @SerializedName(value = "bigimg")
    public String bigImg;

    @SerializedName(value = "rem")
    private boolean removed;

    /**
     * Primitive, so a missing "ver" key leaves 0.
     */
    @SerializedName(value = "ver")
    private long version;

    public Wallpaper() {
        // Lets a Realm proxy subclass initialise itself.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).a();
        }
    }

    public final String getBigImg() {
        return this.realmGet$bigImg();
    }

    public final String getId() {
        return this.realmGet$id();
    }

    public final String getImg() {
        return this.realmGet$img();
    }

    public final boolean getRemoved() {
        return this.realmGet$removed();
    }

    public final long getVersion() {
        return this.realmGet$version();
    }

    public String realmGet$bigImg() {
        return this.bigImg;
    }

    public String realmGet$id() {
        return this.id;
    }

    public String realmGet$img() {
        return this.img;
    }

    public boolean realmGet$removed() {
        return this.removed;
    }

    public long realmGet$version() {
        return this.version;
    }

    public void realmSet$bigImg(String bigImg) {
        this.bigImg = bigImg;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$img(String img) {
        this.img = img;
    }

    public void realmSet$removed(boolean removed) {
        this.removed = removed;
    }

    public void realmSet$version(long version) {
        this.version = version;
    }

    /**
     * Null is rejected with an exception before anything is stored; setId and setImg do the same.
     */
    public final void setBigImg(String bigImg) {
        Intrinsics.checkParameterIsNotNull(bigImg, "<set-?>");
        this.realmSet$bigImg(bigImg);
    }

    public final void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.realmSet$id(id);
    }

    public final void setImg(String img) {
        Intrinsics.checkParameterIsNotNull(img, "<set-?>");
        this.realmSet$img(img);
    }

    public final void setRemoved(boolean removed) {
        this.realmSet$removed(removed);
    }

    public final void setVersion(long version) {
        this.realmSet$version(version);
    }
}
