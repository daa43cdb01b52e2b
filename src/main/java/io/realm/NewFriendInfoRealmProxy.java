/*
 * Maps the NewFriendInfo model onto a stored table of nine columns: a string key column id, four
 * more strings, two booleans and two integers. The static methods insert, insertList,
 * copyOrUpdate, copy and update move values from plain NewFriendInfo objects into table rows.
 * copy, copyOrUpdate and insertList first check a caller-owned cache map and reuse or skip an
 * object already in it. validateTable checks an existing table against the expected columns and
 * returns a NewFriendInfoColumnInfo, whose column indexes the instance accessors read through the
 * columnInfo field. An instance is bound by a(), which must run before any realmGet$ or realmSet$
 * call, because those calls dereference the proxyState and columnInfo that a() fills.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.NewFriendInfo;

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

/**
 * Subclass of NewFriendInfo whose getters and setters go through proxyState and columnInfo instead
 * of the superclass fields. Through RealmObjectProxy, d() exposes that state to the static methods
 * below.
 */
public class NewFriendInfoRealmProxy extends NewFriendInfo implements RealmObjectProxy, PersonRealmInterface {

    /**
     * Holds one column index per model field, so accessors and bulk writers look up each column
     * only once and then pass a plain long.
     */
    static final class NewFriendInfoColumnInfo extends ColumnInfo {

        /**
         * The nine index fields below are filled in the same order as fieldNames and
         * createExpectedObjectSchemaInfo. They are then passed as the column argument to the
         * Table.nativeSet calls and to the Row reads in the accessors.
         */
        long idIndex;
        long nameIndex;
        long iconIndex;
        long moodIndex;
        long distanceIndex;
        long manIndex;
        long inviteTimeIndex;
        long removedIndex;
        long versionIndex;

        /**
         * Passes 9 to the superclass, one for each a(table, name, type) call below. Each call gets
         * the field name and the RealmFieldType that validateTable later requires for that column.
         */
        NewFriendInfoColumnInfo(SharedRealm sharedRealm, Table table) {
            super(9);
            this.idIndex = this.a(table, "id", RealmFieldType.STRING);
            this.nameIndex = this.a(table, "name", RealmFieldType.STRING);
            this.iconIndex = this.a(table, "icon", RealmFieldType.STRING);
            this.moodIndex = this.a(table, "mood", RealmFieldType.STRING);
            this.distanceIndex = this.a(table, "distance", RealmFieldType.STRING);
            this.manIndex = this.a(table, "man", RealmFieldType.BOOLEAN);
            this.inviteTimeIndex = this.a(table, "inviteTime", RealmFieldType.INTEGER);
            this.removedIndex = this.a(table, "removed", RealmFieldType.BOOLEAN);
            this.versionIndex = this.a(table, "version", RealmFieldType.INTEGER);
        }

