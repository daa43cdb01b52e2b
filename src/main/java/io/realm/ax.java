/*
 * Proxy for RankData rows, holding a nullable integer primary key "id" and a nullable string
 * "value". Static methods write unmanaged RankData objects into a Realm, either through native
 * table calls that record row indices in a cache (insert, insertAll) or by building managed
 * proxies (copyOrUpdate, copy). validateTable checks an existing table against the expected
 * two-column schema and returns the column indices. Instance accessors read and write through the
 * aw state and the a_2 indices, which a() fills from the thread's object context before any
 * accessor runs.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.RankData;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.internal.c_2;
import io.realm.internal.m;
import io.realm.internal.o;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ax extends RankData
        implements m, ay {

    // Column indices of the RankData table
    static final class a_2 extends c_2 {
        /**
         * Native column indices looked up by name when the table is read; accessors pass them to
         * the row.
         */
        long idIndex;
        long valueIndex;

        a_2(SharedRealm realm, Table table) {
            // Two columns are declared, matching the "id" and "value" lookups below.
            super(2);
            this.idIndex = this.a(table, "id", RealmFieldType.INTEGER);
            this.valueIndex = this.a(table, "value", RealmFieldType.STRING);
        }

        /**
         * Copy constructor: the base class copies its own state, then a(src, this) copies the two
         * indices.
         */
        a_2(c_2 src, boolean mutable) {
            super(src, mutable);
            this.a(src, this);
        }

        /**
         * Returns a copy of this column info with the given mutability, using the copy
         * constructor.
         */
        @Override
        protected final c_2 a(boolean mutable) {
            return new a_2(this, mutable);
        }

        @Override
        protected final void a(c_2 src, c_2 dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.valueIndex = srcInfo.valueIndex;
        }
    }

    /**
     * Set by a() and read by every accessor, so accessors must not run before a().
     */
    private a_2 columnInfo;
    /**
     * Row, Realm and flags for this proxy; it stays null until a() creates it.
     */
    private aw<RankData> proxyState;

    ax() {
        proxyState.deactivate();
    }

    /**
     * Writes one object straight into the table and returns its row index, creating the row if no
     * row has the object's id yet.
     */
    public static long insert(bf realm, RankData object, Map<RealmModel, Long> cache) {
        long rowIndex;
        // An object already managed by a Realm with the same g() value needs no write; its current
        // row index is returned.
        if (object instanceof m && ((m) object).d().getRealm() != null && ((m) object).d().getRealm().g().equals(realm.g())) {
            return ((m) object).d().getRow().c();
        }
        Table table = realm.d(RankData.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f.c(RankData.class);
        long primaryKeyColumnIndex = table.d();
        ay rankDataRealmProxyInterface = (ay) object;
        Object primaryKeyValue = rankDataRealmProxyInterface.realmGet$id();
        // A null id is looked up as a null key, any other id as an integer key; both lookups
        // return -1 when nothing matches.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, ((ay) object).realmGet$id());
        }
        // No row with this key exists yet, so OsObject.b creates one keyed by the id.
        if (rowIndex == -1) {
            rowIndex = OsObject.b(table, rankDataRealmProxyInterface.realmGet$id());
        }
        // The index is cached before the value is written.
        cache.put(object, rowIndex);
        String realmGet$value = rankDataRealmProxyInterface.realmGet$value();
        // A null value is stored as a null cell, not skipped, so an existing row's old value is
        // overwritten either way.
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Only value is copied, because the target row was already found by its id, which cannot
     * change.
     */
    static RankData updateValues(bf realm, RankData realmObject, RankData newObject, Map<RealmModel, m> cache) {
        ((ay) realmObject).realmSet$value(((ay) newObject).realmGet$value());
        return realmObject;
    }

    /**
     * Returns a managed RankData for the object: the object itself if it already belongs to this
     * Realm, a cached proxy, the existing row updated when update is true and its id is found, or
     * otherwise a new copy.
     */
    public static RankData copyOrUpdate(bf realm, RankData object, boolean update, Map<RealmModel, m> cache) {
        // Objects from a Realm whose c differs from this Realm's c are rejected rather than
        // copied.
        if (object instanceof m && ((m) object).d().getRealm() != null && ((m) object).d().getRealm().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof m && ((m) object).d().getRealm() != null && ((m) object).d().getRealm().g().equals(realm.g())) {
            return object;
        }
        io.realm.a_2.b_2 objectContext = (io.realm.a_2.b_2) io.realm.a_2.g.get();
        // A cache hit returns the proxy made earlier in the same operation, so an object reached
        // twice maps to one row.
        m cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RankData) cachedRealmObject;
        }
        ax realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.d(RankData.class);
            long pkColumnIndex = table.d();
            ay rankDataRealmProxyInterface = (ay) object;
            Number realmGet$id = rankDataRealmProxyInterface.realmGet$id();
            // A null id is searched with k and a non-null id with b; -1 means no row has that key.
            long rowIndex = realmGet$id == null ? table.k(pkColumnIndex) : table.b(pkColumnIndex, realmGet$id.longValue());
            if (rowIndex != -1) {
                try {
                    // The shared object context is filled with this Realm, the row and its column
                    // info before the proxy is built.
                    objectContext.a(realm, table.f(rowIndex), realm.f.c(RankData.class), false, Collections.emptyList());
                    realmObject = new ax();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.f();
                }
            } else {
                // With no existing row the update path is dropped and the object is copied as a
                // new row.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return updateValues(realm, realmObject, object, cache);
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Checks the "class_RankData" table against the expected schema and returns its column
     * indices, throwing RealmMigrationNeededException at the first mismatch. For example, three
     * columns with allowExtraColumns true only logs and goes on, while three columns with it false
     * throw.
     */
    public static a_2 validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.a("class_RankData") == false) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The \'RankData\' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_RankData");
        long columnCount = table.c();
        // Fewer than two columns always throws; more than two throws only when extra columns are
        // not allowed.
        if (columnCount != 2) {
            if (columnCount < 2) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 2 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 2 but was %1$d", Long.valueOf(columnCount));
            }
            else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 2 but was " + columnCount);
            }
        }
        // Maps each column name to its type so that presence and type checks below do not depend
        // on column order.
        Map columnTypes = new HashMap();
        long i;
        for(i = 0; i < columnCount; ++i) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Indices are looked up by name here, so the primary key check can compare the table's key
        // column with the "id" index.
        a_2 columnInfo = new a_2(sharedRealm, table);
        // The checks run in a fixed order: primary key present and on "id", then "id" present,
        // integer, passing table.a and indexed, then "value" present, string and passing table.a.
        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field \'id\' in existing Realm file. @PrimaryKey was added.");
        }
        else if (table.d() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.b(table.d()) + " to field id");
        }
        else if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field \'id\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        else if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type \'Long\' for field \'id\' in existing Realm file.");
        }
        else if (!table.a(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field \'id\' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        else if (!table.j(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field \'id\' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        else if (!columnTypes.containsKey("value")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field \'value\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        else if (columnTypes.get("value") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type \'String\' for field \'value\' in existing Realm file.");
        }
        else if (!table.a(columnInfo.valueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field \'value\' is required. Either set @Required to field \'value\' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Like insert, but for many objects; objects already in the cache are skipped, so repeats in
     * the iterator are written once.
     */
    public static void insertAll(bf realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long rowIndex;
        Table table = realm.d(RankData.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f.c(RankData.class);
        long pkColumnIndex = table.d();
        while (objects.hasNext()) {
            RankData object = (RankData) objects.next();
            if (!cache.containsKey(object)) {
                // Managed objects from a Realm with the same g() value are only recorded by their
                // current row index, with no write.
                if (object instanceof m && ((m) object).d().getRealm() != null && ((m) object).d().getRealm().g().equals(realm.g())) {
                    cache.put(object, ((m) object).d().getRow().c());
                } else {
                    if (((ay) object).realmGet$id() == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ay) object).realmGet$id());
                    }
                    if (rowIndex == -1) {
                        rowIndex = OsObject.b(table, ((ay) object).realmGet$id());
                    }
                    cache.put(object, rowIndex);
                    String realmGet$value = ((ay) object).realmGet$value();
                    if (realmGet$value != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Creates a new managed row through realm.a keyed by the object's id, then copies value into
     * it; a cached proxy is returned instead when one exists.
     */
    public static RankData copy(bf realm, RankData newObject, boolean update, Map<RealmModel, m> cache) {
        m cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RankData) cachedRealmObject;
        }
        RankData realmObject = realm.a(RankData.class, ((ay) newObject).realmGet$id(), false, Collections.emptyList());
        // The proxy is cached before value is copied, keyed by the source object.
        cache.put(newObject, (m) realmObject);
        ((ay) realmObject).realmSet$value(((ay) newObject).realmGet$value());
        return realmObject;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static String getTableName() {
        return "class_RankData";
    }

    /**
     * Builds the expected schema of RankData: an integer "id" and a string "value", the two
     * declared with different flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("RankData");
        builder.a("id", RealmFieldType.INTEGER, true, true, false);
        builder.a("value", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    /**
     * Built once when the class is loaded and returned by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The model's field names in column order, in a list that cannot be changed.
     */
    private static final List<String> fieldNames;

    static {
        List list = new ArrayList();
        list.add("id");
        list.add("value");
        fieldNames = Collections.unmodifiableList(list);
    }

    @Override
    public void a() {
        // Returns at once if the state already exists, so later calls keep the first row and
        // column info.
        if (proxyState != null) {
            return;
        }
        // Takes the column info, row and settings from the current object context.
        io.realm.a_2.b_2 context = (io.realm.a_2.b_2) io.realm.a_2.g.get();
        columnInfo = (a_2) context.c();
        proxyState = new aw<>(this);
        proxyState.setRealm(context.a());
        proxyState.setRow(context.b());
        proxyState.setExcludeFields(context.d());
        proxyState.setLoaded(context.e());
    }

    @Override
    public aw<?> d() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        ax otherObj = (ax) o;

        String path = proxyState.getRealm().g();
        String otherPath = otherObj.proxyState.getRealm().g();
        // Two proxies are equal only if their Realms have the same g() value (both null counts as
        // equal), their tables have the same name and they point at the same row index.
        if (path != null ? !path.equals(otherPath) : otherPath != null) { return false; }

        String tableName = proxyState.getRow().b().j();
        String otherTableName = otherObj.proxyState.getRow().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) { return false; }

        return proxyState.getRow().c() == otherObj.proxyState.getRow().c();
    }

    /**
     * Combines the same three parts as equals, so equal proxies always get equal hash codes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm().g();
        int realmNameHashCode = realmName != null ? realmName.hashCode() : 0;
        String tableName = proxyState.getRow().b().j();
        int tableNameHashCode = tableName != null ? tableName.hashCode() : 0;
        long rowIndex = proxyState.getRow().c();

        int result = 17;
        result = 31 * result + realmNameHashCode;
        result = 31 * result + tableNameHashCode;
        // Folds the 64-bit row index into 32 bits by XOR of its two halves; for index 5 the high
        // half is 0, giving 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));

        return result;
    }

    @Override
    public Long realmGet$id() {
        proxyState.getRealm().e();
        // A null cell in the id column is returned as null, not as zero.
        if (proxyState.getRow().b(columnInfo.idIndex)) {
            return null;
        }
        return Long.valueOf(proxyState.getRow().f(columnInfo.idIndex));
    }

    @Override
    public String realmGet$value() {
        proxyState.getRealm().e();
        return proxyState.getRow().k(columnInfo.valueIndex);
    }

    @Override
    public void realmSet$id(Long value) {
        // While the state is active the call does nothing; once deactivated it runs the Realm's
        // e() and then always throws, since the primary key cannot be changed.
        if (proxyState.isActive()) {
            return;
        } else {
            proxyState.getRealm().e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$value(String value) {
        if (proxyState.isActive()) {
            // In the active state a write is made only when the state is loaded, and it goes
            // through the table with the row's index.
            if (!proxyState.isLoaded()) {
                return;
            }
            o row = proxyState.getRow();
            if (value == null) {
                row.b().a(columnInfo.valueIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.valueIndex, row.c(), value, true);
            }
        } else {
            proxyState.getRealm().e();
            if (value == null) {
                proxyState.getRow().c(columnInfo.valueIndex);
            } else {
                proxyState.getRow().a(columnInfo.valueIndex, value);
            }
        }
    }

    /**
     * Example: id 3 and value "a" give "RankData = proxy[{id:3},{value:a}]"; null fields print as
     * "null".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RankData = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
