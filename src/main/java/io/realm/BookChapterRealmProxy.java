/*
 * Maps the BookChapter model onto the Realm table "class_BookChapter", which has eight columns
 * keyed by the string column id. The static methods move unmanaged objects into a Realm. insert
 * and insertList write straight into the native table by row index. copyOrUpdate chooses between
 * returning the object as is, updating the row found by its key through update, or creating a row
 * through copy, which then fills it through the proxy setters. validateTable checks an existing
 * table against the expected layout and returns the resolved column indices. On the instance side,
 * a() binds the proxy to the thread's object context during construction; the accessors then read
 * and write that row through the indices in columnInfo, and equals and hashCode identify a proxy
 * by realm string, table name and row index.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.BookChapter;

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

public class BookChapterRealmProxy extends BookChapter
        implements BookRealmInterface, RealmObjectProxy {

    /**
     * Holds one native column index per model field, looked up by column name and type. The
     * accessors, insert and insertList address cells only through these values, so they must match
     * the table that validateTable checked.
     */
    static final class BookChapterColumnInfo extends ColumnInfo {
        long idIndex;
        long bookIdIndex;
        long noIndex;
        long seqNoIndex;
        long nameIndex;
        long readIndex;
        long removedIndex;
        long versionIndex;

        /**
         * Resolves all eight indices from the given table in a fixed order. The sharedRealm
         * argument is not read here.
         */
        BookChapterColumnInfo(SharedRealm sharedRealm, Table table) {
            // The 8 passed up equals the number of index fields resolved below; a change to the
            // field list has to change both.
            super(8);
            this.idIndex = a(table, "id", RealmFieldType.STRING);
            this.bookIdIndex = a(table, "bookId", RealmFieldType.STRING);
            this.noIndex = a(table, "no", RealmFieldType.INTEGER);
            this.seqNoIndex = a(table, "seqNo", RealmFieldType.STRING);
            this.nameIndex = a(table, "name", RealmFieldType.STRING);
            this.readIndex = a(table, "read", RealmFieldType.BOOLEAN);
            this.removedIndex = a(table, "removed", RealmFieldType.BOOLEAN);
            this.versionIndex = a(table, "version", RealmFieldType.INTEGER);
        }

        /**
         * Copy constructor: after the superclass handles the mutability flag, the shown a(src,
         * dst) copies all eight indices from srcInfo into this instance.
         */
        BookChapterColumnInfo(ColumnInfo srcInfo, boolean mutable) {
            super(srcInfo, mutable);
            a(srcInfo, this);
        }

        /**
         * Produces a new instance through the copy constructor, so the result carries the same
         * indices with the requested mutability.
         */
        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new BookChapterColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to BookChapterColumnInfo, so passing any other ColumnInfo
         * subclass throws ClassCastException. Every index field is copied; a new field must be
         * added here too, or copies keep its default value of 0.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            BookChapterColumnInfo src = (BookChapterColumnInfo) rawSrc;
            BookChapterColumnInfo dst = (BookChapterColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.bookIdIndex = src.bookIdIndex;
            dst.noIndex = src.noIndex;
            dst.seqNoIndex = src.seqNoIndex;
            dst.nameIndex = src.nameIndex;
            dst.readIndex = src.readIndex;
            dst.removedIndex = src.removedIndex;
            dst.versionIndex = src.versionIndex;
        }
    }

    /**
     * The eight column names, in the same order as the index fields and the schema builder calls.
     * The list is wrapped as unmodifiable once the static block below fills it.
     */
    private static final List<String> FIELD_NAMES;
    /**
     * Built once, when the class loads. createExpectedSchemaInfo does not read FIELD_NAMES, so it
     * does not matter that this initializer runs before the static block assigns that list.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedSchemaInfo();
    /**
     * Assigned only inside a(), from the object context's c(); null until the proxy is bound, and
     * every accessor dereferences it.
     */
    private BookChapterColumnInfo columnInfo;
    // Set through a() while the superclass constructor runs.
    private ProxyState<BookChapter> proxyState;

    static {
        // Raw list filled in column order, then exposed only through the unmodifiable wrapper.
        List arrayList = new ArrayList();
        arrayList.add("id");
        arrayList.add("bookId");
        arrayList.add("no");
        arrayList.add("seqNo");
        arrayList.add("name");
        arrayList.add("read");
        arrayList.add("removed");
        arrayList.add("version");
        FIELD_NAMES = Collections.unmodifiableList(arrayList);
    }

    /**
     * Java runs the constructor body only after the superclass constructor has finished, so
     * proxyState is already set when g() is called here; if it were not, this line would throw
     * NullPointerException.
     */
    BookChapterRealmProxy() {
        this.proxyState.g();
    }

    /**
     * Writes one object straight into the native table and returns its row index, recording the
     * object-to-row mapping in cache. If the id is already present, that row is overwritten; for
     * example, an object whose id "c7" is stored at row 5 gets its seven other columns rewritten
     * on row 5, and 5 is returned.
     */
    public static long insert(Realm realm, BookChapter object, Map<RealmModel, Long> cache) {
        // Fast path: if the object is a proxy whose realm gives the same g() string as this realm,
        // its existing row index is returned and nothing is written or cached.
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).d().a() != null && ((RealmObjectProxy) object).d().a().g().equals(realm.g())) {
            return ((RealmObjectProxy) object).d().b().c();
        }
        Table table = realm.getTable(BookChapter.class);
        long tableNativePtr = table.getNativePtr();
        BookChapterColumnInfo columnInfo = (BookChapterColumnInfo) realm.f.c(BookChapter.class);
        // The primary-key column index of the table is used for the key lookup below.
        long pkColumnIndex = table.d();
        long rowIndex;
        String realmGet$id = ((BookRealmInterface) object).realmGet$id();
        // A null id is looked up with nativeFindFirstNull and a non-null id with
        // nativeFindFirstString, so a null key is matched against a null key cell rather than
        // skipped.
        if (realmGet$id == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmGet$id);
        }
        // -1 means no row has this key; only then does OsObject.b supply the row index, from the
        // table and the key value.
        if (rowIndex == -1) {
            rowIndex = OsObject.b(table, realmGet$id);
        }
        // The cache entry is made before the columns are written, so callers find the row even
        // though the remaining writes happen afterwards.
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$bookId = ((BookRealmInterface) object).realmGet$bookId();
        // Each non-key field follows the same rule: a null Java value is written as a null cell,
        // and any other value goes through the matching typed native setter. None of these writes
        // touch the key column.
        if (realmGet$bookId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookIdIndex, rowIndex, realmGet$bookId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bookIdIndex, rowIndex, false);
        }
        Number realmGet$no = ((BookRealmInterface) object).realmGet$no();
        if (realmGet$no != null) {
            // no is an Integer, so longValue() always fits; the column is an INTEGER (64-bit)
            // column.
            Table.nativeSetLong(tableNativePtr, columnInfo.noIndex, rowIndex, realmGet$no.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noIndex, rowIndex, false);
        }
        String realmGet$seqNo = ((BookRealmInterface) object).realmGet$seqNo();
        if (realmGet$seqNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seqNoIndex, rowIndex, realmGet$seqNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seqNoIndex, rowIndex, false);
        }
        String realmGet$name = ((BookRealmInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Boolean realmGet$read = ((BookRealmInterface) object).realmGet$read();
        if (realmGet$read != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.readIndex, rowIndex, realmGet$read.booleanValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.readIndex, rowIndex, false);
        }
        Boolean realmGet$removed = ((BookRealmInterface) object).realmGet$removed();
        if (realmGet$removed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.removedIndex, rowIndex, realmGet$removed.booleanValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.removedIndex, rowIndex, false);
        }
        Number realmGet$version = ((BookRealmInterface) object).realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.versionIndex, rowIndex, false);
        }
        // On the fast path above no cache entry is made; here the cache always holds this row
        // index.
        return rowIndex;
    }

    /**
     * Copies the seven non-key fields from newObject onto the managed realmObject through its
     * setters, so each write takes the setter's own path. The id is left alone, because
     * realmSet$id throws on a bound row. cache and realm are not read.
     */
    static BookChapter update(Realm realm, BookChapter realmObject, BookChapter newObject, Map<RealmModel, RealmObjectProxy> cache) {
        BookRealmInterface realmObjectTarget = (BookRealmInterface) realmObject;
        BookRealmInterface realmObjectSource = (BookRealmInterface) newObject;
        realmObjectTarget.realmSet$bookId(realmObjectSource.realmGet$bookId());
        realmObjectTarget.realmSet$no(realmObjectSource.realmGet$no());
        realmObjectTarget.realmSet$seqNo(realmObjectSource.realmGet$seqNo());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$read(realmObjectSource.realmGet$read());
        realmObjectTarget.realmSet$removed(realmObjectSource.realmGet$removed());
        realmObjectTarget.realmSet$version(realmObjectSource.realmGet$version());
        return realmObject;
    }

    /**
     * Returns a managed BookChapter for object. With update true and an existing row holding the
     * same id, that row is rewritten from object through update; in every other case, copy creates
     * a new managed object. The cache ensures that a source object seen twice in one operation
     * maps to one result.
     */
    public static BookChapter copyOrUpdate(Realm realm, BookChapter object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy whose realm has a c field different from this realm's c is rejected before
        // anything is looked up or written.
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).d().a() != null && ((RealmObjectProxy) object).d().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        } else if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).d().a() != null && ((RealmObjectProxy) object).d().a().g().equals(realm.g())) {
            return object;
        } else {
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
            // A cache hit returns the result produced earlier for the same source object, so no
            // second row is created for it.
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
            if (cachedRealmObject != null) {
                return (BookChapter) cachedRealmObject;
            }
            BookChapter realmObject = null;
            boolean canUpdate = update;
            // The update path starts with a key lookup: a null id uses table.k, while a non-null
            // id uses table.a with the id string. Either way, -1 means no row was found.
            if (canUpdate) {
                Table table = realm.getTable(BookChapter.class);
                long pkColumnIndex = table.d();
                String realmGet$id = ((BookRealmInterface) object).realmGet$id();
                long rowIndex;
                if (realmGet$id == null) {
                    rowIndex = table.k(pkColumnIndex);
                } else {
                    rowIndex = table.a(pkColumnIndex, realmGet$id);
                }
                if (rowIndex != -1) {
                    try {
                        // The object context is filled with this realm, the found row and the
                        // column info before the proxy is constructed, because the proxy's a()
                        // reads exactly these values during construction.
                        objectContext.a(realm, table.f(rowIndex), realm.f.c(BookChapter.class), false, Collections.emptyList());
                        // This constructor call binds the new proxy to the row just placed in the
                        // context.
                        realmObject = new BookChapterRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // In finally, so f() runs on the context even when building the proxy
                        // throws.
                        objectContext.f();
                    }
                } else {
                    // No row carries this key, so the update path is dropped and the object is
                    // copied into a new row instead.
                    canUpdate = false;
                }
            }
            // canUpdate is true here only if update was requested and a matching row was found and
            // bound above.
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            }
            // Reached when update is false or no row matched. The original update flag is passed
            // through to copy, which does not read it.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Checks that an existing class_BookChapter table has the layout this proxy expects, and
     * returns the resolved column indices. Any mismatch throws RealmMigrationNeededException with
     * a message naming the field, and only the first failing check is reported.
     */
    public static BookChapterColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        long j;
        if (sharedRealm.a("class_BookChapter")) {
            Table table = sharedRealm.b("class_BookChapter");
            long columnCount = table.c();
            // With 7 columns this always throws. With 9 columns it only logs and continues when
            // allowExtraColumns is true, and throws otherwise. Exactly 8 passes silently.
            if (columnCount != 8) {
                if (columnCount < 8) {
                    throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 8 but was " + columnCount);
                } else if (allowExtraColumns) {
                    RealmLog.a("Field count is more than expected - expected 8 but was %1$d", Long.valueOf(columnCount));
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 8 but was " + columnCount);
                }
            }
            // Builds a map from column name to field type, used by the presence and type checks
            // that follow.
            Map columnTypes = new HashMap();
            for (j = 0; j < columnCount; j = 1 + j) {
                columnTypes.put(table.b(j), table.c(j));
            }
            // The indices are resolved by name before the checks below, so the primary-key
            // comparison can use idIndex.
            BookChapterColumnInfo columnInfo = new BookChapterColumnInfo(sharedRealm, table);
            // The key checks come first: the table needs a primary key, it must sit at idIndex,
            // and id must exist with type STRING. Then table.a must hold for idIndex, and table.j
            // for the index that table.a finds for "id".
            if (!table.e()) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
            } else if (table.d() != columnInfo.idIndex) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.b(table.d()) + " to field id");
            } else if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("id") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'id' in existing Realm file.");
            } else if (!table.a(columnInfo.idIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            } else if (!table.j(table.a("id"))) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            } else if (!columnTypes.containsKey("bookId")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'bookId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("bookId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'bookId' in existing Realm file.");
            } else if (!table.a(columnInfo.bookIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'bookId' is required. Either set @Required to field 'bookId' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("no")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'no' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("no") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Integer' for field 'no' in existing Realm file.");
            } else if (!table.a(columnInfo.noIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'no' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'no' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("seqNo")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'seqNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("seqNo") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'seqNo' in existing Realm file.");
            } else if (!table.a(columnInfo.seqNoIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'seqNo' is required. Either set @Required to field 'seqNo' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("name")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("name") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'name' in existing Realm file.");
            } else if (!table.a(columnInfo.nameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("read")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'read' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("read") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Boolean' for field 'read' in existing Realm file.");
            } else if (!table.a(columnInfo.readIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'read' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'read' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("removed")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'removed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("removed") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Boolean' for field 'removed' in existing Realm file.");
            } else if (!table.a(columnInfo.removedIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'removed' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'removed' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("version")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("version") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Long' for field 'version' in existing Realm file.");
            } else if (table.a(columnInfo.versionIndex)) {
                return columnInfo;
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'version' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'version' or migrate using RealmObjectSchema.setNullable().");
            }
        }
        // Reached only when sharedRealm.a reports no class_BookChapter table.
        throw new RealmMigrationNeededException(sharedRealm.h(), "The 'BookChapter' class is missing from the schema for this Realm.");
    }

    /**
     * Batch form of insert. It resolves the table, native pointer, column info and key column once
     * for all objects, then writes each object not yet in cache. Nothing is returned; the row
     * index of each object is left in cache.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        BookRealmInterface realmSource;
        Table table = realm.getTable(BookChapter.class);
        long tableNativePtr = table.getNativePtr();
        // The column info is taken from the realm once and used for every object in the batch.
        BookChapterColumnInfo columnInfo = (BookChapterColumnInfo) realm.f.c(BookChapter.class);
        long pkColumnIndex = table.d();
        while (objects.hasNext()) {
            BookChapter object = (BookChapter) objects.next();
            // An object already in cache is skipped, so a source object repeated in the iterator
            // is written only once.
            if (!cache.containsKey(object)) {
                // A proxy from a realm with the same g() string is only mapped to its existing row
                // index; none of its columns are written.
                if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).d().a() != null && ((RealmObjectProxy) object).d().a().g().equals(realm.g())) {
                    cache.put(object, Long.valueOf(((RealmObjectProxy) object).d().b().c()));
                } else {
                    long rowIndex;
                    String realmGet$id = ((BookRealmInterface) object).realmGet$id();
                    if (realmGet$id == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmGet$id);
                    }
                    // As in insert, -1 means no row holds this key, and the row index then comes
                    // from OsObject.b.
                    if (rowIndex == -1) {
                        rowIndex = OsObject.b(table, realmGet$id);
                    }
                    // The mapping is recorded before the field writes, matching insert.
                    cache.put(object, Long.valueOf(rowIndex));
                    String realmGet$bookId;
                    realmSource = (BookRealmInterface) object;
                    realmGet$bookId = realmSource.realmGet$bookId();
                    if (realmGet$bookId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.bookIdIndex, rowIndex, realmGet$bookId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.bookIdIndex, rowIndex, false);
                    }
                    Number realmGet$no = realmSource.realmGet$no();
                    if (realmGet$no != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.noIndex, rowIndex, realmGet$no.longValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.noIndex, rowIndex, false);
                    }
                    String realmGet$seqNo = realmSource.realmGet$seqNo();
                    if (realmGet$seqNo != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.seqNoIndex, rowIndex, realmGet$seqNo, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.seqNoIndex, rowIndex, false);
                    }
                    String realmGet$name = realmSource.realmGet$name();
                    if (realmGet$name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                    }
                    Boolean realmGet$read = realmSource.realmGet$read();
                    if (realmGet$read != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.readIndex, rowIndex, realmGet$read.booleanValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.readIndex, rowIndex, false);
                    }
                    Boolean realmGet$removed = realmSource.realmGet$removed();
                    if (realmGet$removed != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.removedIndex, rowIndex, realmGet$removed.booleanValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.removedIndex, rowIndex, false);
                    }
                    Number realmGet$version = realmSource.realmGet$version();
                    if (realmGet$version != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version.longValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.versionIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Creates a new managed object carrying newObject's id through createObjectInternal, then
     * copies the seven other fields through the new object's setters. A cache hit returns the
     * earlier result instead of creating a second object for the same source.
     */
    public static BookChapter copy(Realm realm, BookChapter newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BookChapter) cachedRealmObject;
        }
        // The key is passed when the object is created, because realmSet$id on a bound object
        // throws instead of writing.
        BookChapter realmObjectCopy = realm.createObjectInternal(BookChapter.class, ((BookRealmInterface) newObject).realmGet$id(), false, Collections.emptyList());
        // The cache entry is made before the fields are copied, so the source already maps to this
        // result while its fields are being set.
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);
        BookRealmInterface realmObjectSource = (BookRealmInterface) newObject;
        BookRealmInterface realmObjectTarget = (BookRealmInterface) realmObjectCopy;
        // These setters run on the newly created managed proxy, so each value goes through the
        // setter's own write path.
        realmObjectTarget.realmSet$bookId(realmObjectSource.realmGet$bookId());
        realmObjectTarget.realmSet$no(realmObjectSource.realmGet$no());
        realmObjectTarget.realmSet$seqNo(realmObjectSource.realmGet$seqNo());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$read(realmObjectSource.realmGet$read());
        realmObjectTarget.realmSet$removed(realmObjectSource.realmGet$removed());
        realmObjectTarget.realmSet$version(realmObjectSource.realmGet$version());
        return realmObjectCopy;
    }

    /**
     * Returns the instance built once when the class loaded; no new schema is built per call.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static String getTableName() {
        return "class_BookChapter";
    }

    /**
     * Describes the expected schema: the eight columns in the same order and with the same types
     * as the column info and the validation checks.
     */
    private static OsObjectSchemaInfo createExpectedSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BookChapter");
        // id is the only field that passes true for the second and third flags; every other field
        // passes false for all three.
        builder.a("id", RealmFieldType.STRING, true, true, false);
        builder.a("bookId", RealmFieldType.STRING, false, false, false);
        builder.a("no", RealmFieldType.INTEGER, false, false, false);
        builder.a("seqNo", RealmFieldType.STRING, false, false, false);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("read", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("removed", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("version", RealmFieldType.INTEGER, false, false, false);
        return builder.a();
    }

    @Override
    public String toString() {
        // An object that fails RealmObject.isValid yields "Invalid object" before any getter runs.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, "BookChapter =
        // proxy[{id:c1},{bookId:b2},{no:3},{seqNo:null},{name:Intro},{read:true},{removed:false},{version:4}]".
        // A null field is printed as the text null.
        StringBuilder stringBuilder = new StringBuilder("BookChapter = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookId:");
        stringBuilder.append(realmGet$bookId() != null ? realmGet$bookId() : "null");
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
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{read:");
        stringBuilder.append(realmGet$read() != null ? realmGet$read() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{removed:");
        stringBuilder.append(realmGet$removed() != null ? realmGet$removed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Binds this proxy to the realm and row held by the current thread's object context.
    @Override
    public void a() {
        // The null guard makes only the first call do anything; later calls leave proxyState and
        // columnInfo unchanged.
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.g.get();
            this.columnInfo = (BookChapterColumnInfo) context.c();
            this.proxyState = new ProxyState(this);
            this.proxyState.a(context.a());
            this.proxyState.a(context.b());
            this.proxyState.a(context.d());
            this.proxyState.a(context.e());
        }
    }

    /**
     * Returns the state created in a(); the static methods use it to reach the object's realm and
     * row.
     */
    @Override
    public ProxyState<?> d() {
        return this.proxyState;
    }

    /**
     * Every getter first calls e() on proxyState.a(), and only then reads the row at this field's
     * index from columnInfo.
     */
    @Override
    public String realmGet$id() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.idIndex);
    }

    /**
     * When proxyState.f() is true the call returns without writing. Otherwise, after e(), it
     * always throws, so id can never be changed through this setter.
     */
    @Override
    public void realmSet$id(String value) {
        if (this.proxyState.f()) {
            return;
        }
        this.proxyState.a().e();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$bookId() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.bookIdIndex);
    }

    /**
     * When proxyState.f() is true, the value is written through the row's table at row index
     * row.c() only if c() also holds; otherwise the call returns without writing. When f() is
     * false, e() runs and the row itself is set, with null written as a null cell. Every other
     * setter below follows this pattern.
     */
    @Override
    public void realmSet$bookId(String value) {
        if (this.proxyState.f()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(this.columnInfo.bookIdIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.bookIdIndex, row.c(), value, true);
                }
            }
            return;
        }
        this.proxyState.a().e();
        if (value == null) {
            this.proxyState.b().c(this.columnInfo.bookIdIndex);
        } else {
            this.proxyState.b().a(this.columnInfo.bookIdIndex, value);
        }
    }

    /**
     * A null cell is returned as null. Otherwise the stored long is narrowed to int.
     */
    @Override
    public Integer realmGet$no() {
        this.proxyState.a().e();
        if (this.proxyState.b().b(this.columnInfo.noIndex)) {
            return null;
        }
        // The (int) cast keeps only the low 32 bits; a stored 4294967297 would come back as 1.
        // insert and the setters store values that start as Integer, so they fit.
        return Integer.valueOf((int) this.proxyState.b().f(this.columnInfo.noIndex));
    }

    /**
     * Stores value.intValue() in the integer column; on the direct row path it is widened to long.
     */
    @Override
    public void realmSet$no(Integer value) {
        if (this.proxyState.f()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(this.columnInfo.noIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.noIndex, row.c(), value.intValue(), true);
                }
            }
            return;
        }
        this.proxyState.a().e();
        if (value == null) {
            this.proxyState.b().c(this.columnInfo.noIndex);
        } else {
            this.proxyState.b().a(this.columnInfo.noIndex, (long) value.intValue());
        }
    }

    @Override
    public String realmGet$seqNo() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.seqNoIndex);
    }

    @Override
    public void realmSet$seqNo(String value) {
        if (this.proxyState.f()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(this.columnInfo.seqNoIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.seqNoIndex, row.c(), value, true);
                }
            }
            return;
        }
        this.proxyState.a().e();
        if (value == null) {
            this.proxyState.b().c(this.columnInfo.seqNoIndex);
        } else {
            this.proxyState.b().a(this.columnInfo.seqNoIndex, value);
        }
    }

    @Override
    public String realmGet$name() {
        this.proxyState.a().e();
        return this.proxyState.b().k(this.columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (this.proxyState.f()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(this.columnInfo.nameIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.nameIndex, row.c(), value, true);
                }
            }
            return;
        }
        this.proxyState.a().e();
        if (value == null) {
            this.proxyState.b().c(this.columnInfo.nameIndex);
        } else {
            this.proxyState.b().a(this.columnInfo.nameIndex, value);
        }
    }

    /**
     * Reads the BOOLEAN column with a null check first, so a null cell gives null rather than
     * false; realmGet$removed works the same way.
     */
    @Override
    public Boolean realmGet$read() {
        this.proxyState.a().e();
        if (this.proxyState.b().b(this.columnInfo.readIndex)) {
            return null;
        }
        return Boolean.valueOf(this.proxyState.b().g(this.columnInfo.readIndex));
    }

    @Override
    public void realmSet$read(Boolean value) {
        if (this.proxyState.f()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(this.columnInfo.readIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.readIndex, row.c(), value.booleanValue(), true);
                }
            }
            return;
        }
        this.proxyState.a().e();
        if (value == null) {
            this.proxyState.b().c(this.columnInfo.readIndex);
        } else {
            this.proxyState.b().a(this.columnInfo.readIndex, value.booleanValue());
        }
    }

    @Override
    public Boolean realmGet$removed() {
        this.proxyState.a().e();
        if (this.proxyState.b().b(this.columnInfo.removedIndex)) {
            return null;
        }
        return Boolean.valueOf(this.proxyState.b().g(this.columnInfo.removedIndex));
    }

    @Override
    public void realmSet$removed(Boolean value) {
        if (this.proxyState.f()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(this.columnInfo.removedIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.removedIndex, row.c(), value.booleanValue(), true);
                }
            }
            return;
        }
        this.proxyState.a().e();
        if (value == null) {
            this.proxyState.b().c(this.columnInfo.removedIndex);
        } else {
            this.proxyState.b().a(this.columnInfo.removedIndex, value.booleanValue());
        }
    }

    /**
     * Same null check as no, but the full long is returned with no narrowing, because version is
     * exposed as Long.
     */
    @Override
    public Long realmGet$version() {
        this.proxyState.a().e();
        if (this.proxyState.b().b(this.columnInfo.versionIndex)) {
            return null;
        }
        return Long.valueOf(this.proxyState.b().f(this.columnInfo.versionIndex));
    }

    @Override
    public void realmSet$version(Long value) {
        if (this.proxyState.f()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(this.columnInfo.versionIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.versionIndex, row.c(), value.longValue(), true);
                }
            }
            return;
        }
        this.proxyState.a().e();
        if (value == null) {
            this.proxyState.b().c(this.columnInfo.versionIndex);
        } else {
            this.proxyState.b().a(this.columnInfo.versionIndex, value.longValue());
        }
    }

    /**
     * Two proxies are equal only if they have the same runtime class, the same realm g() string,
     * the same table name from j(), and the same row index c(). Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        // A plain BookChapter, or a subclass of this proxy, is never equal to this proxy, because
        // the exact runtime classes must match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BookChapterRealmProxy aBookChapter = (BookChapterRealmProxy) o;
        String path = this.proxyState.a().g();
        String otherPath = aBookChapter.proxyState.a().g();
        // Two null strings count as a match, and a null on only one side does not.
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        String tableName = this.proxyState.b().b().j();
        String otherTableName = aBookChapter.proxyState.b().b().j();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        // A differing row index is the last check, once realm and table already match.
        if (this.proxyState.b().c() != aBookChapter.proxyState.b().c()) {
            z = false;
        }
        return z;
    }

    /**
     * Combines the same three inputs that equals compares, so equal proxies get equal hash codes.
     */
    @Override
    public int hashCode() {
        int hashCode = 0;
        String realmName = this.proxyState.a().g();
        String tableName = this.proxyState.b().b().j();
        long rowIndex = this.proxyState.b().c();
        int hashCode2 = realmName != null ? realmName.hashCode() : 0;
        // Null strings contribute 0. For example, with a null realm string, a null table name and
        // row index 3, i = 527 * 31 = 16337, and the result is 16337 * 31 + 3 = 506450.
        int i = (hashCode2 + 527) * 31;
        if (tableName != null) {
            hashCode = tableName.hashCode();
        }
        // The row index is folded into an int by XOR-ing its high 32 bits into its low 32 bits, so
        // that row indices differing only in their high bits can still hash differently.
        return ((i + hashCode) * 31) + ((int) (rowIndex ^ (rowIndex >>> 32)));
    }
}
