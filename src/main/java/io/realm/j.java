/*
 * Maps the CDKey model onto the Realm table class_CDKey, which has eleven columns found by name
 * and uses the string column cdkey as its primary key. a_2 caches each column's index.
 * validateTable builds that cache from an existing file after checking the table, and the getters
 * and setters read or write one row through proxyState using those indexes. a() must run before
 * any accessor, because it is the only method here that fills columnInfo and proxyState. The
 * static copyOrUpdate, copy, update, insertOrUpdate and insertOrUpdateAll write a CDKey's values
 * into a Realm, either matching an existing row by cdkey or creating one, and record each source
 * in a caller-supplied cache map.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.CDKey;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class j extends CDKey
        implements RealmObjectProxy, CDKeyRealmProxyInterface {

    /**
     * Holds the column index of every CDKey field for one table. The 11 passed to ColumnInfo
     * equals the number of index fields declared here, so adding a field means adding an index
     * field, a lookup in the table constructor and a line in the copy method together.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Each index is the column's position as resolved by name in the table constructor, not a
         * fixed ordinal, so code must read these fields rather than assume the order of
         * FIELD_NAMES.
         */
        long idIndex;
        long nameIndex;
        long iconIndex;
        long cdkeyIndex;
        long timeIndex;
        long expiredIndex;
        long removedIndex;
        long versionIndex;
        long descriptionIndex;
        long expiredTimeIndex;
        long copyTimesIndex;

        /**
         * Resolves every field through the inherited a(table, name, type), pairing each name with
         * the type the model expects: strings for id, name, icon, cdkey and description, integers
         * for time, version, expiredTime and copyTimes, booleans for expired and removed. The
         * realm argument is not read in this body.
         */
        a_2(SharedRealm realm, Table table) {
            super(11);
            this.idIndex = a(table, "id", RealmFieldType.STRING);
            this.nameIndex = a(table, "name", RealmFieldType.STRING);
            this.iconIndex = a(table, "icon", RealmFieldType.STRING);
            this.cdkeyIndex = a(table, "cdkey", RealmFieldType.STRING);
            this.timeIndex = a(table, "time", RealmFieldType.INTEGER);
            this.expiredIndex = a(table, "expired", RealmFieldType.BOOLEAN);
            this.removedIndex = a(table, "removed", RealmFieldType.BOOLEAN);
            this.versionIndex = a(table, "version", RealmFieldType.INTEGER);
            this.descriptionIndex = a(table, "description", RealmFieldType.STRING);
            this.expiredTimeIndex = a(table, "expiredTime", RealmFieldType.INTEGER);
            this.copyTimesIndex = a(table, "copyTimes", RealmFieldType.INTEGER);
        }

        /**
         * super receives src and the mutability flag, then a(src, this) copies each index, so the
         * new instance starts with exactly the source's column positions.
         */
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new a_2(this, mutable);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.iconIndex = src.iconIndex;
            dst.cdkeyIndex = src.cdkeyIndex;
            dst.timeIndex = src.timeIndex;
            dst.expiredIndex = src.expiredIndex;
            dst.removedIndex = src.removedIndex;
            dst.versionIndex = src.versionIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.expiredTimeIndex = src.expiredTimeIndex;
            dst.copyTimesIndex = src.copyTimesIndex;
        }
    }

    /**
     * Built once when the class loads; createExpectedObjectSchemaInfo uses only its builder, so it
     * does not depend on FIELD_NAMES being initialised yet even though that field is set later in
     * the static block.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in a(), from the object context; every accessor reads its column positions
     * from here.
     */
    private a_2 columnInfo;
    /**
     * Null until a() runs; the early return in a() keeps a second call from replacing the state
     * once it exists.
     */
    private ProxyState<CDKey> proxyState;
    /**
     * Field names in the same order as the schema builder and a_2, exposed as an unmodifiable list
     * so holders of the reference cannot change the shared static value.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("icon");
        fieldNames.add("cdkey");
        fieldNames.add("time");
        fieldNames.add("expired");
        fieldNames.add("removed");
        fieldNames.add("version");
        fieldNames.add("description");
        fieldNames.add("expiredTime");
        fieldNames.add("copyTimes");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so these proxies are made from inside io.realm, as copyOrUpdate does after
     * loading the object context. The body dereferences proxyState at once, so it must already be
     * non-null here, and a() is the only method in this class that assigns it.
     */
    j() {
        proxyState.g();
    }

    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.g.get();
        this.columnInfo = (a_2) context.c();
        this.proxyState = new ProxyState<CDKey>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    public ProxyState<?> d() {
        return proxyState;
    }

    @Override
    public String realmGet$id() {
        // Every getter calls proxyState.a().e() before touching the row, so whatever that call
        // enforces applies to reads as well as writes; string fields are then returned through the
        // row's k at the field's column.
        proxyState.a().e();
        return proxyState.b().k(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // Two write paths depend on proxyState.f(). When it is true, the value is written through
        // the row's table b() at row.c(), with a trailing true, and only if proxyState.c() also
        // holds; otherwise nothing is written at all. When f() is false, a().e() runs first and
        // the value goes straight to the row. On both paths null is routed to a separate
        // null-writing call instead of the string setter.
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.idIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.idIndex, row.c(), value, true);
                }
            }
        } else {
            // Only this branch runs a().e(); the branch above writes without it.
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.idIndex);
            } else {
                proxyState.b().a(columnInfo.idIndex, value);
            }
        }
    }

    @Override
    public String realmGet$name() {
        // Same read path as realmGet$id, using nameIndex.
        proxyState.a().e();
        return proxyState.b().k(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // Same two-path write as realmSet$id, with nameIndex; a null name is written as null, not
        // skipped.
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.nameIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.nameIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.nameIndex);
            } else {
                proxyState.b().a(columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    public String realmGet$icon() {
        // Same read path as realmGet$id, using iconIndex.
        proxyState.a().e();
        return proxyState.b().k(columnInfo.iconIndex);
    }

    @Override
    public void realmSet$icon(String value) {
        // Same two-path write as realmSet$id, with iconIndex.
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.iconIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.iconIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.iconIndex);
            } else {
                proxyState.b().a(columnInfo.iconIndex, value);
            }
        }
    }

    @Override
    public String realmGet$cdkey() {
        // Reads the key column like any other string field; copyOrUpdate and the insert methods
        // call this on the source object to find the matching row.
        proxyState.a().e();
        return proxyState.b().k(columnInfo.cdkeyIndex);
    }

    /**
     * When proxyState.f() is true the call returns without writing anything, so the key stored in
     * the row comes from creation, as when copy passes it to createObjectInternal, not from this
     * setter.
     */
    @Override
    public void realmSet$cdkey(String value) {
        // The primary key can only be set while the object is under construction.
        if (!proxyState.f()) {
            // a().e() runs before the throw, so any condition it enforces is reported ahead of
            // this exception.
            proxyState.a().e();
            throw new RealmException("Primary key field 'cdkey' cannot be changed after object was created.");
        }
    }

    @Override
    public Long realmGet$time() {
        // Nullable Long: when the row's b(timeIndex) test is true the getter returns null without
        // reading the number; only otherwise is f(timeIndex) read and boxed.
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.timeIndex)) {
            return null;
        }
        return proxyState.b().f(columnInfo.timeIndex);
    }

    @Override
    public void realmSet$time(Long value) {
        // Same two-path write as realmSet$id. Because null goes to the null-writing call, the
        // column keeps a null apart from 0.
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.timeIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.timeIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.timeIndex);
            } else {
                proxyState.b().a(columnInfo.timeIndex, value);
            }
        }
    }

    @Override
    public Boolean realmGet$expired() {
        // Nullable Boolean: the same b(...) test returns null first; otherwise the value is read
        // with g(expiredIndex).
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.expiredIndex)) {
            return null;
        }
        return proxyState.b().g(columnInfo.expiredIndex);
    }

    @Override
    public void realmSet$expired(Boolean value) {
        // Same two-path write as realmSet$id, with expiredIndex.
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.expiredIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.expiredIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.expiredIndex);
            } else {
                proxyState.b().a(columnInfo.expiredIndex, value);
            }
        }
    }

    @Override
    public Boolean realmGet$removed() {
        // Same nullable Boolean read as realmGet$expired, using removedIndex.
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.removedIndex)) {
            return null;
        }
        return proxyState.b().g(columnInfo.removedIndex);
    }

    @Override
    public void realmSet$removed(Boolean value) {
        // Same two-path write as realmSet$id, with removedIndex.
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.removedIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.removedIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.removedIndex);
            } else {
                proxyState.b().a(columnInfo.removedIndex, value);
            }
        }
    }

    @Override
    public Long realmGet$version() {
        // Same nullable Long read as realmGet$time, using versionIndex.
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.versionIndex)) {
            return null;
        }
        return proxyState.b().f(columnInfo.versionIndex);
    }

    @Override
    public void realmSet$version(Long value) {
        // Same two-path write as realmSet$id, with versionIndex.
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.versionIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.versionIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.versionIndex);
            } else {
                proxyState.b().a(columnInfo.versionIndex, value);
            }
        }
    }

    @Override
    public String realmGet$description() {
        // Same string read as realmGet$id, using descriptionIndex.
        proxyState.a().e();
        return proxyState.b().k(columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$description(String value) {
        // Same two-path write as realmSet$id, with descriptionIndex.
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.descriptionIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.descriptionIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.descriptionIndex);
            } else {
                proxyState.b().a(columnInfo.descriptionIndex, value);
            }
        }
    }

    @Override
    public Long realmGet$expiredTime() {
        // Same nullable Long read as realmGet$time, using expiredTimeIndex.
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.expiredTimeIndex)) {
            return null;
        }
        return proxyState.b().f(columnInfo.expiredTimeIndex);
    }

    @Override
    public void realmSet$expiredTime(Long value) {
        // Same two-path write as realmSet$id, with expiredTimeIndex.
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.expiredTimeIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.expiredTimeIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.expiredTimeIndex);
            } else {
                proxyState.b().a(columnInfo.expiredTimeIndex, value);
            }
        }
    }

    @Override
    public int realmGet$copyTimes() {
        // Primitive int, so there is no null test; the long read by f(copyTimesIndex) is narrowed
        // by the cast to its low 32 bits. A stored 4294967297 (2^32 + 1) would read back as 1.
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.copyTimesIndex);
    }

    @Override
    public void realmSet$copyTimes(int value) {
        // There is no null branch because an int cannot be null; both paths pass the value
        // straight to the row's number setter, keeping the same proxyState.f() and c() conditions
        // as the other setters.
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                row.b().a(columnInfo.copyTimesIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.copyTimesIndex, value);
        }
    }

    /**
     * Returns the instance built at class load, so every call yields the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns a managed CDKey for object, deciding in order: throw if the source's realm has a
     * different c from the target; return object itself if its realm has the same g(); return the
     * cached proxy if the cache has one; with update set, look the row up by cdkey and, if found,
     * bind a new proxy and overwrite it via update; otherwise call copy. Example: update true,
     * cdkey "K1", no such row: rowIndex is -1, canUpdate is cleared and copy creates a row keyed
     * "K1".
     */
    public static CDKey copyOrUpdate(Realm realm, CDKey object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The c comparison runs before the g() comparison, so a source whose realm differs in c is
        // rejected even when its g() matches this realm.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).d().a() != null
                && ((RealmObjectProxy) object).d().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).d().a() != null
                && ((RealmObjectProxy) object).d().a().g().equals(realm.g())) {
            return object;
        }
        // Fetched before the cache lookup but used only when update finds an existing row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.g.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CDKey) cachedRealmObject;
        }

        CDKey realmObject = null;
        // Starts as the caller's flag and is cleared when no row holds the key, so the final
        // branch picks update or copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CDKey.class);
            long pkColumnIndex = table.d();
            String value = ((CDKeyRealmProxyInterface) object).realmGet$cdkey();
            long rowIndex;
            if (value == null) {
                // A null key uses the table's k lookup and a non-null key the a lookup; in both
                // cases -1 is treated as no matching row.
                rowIndex = table.k(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            if (rowIndex != -1) {
                try {
                    // objectContext.a(...) is called just before new j() and objectContext.f() in
                    // the finally, so the constructor runs with this row's context loaded, and f()
                    // still runs if construction throws.
                    objectContext.a(realm, table.f(rowIndex), realm.f.c(CDKey.class), false, Collections.<String> emptyList());
                    realmObject = new j();
                    // Cached before update runs, so the same source reached again through this
                    // cache map resolves to this proxy without a second lookup.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Returns the cached proxy if newObject was already copied. Otherwise it creates a row keyed
     * by the source's cdkey, caches the new proxy and copies the other ten fields through the
     * setters, so nulls in the source become nulls in the row.
     */
    public static CDKey copy(Realm realm, CDKey newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CDKey) cachedRealmObject;
        } else {
            // Create the managed object without default values; the fields are copied below.
            CDKey realmObject = realm.createObjectInternal(CDKey.class, ((CDKeyRealmProxyInterface)newObject).realmGet$cdkey(), false, Collections.<String>emptyList());
            // The cache entry is in place before any field is copied.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            CDKeyRealmProxyInterface realmObjectSource = (CDKeyRealmProxyInterface) newObject;
            CDKeyRealmProxyInterface realmObjectCopy = (CDKeyRealmProxyInterface) realmObject;

            // cdkey is not set here because it was already passed to createObjectInternal; the
            // remaining ten fields follow in schema order.
            realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
            realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
            realmObjectCopy.realmSet$icon(realmObjectSource.realmGet$icon());
            realmObjectCopy.realmSet$time(realmObjectSource.realmGet$time());
            realmObjectCopy.realmSet$expired(realmObjectSource.realmGet$expired());
            realmObjectCopy.realmSet$removed(realmObjectSource.realmGet$removed());
            realmObjectCopy.realmSet$version(realmObjectSource.realmGet$version());
            realmObjectCopy.realmSet$description(realmObjectSource.realmGet$description());
            realmObjectCopy.realmSet$expiredTime(realmObjectSource.realmGet$expiredTime());
            realmObjectCopy.realmSet$copyTimes(realmObjectSource.realmGet$copyTimes());
            return realmObject;
        }
    }

    /**
     * Writes object's values straight into the table through native calls without building a
     * proxy, and returns the row index. A proxy whose realm has the same g() as this one returns
     * its own row index and writes nothing. Unlike insertOrUpdateAll, this method does not consult
     * the cache before writing; it only records the result.
     */
    public static long insertOrUpdate(Realm realm, CDKey object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).d().a() != null
                && ((RealmObjectProxy) object).d().a().g().equals(realm.g())) {
            // The row index comes from the proxy's own row via c(), so the table is not searched.
            return ((RealmObjectProxy) object).d().b().c();
        }
        Table table = realm.getTable(CDKey.class);
        // The native pointer, column info and key column are read once and reused for every call
        // below.
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f.c(CDKey.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((CDKeyRealmProxyInterface) object).realmGet$cdkey();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 means no row has this key, so OsObject.b creates one with it; a found row is
        // overwritten field by field. Example: inserting key "A" twice creates the row the first
        // time and updates that same row the second time.
        if (rowIndex == -1) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        // Stored before the field writes; the cached value is a row index, not a proxy.
        cache.put(object, rowIndex);
        String realmGet$id = ((CDKeyRealmProxyInterface)object).realmGet$id();
        // A null is written explicitly rather than skipped, so updating an existing row replaces
        // an old value with null.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$name = ((CDKeyRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$icon = ((CDKeyRealmProxyInterface)object).realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
        }
        Long realmGet$time = ((CDKeyRealmProxyInterface)object).realmGet$time();
        if (realmGet$time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, realmGet$time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeIndex, rowIndex, false);
        }
        Boolean realmGet$expired = ((CDKeyRealmProxyInterface)object).realmGet$expired();
        if (realmGet$expired != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.expiredIndex, rowIndex, realmGet$expired, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expiredIndex, rowIndex, false);
        }
        Boolean realmGet$removed = ((CDKeyRealmProxyInterface)object).realmGet$removed();
        if (realmGet$removed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.removedIndex, rowIndex, realmGet$removed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.removedIndex, rowIndex, false);
        }
        Long realmGet$version = ((CDKeyRealmProxyInterface)object).realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.versionIndex, rowIndex, false);
        }
        String realmGet$description = ((CDKeyRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        Long realmGet$expiredTime = ((CDKeyRealmProxyInterface)object).realmGet$expiredTime();
        if (realmGet$expiredTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.expiredTimeIndex, rowIndex, realmGet$expiredTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expiredTimeIndex, rowIndex, false);
        }
        // copyTimes is an int and cannot be null, so it is written with no null branch; the int
        // widens to long for nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.copyTimesIndex, rowIndex, ((CDKeyRealmProxyInterface)object).realmGet$copyTimes(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table, native pointer, column info and key column are
     * resolved once for the whole iterator. Each element is cast to CDKey, so an element of
     * another model type throws ClassCastException. Nothing is returned; callers read the row
     * indexes from cache.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CDKey.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f.c(CDKey.class);
        long pkColumnIndex = table.d();
        CDKey object = null;
        while (objects.hasNext()) {
            object = (CDKey) objects.next();
            // Objects already in cache are skipped, so duplicates are written once: for an
            // iterator yielding x twice, the second x finds its entry and is passed over.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).d().a() != null
                        && ((RealmObjectProxy) object).d().a().g().equals(realm.g())) {
                    // A proxy already in this realm gets its own row index cached and nothing
                    // written.
                    cache.put(object, ((RealmObjectProxy) object).d().b().c());
                    continue;
                }
                String primaryKeyValue = ((CDKeyRealmProxyInterface) object).realmGet$cdkey();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Same find-or-create step as insertOrUpdate: -1 leads to a new row keyed by
                // primaryKeyValue.
                if (rowIndex == -1) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                }
                // Recorded before the field writes, matching insertOrUpdate; the writes below
                // follow the same null-or-value pattern.
                cache.put(object, rowIndex);
                String realmGet$id = ((CDKeyRealmProxyInterface)object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }
                String realmGet$name = ((CDKeyRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$icon = ((CDKeyRealmProxyInterface)object).realmGet$icon();
                if (realmGet$icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
                }
                Long realmGet$time = ((CDKeyRealmProxyInterface)object).realmGet$time();
                if (realmGet$time != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, realmGet$time, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.timeIndex, rowIndex, false);
                }
                Boolean realmGet$expired = ((CDKeyRealmProxyInterface)object).realmGet$expired();
                if (realmGet$expired != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.expiredIndex, rowIndex, realmGet$expired, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expiredIndex, rowIndex, false);
                }
                Boolean realmGet$removed = ((CDKeyRealmProxyInterface)object).realmGet$removed();
                if (realmGet$removed != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.removedIndex, rowIndex, realmGet$removed, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.removedIndex, rowIndex, false);
                }
                Long realmGet$version = ((CDKeyRealmProxyInterface)object).realmGet$version();
                if (realmGet$version != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.versionIndex, rowIndex, false);
                }
                String realmGet$description = ((CDKeyRealmProxyInterface)object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                }
                Long realmGet$expiredTime = ((CDKeyRealmProxyInterface)object).realmGet$expiredTime();
                if (realmGet$expiredTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.expiredTimeIndex, rowIndex, realmGet$expiredTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expiredTimeIndex, rowIndex, false);
                }
                // Written last and without a null branch because copyTimes is a primitive int.
                Table.nativeSetLong(tableNativePtr, columnInfo.copyTimesIndex, rowIndex, ((CDKeyRealmProxyInterface)object).realmGet$copyTimes(), false);
            }
        }
    }

    /**
     * Overwrites every field of realmObject except cdkey with the source's values, nulls included,
     * and returns realmObject itself. cdkey is left alone because copyOrUpdate matched the row by
     * that value. The cache parameter is not read in this body.
     */
    static CDKey update(Realm realm, CDKey realmObject, CDKey newObject, Map<RealmModel, RealmObjectProxy> cache) {
        CDKeyRealmProxyInterface realmObjectTarget = (CDKeyRealmProxyInterface) realmObject;
        CDKeyRealmProxyInterface realmObjectSource = (CDKeyRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$id(realmObjectSource.realmGet$id());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$icon(realmObjectSource.realmGet$icon());
        realmObjectTarget.realmSet$time(realmObjectSource.realmGet$time());
        realmObjectTarget.realmSet$expired(realmObjectSource.realmGet$expired());
        realmObjectTarget.realmSet$removed(realmObjectSource.realmGet$removed());
        realmObjectTarget.realmSet$version(realmObjectSource.realmGet$version());
        realmObjectTarget.realmSet$description(realmObjectSource.realmGet$description());
        realmObjectTarget.realmSet$expiredTime(realmObjectSource.realmGet$expiredTime());
        realmObjectTarget.realmSet$copyTimes(realmObjectSource.realmGet$copyTimes());
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CDKey = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        // Each nullable getter is called twice, once for the test and once for the value.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("icon:");
        stringBuilder.append(realmGet$icon() != null ? realmGet$icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("cdkey:");
        stringBuilder.append(realmGet$cdkey() != null ? realmGet$cdkey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("time:");
        stringBuilder.append(realmGet$time() != null ? realmGet$time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("expired:");
        stringBuilder.append(realmGet$expired() != null ? realmGet$expired() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("removed:");
        stringBuilder.append(realmGet$removed() != null ? realmGet$removed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("version:");
        stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("expiredTime:");
        stringBuilder.append(realmGet$expiredTime() != null ? realmGet$expiredTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("copyTimes:");
        stringBuilder.append(realmGet$copyTimes());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.a().g();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        // Standard 17/31 mixing; a null name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR with its high half. Example: 4294967299 (2^32
        // + 3) XOR 1 is 4294967298, and the cast leaves 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        j aCDKey = (j)o;

        String path = proxyState.a().g();
        String otherPath = aCDKey.proxyState.a().g();
        // Null on both sides counts as a match; null on only one side does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aCDKey.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after realm and table have matched.
        if (proxyState.b().c() != aCDKey.proxyState.b().c()) return false;

        return true;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Lists the eleven properties in the same order as FIELD_NAMES and a_2. cdkey is the only
        // entry with the first two flags true, and copyTimes the only one with the third flag
        // true; every other entry passes false for all three.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CDKey");
        builder.a("id", RealmFieldType.STRING, false, false, false);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("icon", RealmFieldType.STRING, false, false, false);
        builder.a("cdkey", RealmFieldType.STRING, true, true, false);
        builder.a("time", RealmFieldType.INTEGER, false, false, false);
        builder.a("expired", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("removed", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("version", RealmFieldType.INTEGER, false, false, false);
        builder.a("description", RealmFieldType.STRING, false, false, false);
        builder.a("expiredTime", RealmFieldType.INTEGER, false, false, false);
        builder.a("copyTimes", RealmFieldType.INTEGER, false, false, true);

        return builder.a();
    }

    /**
     * Checks an existing table against this model and returns its column info, throwing
     * RealmMigrationNeededException at the first mismatch. The order is: table present, column
     * count, then primary key, then for each field its presence, type and the table.a(index) test.
     * Fewer than 11 columns always fails; more than 11 only logs when allowExtraColumns is true.
     * Example: 12 columns with allowExtraColumns false throws, with true logs and continues; 10
     * columns throws either way.
     */
    public static a_2 validateTable(SharedRealm sharedRealm, boolean allowExtraColumns){
        if (!sharedRealm.a("class_CDKey")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'CDKey' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_CDKey");
        final long expectedColumnCount = 11;
        long foundColumnCount = table.c();

        if (foundColumnCount != expectedColumnCount) {
            if (foundColumnCount < expectedColumnCount) {
                throw new RealmMigrationNeededException(
                        sharedRealm.h(),
                        "Field count is less than expected - expected " + expectedColumnCount + " but was " + foundColumnCount);
            }
            if (allowExtraColumns) {
                // The count is passed as an argument for the %1$d placeholder, while the expected
                // count is concatenated into the message.
                RealmLog.a("Field count is more than expected - expected " + expectedColumnCount + " but was %1$d", foundColumnCount);
            } else {
                throw new RealmMigrationNeededException(
                        sharedRealm.h(),
                        "Field count is more than expected - expected " + expectedColumnCount + " but was " + foundColumnCount);
            }
        }
        // Maps every column name to its type, so the field checks below work by name; extra
        // columns also enter the map but no check asks for them.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long columnIndex = 0; columnIndex < foundColumnCount; columnIndex++) {
            columnTypes.put(table.b(columnIndex), table.c(columnIndex));
        }
        // Built after the count check so every index can be resolved by name, and before the key
        // test, which compares against cdkeyIndex.
        final a_2 columnInfo = new a_2(sharedRealm, table);

        // The table must report a primary key through e() before its key column can be compared.
        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'cdkey' in existing Realm file. @PrimaryKey was added.");
        }
        // The key column must be the one resolved for cdkey; the message names the column
        // currently marked as the key.
        if (table.d() != columnInfo.cdkeyIndex) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.b(table.d()) + " to field cdkey");
        }
        // The presence test must come first: for a missing name get returns null, which also fails
        // the type test and would report a misleading type error.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // For id through expiredTime this check fails when table.a(index) is false; for copyTimes
        // further down the test is inverted.
        if (!table.a(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'id' is required. Either set @Required to field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.a(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("icon")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'icon' in existing Realm file.");
        }
        if (!table.a(columnInfo.iconIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'icon' is required. Either set @Required to field 'icon' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("cdkey")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'cdkey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cdkey") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'cdkey' in existing Realm file.");
        }
        if (!table.a(columnInfo.cdkeyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field 'cdkey' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Besides the shared checks, cdkey alone must also pass table.j on its column, looked up
        // again by name.
        if (!table.j(table.a("cdkey"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'cdkey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("time")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Long' for field 'time' in existing Realm file.");
        }
        if (!table.a(columnInfo.timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'time' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'time' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("expired")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'expired' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expired") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Boolean' for field 'expired' in existing Realm file.");
        }
        if (!table.a(columnInfo.expiredIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'expired' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'expired' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("removed")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'removed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("removed") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Boolean' for field 'removed' in existing Realm file.");
        }
        if (!table.a(columnInfo.removedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'removed' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'removed' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("version")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("version") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Long' for field 'version' in existing Realm file.");
        }
        if (!table.a(columnInfo.versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'version' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'version' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.a(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("expiredTime")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'expiredTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expiredTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Long' for field 'expiredTime' in existing Realm file.");
        }
        if (!table.a(columnInfo.expiredTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'expiredTime' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'expiredTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("copyTimes")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'copyTimes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("copyTimes") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'copyTimes' in existing Realm file.");
        }
        // Inverted test: copyTimes fails when table.a(index) is true, the reverse of every other
        // field.
        if (table.a(columnInfo.copyTimesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'copyTimes' does support null values in the existing Realm file. Use corresponding boxed type for field 'copyTimes' or migrate using RealmObjectSchema.setNullable().");
        }

        // Returns the instance built before the checks, reached only when all of them pass.
        return columnInfo;
    }

    public static String getTableName() {
        // The name validateTable looks up: the model name CDKey with the class_ prefix.
        return "class_CDKey";
    }
}
