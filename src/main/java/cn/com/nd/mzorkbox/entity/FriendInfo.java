/*
 * Holds one friend record that Gson fills from JSON keys such as friendUin and friendName, and
 * that Realm stores with id as its primary key. Every public getter and setter forwards to the
 * matching realmGet$ or realmSet$ method, and those read or write the plain field. A subclass that
 * overrides a realmGet$/realmSet$ pair therefore changes where the value comes from without
 * touching callers. The constructor checks whether the instance is a RealmObjectProxy before
 * calling into it. The Companion exposes three private field-name strings.
 */
package cn.com.nd.mzorkbox.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.RealmObject;
import io.realm.ad;
import io.realm.internal.RealmObjectProxy;

public class FriendInfo  extends RealmObject implements ad {
    /**
     * Gson reads the JSON key friendUin into this field. As the Realm primary key it must be
     * unique per stored friend, so two records with the same friendUin describe the same row.
     */
    @SerializedName(value = "friendUin")
    @PrimaryKey
    public String id;

    @SerializedName(value = "friendName")
    public String name;

    @SerializedName(value = "friendHead")
    public String icon;

    /**
     * Kept as a String rather than a number, so the distance is handled as text everywhere in this
     * class.
     */
    @SerializedName(value = "distance")
    public String distance;

    @SerializedName(value = "isMan")
    private boolean man;

    /**
     * JSON key rem. The Companion's REMOVED string names this Java field, removed, not the JSON
     * key.
     */
    @SerializedName(value = "rem")
    private boolean removed;

    @SerializedName(value = "mood")
    public String mood;

    @SerializedName(value = "ver")
    private long version;

    /**
     * Goes through realmGet$distance rather than the field, so the value comes from whichever
     * override of that method the runtime object has; the same pattern holds for every getter and
     * setter below.
     */
    public final String getDistance() {
        return this.realmGet$distance();
    }

    public final void setDistance(String distance) {
        this.realmSet$distance(distance);
    }

    public final String getIcon() {
        return this.realmGet$icon();
    }

    public final void setIcon(String icon) {
        this.realmSet$icon(icon);
    }

    public final String getId() {
        return this.realmGet$id();
    }

    public final void setId(String id) {
        this.realmSet$id(id);
    }

    public final boolean getMan() {
        return this.realmGet$man();
    }

    public final void setMan(boolean man) {
        this.realmSet$man(man);
    }

    public final String getMood() {
        return this.realmGet$mood();
    }

    public final void setMood(String mood) {
        this.realmSet$mood(mood);
    }

    public final String getName() {
        return this.realmGet$name();
    }

    public final void setName(String name) {
        this.realmSet$name(name);
    }

    public final boolean getRemoved() {
        return this.realmGet$removed();
    }

    public final void setRemoved(boolean removed) {
        this.realmSet$removed(removed);
    }

    public final long getVersion() {
        return this.realmGet$version();
    }

    public final void setVersion(long version) {
        this.realmSet$version(version);
    }

    /**
     * The instanceof test is false for a plain new FriendInfo(), so the call runs only when the
     * runtime object is a RealmObjectProxy subclass.
     */
    public FriendInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).a();
        }
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$icon() {
        return this.icon;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public String realmGet$distance() {
        return this.distance;
    }

    @Override
    public void realmSet$distance(String distance) {
        this.distance = distance;
    }

    @Override
    public boolean realmGet$man() {
        return this.man;
    }

    @Override
    public void realmSet$man(boolean man) {
        this.man = man;
    }

    @Override
    public String realmGet$mood() {
        return this.mood;
    }

    @Override
    public void realmSet$mood(String mood) {
        this.mood = mood;
    }

    @Override
    public boolean realmGet$removed() {
        return this.removed;
    }

    @Override
    public void realmSet$removed(boolean removed) {
        this.removed = removed;
    }

    @Override
    public long realmGet$version() {
        return this.version;
    }

    @Override
    public void realmSet$version(long version) {
        this.version = version;
    }



    /**
     * Static holder whose getters return the private name strings at the moment they are called.
     */
    public static final class Companion {
        public final String getNAME() {
            return FriendInfo.NAME;
        }

        public final String getREMOVED() {
            return FriendInfo.REMOVED;
        }



        public final String getVERSION() {
            return FriendInfo.VERSION;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Created before NAME, REMOVED and VERSION are assigned during class initialization. This is
     * harmless because the Companion getters read those fields only when called.
     */
    public static final FriendInfo.Companion Companion = new FriendInfo.Companion((DefaultConstructorMarker)null);
    /**
     * Each string equals a Java field name of this class (name, removed, version), not the JSON
     * key in its SerializedName; for example, REMOVED is "removed" although the JSON key is rem.
     */
    private static String NAME = "name";
    private static String REMOVED = "removed";
    private static String VERSION = "version";
}
