/*
 * Describes one mall entry that Gson reads from JSON and Realm stores under the String id primary
 * key. Fields without SerializedName (id, name, time, icon, changeNum, maxNum, remainingNum,
 * score) take their JSON key from the field name itself. The remaining fields are renamed, for
 * example ver to version and sellout to isSoldout. Each public accessor forwards to a
 * realmGet$/realmSet$ method that reads or writes the plain field, and the Companion exposes three
 * private field-name strings.
 */
package cn.com.nd.mzorkbox.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;
import io.realm.RealmObject;
import io.realm.ah;
import io.realm.internal.RealmObjectProxy;

public class MallItem extends RealmObject implements ah {
    /**
     * No SerializedName, so Gson matches the JSON key id directly; as primary key it identifies
     * the stored row.
     */
    @PrimaryKey
    public String id;

    public String name;

    @SerializedName(value = "ver")
    private long version;

    /**
     * JSON key rem. The field is named isRemoved, which is why the Companion's REMOVED string is
     * "isRemoved" while the accessor pair is isRemoved()/setRemoved.
     */
    @SerializedName(value = "rem")
    private boolean isRemoved;

    @SerializedName(value = "descp")
    private String description;


    /**
     * JSON key isMaxChange is stored under the different name exceed, and the getter is getExceed.
     */
    @SerializedName(value = "isMaxChange")
    private boolean exceed;

    @SerializedName(value = "sellout")
    private boolean isSoldout;

    /**
     * Filled from a JSON key named time, since no SerializedName renames it; the Companion's TIME
     * string names this field.
     */
    private long time;

    public String icon;

    /**
     * changeNum, maxNum, remainingNum and score are independent ints. No code here relates them;
     * for example, remainingNum is not computed from maxNum minus changeNum.
     */
    private int changeNum;

    private int maxNum;

    private int remainingNum;

    private int score;

    /**
     * JSON key expiredTime, with the d, maps to expireTime without it. Gson skips unknown keys, so
     * a JSON key spelled expireTime would be ignored and the field would stay 0.
     */
    @SerializedName(value = "expiredTime")
    private long expireTime;

    /**
     * Named isRemoved rather than getRemoved, unlike FriendInfo and Message, while the setter
     * keeps the set prefix.
     */
    public final boolean isRemoved() {
        return this.realmGet$isRemoved();
    }

    public final void setRemoved(boolean removed) {
        this.realmSet$isRemoved(removed);
    }

    public final String getDescription() {
        return this.realmGet$description();
    }

    public final void setDescription(String description) {
        this.realmSet$description(description);
    }

    public final long getTime() {
        return this.realmGet$time();
    }

    public final void setTime(long time) {
        this.realmSet$time(time);
    }

    public final int getRemainingNum() {
        return this.realmGet$remainingNum();
    }

    public final void setRemainingNum(int remainingNum) {
        this.realmSet$remainingNum(remainingNum);
    }

    public final boolean isSoldout() {
        return this.realmGet$isSoldout();
    }

    public final void setSoldout(boolean soldout) {
        this.realmSet$isSoldout(soldout);
    }

    public final long getExpireTime() {
        return this.realmGet$expireTime();
    }

    public final void setExpireTime(long expireTime) {
        this.realmSet$expireTime(expireTime);
    }

    public final int getChangeNum() {
        return this.realmGet$changeNum();
    }

    public final void setChangeNum(int changeNum) {
        this.realmSet$changeNum(changeNum);
    }

    public final int getMaxNum() {
        return this.realmGet$maxNum();
    }

    public final void setMaxNum(int maxNum) {
        this.realmSet$maxNum(maxNum);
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

    public final String getName() {
        return this.realmGet$name();
    }

    public final void setName(String name) {
        this.realmSet$name(name);
    }

    public final int getScore() {
        return this.realmGet$score();
    }

    public final void setScore(int score) {
        this.realmSet$score(score);
    }

    public final boolean getExceed() {
        return this.realmGet$exceed();
    }

    public final void setExceed(boolean exceed) {
        this.realmSet$exceed(exceed);
    }

    public final long getVersion() {
        return this.realmGet$version();
    }

    public final void setVersion(long version) {
        this.realmSet$version(version);
    }

    /**
     * The instanceof test is false for an object made with new MallItem(), so the call runs only
     * for a RealmObjectProxy subclass.
     */
    public MallItem() {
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
    public boolean realmGet$exceed() {
        return this.exceed;
    }

    @Override
    public void realmSet$exceed(boolean exceed) {
        this.exceed = exceed;
    }

    @Override
    public boolean realmGet$isSoldout() {
        return this.isSoldout;
    }

    @Override
    public void realmSet$isSoldout(boolean isSoldout) {
        this.isSoldout = isSoldout;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public boolean realmGet$isRemoved() {
        return this.isRemoved;
    }

    @Override
    public void realmSet$isRemoved(boolean isRemoved) {
        this.isRemoved = isRemoved;
    }

    @Override
    public long realmGet$version() {
        return this.version;
    }

    @Override
    public void realmSet$version(long version) {
        this.version = version;
    }

    @Override
    public long realmGet$time() {
        return this.time;
    }

    @Override
    public void realmSet$time(long time) {
        this.time = time;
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
    public int realmGet$changeNum() {
        return this.changeNum;
    }

    @Override
    public void realmSet$changeNum(int changeNum) {
        this.changeNum = changeNum;
    }

    @Override
    public int realmGet$maxNum() {
        return this.maxNum;
    }

    @Override
    public void realmSet$maxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    @Override
    public int realmGet$remainingNum() {
        return this.remainingNum;
    }

    @Override
    public void realmSet$remainingNum(int remainingNum) {
        this.remainingNum = remainingNum;
    }

    @Override
    public int realmGet$score() {
        return this.score;
    }

    @Override
    public void realmSet$score(int score) {
        this.score = score;
    }

    @Override
    public long realmGet$expireTime() {
        return this.expireTime;
    }

    @Override
    public void realmSet$expireTime(long expireTime) {
        this.expireTime = expireTime;
    }



    /**
     * Getters return the private statics when called, so they see the values assigned during class
     * initialization.
     */
    public static final class Companion {
        public final String getREMOVED() {
            return MallItem.REMOVED;
        }

        public final String getTIME() {
            return MallItem.TIME;
        }

        public final String getVERSION() {
            return MallItem.VERSION;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final MallItem.Companion Companion = new MallItem.Companion((DefaultConstructorMarker)null);
    /**
     * Values are Java field names: REMOVED is "isRemoved", matching the field, not the JSON key
     * rem or the accessor name.
     */
    private static String REMOVED = "isRemoved";
    private static String TIME = "time";
    private static String VERSION = "version";
}