        /**
         * Copy constructor. The superclass takes src and the mutable flag, then a(src, this)
         * copies the nine indexes, so the new instance carries the same column positions as src.
         */
        NewFriendInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.a(src, this);
        }

        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new NewFriendInfoColumnInfo(this, mutable);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NewFriendInfoColumnInfo src = (NewFriendInfoColumnInfo) rawSrc;
            final NewFriendInfoColumnInfo dst = (NewFriendInfoColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.iconIndex = src.iconIndex;
            dst.moodIndex = src.moodIndex;
            dst.distanceIndex = src.distanceIndex;
            dst.manIndex = src.manIndex;
            dst.inviteTimeIndex = src.inviteTimeIndex;
            dst.removedIndex = src.removedIndex;
            dst.versionIndex = src.versionIndex;
        }
    }

    /**
     * Set only by a(), from objectContext.c(). Every accessor reads its column index from here.
     */
    private NewFriendInfoColumnInfo columnInfo;
    /**
     * Null until a() runs. a() uses this null test to make its setup happen once per instance.
     */
    private ProxyState<NewFriendInfo> proxyState;
    /**
     * Built when the class loads. createExpectedObjectSchemaInfo does not read fieldNames, so
     * initializing this field before the static block below does no harm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final List<String> fieldNames;
    static {
        // Lists the nine field names in the same order as the column info fields and the schema
        // builder calls. The list is wrapped as unmodifiable, so callers cannot change it.
        List<String> names = new ArrayList<>();
        names.add("id");
        names.add("name");
        names.add("icon");
        names.add("mood");
        names.add("distance");
        names.add("man");
        names.add("inviteTime");
        names.add("removed");
        names.add("version");
        fieldNames = Collections.unmodifiableList(names);
    }

    /**
     * Package-private. Within this class it is only invoked by copyOrUpdate, between
     * objectContext.a(...) and objectContext.f().
     */
    NewFriendInfoRealmProxy() {
        this.proxyState.g();
    }

    @SuppressWarnings("cast")
    public static long insert(Realm realm, NewFriendInfo object, Map<RealmModel, Long> objectCache) {
        long rowIndex;
        // A proxy whose d().a() is non-null and whose d().a().g() equals realm.g() is not written
        // again. Its existing row index d().b().c() is returned, and in this branch objectCache is
        // not touched.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).d().a() != null && ((RealmObjectProxy) object).d().a().g().equals(realm.g())) {
            rowIndex = ((RealmObjectProxy) object).d().b().c();
        } else {
            Table table = realm.getTable(NewFriendInfo.class);
            final long tableNativePtr = table.getNativePtr();
            NewFriendInfoColumnInfo columnInfo = (NewFriendInfoColumnInfo) realm.f.c(NewFriendInfo.class);
            // table.d() gives the key column index that the two find calls below search.
            long pkColumnIndex = table.d();
            String primaryKeyValue = ((PersonRealmInterface) object).realmGet$id();
            // A null id cannot go to nativeFindFirstString, so the key column is searched for a
            // null value instead. A null key can therefore match at most the first such row.
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // -1 means no row matched. A new row is then made by OsObject.b from the table and the
            // key value, so the id column never needs a separate write below.
            if (rowIndex == -1L) {
                rowIndex = OsObject.b(table, primaryKeyValue);
            }
            // The row index is cached before the other columns are written, so a later lookup in
            // the same map sees this object even if a write below throws.
            objectCache.put(object, rowIndex);
            String realmGet$name = ((PersonRealmInterface) object).realmGet$name();
            // Null strings are written as explicit nulls rather than skipped. When an existing row
            // is reused, its old name is cleared instead of kept.
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            String realmGet$icon = ((PersonRealmInterface) object).realmGet$icon();
            if (realmGet$icon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
            }
            String realmGet$mood = ((PersonRealmInterface) object).realmGet$mood();
            if (realmGet$mood != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.moodIndex, rowIndex, realmGet$mood, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.moodIndex, rowIndex, false);
            }
            String realmGet$distance = ((PersonRealmInterface) object).realmGet$distance();
            if (realmGet$distance != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.distanceIndex, rowIndex, realmGet$distance, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.distanceIndex, rowIndex, false);
            }
            // The four primitive fields cannot be null, so they are written directly with no null
            // branch.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.manIndex, rowIndex, ((PersonRealmInterface) object).realmGet$man(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.inviteTimeIndex, rowIndex, ((PersonRealmInterface) object).realmGet$inviteTime(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.removedIndex, rowIndex, ((PersonRealmInterface) object).realmGet$removed(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((PersonRealmInterface) object).realmGet$version(), false);
        }
        return rowIndex;
    }

    /**
     * Copies every field except id from newObject onto realmObject through its setters and returns
     * realmObject. id is left alone because the row was found by it, so source and target already
     * agree on it.
     */
    static NewFriendInfo update(Realm realm, NewFriendInfo realmObject, NewFriendInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        PersonRealmInterface realmObjectTarget = (PersonRealmInterface) realmObject;
        PersonRealmInterface realmObjectSource = (PersonRealmInterface) newObject;
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$icon(realmObjectSource.realmGet$icon());
        realmObjectTarget.realmSet$mood(realmObjectSource.realmGet$mood());
        realmObjectTarget.realmSet$distance(realmObjectSource.realmGet$distance());
        realmObjectTarget.realmSet$man(realmObjectSource.realmGet$man());
        realmObjectTarget.realmSet$inviteTime(realmObjectSource.realmGet$inviteTime());
        realmObjectTarget.realmSet$removed(realmObjectSource.realmGet$removed());
        realmObjectTarget.realmSet$version(realmObjectSource.realmGet$version());
        return realmObject;
    }

    /**
     * Returns a NewFriendInfo bound to realm. That result is the object itself if it already
     * belongs there, a cached result, an existing row updated from the object, or a new row copied
     * from it.
     */
    public static NewFriendInfo copyOrUpdate(Realm realm, NewFriendInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy whose d().a().c differs from realm.c is rejected before any other check, with
        // IllegalArgumentException.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).d().a() != null && ((RealmObjectProxy) object).d().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same test as in insert: an object already tied to this realm's g() string is returned
        // unchanged, and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).d().a() != null && ((RealmObjectProxy) object).d().a().g().equals(realm.g())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.g.get();
        // A cache hit returns the result made earlier in the same call chain. An object reached
        // twice therefore maps to one result and is not copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NewFriendInfo) cachedRealmObject;
        } else {
            NewFriendInfo realmObject = null;
            boolean canUpdate = update;
            // Only when update is true is the key looked up. The null and non-null id cases are
            // searched separately, as in insert.
            if (canUpdate) {
                Table table = realm.getTable(NewFriendInfo.class);
                long pkColumnIndex = table.d();
                long rowIndex;
                String primaryKeyValue = ((PersonRealmInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = table.k(pkColumnIndex);
                } else {
                    rowIndex = table.a(pkColumnIndex, primaryKeyValue);
                }
                // When a row matched, objectContext is loaded with that row and the column info
                // before the proxy is constructed. The finally block runs objectContext.f() even
                // if construction throws, so that context is never left loaded.
                if (rowIndex != -1L) {
                    try {
                        objectContext.a(realm, table.f(rowIndex), realm.f.c(NewFriendInfo.class), false, Collections.<String> emptyList());
                        realmObject = new NewFriendInfoRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.f();
                    }
                } else {
                    // No existing row, so the call falls through to copy even though update was
                    // requested.
                    canUpdate = false;
                }
            }

            // Examples: update true with id "a" already stored goes to update on the matched row.
            // Update true with "a" absent goes to copy. Update false always goes to copy.
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by newObject's id and copies the remaining eight fields into it
     * through the new object's setters. The id is passed to createObjectInternal, so it is never
     * set afterwards, which avoids the exception in realmSet$id.
     */
    public static NewFriendInfo copy(Realm realm, NewFriendInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NewFriendInfo) cachedRealmObject;
        } else {
            NewFriendInfo realmObject = realm.createObjectInternal(NewFriendInfo.class, ((PersonRealmInterface) newObject).realmGet$id(), false, Collections.<String> emptyList());
            // Cached before the fields are copied, in the same way as insert caches its row index
            // before writing columns.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            PersonRealmInterface realmObjectSource = (PersonRealmInterface) newObject;
            PersonRealmInterface realmObjectCopy = (PersonRealmInterface) realmObject;
            realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
            realmObjectCopy.realmSet$icon(realmObjectSource.realmGet$icon());
            realmObjectCopy.realmSet$mood(realmObjectSource.realmGet$mood());
            realmObjectCopy.realmSet$distance(realmObjectSource.realmGet$distance());
            realmObjectCopy.realmSet$man(realmObjectSource.realmGet$man());
            realmObjectCopy.realmSet$inviteTime(realmObjectSource.realmGet$inviteTime());
            realmObjectCopy.realmSet$removed(realmObjectSource.realmGet$removed());
            realmObjectCopy.realmSet$version(realmObjectSource.realmGet$version());
            return realmObject;
        }
    }

    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, native pointer, column info and key column are fetched once for the whole
        // iteration, not once per object.
        Table table = realm.getTable(NewFriendInfo.class);
        final long tableNativePtr = table.getNativePtr();
        NewFriendInfoColumnInfo columnInfo = (NewFriendInfoColumnInfo) realm.f.c(NewFriendInfo.class);
        long pkColumnIndex = table.d();
        NewFriendInfo object = null;
        // Each element is cast to NewFriendInfo. An element of another RealmModel type throws
        // ClassCastException partway through, after earlier elements were already written.
        while (objects.hasNext()) {
            object = (NewFriendInfo) objects.next();
            // Objects already in cache are skipped, so an object that appears twice in the
            // iterator, or was inserted earlier with the same map, is written only once.
            if (!cache.containsKey(object)) {
                long rowIndex;
                // Unlike insert, an object already tied to this realm is recorded in cache with
                // its current row index before moving on, so later duplicates are skipped as well.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).d().a() != null && ((RealmObjectProxy)object).d().a().g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).d().b().c());
                    continue;
                }
                String primaryKeyValue = ((PersonRealmInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Same upsert as insert: a missing key creates a row through OsObject.b, and an
                // existing key reuses that row and overwrites every non-key column.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((PersonRealmInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$icon = ((PersonRealmInterface) object).realmGet$icon();
                if (realmGet$icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
                }
                String realmGet$mood = ((PersonRealmInterface) object).realmGet$mood();
                if (realmGet$mood != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.moodIndex, rowIndex, realmGet$mood, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.moodIndex, rowIndex, false);
                }
                String realmGet$distance = ((PersonRealmInterface) object).realmGet$distance();
                if (realmGet$distance != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.distanceIndex, rowIndex, realmGet$distance, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.distanceIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.manIndex, rowIndex, ((PersonRealmInterface) object).realmGet$man(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.inviteTimeIndex, rowIndex, ((PersonRealmInterface) object).realmGet$inviteTime(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.removedIndex, rowIndex, ((PersonRealmInterface) object).realmGet$removed(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((PersonRealmInterface) object).realmGet$version(), false);
            }
        }
    }

    /**
     * Returns the schema built once at class load. Each call gets the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    // Schema expected for NewFriendInfo: name, type, primary key, indexed, required
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // By those flags, id is the only key and indexed column and is not required. The four
        // string fields are not required. The two booleans and two integers are required, which
        // matches validateTable demanding that table.a be false for those four columns.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("NewFriendInfo");
        builder.a("id", RealmFieldType.STRING, true, true, false);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("icon", RealmFieldType.STRING, false, false, false);
        builder.a("mood", RealmFieldType.STRING, false, false, false);
        builder.a("distance", RealmFieldType.STRING, false, false, false);
        builder.a("man", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("inviteTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("removed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("version", RealmFieldType.INTEGER, false, false, true);
        // builder.a() produces the finished OsObjectSchemaInfo from the nine field definitions
        // above.
        return builder.a();
    }

    /**
     * Checks the stored table against this model in a fixed order and throws
     * RealmMigrationNeededException at the first mismatch: table exists, column count, key column,
     * then each field's presence, type and table.a flag. Only when every check passes does it
     * return the column info.
     */
    public static NewFriendInfoColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The name "class_NewFriendInfo" is the same string that getTableName returns.
        if (!sharedRealm.a("class_NewFriendInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'NewFriendInfo' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_NewFriendInfo");
        // Fewer than nine columns always fails. More than nine fails unless allowExtraColumns is
        // true, in which case it is only logged. For example, 10 columns with allowExtraColumns
        // true logs and continues, while 8 columns throws either way.
        final long columnCount = table.c();
        if (columnCount != 9) {
            if (columnCount < 9) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 9 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 9 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 9 but was " + columnCount);
            }
        }
        // The map is keyed by column name and covers every column, extras included. Per-field
        // checks therefore find their column by name, wherever it sits in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Built before the key checks because the idIndex it holds is compared with table.d() just
        // below.
        final NewFriendInfoColumnInfo columnInfo = new NewFriendInfoColumnInfo(sharedRealm, table);

        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        // A key on any other column fails. The message names that column, using table.b on the key
        // index.
        if (table.d() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.b(table.d()) + " to field id");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // For id and the other four string columns, table.a on the column's index must return
        // true.
        if (!table.a(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The id column must also pass table.j for the index that table.a("id") returns.
        if (!table.j(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each of the four string fields below is checked in the same three steps: present by
        // name, of type STRING, then table.a true for its index.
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
        if (!columnTypes.containsKey("mood")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'mood' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mood") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'mood' in existing Realm file.");
        }
        if (!table.a(columnInfo.moodIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'mood' is required. Either set @Required to field 'mood' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("distance")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'distance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("distance") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'distance' in existing Realm file.");
        }
        if (!table.a(columnInfo.distanceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'distance' is required. Either set @Required to field 'distance' or migrate using RealmObjectSchema.setNullable().");
        }
        // The four primitive fields use the reverse of the last test: table.a must return false
        // for their index, matching their required flag in the expected schema.
        if (!columnTypes.containsKey("man")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'man' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("man") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'man' in existing Realm file.");
        }
        if (table.a(columnInfo.manIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'man' does support null values in the existing Realm file. Use corresponding boxed type for field 'man' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("inviteTime")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'inviteTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("inviteTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'inviteTime' in existing Realm file.");
        }
        if (table.a(columnInfo.inviteTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'inviteTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'inviteTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("removed")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'removed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("removed") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'removed' in existing Realm file.");
        }
        if (table.a(columnInfo.removedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'removed' does support null values in the existing Realm file. Use corresponding boxed type for field 'removed' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("version")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("version") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'version' in existing Realm file.");
        }
        if (table.a(columnInfo.versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'version' does support null values in the existing Realm file. Use corresponding boxed type for field 'version' or migrate using RealmObjectSchema.setNullable().");
        }
        // The returned indexes come from the NewFriendInfoColumnInfo constructor call above, not
        // from the columnTypes map.
        return columnInfo;
    }

    /**
     * Same table name that validateTable checks for and opens.
     */
    public static String getTableName() {
        return "class_NewFriendInfo";
    }

    @Override
    @SuppressWarnings("cast")
    public void a() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.g.get();
        // Takes the column info from objectContext. copyOrUpdate loads it there from
        // realm.f.c(NewFriendInfo.class) before constructing a proxy.
        this.columnInfo = (NewFriendInfoColumnInfo) objectContext.c();
        this.proxyState = new ProxyState<NewFriendInfo>(this);
        proxyState.a(objectContext.a());
        proxyState.a(objectContext.b());
        proxyState.a(objectContext.d());
        proxyState.a(objectContext.e());
    }

    /**
     * Returns null until a() has run. The static methods read it through RealmObjectProxy to
     * compare an object's g() string with the target realm and to get its row index.
     */
    @Override
    public ProxyState<?> d() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NewFriendInfoRealmProxy aNewFriendInfo = (NewFriendInfoRealmProxy)o;

        String path = proxyState.a().g();
        String otherPath = aNewFriendInfo.proxyState.a().g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aNewFriendInfo.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aNewFriendInfo.proxyState.b().c()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String path = proxyState.a().g();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its high half into its low half. For
        // row 5 the high half is 0, so the part added is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        if (!proxyState.f()) {
            // Primary key fields are not allowed to be changed
            proxyState.a().e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                // A null string takes a separate call in each branch: the three-argument table
                // call, or row.c(index).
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
    @SuppressWarnings("cast")
    public String realmGet$icon() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.iconIndex);
    }

    @Override
    public void realmSet$icon(String value) {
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
    @SuppressWarnings("cast")
    public String realmGet$mood() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.moodIndex);
    }

    @Override
    public void realmSet$mood(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.moodIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.moodIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.moodIndex);
            } else {
                proxyState.b().a(columnInfo.moodIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$distance() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.distanceIndex);
    }

    @Override
    public void realmSet$distance(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.distanceIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.distanceIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.distanceIndex);
            } else {
                proxyState.b().a(columnInfo.distanceIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$man() {
        proxyState.a().e();
        // Boolean columns are read with row.g. Integer columns below are read with row.f.
        return (boolean) proxyState.b().g(columnInfo.manIndex);
    }

    @Override
    public void realmSet$man(boolean value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                row.b().a(columnInfo.manIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.manIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$inviteTime() {
        proxyState.a().e();
        return (long) proxyState.b().f(columnInfo.inviteTimeIndex);
    }

    @Override
    public void realmSet$inviteTime(long value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                row.b().a(columnInfo.inviteTimeIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.inviteTimeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$removed() {
        proxyState.a().e();
        return (boolean) proxyState.b().g(columnInfo.removedIndex);
    }

    @Override
    public void realmSet$removed(boolean value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                row.b().a(columnInfo.removedIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.removedIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$version() {
        proxyState.a().e();
        return (long) proxyState.b().f(columnInfo.versionIndex);
    }

    @Override
    public void realmSet$version(long value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                row.b().a(columnInfo.versionIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.versionIndex, value);
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NewFriendInfo = proxy[");
        stringBuilder.append("{id:");
        // Each string getter is called twice, once for the null test and once to append. A null
        // field is printed as the text null.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon:");
        stringBuilder.append(realmGet$icon() != null ? realmGet$icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mood:");
        stringBuilder.append(realmGet$mood() != null ? realmGet$mood() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distance:");
        stringBuilder.append(realmGet$distance() != null ? realmGet$distance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{man:");
        stringBuilder.append(realmGet$man());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inviteTime:");
        stringBuilder.append(realmGet$inviteTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{removed:");
        stringBuilder.append(realmGet$removed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
