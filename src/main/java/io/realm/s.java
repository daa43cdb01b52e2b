/*
 * Maps the DoujinBook model onto a Realm table named "class_DoujinBook" with eight columns (id,
 * name, author, icon, words, end, removed, version), and keeps each column's index in the nested
 * a_2. Instance accessors read and write the bound row through proxyState, which a() fills once
 * from the context given by BaseRealm.g.get(). The static methods cover the rest of the object's
 * life: b() describes the schema, a(SharedRealm, boolean) checks an existing table against that
 * schema, and the copy methods either update the row whose id matches or create a new one. The
 * insert methods write rows directly through native Table calls, looked up by id. equals and
 * hashCode treat two proxies as the same object when they have the same realm g() string, table
 * name and row c() value.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.DoujinBook;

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
 * Extends DoujinBook so that a managed object can be used wherever the model type is expected.
 * Each realmGet$ and realmSet$ accessor works on the bound row rather than on fields inherited
 * from the model.
 */
public class s extends DoujinBook
    implements RealmObjectProxy, t {

    /**
     * Holds the eight column indexes that all accessors and insert paths use. An instance is
     * filled either by name lookup against a live table or by copying from another a_2.
     */
    static final class a_2 extends ColumnInfo {
        long idColumnIndex;
        long nameColumnIndex;
        long authorColumnIndex;
        long iconColumnIndex;
        long wordsColumnIndex;
        long endColumnIndex;
        long removedColumnIndex;
        long versionColumnIndex;

        a_2(SharedRealm sharedRealm, Table table) {
            // The 8 passed to super is the column count. Adding or removing a persisted field
            // means changing this number, the fields below and the copy in a(ColumnInfo,
            // ColumnInfo) together.
            super(8);
            // Each index comes from the inherited a(table, name, type), given the field's column
            // name and the type the accessors expect, in the same order as the schema builder.
            this.idColumnIndex = a(table, "id", RealmFieldType.STRING);
            this.nameColumnIndex = a(table, "name", RealmFieldType.STRING);
            this.authorColumnIndex = a(table, "author", RealmFieldType.STRING);
            this.iconColumnIndex = a(table, "icon", RealmFieldType.STRING);
            this.wordsColumnIndex = a(table, "words", RealmFieldType.INTEGER);
            this.endColumnIndex = a(table, "end", RealmFieldType.BOOLEAN);
            this.removedColumnIndex = a(table, "removed", RealmFieldType.BOOLEAN);
            this.versionColumnIndex = a(table, "version", RealmFieldType.INTEGER);
        }

        /**
         * Copy constructor: super(src, mutable) handles the base state, then a(src, this) copies
         * all eight indexes field by field.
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
            dst.idColumnIndex = src.idColumnIndex;
            dst.nameColumnIndex = src.nameColumnIndex;
            dst.authorColumnIndex = src.authorColumnIndex;
            dst.iconColumnIndex = src.iconColumnIndex;
            dst.wordsColumnIndex = src.wordsColumnIndex;
            dst.endColumnIndex = src.endColumnIndex;
            dst.removedColumnIndex = src.removedColumnIndex;
            dst.versionColumnIndex = src.versionColumnIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of b().
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    private static OsObjectSchemaInfo createSchemaInfo() {
        // id is the only property whose second and third flags are true, which matches the primary
        // key and index that the validator requires for id. The last flag is false for the four
        // strings and true for the four primitive fields, the same split the validator applies
        // with table.a.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DoujinBook");
        builder.a("id", RealmFieldType.STRING, true, true, false);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("author", RealmFieldType.STRING, false, false, false);
        builder.a("icon", RealmFieldType.STRING, false, false, false);
        builder.a("words", RealmFieldType.INTEGER, false, false, true);
        builder.a("end", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("removed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("version", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    /**
     * The same eight names in schema order, wrapped so that callers cannot change the list.
     */
    private static final List<String> fieldNames;
    static {
        final List<String> names = new ArrayList<String>();
        names.add("id");
        names.add("name");
        names.add("author");
        names.add("icon");
        names.add("words");
        names.add("end");
        names.add("removed");
        names.add("version");
        fieldNames = Collections.unmodifiableList(names);
    }

    /**
     * columnInfo and proxyState are both null until a() runs, and every accessor, equals and
     * hashCode dereference them.
     */
    private a_2 columnInfo;
    private ProxyState<DoujinBook> proxyState;

    s() {
        proxyState.g();
    }

    /**
     * Runs its body at most once per instance, returning early once proxyState is set. Otherwise
     * it takes the column info and four values from the current context and passes each value to
     * the new ProxyState in a fixed order.
     */
    @Override
    @SuppressWarnings("cast")
    public void a() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.g.get();
        // The cast assumes the context holds column info built for this class; any other
        // ColumnInfo type throws ClassCastException here.
        this.columnInfo = (a_2) context.c();
        this.proxyState = new ProxyState<>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Each getter first calls proxyState.a().e(), then reads the row at the column index held in
     * columnInfo and casts the result to the field's Java type.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.idColumnIndex);
    }

    /**
     * With proxyState.f() true the value is ignored and nothing is written. Otherwise the call
     * always throws after proxyState.a().e(), so id can only be given when the row is created,
     * through createObjectInternal in b() or OsObject.b in the insert methods.
     */
    public void realmSet$id(String value) {
        if (!proxyState.f()) {
            proxyState.a().e();
            // Don't allow to change primary key
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.nameColumnIndex);
    }

    /**
     * Shared setter pattern. With proxyState.f() true, the write happens only if proxyState.c()
     * also holds and is dropped otherwise; it goes through the row's table at row.c() with a
     * trailing true. Otherwise proxyState.a().e() runs first and the row is written directly. A
     * null value uses separate calls on both branches, because the string overloads take the value
     * itself.
     */
    public void realmSet$name(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.nameColumnIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.nameColumnIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.nameColumnIndex);
            } else {
                proxyState.b().a(columnInfo.nameColumnIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$author() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.authorColumnIndex);
    }

    /**
     * Same two-branch pattern as realmSet$name, applied to the author column.
     */
    public void realmSet$author(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.authorColumnIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.authorColumnIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.authorColumnIndex);
            } else {
                proxyState.b().a(columnInfo.authorColumnIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$icon() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.iconColumnIndex);
    }

    /**
     * Same two-branch pattern as realmSet$name, applied to the icon column.
     */
    public void realmSet$icon(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.iconColumnIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.iconColumnIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.iconColumnIndex);
            } else {
                proxyState.b().a(columnInfo.iconColumnIndex, value);
            }
        }
    }

    /**
     * Read with the row's f() and cast to long; the version getter uses the same call.
     */
    @SuppressWarnings("cast")
    public long realmGet$words() {
        proxyState.a().e();
        return (long) proxyState.b().f(columnInfo.wordsColumnIndex);
    }

    /**
     * Primitive field, so there is no null branch; otherwise the same two-branch pattern as the
     * string setters.
     */
    public void realmSet$words(long value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.wordsColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.wordsColumnIndex, value);
        }
    }

    /**
     * Read with the row's g() and cast to boolean; removed uses the same call.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$end() {
        proxyState.a().e();
        return (boolean) proxyState.b().g(columnInfo.endColumnIndex);
    }

    /**
     * Same pattern as realmSet$words, with a boolean value.
     */
    public void realmSet$end(boolean value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.endColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.endColumnIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$removed() {
        proxyState.a().e();
        return (boolean) proxyState.b().g(columnInfo.removedColumnIndex);
    }

    /**
     * Same pattern as realmSet$words, with a boolean value.
     */
    public void realmSet$removed(boolean value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.removedColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.removedColumnIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$version() {
        proxyState.a().e();
        return (long) proxyState.b().f(columnInfo.versionColumnIndex);
    }

    /**
     * Same pattern as realmSet$words, applied to the version column.
     */
    public void realmSet$version(long value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                row.b().a(columnInfo.versionColumnIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.versionColumnIndex, value);
        }
    }

    /**
     * The copy and insert methods use this to reach another proxy's realm through a() and its row
     * through b().
     */
    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> d() {
        return proxyState;
    }

    public static OsObjectSchemaInfo b() {
        return schemaInfo;
    }

    /**
     * Fixed table name. The validator below looks up the same literal, so the two must stay in
     * step.
     */
    public static String c() {
        return "class_DoujinBook";
    }

    // Checks the existing table against the expected DoujinBook schema and returns its column info.
    public static a_2 a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table's presence is checked first, since every later step reads from it.
        if (!sharedRealm.a("class_DoujinBook")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'DoujinBook' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_DoujinBook");
        // Column count rule: fewer than 8 always fails. More than 8 fails unless allowExtraColumns
        // is true, in which case it is only logged. For example, 10 columns with allowExtraColumns
        // true logs "expected 8 but was 10" and carries on.
        final long columnCount = table.c();
        if (columnCount != 8L) {
            if (columnCount < 8L) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 8 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 8 but was " + columnCount);
            }
            RealmLog.a("Field count is more than expected - expected 8 but was %1$d", columnCount);
        }
        // Maps the name of every column, extras included, to its type, so the checks below look
        // fields up by name and not by position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0L; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        final a_2 columnInfo = new a_2(sharedRealm, table);

        // Primary key checks run before the per-field checks. A key must exist, and table.d() must
        // equal id's index; otherwise the message names the column that table.d() points to.
        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.d() != columnInfo.idColumnIndex) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.b(table.d()) + " to field id");
        }

        // Per-field checks run in schema order: presence, then type, then table.a on the column,
        // and for id also table.j on its index. The first failure throws, so each call reports
        // only one problem.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        if (!table.a(columnInfo.idColumnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.j(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // For the three string fields below, the check throws when table.a is false.
        if (!table.a(columnInfo.nameColumnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("author")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'author' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("author") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'author' in existing Realm file.");
        }
        if (!table.a(columnInfo.authorColumnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'author' is required. Either set @Required to field 'author' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("icon")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'icon' in existing Realm file.");
        }
        if (!table.a(columnInfo.iconColumnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'icon' is required. Either set @Required to field 'icon' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("words")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'words' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("words") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'words' in existing Realm file.");
        }
        // For words, end, removed and version, the check is reversed and throws when table.a is
        // true.
        if (table.a(columnInfo.wordsColumnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'words' does support null values in the existing Realm file. Use corresponding boxed type for field 'words' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("end")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'end' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("end") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'end' in existing Realm file.");
        }
        if (table.a(columnInfo.endColumnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'end' does support null values in the existing Realm file. Use corresponding boxed type for field 'end' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("removed")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'removed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("removed") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'removed' in existing Realm file.");
        }
        if (table.a(columnInfo.removedColumnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'removed' does support null values in the existing Realm file. Use corresponding boxed type for field 'removed' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("version")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("version") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'version' in existing Realm file.");
        }
        if (table.a(columnInfo.versionColumnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'version' does support null values in the existing Realm file. Use corresponding boxed type for field 'version' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only after all eight fields and the key have passed, so callers may rely on
        // every index in the returned info.
        return columnInfo;
    }

    /**
     * Copies an object into the realm, or updates an existing row. Steps run in order: reject an
     * object bound to a realm whose c differs, return as-is an object already in a realm with the
     * same g(), return a copy already in the cache, and only then look up the id when update is
     * true.
     */
    public static DoujinBook a(Realm realm, DoujinBook object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.d().a() != null) {
                if (realmObjectProxy.d().a().c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
        }
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.d().a() != null) {
                // Same g() string means the object already belongs here, so it is returned
                // unchanged and nothing is written.
                if (realmObjectProxy.d().a().g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.g.get();
        // The cache is keyed by the source object, so an object reached more than once in one copy
        // pass gives the same proxy each time.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DoujinBook) cachedRealmObject;
        }
        DoujinBook realmObject = null;
        boolean canUpdate = update;
        // A null id is searched with table.k and a non-null id with table.a. When nothing matches,
        // canUpdate becomes false and the object is created instead.
        if (canUpdate) {
            Table table = realm.getTable(DoujinBook.class);
            long pkColumnIndex = table.d();
            String value = ((t) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.k(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled with this realm, the matched row and the column info
                    // before new s() runs. objectContext.f() in finally clears it even if
                    // construction throws.
                    objectContext.a(realm, table.f(rowIndex), realm.f.c(DoujinBook.class), false, Collections.<String> emptyList());
                    realmObject = new s();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            }
        }
        // Example: with update true and id "x" already stored, update() copies the seven non-key
        // fields onto that row; if "x" is absent, b(realm, object, true, cache) creates a new row.
        return (canUpdate) ? update(realm, realmObject, object, cache) : b(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's id, then copies the seven non-key fields through the
     * setters. It checks the cache first, so an object already copied in this pass is not created
     * twice.
     */
    public static DoujinBook b(Realm realm, DoujinBook newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DoujinBook) cachedRealmObject;
        } else {
            DoujinBook realmObject = realm.createObjectInternal(DoujinBook.class, ((t) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // The new proxy is cached before its fields are copied, so anything that reaches the
            // same source object during the copy finds this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((t) realmObject).realmSet$name(((t) newObject).realmGet$name());
            ((t) realmObject).realmSet$author(((t) newObject).realmGet$author());
            ((t) realmObject).realmSet$icon(((t) newObject).realmGet$icon());
            ((t) realmObject).realmSet$words(((t) newObject).realmGet$words());
            ((t) realmObject).realmSet$end(((t) newObject).realmGet$end());
            ((t) realmObject).realmSet$removed(((t) newObject).realmGet$removed());
            ((t) realmObject).realmSet$version(((t) newObject).realmGet$version());
            return realmObject;
        }
    }

    /**
     * Insert or update without building a proxy. An object already in this realm returns its row
     * c() value and nothing is written. Otherwise the row is found by id (a null id searches for
     * null), created by OsObject.b when there is no match, and all seven non-key fields are
     * overwritten.
     */
    public static long a(Realm realm, DoujinBook object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().g().equals(realm.g())) {
            return ((RealmObjectProxy)object).d().b().c();
        }
        Table table = realm.getTable(DoujinBook.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f.c(DoujinBook.class);
        long pkColumnIndex = table.d();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((t) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        } else {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        // The row index is recorded before any field is written.
        cache.put(object, rowIndex);
        String realmGet$name = ((t)object).realmGet$name();
        if (realmGet$name != null) {
            // Every native write here passes false as its last argument, unlike the true used by
            // the setters' first branch.
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, false);
        }
        String realmGet$author = ((t)object).realmGet$author();
        if (realmGet$author != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authorColumnIndex, rowIndex, realmGet$author, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authorColumnIndex, rowIndex, false);
        }
        String realmGet$icon = ((t)object).realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconColumnIndex, rowIndex, realmGet$icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconColumnIndex, rowIndex, false);
        }
        // The four primitive fields are written straight from the getters; they have no null case.
        Table.nativeSetLong(tableNativePtr, columnInfo.wordsColumnIndex, rowIndex, ((t)object).realmGet$words(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.endColumnIndex, rowIndex, ((t)object).realmGet$end(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.removedColumnIndex, rowIndex, ((t)object).realmGet$removed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.versionColumnIndex, rowIndex, ((t)object).realmGet$version(), false);
        return rowIndex;
    }

    /**
     * Bulk form of the single insert. The table, native pointer, column info and key column are
     * fetched once before the loop.
     */
    public static void a(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DoujinBook.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f.c(DoujinBook.class);
        long pkColumnIndex = table.d();
        DoujinBook object = null;
        while (objects.hasNext()) {
            // The cast means an iterator that yields any other model type throws
            // ClassCastException partway through, after earlier rows have been written.
            object = (DoujinBook) objects.next();
            // Objects already in the cache are skipped, so an object yielded twice is written
            // once. A same-realm managed object only records its row c() value.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).d().b().c());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((t) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                } else {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((t)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, false);
                }
                String realmGet$author = ((t)object).realmGet$author();
                if (realmGet$author != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.authorColumnIndex, rowIndex, realmGet$author, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.authorColumnIndex, rowIndex, false);
                }
                String realmGet$icon = ((t)object).realmGet$icon();
                if (realmGet$icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconColumnIndex, rowIndex, realmGet$icon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iconColumnIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.wordsColumnIndex, rowIndex, ((t)object).realmGet$words(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.endColumnIndex, rowIndex, ((t)object).realmGet$end(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.removedColumnIndex, rowIndex, ((t)object).realmGet$removed(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.versionColumnIndex, rowIndex, ((t)object).realmGet$version(), false);
            }
        }
    }

    /**
     * Overwrites the seven non-key fields of the existing proxy with the source values and returns
     * that same proxy. id is left alone, since realmSet$id would throw on a managed object.
     */
    static DoujinBook update(Realm realm, DoujinBook realmObject, DoujinBook newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((t) realmObject).realmSet$name(((t) newObject).realmGet$name());
        ((t) realmObject).realmSet$author(((t) newObject).realmGet$author());
        ((t) realmObject).realmSet$icon(((t) newObject).realmGet$icon());
        ((t) realmObject).realmSet$words(((t) newObject).realmGet$words());
        ((t) realmObject).realmSet$end(((t) newObject).realmGet$end());
        ((t) realmObject).realmSet$removed(((t) newObject).realmGet$removed());
        ((t) realmObject).realmSet$version(((t) newObject).realmGet$version());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid fails. Otherwise, for id "a1", name null,
     * words 3 and version 1, the result begins "DoujinBook = proxy[{id:a1},{name:null}," and ends
     * ",{words:3},{end:false},{removed:false},{version:1}]", with each null string printed as
     * "null".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DoujinBook = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{author:");
        stringBuilder.append(realmGet$author() != null ? realmGet$author() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon:");
        stringBuilder.append(realmGet$icon() != null ? realmGet$icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{words:");
        stringBuilder.append(realmGet$words());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end:");
        stringBuilder.append(realmGet$end());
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

    /**
     * Built from the same three values that equals compares, so equal proxies always hash alike.
     * Field contents are not used, so the hash of a row does not change when its fields are
     * updated.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().g();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row c() value is folded into an int by XOR-ing its high and low 32 bits; a
        // value of 5 adds exactly 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another s can be equal; a plain DoujinBook with identical field values is never
        // equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        s aDoujinBook = (s)o;

        String path = proxyState.a().g();
        String otherPath = aDoujinBook.proxyState.a().g();
        // The realm g() strings and the table names are compared null-safely, so two null values
        // count as a match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aDoujinBook.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two distinct proxy instances for the same row of the same table and realm are equal,
        // whatever their field values.
        if (proxyState.b().c() != aDoujinBook.proxyState.b().c()) return false;

        return true;
    }

}
