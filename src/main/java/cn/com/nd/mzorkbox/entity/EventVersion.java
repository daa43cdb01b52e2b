/*
 * Holds a min and max version pair for one type value, stored by Realm with type as its primary
 * key, so there is at most one record per type. Public getters and setters go through
 * realmGet$/realmSet$ accessors, and all three fields are primitives with no null guards.
 */
package cn.com.nd.mzorkbox.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import io.realm.annotations.PrimaryKey;
import io.realm.ab;
import io.realm.RealmObject;
import io.realm.internal.m;

/**
 * Unlike the other entities here, these fields carry no SerializedName keys.
 */
public class EventVersion extends RealmObject implements ab {

    /**
     * Holds "type", the name of the primary-key field; Companion.getTYPE returns it.
     */
    private static String TYPE = "type";

    public static final Companion Companion = new Companion(null);

    /**
     * Nothing here checks that minVersion is at most maxVersion; both read 0 until set.
     */
    private long maxVersion;
    private long minVersion;
    /**
     * As the primary key, type can have at most one stored EventVersion for each value; an unset
     * type is 0.
     */
    @PrimaryKey
    private int type;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final String getTYPE() {
            return EventVersion.TYPE;
        }
    }

    public final long getMaxVersion() {
        return realmGet$maxVersion();
    }

    public final void setMaxVersion(long maxVersion) {
        realmSet$maxVersion(maxVersion);
    }

    public final long getMinVersion() {
        return realmGet$minVersion();
    }

    public final void setMinVersion(long minVersion) {
        realmSet$minVersion(minVersion);
    }

    public final int getType() {
        return realmGet$type();
    }

    public final void setType(int type) {
        realmSet$type(type);
    }

    /**
     * Calls a() only when this instance is also an m; a plain new EventVersion() skips it.
     */
    public EventVersion() {
        if (this instanceof m) {
            ((m) this).a();
        }
    }

    @Override
    public long realmGet$maxVersion() {
        return this.maxVersion;
    }

    @Override
    public long realmGet$minVersion() {
        return this.minVersion;
    }

    @Override
    public int realmGet$type() {
        return this.type;
    }

    @Override
    public void realmSet$maxVersion(long maxVersion) {
        this.maxVersion = maxVersion;
    }

    @Override
    public void realmSet$minVersion(long minVersion) {
        this.minVersion = minVersion;
    }

    public void realmSet$type(int type) {
        this.type = type;
    }
}
