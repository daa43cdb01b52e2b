/*
 * Maps BookContent objects onto rows of the "class_BookContent" table of a Realm database. d_2
 * subclasses BookContent and sends every field read and write to a row held by its ProxyState,
 * with column indexes kept in the nested a_2. The static members check an existing table against
 * the expected ten-column layout (validateTable) and describe that layout
 * (createExpectedObjectSchemaInfo). They also move plain BookContent instances into a Realm as new
 * rows (copy), by overwriting the row with the same id (update, copyOrUpdate), or by writing
 * values straight through native table calls (the two insertOrUpdate methods). The instance method
 * a() is the only place that sets columnInfo and proxyState, so it must run before any accessor,
 * equals or hashCode.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.BookContent;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.ColumnInfo;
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

public class d_2 extends BookContent
        implements RealmObjectProxy, BookContentRealmProxyInterface {

    /**
     * Holds one long per persisted field. The first constructor fills them from the inherited
     * a(table, name, type) lookup, and the ten fields match the 10 passed to super. The second
     * constructor and the two a overrides let the base class make a copy that carries the same ten
     * values.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Each field holds the value resolved for the model field of the same name. Accessors pass
         * it to the row, and insertOrUpdate passes it to the native setters as the column index.
         */
        long idIndex;
        long bookIdIndex;
        long contentIndex;
        long nameIndex;
        long nextIdIndex;
        long prevIdIndex;
        long noIndex;
        long seqNoIndex;
        long removedIndex;
        long versionIndex;

        /**
         * Looks up every field by its exact name and expected type in table. The names must match
         * those in createExpectedObjectSchemaInfo and fieldNames, including the capital V in
         * "Version".
         */
        a_2(SharedRealm realm, Table table) {
            super(10);
            this.idIndex = a(table, "id", RealmFieldType.STRING);
            this.bookIdIndex = a(table, "bookId", RealmFieldType.STRING);
            this.contentIndex = a(table, "content", RealmFieldType.STRING);
            this.nameIndex = a(table, "name", RealmFieldType.STRING);
            this.nextIdIndex = a(table, "nextId", RealmFieldType.STRING);
            this.prevIdIndex = a(table, "prevId", RealmFieldType.STRING);
            this.noIndex = a(table, "no", RealmFieldType.INTEGER);
            this.seqNoIndex = a(table, "seqNo", RealmFieldType.STRING);
            this.removedIndex = a(table, "removed", RealmFieldType.BOOLEAN);
            this.versionIndex = a(table, "Version", RealmFieldType.INTEGER);
        }

        /**
         * After super(src, mutable), the a(src, this) override copies all ten indexes from src
         * into the new object. Before that call they hold the long default of 0.
         */
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        @Override
        protected final ColumnInfo a(boolean mutable) {
            // Lets the base class obtain a copy of the right subclass without knowing a_2. The
            // copy gets the same ten indexes through the constructor above.
            return new a_2(this, mutable);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is a different ColumnInfo
            // subclass, so only a_2 instances may be passed. A field added to the model needs its
            // own copy line here, or copies will keep 0 for it.
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.idIndex = src.idIndex;
            dst.bookIdIndex = src.bookIdIndex;
            dst.contentIndex = src.contentIndex;
            dst.nameIndex = src.nameIndex;
            dst.nextIdIndex = src.nextIdIndex;
            dst.prevIdIndex = src.prevIdIndex;
            dst.noIndex = src.noIndex;
            dst.seqNoIndex = src.seqNoIndex;
            dst.removedIndex = src.removedIndex;
            dst.versionIndex = src.versionIndex;
        }
    }

    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column indexes for the row behind this proxy. Null until a() casts and stores the value from
     * objectContext.c().
     */
    private a_2 columnInfo;
    /**
     * Set only in a(). Every accessor, equals and hashCode dereference it, so calling any of them
     * earlier throws NullPointerException.
     */
    private ProxyState<BookContent> proxyState;
    private static final List<String> fieldNames;
    static {
        // Field names in the same order as the schema builder and the a_2 constructor.
        List<String> fieldNamesList = new ArrayList<String>();
        fieldNamesList.add("id");
        fieldNamesList.add("bookId");
        fieldNamesList.add("content");
        fieldNamesList.add("name");
        fieldNamesList.add("nextId");
        fieldNamesList.add("prevId");
        fieldNamesList.add("no");
        fieldNamesList.add("seqNo");
        fieldNamesList.add("removed");
        fieldNamesList.add("Version");
        // Wrapped unmodifiable, so the list cannot be changed through fieldNames. The mutable list
        // is only reachable from this block.
        fieldNames = Collections.unmodifiableList(fieldNamesList);
    }

    d_2() {
        proxyState.g();
    }

    @SuppressWarnings("cast")
    @Override
    public void a() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.g.get();
        // The context's c() value must be an a_2. Any other ColumnInfo subclass makes this cast
        // throw ClassCastException before proxyState is created.
        this.columnInfo = (a_2) objectContext.c();
        this.proxyState = new ProxyState<BookContent>(this);
        // The new ProxyState receives the four context values in the order a, b, d, e. proxyState
        // stays non-null from here on, which is what the early return above tests.
        proxyState.a(objectContext.a());
        proxyState.a(objectContext.b());
        proxyState.a(objectContext.d());
        proxyState.a(objectContext.e());
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Every accessor calls proxyState.a().e() before touching the row, so an exception from
        // that call stops the access before the row is read or changed.
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.idIndex);
    }

    /**
     * The id can't be changed through this setter. When proxyState.f() is true the call returns
     * and ignores value; otherwise it throws RealmException after the proxyState.a().e() call.
     * copy passes the id when it creates the row, and update skips id.
     */
    public void realmSet$id(String value) {
        if (proxyState.f()) {
            return;
        }
        proxyState.a().e();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$bookId() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.bookIdIndex);
    }

    /**
     * Two write paths. If proxyState.f() is true, the value is dropped when proxyState.c() is
     * false; when it is true, the value goes through the row's table, using row.c() (the value
     * hashCode treats as the row index) and a trailing true flag. Otherwise the value goes through
     * the row itself. The later setters repeat this shape for their own columns.
     */
    public void realmSet$bookId(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = this.proxyState.b();
            // Null uses the overload that has no value argument. The value overload is reached
            // only with a non-null String.
            if (value == null) {
                row.b().a(columnInfo.bookIdIndex,
                        row.c(), true);
            } else {
                row.b().a(columnInfo.bookIdIndex,
                        row.c(), value, true);
            }

            return;
        }

        proxyState.a().e();
        // On this path null is sent to c(index) and any other value to a(index, value), so a null
        // argument still changes the stored cell instead of being ignored.
        if (value == null) {
            proxyState.b().c(columnInfo.bookIdIndex);
            return;
        }
        proxyState.b().a(columnInfo.bookIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$content() {
        // Shares the pattern of the other String getters: the column index comes from columnInfo,
        // and the row value is cast to String.
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.contentIndex);
    }

    /**
     * Same two-path write as realmSet$bookId, applied to the content column.
     */
    public void realmSet$content(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.contentIndex,
                        row.c(), true);
            } else {
                row.b().a(columnInfo.contentIndex,
                        row.c(), value, true);
            }

            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.contentIndex);
            return;
        }
        proxyState.b().a(columnInfo.contentIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        // Reads the name column through the index that a_2 resolved for "name".
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.nameIndex);
    }

    /**
     * Same two-path write as realmSet$bookId. Only the column index differs.
     */
    public void realmSet$name(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.nameIndex,
                        row.c(), true);
            } else {
                row.b().a(columnInfo.nameIndex,
                        row.c(), value, true);
            }

            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.nameIndex);
            return;
        }
        proxyState.b().a(columnInfo.nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$nextId() {
        // nextId and prevId are plain String columns here. Nothing in this class checks that they
        // name an existing row.
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.nextIdIndex);
    }

    /**
     * Same two-path write as realmSet$bookId, on the nextId column.
     */
    public void realmSet$nextId(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.nextIdIndex,
                        row.c(), true);
            } else {
                row.b().a(columnInfo.nextIdIndex,
                        row.c(), value, true);
            }

            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.nextIdIndex);
            return;
        }
        proxyState.b().a(columnInfo.nextIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$prevId() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.prevIdIndex);
    }

    /**
     * Same two-path write as realmSet$bookId, on the prevId column.
     */
    public void realmSet$prevId(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.prevIdIndex,
                        row.c(), true);
            } else {
                row.b().a(columnInfo.prevIdIndex,
                        row.c(), value, true);
            }

            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.prevIdIndex);
            return;
        }
        proxyState.b().a(columnInfo.prevIdIndex, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$no() {
        proxyState.a().e();
        // The null test comes first because a null cell has no number to read. When b(index)
        // reports true the getter returns null and f is never called.
        if (proxyState.b().b(columnInfo.noIndex)) {
            return null;
        }
        // The long from f is narrowed to int. Every writer in this class stores an Integer's
        // value, so rows written here fit. For example, 7 written as 7L reads back as 7.
        return (int) proxyState.b().f(columnInfo.noIndex);
    }

    /**
     * Same two-path write as the String setters. The Integer is unboxed with intValue() only after
     * the null check, so a null argument never throws NullPointerException.
     */
    public void realmSet$no(Integer value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.noIndex,
                        row.c(), true);
            } else {
                row.b().a(columnInfo.noIndex,
                        row.c(), value.intValue(), true);
            }

            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.noIndex);
            return;
        }
        proxyState.b().a(columnInfo.noIndex, value.intValue());
    }

    @SuppressWarnings("cast")
    public String realmGet$seqNo() {
        proxyState.a().e();
        // seqNo is stored as a String column, unlike the numeric no column.
        return (java.lang.String) proxyState.b().k(columnInfo.seqNoIndex);
    }

    /**
     * Same two-path write as realmSet$bookId, on the seqNo column.
     */
    public void realmSet$seqNo(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.seqNoIndex,
                        row.c(), true);
            } else {
                row.b().a(columnInfo.seqNoIndex,
                        row.c(), value, true);
            }

            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.seqNoIndex);
            return;
        }
        proxyState.b().a(columnInfo.seqNoIndex, value);
    }

    public Boolean realmGet$removed() {
        proxyState.a().e();
        // Returns null for a null cell, as with no and Version, so callers must handle a null
        // Boolean rather than false.
        if (proxyState.b().b(columnInfo.removedIndex)) {
            return null;
        }
        return (boolean) proxyState.b().g(columnInfo.removedIndex);
    }

    /**
     * booleanValue() runs only in the non-null branches, so a null Boolean is written as null
     * instead of unboxing.
     */
    public void realmSet$removed(Boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.removedIndex,
                        row.c(), true);
            } else {
                row.b().a(columnInfo.removedIndex,
                        row.c(), value.booleanValue(), true);
            }

            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.removedIndex);
            return;
        }
        proxyState.b().a(columnInfo.removedIndex, value.booleanValue());
    }

    public Long realmGet$Version() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.versionIndex)) {
            return null;
        }
        // Version is read with the same f call as no, but kept as a full long with no narrowing.
        return (long) proxyState.b().f(columnInfo.versionIndex);
    }

    /**
     * Same two-path write as the other setters, with the value passed as longValue().
     */
    public void realmSet$Version(Long value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.versionIndex,
                        row.c(), true);
            } else {
                row.b().a(columnInfo.versionIndex,
                        row.c(), value.longValue(), true);
            }

            return;
        }

        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.versionIndex);
            return;
        }
        proxyState.b().a(columnInfo.versionIndex, value.longValue());
    }

    /**
     * Lists the ten fields in the same order as fieldNames, under the class name "BookContent"
     * that pairs with the "class_BookContent" table. Only "id" passes true in the second and third
     * boolean positions, and every field passes false in the last one.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BookContent");
        builder.a("id", RealmFieldType.STRING, true, true, false);
        builder.a("bookId", RealmFieldType.STRING, false, false, false);
        builder.a("content", RealmFieldType.STRING, false, false, false);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("nextId", RealmFieldType.STRING, false, false, false);
        builder.a("prevId", RealmFieldType.STRING, false, false, false);
        builder.a("no", RealmFieldType.INTEGER, false, false, false);
        builder.a("seqNo", RealmFieldType.STRING, false, false, false);
        builder.a("removed", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("Version", RealmFieldType.INTEGER, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    @SuppressWarnings("cast")
    public static a_2 validateTable(io.realm.internal.SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_BookContent")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'BookContent' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_BookContent");
        // The count is compared with 10, the number of model fields. With 9 columns the inner
        // branch always throws. With 12 columns the method only logs when allowExtraColumns is
        // true, and a_2 then resolves the ten fields by name, so the two extra columns are left
        // alone.
        final long columnCount = table.c();
        if (columnCount != 10) {
            if (columnCount < 10) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 10 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 10 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 10 but was " + columnCount);
            }
        }
        // Maps the value of table.b(i) to table.c(i) for every column position from 0 to
        // columnCount - 1. The checks below look up field names in this map for presence and type.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i=0; i<columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Built before the per-field checks because the primary-key test needs idIndex. It is
        // discarded if any later check throws.
        final a_2 columnInfo = new a_2(sharedRealm, table);

        // table.d() is what copyOrUpdate and both insertOrUpdate methods use as pkColumnIndex.
        // Requiring it to equal idIndex ties those lookups to the id column.
        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.d() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.b(table.d()) + " to field id");
        }
        // Each field gets the same checks in turn: present in columnTypes, of the expected
        // RealmFieldType, and passing table.a at its resolved index.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        if (!table.a(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Only id gets this extra table.j check. It is made on the index that table.a("id")
        // returns, not on columnInfo.idIndex.
        if (!table.j(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("bookId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'bookId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bookId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'bookId' in existing Realm file.");
        }
        if (!table.a(columnInfo.bookIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'bookId' is required. Either set @Required to field 'bookId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("content")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'content' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("content") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'content' in existing Realm file.");
        }
        if (!table.a(columnInfo.contentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'content' is required. Either set @Required to field 'content' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("nextId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'nextId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nextId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'nextId' in existing Realm file.");
        }
        if (!table.a(columnInfo.nextIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'nextId' is required. Either set @Required to field 'nextId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("prevId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'prevId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prevId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'prevId' in existing Realm file.");
        }
        if (!table.a(columnInfo.prevIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'prevId' is required. Either set @Required to field 'prevId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("no")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'no' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // no is checked against INTEGER even though the getter narrows it to int, so the stored
        // column type is the same one Version uses.
        if (columnTypes.get("no") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Integer' for field 'no' in existing Realm file.");
        }
        if (!table.a(columnInfo.noIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'no' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'no' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("seqNo")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'seqNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("seqNo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'seqNo' in existing Realm file.");
        }
        if (!table.a(columnInfo.seqNoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'seqNo' is required. Either set @Required to field 'seqNo' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("Version")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'Version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Version") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Long' for field 'Version' in existing Realm file.");
        }
        if (!table.a(columnInfo.versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'Version' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'Version' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all ten fields pass. The returned indexes are resolved against this
        // table.
        return columnInfo;
    }

    public static String getTableName() {
        // Must match the name that validateTable checks and reads.
        return "class_BookContent";
    }

    /**
     * Returns a BookContent managed by realm for object. An object already attached to realm is
     * returned as is, one attached to an instance with a different c value throws
     * IllegalArgumentException, and a source found in cache returns its earlier proxy. With update
     * true, a row holding the same id is wrapped in a new d_2 and overwritten by update. A missing
     * row, or update false, goes to copy.
     */
    public static BookContent copyOrUpdate(Realm realm, BookContent object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.d().a() != null) {
                // The c comparison runs first, so an object from an instance with a different c is
                // rejected before the g() values are compared.
                if (cachedRealmObject.d().a().c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (cachedRealmObject.d().a().g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.g.get();
        // The cache is consulted only after the ownership test, so an object already in realm is
        // returned without reading or filling cache.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (BookContent) cachedProxy;
        } else {
            BookContent realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(BookContent.class);
                long pkColumnIndex = table.d();
                long rowIndex = -1L;
                Object primaryKeyValue = ((BookContentRealmProxyInterface) object).realmGet$id();
                // A null id is searched with the separate null lookup, since the String lookup
                // needs a value. Either lookup gives -1 when no row matches.
                if (primaryKeyValue == null) {
                    rowIndex = table.k(pkColumnIndex);
                } else {
                    rowIndex = table.a(pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex != -1L) {
                    // objectContext.a receives the found row and the column info for BookContent
                    // just before new d_2() runs. The finally block calls objectContext.f()
                    // whether or not construction throws.
                    try {
                        objectContext.a(realm, table.f(rowIndex), realm.f.c(BookContent.class), false, Collections.<String> emptyList());
                        realmObject = new d_2();
                        // Cached before update copies the fields, so the same source met again
                        // during this copy gets this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.f();
                    }
                } else {
                    // No row holds this id, so the object is inserted through copy instead.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a row with the source's id given at creation, caches the new proxy against the
     * source, then copies the other nine fields through the setters. Because the proxy is cached
     * before the field copies, a second request for the same source returns this row instead of
     * creating another.
     */
    public static BookContent copy(Realm realm, BookContent newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BookContent) cachedRealmObject;
        } else {
            // id is passed here because realmSet$id cannot set it after creation.
            BookContent realmObject = realm.createObjectInternal(BookContent.class, ((BookContentRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            BookContentRealmProxyInterface realmObjectSource = (BookContentRealmProxyInterface) newObject;
            BookContentRealmProxyInterface realmObjectCopy = (BookContentRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$bookId(realmObjectSource.realmGet$bookId());
            realmObjectCopy.realmSet$content(realmObjectSource.realmGet$content());
            realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
            realmObjectCopy.realmSet$nextId(realmObjectSource.realmGet$nextId());
            realmObjectCopy.realmSet$prevId(realmObjectSource.realmGet$prevId());
            realmObjectCopy.realmSet$no(realmObjectSource.realmGet$no());
            realmObjectCopy.realmSet$seqNo(realmObjectSource.realmGet$seqNo());
            realmObjectCopy.realmSet$removed(realmObjectSource.realmGet$removed());
            realmObjectCopy.realmSet$Version(realmObjectSource.realmGet$Version());
            return realmObject;
        }
    }

    // Writes the object's fields straight into the row with its primary key, creating the row if needed.
    public static long insertOrUpdate(Realm realm, BookContent object, Map<RealmModel, Long> cache) {
        // An object already attached to realm is not rewritten. Its current row index is returned
        // and, unlike the bulk version, nothing is put in cache.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).d().a() != null
                && ((RealmObjectProxy) object).d().a().g().equals(realm.g())) {
            return ((RealmObjectProxy) object).d().b().c();
        }
        Table table = realm.getTable(BookContent.class);
        long tableNativePtr = table.getNativePtr();
        // The same realm.f.c(BookContent.class) lookup that copyOrUpdate hands to objectContext.a.
        a_2 columnInfo = (a_2) realm.f.c(BookContent.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((BookContentRealmProxyInterface) object).realmGet$id();
        long rowIndex;
        // -1 from either lookup means no row holds this id. OsObject.b(table, primaryKeyValue)
        // then supplies the row to write into, and it is also used for a null id.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        // This cache maps source objects to row indexes, unlike the proxy cache used by copy and
        // copyOrUpdate.
        cache.put(object, rowIndex);
        // Each field writes null explicitly when the source value is null, so an existing row's
        // old value is cleared rather than kept. Every write here passes false as its last
        // argument, whereas the setters' row-table path passes true.
        String bookIdValue = ((BookContentRealmProxyInterface) object).realmGet$bookId();
        if (bookIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookIdIndex, rowIndex, bookIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bookIdIndex, rowIndex, false);
        }
        String contentValue = ((BookContentRealmProxyInterface) object).realmGet$content();
        if (contentValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, contentValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex, false);
        }
        String nameValue = ((BookContentRealmProxyInterface) object).realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String nextIdValue = ((BookContentRealmProxyInterface) object).realmGet$nextId();
        if (nextIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nextIdIndex, rowIndex, nextIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nextIdIndex, rowIndex, false);
        }
        String prevIdValue = ((BookContentRealmProxyInterface) object).realmGet$prevId();
        if (prevIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prevIdIndex, rowIndex, prevIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prevIdIndex, rowIndex, false);
        }
        // The Integer is widened with longValue(), so 7 is stored as 7L. realmGet$no later narrows
        // it back to int.
        Number noValue = ((BookContentRealmProxyInterface) object).realmGet$no();
        if (noValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.noIndex, rowIndex, noValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noIndex, rowIndex, false);
        }
        String seqNoValue = ((BookContentRealmProxyInterface) object).realmGet$seqNo();
        if (seqNoValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seqNoIndex, rowIndex, seqNoValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seqNoIndex, rowIndex, false);
        }
        Boolean removedValue = ((BookContentRealmProxyInterface) object).realmGet$removed();
        if (removedValue != null) {
            // removedValue is unboxed only in the non-null branch, so a null Boolean becomes a
            // null cell.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.removedIndex, rowIndex, removedValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.removedIndex, rowIndex, false);
        }
        Number versionValue = ((BookContentRealmProxyInterface) object).realmGet$Version();
        if (versionValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, versionValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.versionIndex, rowIndex, false);
        }
        // The row written: either the one found by id or the one just created.
        return rowIndex;
    }

    /**
     * Bulk form of the method above. The table, its native pointer, the column indexes and the
     * primary-key column are fetched once before the loop. Each element must be a BookContent or
     * the cast throws ClassCastException. Elements not skipped go through the same find-or-create
     * and field writes as the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(BookContent.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.f.c(BookContent.class);
        long pkColumnIndex = table.d();
        while (objects.hasNext()) {
            BookContent object = (BookContent) objects.next();
            // A source already in cache is skipped, so an object repeated in the iterator, or
            // written by an earlier call that shared this map, is written only once.
            if (cache.containsKey(object)) {
                continue;
            }
            // Unlike the single-object method, this path records the attached object's current row
            // index in cache before skipping it.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).d().a() != null
                    && ((RealmObjectProxy) object).d().a().g().equals(realm.g())) {
                cache.put(object, ((RealmObjectProxy) object).d().b().c());
                continue;
            }
            String primaryKeyValue = ((BookContentRealmProxyInterface) object).realmGet$id();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.b(table, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String bookIdValue = ((BookContentRealmProxyInterface) object).realmGet$bookId();
            if (bookIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bookIdIndex, rowIndex, bookIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bookIdIndex, rowIndex, false);
            }
            String contentValue = ((BookContentRealmProxyInterface) object).realmGet$content();
            if (contentValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, contentValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex, false);
            }
            String nameValue = ((BookContentRealmProxyInterface) object).realmGet$name();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            String nextIdValue = ((BookContentRealmProxyInterface) object).realmGet$nextId();
            if (nextIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nextIdIndex, rowIndex, nextIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nextIdIndex, rowIndex, false);
            }
            String prevIdValue = ((BookContentRealmProxyInterface) object).realmGet$prevId();
            if (prevIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.prevIdIndex, rowIndex, prevIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.prevIdIndex, rowIndex, false);
            }
            Number noValue = ((BookContentRealmProxyInterface) object).realmGet$no();
            if (noValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.noIndex, rowIndex, noValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.noIndex, rowIndex, false);
            }
            String seqNoValue = ((BookContentRealmProxyInterface) object).realmGet$seqNo();
            if (seqNoValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.seqNoIndex, rowIndex, seqNoValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.seqNoIndex, rowIndex, false);
            }
            Boolean removedValue = ((BookContentRealmProxyInterface) object).realmGet$removed();
            if (removedValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.removedIndex, rowIndex, removedValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.removedIndex, rowIndex, false);
            }
            Number versionValue = ((BookContentRealmProxyInterface) object).realmGet$Version();
            if (versionValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, versionValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.versionIndex, rowIndex, false);
            }
        }
    }

    /**
     * Overwrites every field except id on realmObject with newObject's values, nulls included, and
     * returns realmObject. id is left out because realmSet$id throws, or silently ignores the
     * value when proxyState.f() is true. The cache parameter is not consulted.
     */
    static BookContent update(Realm realm, BookContent realmObject, BookContent newObject, Map<RealmModel, RealmObjectProxy> cache) {
        BookContentRealmProxyInterface realmObjectTarget = (BookContentRealmProxyInterface) realmObject;
        BookContentRealmProxyInterface realmObjectSource = (BookContentRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$bookId(realmObjectSource.realmGet$bookId());
        realmObjectTarget.realmSet$content(realmObjectSource.realmGet$content());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$nextId(realmObjectSource.realmGet$nextId());
        realmObjectTarget.realmSet$prevId(realmObjectSource.realmGet$prevId());
        realmObjectTarget.realmSet$no(realmObjectSource.realmGet$no());
        realmObjectTarget.realmSet$seqNo(realmObjectSource.realmGet$seqNo());
        realmObjectTarget.realmSet$removed(realmObjectSource.realmGet$removed());
        realmObjectTarget.realmSet$Version(realmObjectSource.realmGet$Version());
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that fails RealmObject.isValid prints "Invalid object" without reading any
        // field. Otherwise the fields appear in schema order, for example BookContent =
        // proxy[{id:x},{bookId:null},...,{Version:3}]. Each getter runs twice when its value is
        // non-null.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BookContent = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookId:");
        stringBuilder.append(realmGet$bookId() != null ? realmGet$bookId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content() != null ? realmGet$content() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nextId:");
        stringBuilder.append(realmGet$nextId() != null ? realmGet$nextId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prevId:");
        stringBuilder.append(realmGet$prevId() != null ? realmGet$prevId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{no:");
        stringBuilder.append(realmGet$no() != null ? realmGet$no() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seqNo:");
        stringBuilder.append(realmGet$seqNo() != null ? realmGet$seqNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{removed:");
        stringBuilder.append(realmGet$removed() != null ? realmGet$removed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Version:");
        stringBuilder.append(realmGet$Version() != null ? realmGet$Version() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> d() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Mixes the value of proxyState.a().g(), the table value from j() and the row index with
        // the 17/31 scheme. equals compares the same three values, so equal proxies hash alike.
        String realmName = proxyState.a().g();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index to 32 bits by XOR of its halves. For example, 5 gives 5, and
        // 4294967296 (2^32) gives 4294967297, whose low 32 bits are 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain BookContent, or any other subclass, is never equal
        // to a proxy, even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.d_2 aBookContent = (io.realm.d_2)o;

        String path = proxyState.a().g();
        String otherPath = aBookContent.proxyState.a().g();
        // Null-safe comparison: two null values count as equal, and a null against a non-null
        // value does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aBookContent.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, after the two string checks. Two proxies on the same row of the same
        // table and realm are equal even as different Java objects.
        if (proxyState.b().c() != aBookContent.proxyState.b().c()) return false;

        return true;
    }

}
