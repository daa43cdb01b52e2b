/*
 * Realm-persisted record of a person, filled from JSON by Gson through the @SerializedName keys
 * (friendUin, friendName, friendHead, isMan, rem, ver and so on). Every public getter and setter
 * goes through a matching realmGet$/realmSet$ method instead of the field. Realm's generated proxy
 * subclass overrides those methods, so a managed instance reads and writes the database, while a
 * plain unmanaged instance uses its own fields. A Companion singleton hands out strings equal to
 * the Java names of the removed, version, name and inviteTime fields.
 */
package cn.com.nd.mzorkbox.entity;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.PersonRealmInterface;
import io.realm.RealmObject;

public class NewFriendInfo extends RealmObject implements PersonRealmInterface {
    /**
     * Each holds the Java name of one field below and is set in the static block; being private,
     * they are reached only through Companion.
     */
    private static String INVITE_TIME;
    private static String NAME;
    private static String REMOVED;
    private static String VERSION;

    static {
        REMOVED = "removed";
        VERSION = "version";
        NAME = "name";
        INVITE_TIME = "inviteTime";
    }
    /**
     * Realm requires a public no-argument constructor on its model classes, so this must stay even
     * though it is empty.
     */
    public NewFriendInfo() {
    }


    /**
     * Primary key taken from the JSON friendUin value; two records with the same id map to one
     * stored row in Realm.
     */
    @SerializedName("friendUin")
    @PrimaryKey
    public String id;
    @SerializedName("friendName")
    public String name;
    @SerializedName("friendHead")
    public String icon;
    /**
     * Primitive flags and counters such as man, removed and version default to false or 0 when the
     * JSON lacks their key, while the String fields stay null.
     */
    @SerializedName("isMan")
    private boolean man;
    @SerializedName("mood")
    public String mood;
    @SerializedName("rem")
    private boolean removed;
    @SerializedName("ver")
    private long version;


    /**
     * Reads through realmGet$inviteTime rather than the field below, so a managed copy returns the
     * stored value.
     */
    public final long getInviteTime() {
        return realmGet$inviteTime();
    }

    public final void setInviteTime(long inviteTime) {
        realmSet$inviteTime(inviteTime);
    }

    /**
     * JSON key and Java field name are both inviteTime, the same text held by INVITE_TIME.
     */
    @SerializedName("inviteTime")
    private long inviteTime;


    public final String getId() {
        return realmGet$id();
    }

    public final void setId(String value) {
        realmSet$id(value);
    }

    public final String getName() {
        return realmGet$name();
    }

    public final void setName(String value) {
        realmSet$name(value);
    }

    public final String getIcon() {
        return realmGet$icon();
    }

    public final void setIcon(String value) {
        realmSet$icon(value);
    }

    public final boolean getMan() {
        return realmGet$man();
    }

    public final void setMan(boolean value) {
        realmSet$man(value);
    }

    public final String getMood() {
        return realmGet$mood();
    }

    public final void setMood(String value) {
        realmSet$mood(value);
    }

    public final boolean getRemoved() {
        return realmGet$removed();
    }

    public final void setRemoved(boolean value) {
        realmSet$removed(value);
    }

    public final long getVersion() {
        return realmGet$version();
    }

    public final void setVersion(long value) {
        realmSet$version(value);
    }

    /**
     * Distance arrives from JSON as a string, not a number, and is stored exactly as given.
     */
    @SerializedName("distance")
    public String distance;

    /**
     * These realmGet$/realmSet$ bodies only touch the plain field; on managed objects Realm's
     * proxy overrides them, so logic added here would not run there.
     */
    @Override
    public String realmGet$distance() {
        return this.distance;
    }

    @Override
    public void realmSet$distance(String realmParam) {
        this.distance = realmParam;
    }


    public final String getDistance() {
        return realmGet$distance();
    }


    public final void setDistance(String value) {
        realmSet$distance(value);
    }


    @Override
    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String s) {
        this.name = s;
    }


    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public boolean realmGet$man() {
        return man;
    }

    @Override
    public void realmSet$man(boolean b) {
        this.man = b;
    }

    @Override
    public String realmGet$mood() {
        return mood;
    }

    @Override
    public void realmSet$mood(String mood) {
        this.mood = mood;
    }

    @Override
    public boolean realmGet$removed() {
        return removed;
    }

    @Override
    public void realmSet$removed(boolean removed) {
        this.removed = removed;
    }

    @Override
    public long realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$version(long version) {
        this.version = version;
    }

    @Override
    public long realmGet$inviteTime() {
        return inviteTime;
    }

    @Override
    public void realmSet$inviteTime(long inviteTime) {
        this.inviteTime = inviteTime;
    }

    /**
     * Single shared instance; Companion's private constructor keeps it the only one.
     */
    public static final Companion Companion = new Companion();

    /**
     * Each getter reads its static string when called, so it returns the value the static block
     * assigned.
     */
    public static final class Companion {
        private Companion() {
        }

        public final String getREMOVED() {
            return NewFriendInfo.REMOVED;
        }


        public final String getVERSION() {
            return NewFriendInfo.VERSION;
        }

        public final String getNAME() {
            return NewFriendInfo.NAME;
        }

        public final String getINVITE_TIME() {
            return NewFriendInfo.INVITE_TIME;
        }
    }
}
