/*
 * Maps EventVersion objects onto the "class_EventVersion" table, which holds three non-null
 * integer columns, with type as the indexed primary key. A static check compares an existing table
 * against that layout and returns an a_2 holding the column indices. Proxies read and write
 * through those indices once a() binds them to the object context fetched from io.realm.a_2.g. The
 * copy methods either reuse the row found by primary key and overwrite its two version columns, or
 * create a new row keyed by type. The insert methods write straight through native setters and
 * record row indices in a caller-supplied map.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.EventVersion;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class aa extends EventVersion
    implements io.realm.internal.m, ab {

    // Column indices of the "type", "maxVersion" and "minVersion" fields.
    static final class a_2 extends io.realm.internal.c_2 {

        long a;
        long b;
        long c;

        /**
         * Resolves each column index by name and INTEGER type in the given table; the 3 passed to
         * super matches the three columns looked up here.
         */
        a_2(SharedRealm realm, Table table) {
            super(3);
            this.a = a(table, "type", RealmFieldType.INTEGER);
            this.b = a(table, "maxVersion", RealmFieldType.INTEGER);
            this.c = a(table, "minVersion", RealmFieldType.INTEGER);
        }

        /**
         * Copy constructor: the two-argument a copies all three indices from src, so the copy
         * starts with the same column positions while mutable is handed to the base.
         */
        a_2(io.realm.internal.c_2 src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        @Override
        protected final io.realm.internal.c_2 a(boolean mutable) {
            return new a_2(this, mutable);
        }

        @Override
        protected final void a(io.realm.internal.c_2 rawSrc, io.realm.internal.c_2 rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.a = src.a;
            dst.b = src.b;
            dst.c = src.c;
        }
    }

    /**
     * Column indices for this proxy, assigned from the context in a().
     */
    private a_2 a;
    /**
     * Proxy state (realm, row, excluded fields, loaded flag); null until a() binds it, and the
     * accessors all dereference it.
     */
    private aw<EventVersion> b;
    /**
     * Built once at class load by e(), before the static block below runs; b() hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo c = e();
    /**
     * Read-only field names in declaration order: type, maxVersion, minVersion.
     */
    private static final List<String> d;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("type");
        fieldNames.add("maxVersion");
        fieldNames.add("minVersion");
        d = Collections.unmodifiableList(fieldNames);
    }

    aa() {
        b.deactivate();
    }

    // Binds this proxy to the state held by the current object context.
    @Override
    public void a() {
        // Returns early once bound, so repeated calls keep the row and column info from the first
        // context.
        if (this.b != null) {
            return;
        }
        // Everything is taken from the current context; the copy method fills that context just
        // before constructing a proxy and calls f() on it afterward.
        final io.realm.a_2.b_2 context = (io.realm.a_2.b_2) io.realm.a_2.g.get();
        this.a = (a_2) context.c();
        this.b = new aw<EventVersion>(this);
        b.setRealm(context.a());
        b.setRow(context.b());
        b.setExcludeFields(context.d());
        b.setLoaded(context.e());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$type() {
        // Calls e() on the realm before each read, then narrows the value that f() returns for the
        // type column to int.
        b.getRealm().e();
        return (int)b.getRow().f(a.a);
    }

    @Override
    public void realmSet$type(int value) {
        // Only returns without effect when b.isActive() is true. Otherwise it throws, because 'type' is
        // the primary key and may not change once the row exists.
        if (!b.isActive()) {
            b.getRealm().e();
            throw new RealmException("Primary key field 'type' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$maxVersion() {
        b.getRealm().e();
        return (long)b.getRow().f(a.b);
    }

    @Override
    public void realmSet$maxVersion(long value) {
        // Two write paths: when b.isActive() is true, the value is written only if b.isLoaded() holds, going
        // through the row's table. Otherwise it is written directly on the row.
        if (b.isActive()) {
            if (b.isLoaded()) {
                final io.realm.internal.o row = b.getRow();
                // Writes through the row's table at the row's own index from c(), instead of
                // through the row object as in the other branch.
                row.b().a(a.b, row.c(), value, true);
            }
        } else {
            b.getRealm().e();
            b.getRow().a(a.b, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$minVersion() {
        b.getRealm().e();
        return (long)b.getRow().f(a.c);
    }

    @Override
    public void realmSet$minVersion(long value) {
        if (b.isActive()) {
            if (b.isLoaded()) {
                final io.realm.internal.o row = b.getRow();
                row.b().a(a.c, row.c(), value, true);
            }
        } else {
            b.getRealm().e();
            b.getRow().a(a.c, value);
        }
    }

    /**
     * Only type sets the first two flags; all three fields set the last one, matching the
     * validation below, which expects type to be the indexed primary key and no field to be
     * nullable.
     */
    private static OsObjectSchemaInfo e() {
        final OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("EventVersion");
        builder.a("type", RealmFieldType.INTEGER, true, true, true);
        builder.a("maxVersion", RealmFieldType.INTEGER, false, false, true);
        builder.a("minVersion", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo b() {
        return c;
    }

    /**
     * The same table name literal is used by the validation below.
     */
    public static String c() {
        return "class_EventVersion";
    }

    // Checks the existing table against the expected EventVersion schema.
    public static a_2 a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A table that does not exist at all fails at once, before any column is inspected.
        if (!sharedRealm.a("class_EventVersion")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'EventVersion' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_EventVersion");
        final long columnCount = table.c();
        // Fewer than 3 columns always fails; more than 3 fails unless allowExtraColumns, and then
        // it is only logged. Example: 5 columns with allowExtraColumns true logs "expected 3 but
        // was 5" and validation goes on.
        if (columnCount != 3L) {
            if (columnCount < 3L) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 3 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 3 but was " + columnCount);
            }
            RealmLog.a("Field count is more than expected - expected 3 but was %1$d", Long.valueOf(columnCount));
        }
        // Name-to-type map over every column, extra ones included, used for the presence and type
        // checks below.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0L; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Column indices are resolved here so the primary key check can compare against the index
        // of type.
        final a_2 columnInfo = new a_2(sharedRealm, table);

        // The primary key checks run before the per-field checks: the table must define a primary
        // key, and it must sit on the type column.
        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'type' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.d() != columnInfo.a) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.b(table.d()) + " to field type");
        }

        // Each field is checked in turn for presence, INTEGER type and non-nullability, and type
        // also needs a search index. The first failure throws, so later fields go unchecked.
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        if (table.a(columnInfo.a)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!table.j(table.a("type"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'type' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("maxVersion")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'maxVersion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("maxVersion") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'maxVersion' in existing Realm file.");
        }
        if (table.a(columnInfo.b)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'maxVersion' does support null values in the existing Realm file. Use corresponding boxed type for field 'maxVersion' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("minVersion")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'minVersion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("minVersion") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'minVersion' in existing Realm file.");
        }
        if (table.a(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'minVersion' does support null values in the existing Realm file. Use corresponding boxed type for field 'minVersion' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    @SuppressWarnings("cast")
    public static EventVersion a(bf realm, EventVersion object, boolean update, Map<RealmModel, io.realm.internal.m> cache) {
        // A managed object whose realm's c differs from this realm's c is rejected. One whose
        // realm g() equals this realm's g() is returned as is. Otherwise a cache hit returns the
        // copy made earlier.
        if (object instanceof io.realm.internal.m && ((io.realm.internal.m)object).d().getRealm() != null && ((io.realm.internal.m)object).d().getRealm().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof io.realm.internal.m && ((io.realm.internal.m)object).d().getRealm() != null && ((io.realm.internal.m)object).d().getRealm().g().equals(realm.g())) {
            return object;
        }

        final io.realm.a_2.b_2 objectContext = (io.realm.a_2.b_2) io.realm.a_2.g.get();
        io.realm.internal.m cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EventVersion) cachedRealmObject;
        }

        EventVersion realmObject = null;
        boolean canUpdate = update;
        // With update, looks up the row whose primary key equals the object's type. Example:
        // update true and type 7 absent gives rowIndex -1, so canUpdate turns false and b()
        // creates a row keyed 7.
        if(canUpdate) {
            Table table = realm.d(EventVersion.class);
            long pkColumnIndex = table.d();
            long rowIndex = table.b(pkColumnIndex, ((ab) object).realmGet$type());
            if (rowIndex != -1L) {
                // The context is filled only around the constructor so a() can bind the new proxy
                // to the found row; finally calls f() even if construction throws.
                try {
                    objectContext.a(
                        realm,
                        table.f(rowIndex),
                        realm.f.c(EventVersion.class),
                        false,
                        Collections.<String> emptyList()
                    );
                    realmObject = new aa();
                    cache.put(object, (io.realm.internal.m) realmObject);
                } finally {
                    objectContext.f();
                }
            } else {
                canUpdate = false;
            }
        }

        // A found row has its two version fields overwritten from object; otherwise a new managed
        // object is created.
        if (canUpdate) {
            return a(realm, realmObject, object, cache);
        } else {
            return b(realm, object, update, cache);
        }
    }

    public static EventVersion b(bf realm, EventVersion newObject, boolean update, Map<RealmModel, io.realm.internal.m> cache) {
        // A source already in the cache yields the same managed object, so a repeated source
        // creates no second row.
        io.realm.internal.m cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EventVersion) cachedRealmObject;
        } else {
            // Creates the row keyed by the source's type and caches it before copying the other
            // two fields.
            EventVersion realmObject = realm.a(EventVersion.class, Integer.valueOf(((ab) newObject).realmGet$type()), false, Collections.<String>emptyList());
            cache.put(newObject, (io.realm.internal.m) realmObject);
            ab realmObjectSource = (ab) newObject;
            ab realmObjectCopy = (ab) realmObject;
            realmObjectCopy.realmSet$maxVersion(realmObjectSource.realmGet$maxVersion());
            realmObjectCopy.realmSet$minVersion(realmObjectSource.realmGet$minVersion());
            return realmObject;
        }
    }

    public static long a(bf realm, EventVersion object, Map<RealmModel, Long> cache) {
        // Returns a row index. A managed object of this realm keeps its own row. Any other object
        // reuses the row with the same type found by native lookup, or a new one when the lookup
        // gives -1. Both version columns are then written through native setters, bypassing the
        // proxy setters.
        if (object instanceof io.realm.internal.m && ((io.realm.internal.m)object).d().getRealm() != null && ((io.realm.internal.m)object).d().getRealm().g().equals(realm.g())) {
            return ((io.realm.internal.m)object).d().getRow().c();
        }
        Table table = realm.d(EventVersion.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f.c(EventVersion.class);
        long pkColumnIndex = table.d();
        long rowIndex = -1L;
        Object primaryKeyValue = ((ab) object).realmGet$type();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ab) object).realmGet$type());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, Integer.valueOf(((ab) object).realmGet$type()));
        }
        // The index is cached before the columns are written.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((ab)object).realmGet$maxVersion(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, ((ab)object).realmGet$minVersion(), false);
        return rowIndex;
    }

    public static void a(bf realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Same steps as the single-object insert, applied to each object from the iterator, with
        // table pointer and column info fetched once before the loop.
        Table table = realm.d(EventVersion.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f.c(EventVersion.class);
        long pkColumnIndex = table.d();
        EventVersion object = null;
        while (objects.hasNext()) {
            object = (EventVersion) objects.next();
            // Objects already in the cache are skipped, so a duplicate in the iterator is written
            // only once.
            if(!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.m && ((io.realm.internal.m)object).d().getRealm() != null && ((io.realm.internal.m)object).d().getRealm().g().equals(realm.g())) {
                    // A managed object of this realm is cached under its own row index and its
                    // columns are not rewritten.
                    cache.put(object, ((io.realm.internal.m)object).d().getRow().c());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((ab) object).realmGet$type();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ab) object).realmGet$type());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, Integer.valueOf(((ab) object).realmGet$type()));
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((ab)object).realmGet$maxVersion(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, ((ab)object).realmGet$minVersion(), false);
            }
        }
    }

    static EventVersion a(bf realm, EventVersion realmObject, EventVersion newObject, Map<RealmModel, io.realm.internal.m> cache) {
        // Overwrites only the two version fields; type is left alone since it is the key the row
        // was found by.
        ab realmObjectTarget = (ab) realmObject;
        ab realmObjectSource = (ab) newObject;
        realmObjectTarget.realmSet$maxVersion(realmObjectSource.realmGet$maxVersion());
        realmObjectTarget.realmSet$minVersion(realmObjectSource.realmGet$minVersion());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object gives a fixed string without reading columns; otherwise the output
        // looks like "EventVersion = proxy[{type:1},{maxVersion:5},{minVersion:2}]".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EventVersion = proxy[");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxVersion:");
        stringBuilder.append(realmGet$maxVersion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minVersion:");
        stringBuilder.append(realmGet$minVersion());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public aw<?> d() {
        // Null until a() has bound this proxy.
        return b;
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and row index with the 17/31 scheme, counting a null
        // name as 0. XOR of the index with its upper 32 bits lets both halves affect the result.
        String realmName = b.getRealm().g();
        String tableName = b.getRow().b().j();
        long rowIndex = b.getRow().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another aa can be equal; two proxies match when realm path, table name and row
        // index all agree, even if they are distinct Java objects.
        if (o == null || getClass() != o.getClass()) return false;

        aa aEventVersion = (aa)o;

        String path = b.getRealm().g();
        String otherPath = aEventVersion.b.getRealm().g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.getRow().b().j();
        String otherTableName = aEventVersion.b.getRow().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.getRow().c() != aEventVersion.b.getRow().c()) return false;

        return true;
    }

}
