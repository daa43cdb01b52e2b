/*
 * Stores two nullable ids, category and character, next to a minVersion and a maxVersion bound, as
 * a Realm record. Unlike the other entities here it has no @SerializedName or @PrimaryKey. Gson
 * would therefore map JSON keys by field name, and Realm enforces no unique key, so several rows
 * may share the same ids. Getters and setters route through realmGet$ and realmSet$ accessors.
 */
package cn.com.nd.mzorkbox.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import io.realm.RealmObject;
import io.realm.cm;
import io.realm.internal.RealmObjectProxy;

/**
 * 攻略版本实体类
 */
public class StrategyVersion extends RealmObject implements cm {

    /**
     * Field-name constants for the two nullable ids, read through Companion.
     */
    private static String CATEGORY = "category";
    private static String CHARACTER = "character";

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public final String getCATEGORY() {
            return CATEGORY;
        }

        public final String getCHARACTER() {
            return CHARACTER;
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
     * Boxed Long, so either value may be null, unlike the primitive bounds below, which default to
     * 0.
     */
    private Long category;
    private Long character;
    /**
     * Nothing here keeps minVersion at or below maxVersion; each setter stores any value it is
     * given.
     */
    private long minVersion;
    private long maxVersion;

    public StrategyVersion() {
        // Lets a Realm proxy subclass initialise itself.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).a();
        }
    }

    public final Long getCategory() {
        return this.realmGet$category();
    }

    public final Long getCharacter() {
        return this.realmGet$character();
    }

    public final long getMaxVersion() {
        return this.realmGet$maxVersion();
    }

    public final long getMinVersion() {
        return this.realmGet$minVersion();
    }

    public Long realmGet$category() {
        return category;
    }

    public Long realmGet$character() {
        return character;
    }

    public long realmGet$maxVersion() {
        return maxVersion;
    }

    public long realmGet$minVersion() {
        return minVersion;
    }

    public void realmSet$category(Long category) {
        this.category = category;
    }

    public void realmSet$character(Long character) {
        this.character = character;
    }

    public void realmSet$maxVersion(long maxVersion) {
        this.maxVersion = maxVersion;
    }

    public void realmSet$minVersion(long minVersion) {
        this.minVersion = minVersion;
    }

    public final void setCategory(Long category) {
        this.realmSet$category(category);
    }

    public final void setCharacter(Long character) {
        this.realmSet$character(character);
    }

    public final void setMaxVersion(long maxVersion) {
        this.realmSet$maxVersion(maxVersion);
    }

    public final void setMinVersion(long minVersion) {
        this.realmSet$minVersion(minVersion);
    }
}
