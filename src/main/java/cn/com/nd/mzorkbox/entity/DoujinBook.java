/*
 * Holds one book record that Gson can fill from JSON, using the SerializedName keys, and that
 * Realm stores as a RealmObject keyed by id. Each public getX/setX pair delegates to a
 * realmGet$/realmSet$ accessor that reads or writes the backing field, so overriding those
 * accessors changes what the public methods return. The String getters throw while their field is
 * null, and the String setters reject null. So id, icon, name and author must be set, or filled
 * from JSON, before they are read.
 */
package cn.com.nd.mzorkbox.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.RealmObject;
import io.realm.internal.m;
import io.realm.t;

/**
 * Several fields carry a SerializedName key that differs from the field name. For example, removed is keyed
 * "rem" and version is keyed "ver".
 */
public class DoujinBook extends RealmObject implements t {

    /**
     * Holds "removed", the Java field name rather than its JSON key "rem"; Companion.getREMOVED
     * returns it.
     */
    private static String REMOVED = "removed";

    @SerializedName(value = "rem")
    private boolean removed;
    @SerializedName(value = "ver")
    private long version;
    @SerializedName(value = "words")
    private long words;
    @SerializedName(value = "isEnd")
    private boolean end;
    /**
     * Realm primary key, so each stored DoujinBook needs a distinct id.
     */
    @SerializedName(value = "id")
    @PrimaryKey
    public String id;
    @SerializedName(value = "icon")
    public String icon;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "author")
    public String author;
    /**
     * Single shared Companion exposing REMOVED; the null argument only selects the marker
     * constructor, which ignores it.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final String getREMOVED() {
            return DoujinBook.REMOVED;
        }
    }

    /**
     * Reads through realmGet$id, so the value is whatever that accessor returns. If it is null, as
     * on a new DoujinBook() never given an id, this throws UninitializedPropertyAccessException
     * naming "id" instead of returning null. getIcon, getName and getAuthor follow the same rule
     * for their own fields.
     */
    public final String getId() {
        String id = realmGet$id();
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
        }
        return id;
    }

    /**
     * Rejects null with an exception before storing; realmSet$id and the public id field bypass
     * this check and accept null.
     */
    public final void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        realmSet$id(id);
    }

    public final String getIcon() {
        String icon = realmGet$icon();
        if (icon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("icon");
        }
        return icon;
    }

    public final void setIcon(String icon) {
        Intrinsics.checkParameterIsNotNull(icon, "<set-?>");
        realmSet$icon(icon);
    }

    public final String getName() {
        String name = realmGet$name();
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("name");
        }
        return name;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        realmSet$name(name);
    }

    public final String getAuthor() {
        String author = realmGet$author();
        if (author == null) {
            Intrinsics.throwUninitializedPropertyAccessException("author");
        }
        return author;
    }

    public final void setAuthor(String author) {
        Intrinsics.checkParameterIsNotNull(author, "<set-?>");
        realmSet$author(author);
    }

    /**
     * The primitive accessors have no guard: an unset removed or end reads as false, and an unset
     * version or words reads as 0.
     */
    public final boolean getRemoved() {
        return realmGet$removed();
    }

    public final void setRemoved(boolean removed) {
        realmSet$removed(removed);
    }

    public final long getVersion() {
        return realmGet$version();
    }

    public final void setVersion(long version) {
        realmSet$version(version);
    }

    public final long getWords() {
        return realmGet$words();
    }

    public final void setWords(long words) {
        realmSet$words(words);
    }

    public final boolean getEnd() {
        return realmGet$end();
    }

    public final void setEnd(boolean end) {
        realmSet$end(end);
    }

    /**
     * Calls a() only when this instance is also an m; a plain new DoujinBook() skips it.
     */
    public DoujinBook() {
        if (this instanceof m) {
            ((m) this).a();
        }
    }

    /**
     * The realmGet$/realmSet$ methods below touch the fields directly, and they are the only path
     * the public getters and setters use to reach them.
     */
    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$icon() {
        return this.icon;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public String realmGet$author() {
        return this.author;
    }

    @Override
    public boolean realmGet$removed() {
        return this.removed;
    }

    @Override
    public long realmGet$version() {
        return this.version;
    }

    @Override
    public long realmGet$words() {
        return this.words;
    }

    @Override
    public boolean realmGet$end() {
        return this.end;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$author(String author) {
        this.author = author;
    }

    @Override
    public void realmSet$removed(boolean removed) {
        this.removed = removed;
    }

    @Override
    public void realmSet$version(long version) {
        this.version = version;
    }

    @Override
    public void realmSet$words(long words) {
        this.words = words;
    }

    @Override
    public void realmSet$end(boolean end) {
        this.end = end;
    }
}
