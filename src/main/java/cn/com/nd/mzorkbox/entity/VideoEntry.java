/*
 * Holds one video record stored by Realm and filled by Gson, with JSON "subject" mapped to title,
 * "rem" to removed and "ver" to version. Every field is a nullable object type and no setter
 * checks for null, so absent JSON keys leave fields null. Unlike the other entities its accessors
 * are not final, and its field-name constants are public fields rather than Companion getters.
 */
package cn.com.nd.mzorkbox.entity;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.RealmObject;
import io.realm.co;
import io.realm.internal.RealmObjectProxy;

/**
 * 视频实体类
 */
public class VideoEntry extends RealmObject implements co {

    @PrimaryKey
    private String id;

    @SerializedName(value = "subject")
    private String title;

    /**
     * src, img and time are read from JSON keys of the same names.
     */
    private String src;
    private String img;
    private Long time;
    @SerializedName(value = "rem")
    private Boolean removed;
    @SerializedName(value = "ver")
    private Long version;
    /**
     * Field names, not JSON keys: "removed" and "version" match the fields filled from "rem" and
     * "ver".
     */
    public static final String REMOVED = "removed";
    public static final String VERSION = "version";

    public VideoEntry() {
        // Lets a Realm proxy subclass initialise itself.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).a();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public String getImg() {
        return realmGet$img();
    }

    /**
     * May return null, and unboxing that into a boolean throws NullPointerException; getTime and
     * getVersion behave the same way.
     */
    public Boolean getRemoved() {
        return realmGet$removed();
    }

    public String getSrc() {
        return realmGet$src();
    }

    public Long getTime() {
        return realmGet$time();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public Long getVersion() {
        return realmGet$version();
    }

    public String realmGet$id() {
        return this.id;
    }

    public String realmGet$img() {
        return this.img;
    }

    public Boolean realmGet$removed() {
        return this.removed;
    }

    public String realmGet$src() {
        return this.src;
    }

    public Long realmGet$time() {
        return this.time;
    }

    public String realmGet$title() {
        return this.title;
    }

    public Long realmGet$version() {
        return this.version;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$img(String img) {
        this.img = img;
    }

    public void realmSet$removed(Boolean removed) {
        this.removed = removed;
    }

    public void realmSet$src(String src) {
        this.src = src;
    }

    public void realmSet$time(Long time) {
        this.time = time;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public void realmSet$version(Long version) {
        this.version = version;
    }

    public void setId(String id) {
        this.realmSet$id(id);
    }

    public void setImg(String img) {
        this.realmSet$img(img);
    }

    public void setRemoved(Boolean removed) {
        this.realmSet$removed(removed);
    }

    public void setSrc(String src) {
        this.realmSet$src(src);
    }

    public void setTime(Long time) {
        this.realmSet$time(time);
    }

    public void setTitle(String title) {
        this.realmSet$title(title);
    }

    public void setVersion(Long version) {
        this.realmSet$version(version);
    }
}
